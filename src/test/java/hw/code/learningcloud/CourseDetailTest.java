/*
 * Opens courses from the course list and checks what a served course shows, and that a withdrawn
 * course closes itself. openCourse and tapCatalogue are shared with the access and notes tests.
 * openCourse finds a course by name in ExcCourseActivity's list and builds VideoPlayActivity from
 * the Intent its tap started. tapCatalogue selects the catalogue tab and taps the row showing the
 * given text.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A course tapped in the course list opens with its served detail. */
@Config(qualifiers = "h800dp") // room below the player for the catalogue tab
public class CourseDetailTest extends AppTestBase {

    /** Opens the course list from the home page and taps the course of that name. */
    static VideoPlayActivity openCourse(String name) {
        ExcCourseActivity exc = ExcCourseBrowseTest.openExcCourse();
        RecyclerView list = exc.binding.recyclerView;
        // Waits for the name before its position is looked up, since the list fills from a reply.
        waitFor(() -> ExcCourseBrowseTest.names(list).contains(name));
        int position = ExcCourseBrowseTest.names(list).indexOf(name);
        // A row off screen has no holder to click, so the list scrolls to it and waits for the
        // holder.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        PubilcUitls.lastClickTime = 0;
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Read without waiting: the row's click must start the activity at once.
        Intent course = shadowOf(exc).getNextStartedActivity();
        return Robolectric.buildActivity(VideoPlayActivity.class, course).setup().get();
    }

    /** Opens the catalogue tab and taps its entry that shows text (a chapter opens, a lesson plays). */
    static void tapCatalogue(VideoPlayActivity play, String text) {
        // Tab 1 is the catalogue; the wait covers tabs added after the course loads.
        waitFor(() -> play.binding.tabLayout.getTabCount() > 1);
        play.binding.tabLayout.getTabAt(1).select();
        RecyclerView tree = play.cateFragment.binding.recyclerView;
        View[] item = new View[1];
        // Only attached rows are scanned, and the wait retries until one shows the text, as a
        // lesson does only after its chapter is opened.
        waitFor(() -> {
            for (int i = 0; i < tree.getChildCount(); i++) {
                if (allTexts(tree.getChildAt(i)).contains(text)) {
                    item[0] = tree.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        PubilcUitls.lastClickTime = 0;
        item[0].performClick();
    }

    @Test
    public void courseShowsDetailCatalogueAndPriceAndAWithdrawnOneCloses() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity play = openCourse("华为云计算入门培训班");
        waitFor(() -> "¥99.0 Buy".contentEquals(play.binding.tvBuy.getText()));
        assertEquals(View.VISIBLE, play.binding.paidCourseTag.getVisibility());
        // The description reaches the detail web view as data loaded with a base URL, and the data
        // string is what gets compared.
        waitFor(() -> shadowOf(play.detailFragment.detailWebView).getLastLoadDataWithBaseURL() != null);
        assertEquals("云计算基础概念与华为云服务", shadowOf(play.detailFragment.detailWebView).getLastLoadDataWithBaseURL().data);
        tapCatalogue(play, "云计算概述");
        waitFor(() -> allTexts(play.cateFragment.getView()).contains("华为云服务"));

        VideoPlayActivity withdrawn = openCourse("数据通信基础培训班");
        // A withdrawn course finishes its activity and says so in a toast.
        waitFor(withdrawn::isFinishing);
        assertEquals("This course has been withdrawn", ShadowToast.getTextOfLatestToast());
    }
}
