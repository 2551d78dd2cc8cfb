/*
 * Takes a logged-in user from the Me tab's header to the card list and checks that card CLS2024001
 * is listed above CLS2023007 along with the holder name, then opens the medal screen from the
 * learning tab. Each screen is built from the Intent the previous tap started, using the
 * navigation helpers of CertificatesTest and MeTab.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertTrue;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.MyMedalActivity;
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment;


import org.junit.Test;
import org.robolectric.annotation.Config;

/** My electronic cards from the Me tab, newest first; my medals from the learning tab. */
@Config(qualifiers = "w360dp-h1200dp")
public class CardsMedalsTest extends AppTestBase {

    @Test
    public void cardsShowNewestFirstAndMedalsOpen() throws Exception {
        MeTab.logIn("zhangsan", "Study@2024");
        UserCenterFragment me = MeTab.open();
        ((app.databinding2.UserCenterFragmentBinding) me.headerBinding).layoutVip.performClick();
        MyCardActivity cards = CertificatesTest.next(me.requireActivity(), MyCardActivity.class);
        // Waits until the older card is bound before the texts are read, so both card numbers are
        // in the joined text that the order check compares.
        waitFor(() -> allTexts(cards.binding.recyclerView).contains("CLS2023007"));
        String shown = allTexts(cards.binding.recyclerView);
        // indexOf gives where each card number first appears in the joined row texts, so the
        // smaller index is the upper card; the full text is the failure message.
        assertTrue(shown, shown.indexOf("CLS2024001") < shown.indexOf("CLS2023007") && shown.contains("张三"));

        // The learning tab comes from a freshly built main activity, not from the one hosting the
        // Me tab.
        MyLearningNewFragment tab = CertificatesTest.learningTab();
        tab.binding.frameSecond.performClick();
        MyMedalActivity medals = CertificatesTest.next(tab.getActivity(), MyMedalActivity.class);
        assertTrue(MeTab.texts(medals).contains(medals.getString(R.string.my_medal)));
    }
}
