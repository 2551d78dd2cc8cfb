/*
 * Checks the teacher tab of the main screen against the seeded teaching tasks. teacherTab opens
 * it, and b, card, tabs and rows wait for and read its pending-task cards and its three plan
 * lists. Accept, reject and approve actions are checked twice: on screen, and by reading the plan
 * back from the backend with the login token and comparing its status. Other tests cover paged
 * plan lists, the attachment download, and a user without the teacher role or after logout.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.databinding2.FragmentHomeTeacherBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.RejectDialogFragment;
import hw.code.learningcloud.page.TaskFragment;
import hw.code.learningcloud.page.TeacherHomeFragment;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TeachPlanBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;


/** The teacher tab (tab 2), its pending-task cards, its three plan lists and the plan detail. */
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, with room for the cards and the plan list
public class TeacherTabTest extends AppTestBase {
    /**
     * Path prefix for one work plan by id, used with HomeClassCardTest.served to read a plan's
     * stored status and remark.
     */
    private static final String PLANS = "/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans/";

    /** Opens the main screen and taps tab 2. */
    static TeacherHomeFragment teacherTab() {
        // Set before the activity is built, so the main screen starts with this flag already
        // false.
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my_learning).performClick();
        return shownFragment(main, TeacherHomeFragment.class);
    }

    static FragmentHomeTeacherBinding b(TeacherHomeFragment home) {
        // The fragment exposes its binding only as a general type, so the cast is needed to reach
        // the teacher layout's views.
        return (FragmentHomeTeacherBinding) home.getBinding();
    }

    /** Waits for the pending-task card that shows the course. */
    static View card(TeacherHomeFragment home, String course) {
        View[] found = new View[1];
        waitFor(() -> {
            // Rescans the visible card pages on each poll; if several contain the course, the last
            // match wins.
            for (int i = 0; i < b(home).vpTodo.getChildCount(); i++) {
                if (allTexts(b(home).vpTodo.getChildAt(i)).contains(course)) {
                    found[0] = b(home).vpTodo.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The three plan tabs (waiting, rejected, accepted) once shown. */
    static TaskFragment[] tabs(TeacherHomeFragment home) {
        TaskFragment[] tabs = new TaskFragment[3];
        waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof TaskFragment && f.getView() != null) {
                    // Each tab is stored at its own tabType, so tabType must be 0, 1 or 2 or the
                    // array index fails.
                    tabs[((TaskFragment) f).tabType] = (TaskFragment) f;
                }
            }
            return tabs[0] != null && tabs[1] != null && tabs[2] != null;
        });
        return tabs;
    }

    /** The course names a plan tab lists. */
    static List<String> rows(TaskFragment tab) {
        List<String> names = new ArrayList<>();
        for (TeachPlanBean plan : tab.adapter.getData()) {
            names.add(plan.getCourseName());
        }
        return names;
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void teacherOpensAcceptsAndRejectsThePendingTaskCards() throws Exception {
        String token = loggedInAs("lisi", "Teach@2024");
        TeacherHomeFragment home = teacherTab();
        View first = card(home, "讲师授课技巧：课堂互动");
        // A pending task still ahead shows a running HH:mm:ss countdown; the task below shows a
        // fixed expired label instead.
        assertTrue(text(first, R.id.tv_djs), text(first, R.id.tv_djs).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("已过期", text(card(home, "云计算架构设计实战"), R.id.tv_djs));
        waitFor(() -> "1".equals(b(home).tvWaitingCount.getText().toString()));

        tapShown(first.findViewById(R.id.ll_all));
        Intent detail = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(TeachPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TCP2025001", detail.getStringExtra("teachPlanId"));

        tapShown(first.findViewById(R.id.tv_accept));
        // Waits for both the success toast and the recounted header, because the count refreshes
        // after the request completes.
        waitFor(() -> ShadowToast.showedToast("操作成功") && "2".equals(b(home).tvWaitingCount.getText().toString()));
        // Status 2 is what the backend stores for an accepted plan.
        assertEquals(2, HomeClassCardTest.served(token, PLANS + "TCP2025001", null).getAsJsonObject().get("status").getAsInt());

        tapShown(card(home, "云计算架构设计实战").findViewById(R.id.tv_reject));
        RejectDialogFragment reject = shownFragment(home.getActivity(), RejectDialogFragment.class);
        // Confirming with an empty reason only toasts a prompt and sends nothing.
        reject.getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(home.getString(R.string.input_reject_reason), ShadowToast.getTextOfLatestToast());
        ((EditText) reject.getView().findViewById(R.id.et_reason)).setText("与其他课程时间冲突");
        reject.getView().findViewById(R.id.tv_sure).performClick();
        // After the last pending card is rejected, the card pager is hidden.
        waitFor(() -> "2".equals(b(home).tvRejectedCount.getText().toString())
                && b(home).vpTodo.getVisibility() == View.GONE);
        JsonObject rejected = HomeClassCardTest.served(token, PLANS + "TCP2025002", null).getAsJsonObject();
        // A rejected plan is stored with status 3 and the typed reason as its remark.
        assertEquals(3, rejected.get("status").getAsInt());
        assertEquals("与其他课程时间冲突", rejected.get("remark").getAsString());
    }

    @Test
    public void eachTabListsItsOwnPlansPageByPageWithTheAverageSatisfaction() throws Exception {
        reseed(seed -> {
            JsonArray tasks = seed.getAsJsonArray("teachingTasks");
            for (int i = 0; i < 10; i++) {
                // deepCopy gives each added task its own object, so setting one copy's id and name
                // leaves the others and task 4 unchanged.
                JsonObject old = tasks.get(4).getAsJsonObject().deepCopy();
                old.addProperty("teachingPlanId", "TCP2024" + i);
                old.addProperty("courseName", "往期课程" + i);
                tasks.add(old);
            }
            return seed;
        });
        loggedInAs("lisi", "Teach@2024");
        TeacherHomeFragment home = teacherTab();
        TaskFragment[] tabs = tabs(home);
        // The accepted tab's first page holds 10 rows while its header counts 12, so the remaining
        // rows need a second page.
        waitFor(() -> rows(tabs[2]).size() == 10 && rows(tabs[0]).size() == 1 && rows(tabs[1]).size() == 1
                && "12".equals(b(home).tvAcceptedCount.getText().toString()));
        assertEquals(List.of("华为云数据库入门"), rows(tabs[0]));
        assertEquals(List.of("网络技术基础"), rows(tabs[1]));

        b(home).layoutAccepted.performClick();
        waitFor(() -> tabs[2].binding.tvAverage.getText().toString().endsWith("4.4")
                && allTexts(tabs[2].binding.recyclerView).contains("讲师授课技巧：课堂提问"));
        // Triggers the list's load-more, which must append the remaining two rows, bringing the
        // total to 12.
        tabs[2].binding.refreshLayout.autoLoadMore();
        waitFor(() -> rows(tabs[2]).size() == 12);
        assertTrue(rows(tabs[2]).contains("存储技术入门"));

        // logging out leaves none of his plans in the tabs
        EventBus.getDefault().post(new EventBusData("LogoutSuccess", ""));
        for (TaskFragment tab : tabs) {
            assertEquals(List.of(), rows(tab));
        }
    }

    @Test
    public void planDetailShowsThePlanDownloadsItsAttachmentOnceAndIsApproved() throws Exception {
        String token = loggedInAs("lisi", "Teach@2024");
        TeacherHomeFragment home = teacherTab();
        tapShown(card(home, "讲师授课技巧：课堂互动").findViewById(R.id.ll_all));
        TeachPlanDetailActivity detail = Robolectric.buildActivity(TeachPlanDetailActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> allTexts(detail.binding.getRoot()).contains("王班主任"));
        String texts = allTexts(detail.binding.getRoot());
        assertTrue(texts, texts.contains("讲师授课技巧：课堂互动") && texts.contains("A201") && texts.contains("课堂互动设计"));
        assertEquals(View.VISIBLE, detail.binding.llOperation.getVisibility());

        Application app = RuntimeEnvironment.getApplication();
        // The download needs storage permissions, mounted external storage and, through StatFs,
        // some free space; these lines set up all three.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        withDownloadService(() -> detail.binding.tvAttachment.performClick());
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(PDFShowActivity.class.getName(), opened[0].getComponent().getClassName());
        // The downloaded file is named after the plan id inside an HWPDF folder on external
        // storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "HWPDF/teachplan_TCP2025001.pdf");
        // The file must begin with a PDF header, which shows the served bytes were written
        // unchanged.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF-1.4"));
        Activity shown = Robolectric.buildActivity(PDFShowActivity.class, opened[0]).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.pdf_view).getVisibility());

        // A second tap finds the file already there, shows a toast and opens the viewer without
        // downloading again.
        detail.binding.tvAttachment.performClick();
        waitFor(() -> ShadowToast.showedToast("文件已存在"));
        assertEquals(PDFShowActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        tapShown(detail.binding.tvPass);
        // Approving closes the detail screen; the plan is then stored with status 2, the same as
        // accepting from a card.
        waitFor(detail::isFinishing);
        assertEquals(2, HomeClassCardTest.served(token, PLANS + "TCP2025001", null).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void userWithoutTheTeacherRoleOrLoggedOutSeesNoTasks() throws Exception {
        reseed(seed -> {
            // Every task is assigned to zhangsan's id, so only the missing teacher role can keep
            // them off the tab.
            for (com.google.gson.JsonElement t : seed.getAsJsonArray("teachingTasks")) {
                t.getAsJsonObject().addProperty("trainerId", "u1001");
            }
            return seed;
        });
        loggedInAs("zhangsan", "Study@2024");
        TeacherHomeFragment home = teacherTab();
        // With nothing to wait for, a 1.5 s deadline gives any loads time to finish before
        // checking that nothing was bound.
        long settle = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settle);
        // A null adapter on both pagers means no data was ever bound.
        assertNull(b(home).vpTodo.getAdapter());
        assertNull(b(home).vpTasks.getAdapter());

        EventBus.getDefault().post(new EventBusData("LogoutSuccess", ""));
        // After logout the waiting count shows the "--" placeholder instead of a number.
        assertEquals("--", b(home).tvWaitingCount.getText().toString());
        assertEquals(View.GONE, b(home).vpTodo.getVisibility());
        for (TaskFragment tab : tabs(home)) {
            assertEquals(List.of(), rows(tab));
        }
    }
}
