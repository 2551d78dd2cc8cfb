/*
 * Drives MyLearningActivity's online-course page against seeded data. The seed gains ten copied
 * learn reports, so the recent-course list needs a second page. The test loads that page, switches
 * the TabLayout to the finished and activated tabs, and taps rows to check the VideoPlayActivity
 * intents they start. The list helper polls the root fragment's children until the child for the
 * wanted tab index has a view whose course list holds a row, so a tab has to be selected before
 * list is called for it.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.mylearning.CourseChildFragment;
import hw.code.learningcloud.page.mylearning.CourseRootFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;


/** Recent, finished and activated course lists in MyLearningActivity. */
@Config(qualifiers = "w360dp-h1600dp")
public class OnlineCoursesTest extends AppTestBase {

    /** The course list of the online-course tab's child of that tab index, once it shows a row. */
    static RecyclerView list(CourseRootFragment root, int tabIndex) {
        // A one-element array lets the polling lambda pass its find back out, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            // Every child is checked on each poll; if two children match, the last one in the
            // fragment manager's order wins.
            for (Fragment f : root.getChildFragmentManager().getFragments()) {
                if (f instanceof CourseChildFragment && f.getView() != null
                        && f.getArguments().getInt(ExtraKeys.IntentKeys.getTabIndexKey()) == tabIndex) {
                    found[0] = f.getView().findViewById(R.id.course_list_rv);
                }
            }
            // A list that exists but has no rows keeps the wait going, so the list returned
            // already has rows loaded.
            return found[0] != null && found[0].getAdapter().getItemCount() > 0;
        });
        return found[0];
    }

    @Test
    public void recentFinishedAndActivatedCoursesListPageAndOpen() throws Exception {
        reseed(seed -> {
            JsonArray reports = seed.getAsJsonArray("learnReports");
            // Each copy takes the second report's fields under a new id. The first page then shows
            // 10 rows, and loading more brings the total to 12, as the waits below expect.
            for (int i = 0; i < 10; i++) {  // more recent courses: a second page
                JsonObject more = reports.get(1).getAsJsonObject().deepCopy();
                more.addProperty("id", "lr-more" + i);
                reports.add(more);
            }
            return seed;
        });
        loggedInAs("zhangsan", "Study@2024");
        MyLearningActivity learn = EvalReportsTest.learnAll();
        // Pager page 1 is expected to host CourseRootFragment.
        learn.binding.viewPager.setCurrentItem(1);
        CourseRootFragment root = shownFragment(learn, CourseRootFragment.class);

        RecyclerView recent = list(root, 0);
        waitFor(() -> recent.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) recent.getParent().getParent()).autoLoadMore();
        // The SmartRefreshLayout two parents above the list was told to load more, and the second
        // page adds two rows to the ten.
        waitFor(() -> recent.getAdapter().getItemCount() == 12);
        TabLayout tabs = root.getView().findViewById(R.id.cr_root_tl);
        // The tab is selected before list is called so that its child fragment builds a view to
        // find.
        tabs.getTabAt(1).select();
        RecyclerView finished = list(root, 1);
        assertEquals(1, finished.getAdapter().getItemCount());
        tabs.getTabAt(2).select();
        RecyclerView activated = list(root, 2);
        assertEquals(1, activated.getAdapter().getItemCount());

        // Waiting for the title text makes sure row 0 is bound before its item view is clicked.
        waitFor(() -> allTexts(finished).contains("企业网络安全防护"));
        finished.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        Intent course = shadowOf(learn).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-303", course.getStringExtra(ExtraKeys.IntentKeys.getCourseIdKey()));
        activated.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("tp-301", shadowOf(learn).getNextStartedActivity().getStringExtra(ExtraKeys.IntentKeys.getCourseIdKey()));
        assertTrue(allTexts(recent).contains("华为云计算入门"));
    }
}
