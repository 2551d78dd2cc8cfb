package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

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

/** Issue 6, exc-course-browse: the home page's course list and its category, sub-category and type filters. */
public class ExcCourseBrowseTest extends AppTestBase {

    /** The app's start (which stores the course types), then the home page's "Open course". */
    static ExcCourseActivity openExcCourse() {
        PreferenceUtil.commitBoolean("is_first_install", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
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
        entries.performItemClick(entries.getAdapter().getView(position, null, entries), position, position);
    }

    @Test
    public void filtersNarrowTheListAndACourseOpens() {
        ExcCourseActivity exc = openExcCourse();
        RecyclerView list = exc.binding.recyclerView;
        waitFor(() -> names(list).size() == 5 && exc.secondLevelAdapter != null && exc.typeAdapter != null);

        pick(exc.binding.tvCategory, 1);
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
}
