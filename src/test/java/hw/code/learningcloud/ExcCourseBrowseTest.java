/*
 * Runs the app's start-up and the home page's open-course button to reach ExcCourseActivity. It
 * then narrows the course list with the category, sub-category and type drop-downs, checking the
 * names shown after each pick. names reads course names straight from the list's adapter data, and
 * pick drives one drop-down through its popup list, so each check waits on data rather than on
 * drawn rows. The second test adds a new category to the served classification and checks what the
 * sub-category choice becomes when the category changes.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.databinding2.FragmentHomeBinding;
import app.storage.ExtraKeys;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home page's course list and its category, sub-category and type filters. */
public class ExcCourseBrowseTest extends AppTestBase {

    /** The app's start (which stores the course types), then the home page's "Open course". */
    static ExcCourseActivity openExcCourse() {
        // Set before SplashActivity is built, so the value is already in place when the splash
        // starts.
        PreferenceUtil.commitBoolean("is_first_install", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // Takes the splash's started intent off Robolectric's queue of started activities, so that
        // the later query on the home activity returns the open-course intent.
        shadowOf(splash).getNextStartedActivity();
        HomeFragment home = homeTab();
        PubilcUitls.lastClickTime = 0;
        ((FragmentHomeBinding) home.binding).tvOpenCourse.performClick();
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(ExcCourseActivity.class, next).setup().get();
    }

    /** The names of the courses a list holds, top to bottom. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every adapter item must be a ClassAndTrainBean; the name read is the plan name of its
        // trainingPlanConfig.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ClassAndTrainBean) item).getTrainingPlanConfig().getPlanName());
        }
        return names;
    }

    /** Opens a filter's drop-down and taps its entry at position. */
    private static void pick(View filter, int position) {
        filter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView entries = (ListView) popup.getContentView();
        // The row view comes straight from the adapter and the position doubles as the row id, so
        // the click reaches the drop-down's item listener without the list being laid out.
        entries.performItemClick(entries.getAdapter().getView(position, null, entries), position, position);
    }

    @Test
    public void filtersNarrowTheListAndACourseOpens() {
        ExcCourseActivity exc = openExcCourse();
        RecyclerView list = exc.binding.recyclerView;
        // pick needs the sub-category and type drop-downs to have their entries, so the wait
        // covers both adapters as well as the first five courses.
        waitFor(() -> names(list).size() == 5 && exc.secondLevelAdapter != null && exc.typeAdapter != null);

        pick(exc.binding.tvCategory, 1);
        // Each pick narrows the previous result: five courses, then three in the second category
        // entry, two in the third sub-category entry, and one online course.
        waitFor(() -> names(list).equals(List.of("华为云计算入门培训班", "华为云安全实践", "云上数据安全防护")));
        assertEquals("Cloud computing", exc.binding.tvCategory.getText().toString());
        pick(exc.binding.tvSubCategory, 2);
        waitFor(() -> names(list).equals(List.of("华为云安全实践", "云上数据安全防护")));
        pick(exc.binding.tvTrainType, 4);
        waitFor(() -> names(list).equals(List.of("云上数据安全防护")));
        assertEquals("Online course", exc.binding.tvTrainType.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent course = shadowOf(exc).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-302", course.getStringExtra(ExtraKeys.IntentKeys.getPlanIdKey()));
    }

    /** A category node of the served classification, copied from one at index and renamed. */
    private static JsonObject node(JsonArray nodes, int index, String id, String code, int lft, int rgt, String en) {
        JsonObject node = nodes.get(index).getAsJsonObject().deepCopy();
        node.addProperty("id", id);
        node.addProperty("code", code);
        node.addProperty("lft", lft);
        node.addProperty("rgt", rgt);
        // nodeName is itself a JSON string that holds the same text for both locales, so the
        // filter shows that text in either language.
        node.addProperty("nodeName", "{\"zh_CN\":\"" + en + "\",\"en_US\":\"" + en + "\"}");
        return node;
    }

    @Test
    public void aSubCategoryPlaceTheNewCategoryLacksFallsBackToAll() throws Exception {
        reseed(seed -> {
            for (String file : seed.getAsJsonObject("files").keySet()) {
                if (file.endsWith("index_classification.json")) {
                    JsonArray nodes = seed.getAsJsonObject("files").getAsJsonObject(file)
                            .getAsJsonObject("data").getAsJsonArray("list");
                    // The copies are added at the list's end; Flash's bounds 14..15 lie inside
                    // Storage's 13..16.
                    nodes.add(node(nodes, 3, "c3", "storage", 13, 16, "Storage"));
                    nodes.add(node(nodes, 4, "c31", "flash", 14, 15, "Flash"));
                }
            }
            // The second seeded plan is moved into Flash, which makes it the only course listed
            // under Storage.
            seed.getAsJsonArray("trainingPlans").get(1).getAsJsonObject().getAsJsonObject("trainingPlanConfig")
                    .addProperty("trainClassify", "c31");
            return seed;
        });
        ExcCourseActivity exc = openExcCourse();
        RecyclerView list = exc.binding.recyclerView;
        waitFor(() -> names(list).size() == 5 && exc.secondLevelAdapter != null);

        // The sub-category is picked before the category so that its third place is still selected
        // when Storage is chosen.
        pick(exc.binding.tvSubCategory, 2);
        waitFor(() -> names(list).equals(List.of("华为云安全实践", "云上数据安全防护", "企业网络安全防护")));
        // Storage has one sub-category, so the third place falls back to all of Storage
        pick(exc.binding.tvCategory, 3);
        waitFor(() -> names(list).equals(List.of("数据通信基础培训班")));
        assertEquals("Storage", exc.binding.tvCategory.getText().toString());
    }
}
