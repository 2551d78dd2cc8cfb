/*
 * Steps through the four learning-goal fragments of CourseSelectionActivity by clicking their
 * tabs, and checks which step the pager shows after each choice. It then checks the recommendation
 * list that the last step loads, and that a recommended course opens VideoPlayActivity. The four
 * fragments are looked up once, right after setup, and kept for the whole test.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.ExtraKeys;

import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.courseselect.CourseSelectionActivity;
import hw.code.learningcloud.page.courseselect.RecommendCourseFragment;
import hw.code.learningcloud.page.courseselect.SelectMaintenanceFragment;
import hw.code.learningcloud.page.courseselect.SelectThemeFragment;
import hw.code.learningcloud.page.courseselect.SelectionAreaFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The learning-goal steps (CourseSelectionActivity, which nothing in the
 * code opens, started from the manifest as the host would).
 */
public class CourseSelectionTest extends AppTestBase {

    @Test
    public void stepsEndInServedRecommendationsThatOpenTheCourse() {
        CourseSelectionActivity steps = Robolectric.buildActivity(CourseSelectionActivity.class).setup().get();
        SelectionAreaFragment area = shownFragment(steps, SelectionAreaFragment.class);
        SelectThemeFragment theme = shownFragment(steps, SelectThemeFragment.class);
        SelectMaintenanceFragment maintenance = shownFragment(steps, SelectMaintenanceFragment.class);
        RecommendCourseFragment recommend = shownFragment(steps, RecommendCourseFragment.class);

        // The theme's first tab leaves the pager on the first step. The theme's third tab followed
        // by the first maintenance tab moves it to index 1. The theme's third tab with the fourth
        // maintenance tab reaches index 3, the recommendation step.
        area.binding.tabOne.performClick();
        theme.binding.tabZero.performClick();
        assertEquals(0, steps.binding.viewPager.getCurrentItem());
        area.binding.tabOne.performClick();
        theme.binding.tabTwo.performClick();
        maintenance.binding.tabOne.performClick();
        assertEquals(1, steps.binding.viewPager.getCurrentItem());
        theme.binding.tabTwo.performClick();
        maintenance.binding.tabThree.performClick();
        assertEquals(3, steps.binding.viewPager.getCurrentItem());

        // the backend's courses of the asked types (not type 4) delivered online, four at most
        RecyclerView list = recommend.binding.recyclerView;
        // The wait also needs the second row's view holder to exist, because that row is read and
        // clicked right after; the names alone can match before the list has laid the row out.
        waitFor(() -> ExcCourseBrowseTest.names(list).equals(List.of("华为云安全实践", "企业网络安全防护"))
                && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(allTexts(list.findViewHolderForAdapterPosition(1).itemView).contains("企业网络安全防护"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent course = shadowOf(steps).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-303", course.getStringExtra(ExtraKeys.IntentKeys.getCourseIdKey()));
    }
}
