/*
 * Starts learning pages that no screen hosts inside a plain activity from TakeExamTest.host, then
 * checks what each page lists and opens. The first test seeds an exam scene and walks
 * MyLearningFragment's tabs. Its face-to-face page shows the class, and a record in the exam tab
 * opens an enter-exam dialog. The second test adds a finished class to the seed and checks that
 * each of FaceToFaceRootFragment's three child lists shows only the classes of its status, and
 * that the finished tab opens the class detail. The child fragments are reached through
 * CertificatesTest.nested or the root's child fragment manager, because the pagers create them.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.storage.ExtraKeys;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ClassDetailActivity;
import hw.code.learningcloud.page.mylearning.ExamChildFragment;
import hw.code.learningcloud.page.mylearning.FaceChildFragment;
import hw.code.learningcloud.page.mylearning.FaceTeachFragment;
import hw.code.learningcloud.page.mylearning.FaceToFaceRootFragment;
import hw.code.learningcloud.page.mylearning.MyLearningFragment;
import hw.code.learningcloud.page.sso.CircleFragment;
import hw.code.learningcloud.pojo.home.ClassItemBean;

/**
 * The older learning pages no screen hosts, each started in a plain activity as the host would:
 * MyLearningFragment (its tab pages), FaceToFaceRootFragment with its three FaceChildFragment
 * lists, and CircleFragment.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class OlderLearningPagesTest extends AppTestBase {

    @Test
    public void myLearningTabsShowTheClassAndTheExamRecordThatOpens() throws Exception {
        // The scene callback changes nothing, so the seed is used exactly as TakeExamTest.seed
        // builds it.
        TakeExamTest.seed(1, scene -> { });
        MyLearningFragment root = new MyLearningFragment();
        AppCompatActivity host = TakeExamTest.host(root);
        assertEquals(4, root.binding.tabLayout.getTabCount());
        assertEquals("Exam", ((TextView) root.binding.tabLayout.getTabAt(3).getCustomView()).getText().toString());
        // The face-to-face page is the one shown first, so its nested fragment loads the class
        // name without any tab change.
        FaceTeachFragment face = CertificatesTest.nested(host, FaceTeachFragment.class);
        waitFor(() -> "华为云计算入门培训班（第3期）".equals(face.binding.classNameText.getText().toString()));

        root.binding.tabLayout.getTabAt(3).select();
        ExamChildFragment exams = CertificatesTest.nested(host, ExamChildFragment.class);
        RecyclerView list = exams.getView().findViewById(R.id.course_list_rv);
        // The exam record row shows its score. Clicking the first row must add the dialog tagged
        // enterExamDialog to the exam fragment's child manager.
        waitFor(() -> allTexts(list).contains("Score: 50.0"));
        list.getChildAt(0).performClick();
        waitFor(() -> exams.getChildFragmentManager().findFragmentByTag("enterExamDialog") != null);
        // the circle page has nothing served: it starts and shows its empty page
        assertEquals("", allTexts(TakeExamTest.host(new CircleFragment()).findViewById(android.R.id.content)));
    }

    @Test
    public void faceToFaceTabsListTheClassesOfTheirStatusAndOpenTheClass() throws Exception {
        reseed(seed -> {
            // The added class has status 4 and lists the logged-in user as a trainee, so it must
            // appear in the finished list and not in the ongoing one.
            seed.getAsJsonArray("classes").add(JsonParser.parseString("{\"trainees\":[\"u1001\"],\"classClassification\":1,"
                    + "\"classStatus\":\"4\",\"classInfoVO\":{\"classId\":\"CLS2023005\",\"className\":\"云计算基础培训班（第1期）\","
                    + "\"description\":\"已结业\",\"source\":\"1\",\"coverMap\":\"\"}}"));
            return seed;
        });
        loggedInAs("zhangsan", "Study@2024");
        FaceToFaceRootFragment root = new FaceToFaceRootFragment();
        AppCompatActivity host = TakeExamTest.host(root);
        assertEquals(host.getString(R.string.ongoing), root.binding.tabLeft.getText().toString());
        // Pages are placed by their own classType, not by their position in the fragment manager's
        // list. Index 0 is the ongoing list, 1 the list with nothing to show, and 2 the finished
        // list.
        FaceChildFragment[] pages = new FaceChildFragment[3];
        waitFor(() -> {
            for (Fragment f : root.getChildFragmentManager().getFragments()) {
                pages[((FaceChildFragment) f).classType] = (FaceChildFragment) f;
            }
            return pages[0] != null && pages[1] != null && pages[2] != null
                    && allTexts(pages[0].binding.recyclerView).contains("华为云计算入门培训班（第3期）")
                    && allTexts(pages[1].binding.loadingLayout).contains(host.getString(R.string.MsgNotFoundContent))
                    && allTexts(pages[2].binding.recyclerView).contains("云计算基础培训班（第1期）\n已结业");
        });
        assertFalse(allTexts(pages[0].binding.recyclerView).contains("第1期"));

        // Clicking the right tab moves the pager to item 2 and gives that tab the highlighted text
        // colour.
        root.binding.tabRight.performClick();
        assertEquals(2, root.binding.viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#ff4c4c"), root.binding.tabRight.getCurrentTextColor());
        pages[2].binding.recyclerView.getChildAt(0).performClick();
        // The finished class's row starts ClassDetailActivity with the class item as a
        // serializable extra, and the item's id must be the seeded one.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        ClassItemBean item = (ClassItemBean) next.getSerializableExtra(ExtraKeys.IntentKeys.getClassItemKey());
        assertEquals("CLS2023005", item.getClassInfoVO().getClassId());
        // The middle page's adapter stays empty, and its loading layout shows the not-found
        // message instead.
        assertTrue(pages[1].binding.recyclerView.getAdapter().getItemCount() == 0);
    }
}
