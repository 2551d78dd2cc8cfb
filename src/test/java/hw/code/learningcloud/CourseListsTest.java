/*
 * Hosts the two course list fragments through TakeExamTest.host and checks their filters and
 * paging. On CourseListFragment, a sub-category and then a category narrow the list, and a course
 * row starts VideoPlayActivity with its plan id; six extra plans make a second page. On
 * CourseList2Fragment, the course type and category drop-downs combine. The drop-downs are
 * PopupWindows that exist only after their data arrives, so pickOnceLoaded keeps tapping until one
 * shows.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CourseListBinding;
import app.storage.ExtraKeys;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import hw.code.learningcloud.page.CourseList2Fragment;
import hw.code.learningcloud.page.CourseListFragment;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The course lists CourseListFragment and CourseList2Fragment, which no
 * screen hosts (started in a plain activity, as the host would).
 */
public class CourseListsTest extends AppTestBase {

    /** Taps a filter until its drop-down shows (it is built when its data arrives), then its entry at position. */
    private static void pickOnceLoaded(View filter, int position) {
        PopupWindow[] popup = new PopupWindow[1];
        // The tap is repeated inside the wait, because a tap before the data arrives shows
        // nothing; the application's latest popup window is taken as the filter's.
        waitFor(() -> {
            filter.performClick();
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        ListView entries = (ListView) popup[0].getContentView();
        // The item view comes from the adapter for that position, and performItemClick passes it
        // to the list's item listener as a touch would.
        entries.performItemClick(entries.getAdapter().getView(position, null, entries), position, position);
    }

    private static CheckedTextView subCategory(RecyclerView subs, int position) {
        RecyclerView.ViewHolder row = subs.findViewHolderForAdapterPosition(position);
        // When the row is not laid out, a new empty, unchecked view is returned, so polled
        // conditions see no text and no check instead of a null; otherwise the row's first child
        // is its label.
        return row == null ? new CheckedTextView(subs.getContext()) : (CheckedTextView) ((ViewGroup) row.itemView).getChildAt(0);
    }

    @Test
    public void categoryFiltersNarrowTheListAndACourseOpens() {
        CourseListFragment page = new CourseListFragment();
        AppCompatActivity host = TakeExamTest.host(page);
        RecyclerView list = page.binding.rvCourse;
        RecyclerView subs = page.binding.rvSubCategory;
        // Waits for five courses and for the third sub-category to be laid out.
        waitFor(() -> ExcCourseBrowseTest.names(list).size() == 5 && subs.findViewHolderForAdapterPosition(2) != null);

        // the first category's sub-categories; under "All" categories a sub-category takes every one of its code
        assertEquals("Cloud security", subCategory(subs, 2).getText().toString());
        subs.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Cloud security at position 2 leaves three courses, checked in list order.
        waitFor(() -> ExcCourseBrowseTest.names(list).equals(List.of("华为云安全实践", "云上数据安全防护", "企业网络安全防护"))
                && subCategory(subs, 2).isChecked());

        // a category keeps the chosen sub-category's place among its own
        pickOnceLoaded(page.binding.tvCategory, 2);
        // Entry 2 of the category drop-down is Datacom, and only one course matches both it and
        // the sub-category.
        waitFor(() -> ExcCourseBrowseTest.names(list).equals(List.of("企业网络安全防护")));
        assertEquals("Datacom", page.binding.tvCategory.getText().toString());
        // After the category changes, position 2 holds Network security and is still checked, so
        // the sub-category is kept by its place, not by its name.
        waitFor(() -> subCategory(subs, 2).getText().toString().equals("Network security") && subCategory(subs, 2).isChecked());

        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent course = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        // The one remaining row is the course of plan tp-303.
        assertEquals("tp-303", course.getStringExtra(ExtraKeys.IntentKeys.getPlanIdKey()));
    }

    @Test
    public void aFurtherPageIsAddedBelowTheFirst() throws Exception {
        reseed(seed -> {
            JsonArray plans = seed.getAsJsonArray("trainingPlans");
            for (int i = 0; i < 6; i++) {
                // Each copy is a deep copy of the first plan, so setting its id and name leaves
                // the original unchanged.
                JsonObject plan = plans.get(0).getAsJsonObject().deepCopy();
                // Ids run from tp-900 to tp-905 and names from 云计算专题0 to 云计算专题5.
                plan.addProperty("id", "tp-90" + i);
                plan.getAsJsonObject("trainingPlanConfig").addProperty("planName", "云计算专题" + i);
                plans.add(plan);
            }
            return seed;
        });
        CourseListFragment page = new CourseListFragment();
        TakeExamTest.host(page);
        RecyclerView list = page.binding.rvCourse;
        // The first page holds ten of the plans, and one more arrives with the next page.
        waitFor(() -> ExcCourseBrowseTest.names(list).size() == 10);
        // autoLoadMore asks for the next page, whose course is added below the first ten.
        page.binding.refreshLayout.autoLoadMore();
        waitFor(() -> ExcCourseBrowseTest.names(list).size() == 11);
    }

    @Test
    public void secondListCombinesActivityTypeAndCategoryOverItsCourseTypes() {
        CourseList2Fragment page = new CourseList2Fragment();
        TakeExamTest.host(page);
        CourseListBinding binding = (CourseListBinding) page.getBinding();
        RecyclerView list = binding.recyclerList;
        // If a filter were picked before this first page arrived, the later page could replace the
        // filter's result.
        waitFor(() -> !ExcCourseBrowseTest.names(list).isEmpty()); // the first page, before a filter's reply

        pickOnceLoaded(binding.toggleC, 1);
        waitFor(() -> ExcCourseBrowseTest.names(list).equals(List.of("华为云安全实践")));
        // Entry 1 of toggleC is Video course, which leaves only 华为云安全实践.
        assertEquals("Video course", binding.toggleC.getText().toString());
        pickOnceLoaded(binding.toggleB, 2);
        // Video course together with toggleB entry 2, Datacom, matches nothing, so the empty
        // layout shows its text.
        waitFor(() -> allTexts(binding.emptyLayout).contains("Nothing found"));
        // all activity types: of Datacom's courses only those of the listed types (not type 4)
        pickOnceLoaded(binding.toggleC, 0);
        // Going back to toggleC entry 0 keeps Datacom, leaving one course.
        waitFor(() -> ExcCourseBrowseTest.names(list).equals(List.of("企业网络安全防护")));
    }
}
