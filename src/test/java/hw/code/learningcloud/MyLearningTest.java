/*
 * Covers the My Learning tab of the main screen and the login layer it shows when no one is logged
 * in. The tab shows a points count, a certificate count, an upcoming-class list and a course list,
 * and each counter and row opens another screen. myLearningTab builds MainActivity and selects the
 * course tab. started polls for the next Intent recorded on the tab's activity, because the rows
 * only fill from asynchronous loads. A class starting five days ahead is seeded so that the
 * upcoming list holds a future entry, while a class that began yesterday must be kept out.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.HisClasDetailActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.page.activity.MyScoreActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment;
import hw.code.learningcloud.page.sso.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;


/** Tab 1 (MyLearningNewFragment) and the screens its rows open. */
@Config(qualifiers = "w360dp-h1600dp") // room for both lists' rows
public class MyLearningTest extends AppTestBase {

    /** Opens the main screen and taps tab 1. */
    static MyLearningNewFragment myLearningTab() {
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_course).performClick();
        return shownFragment(main, MyLearningNewFragment.class);
    }

    static Intent started(MyLearningNewFragment tab) {
        // A one-element array carries the found Intent out of the lambda. Each call consumes one
        // recorded Intent, so successive calls return activities in the order they were started.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(tab.getActivity()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void dashboardShowsPointsCertificatesUpcomingClassesAndCoursesThatOpen() throws Exception {
        reseed(seed -> {
            // a class of zhangsan's that starts in five days
            JsonObject next = JsonParser.parseString("{\"trainees\":[\"u1001\"],\"classClassification\":1,"
                    + "\"trainPlanConfigIdList\":[\"tp-201\"],\"classInfoVO\":{\"classId\":\"CLS2024009\","
                    + "\"classCode\":\"CLS2024009\",\"className\":\"云计算进阶培训班\",\"source\":\"1\","
                    + "\"trainStartTime\":\"{today+5} 09:00:00\",\"trainEndTime\":\"{today+8} 17:00:00\"}}").getAsJsonObject();
            // The start and end times are written relative to today rather than as fixed times, so
            // the seeded class stays in the future whatever day the test runs.
            seed.getAsJsonArray("classes").add(next);
            return seed;
        });
        loggedInAs("zhangsan", "Study@2024");
        MyLearningNewFragment tab = myLearningTab();
        // The tab must show 120 points and 2 certificates, with the seeded class, a course and the
        // in-progress class all rendered, before any row is clicked.
        waitFor(() -> "120".equals(tab.binding.textFirst.getText().toString())
                && "2".equals(tab.binding.textThird.getText().toString())
                && allTexts(tab.binding.recyclerFirst).contains("云计算进阶培训班")
                && allTexts(tab.binding.recyclerFirst).contains("华为云安全实践")
                && allTexts(tab.binding.recyclerSecond).contains("数据通信基础培训班"));
        String upcoming = allTexts(tab.binding.recyclerFirst);
        // A class that started yesterday is already running, so the upcoming list must leave it
        // out.
        assertTrue(upcoming, !upcoming.contains("第3期"));  // started yesterday: not upcoming
        assertTrue(allTexts(tab.binding.recyclerSecond).contains("华为云计算入门培训班"));

        // Row 0 of the first list is the seeded class, which opens the class detail screen. Row 1
        // is a course, whose Intent carries its course id.
        tab.binding.recyclerFirst.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent classDetail = started(tab);
        assertEquals(HisClasDetailActivity.class.getName(), classDetail.getComponent().getClassName());
        tab.binding.recyclerFirst.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("tp-301", started(tab).getStringExtra(ExtraKeys.IntentKeys.getCourseIdKey()));
        // The first row of the second list is a course, which opens the video player with its own
        // course id.
        tab.binding.recyclerSecond.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent course = started(tab);
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-101", course.getStringExtra(ExtraKeys.IntentKeys.getCourseIdKey()));

        tab.binding.frameFirst.performClick();
        Intent score = started(tab);
        assertEquals(MyScoreActivity.class.getName(), score.getComponent().getClassName());
        // getIntExtra returns the given default of 0 when the extra is missing, so an absent score
        // fails the check against 120.
        assertEquals(120, score.getIntExtra(ExtraKeys.IntentKeys.getScoreKey(), 0));
        tab.binding.textSecond.performClick();
        assertEquals(MyLearningActivity.class.getName(), started(tab).getComponent().getClassName());
    }

    @Test
    public void loggedOutTheTabShowsTheLoginLayerThatOpensLogin() {
        MyLearningNewFragment tab = myLearningTab();
        // Nobody logs in during this test, so the layer covering the tab is visible, and clicking
        // it starts the login screen.
        assertEquals(android.view.View.VISIBLE, tab.binding.layoutFourth.getVisibility());
        tab.binding.layoutFourth.performClick();
        assertEquals(LoginActivity.class.getName(), started(tab).getComponent().getClassName());
    }
}
