/*
 * Walks from the learning tab through the class history to a past class's detail screen. There it
 * taps the questionnaire entry and builds WenJuanInvestigationActivity from the recorded intent.
 * The test checks that the list rows show the seeded questionnaire texts. It then taps the second
 * row and reads the WebData handed to WebActivity. Helpers from ClassDetailTest and
 * CertificatesTest seed the past classes and build each next screen.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;

import hw.code.learningcloud.page.HistoryClassFragment;
import hw.code.learningcloud.page.activity.ClassDetailActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.activity.WenJuanInvestigationActivity;
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment;
import hw.code.learningcloud.pojo.WebData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A class's questionnaire entry → the served questionnaire list → a questionnaire's page. */
@Config(qualifiers = "w393dp-h851dp")
public class QuestionnaireTest extends AppTestBase {

    @Test
    public void questionnaireListLoadsAndOpensOne() throws Exception {
        ClassDetailTest.withPastClasses();
        loggedInAs("zhangsan", "Study@2024");
        MyLearningNewFragment tab = CertificatesTest.learningTab();
        tab.binding.textSecond.performClick();
        MyLearningActivity learning = CertificatesTest.next(tab.getActivity(), MyLearningActivity.class);
        HistoryClassFragment history = CertificatesTest.nested(learning, HistoryClassFragment.class);
        // Rows must be laid out before the view holder at position 0 can be found; until then
        // findViewHolderForAdapterPosition returns null.
        waitFor(() -> history.binding.recyclerView.getChildCount() > 0);
        history.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ClassDetailActivity detail = CertificatesTest.next(learning, ClassDetailActivity.class);
        tapShown(detail.findViewById(R.id.questionnaire_entry));
        Intent open = shadowOf(detail).getNextStartedActivity();
        WenJuanInvestigationActivity list = Robolectric.buildActivity(WenJuanInvestigationActivity.class, open).setup().get();

        // The wait is on one known title so that all rows are bound before their texts are
        // collected into one string.
        waitFor(() -> allTexts(list.binding.recyclerView).contains("存储技术培训班满意度调查"));
        String rows = allTexts(list.binding.recyclerView);
        assertTrue(rows, rows.contains("课程评估") && rows.contains("进行中") && rows.contains("已结束") && rows.contains("李老师")
                && rows.contains("2024-09-20"));
        // Position 1 is the questionnaire opened, and its id appears in the WebActivity URL.
        list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebData webData = (WebData) page.getSerializableExtra(ExtraKeys.IntentKeys.webDataKey());
        // Only the path, the id and the ampersand after it are checked, so extra query parameters
        // do not affect the assertion.
        assertTrue(webData.getUrl(), webData.getUrl().contains("TrainingFeedback?id=QN2025002&"));
        assertEquals("Message details", webData.getTitle());
    }
}
