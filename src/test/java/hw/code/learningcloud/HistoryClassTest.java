/*
 * Checks the History class screen reached from the Me tab: with past classes seeded, only the
 * class that ended long enough ago is listed, and tapping it opens a detail screen with its name,
 * room and timetable.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertTrue;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.HisClasDetailActivity;
import hw.code.learningcloud.page.activity.HistoryClassActivity;


import org.junit.Test;
import org.robolectric.annotation.Config;

/** Me → History class lists only classes that ended more than two days ago; one opens its detail and timetable. */
@Config(qualifiers = "w360dp-h1200dp")
public class HistoryClassTest extends AppTestBase {

    @Test
    public void onlyClassesEndedTwoDaysAgoAreListedAndOneOpens() throws Exception {
        ClassDetailTest.withPastClasses();
        MeTab.logIn("zhangsan", "Study@2024");
        HistoryClassActivity history = MeTab.start(HistoryClassActivity.class, MeTab.menu(MeTab.open(), R.string.HistoryClass));
        waitFor(() -> allTexts(history.binding.recyclerView).contains("存储技术培训班（第1期）"));
        String listed = allTexts(history.binding.recyclerView);
        // The other two seeded class names must be absent, so the list filters by end date instead
        // of showing every class.
        assertTrue(listed, !listed.contains("网络安全培训班") && !listed.contains("华为云计算入门培训班"));

        history.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        HisClasDetailActivity detail = MeTab.next(history, HisClasDetailActivity.class);
        waitFor(() -> MeTab.texts(detail).contains("存储基础"));
        String shown = MeTab.texts(detail);
        assertTrue(shown, shown.contains("存储技术培训班（第1期）") && shown.contains("(B302)") && shown.contains(" - "));
    }
}
