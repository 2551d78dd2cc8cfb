package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import hw.code.learningcloud.page.SelfAssessmentFragment;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;

/**
 * The self-assessment list (SelfAssessmentFragment, which nothing in the code opens, started in a
 * plain activity as the host would). Whether an assessment past its end time opens is decided on
 * the home page's to-do (HomeDiscoveryTest); the list's plans carry no end time.
 */
public class SelfAssessmentTest extends AppTestBase {

    @Test
    public void listNeedsLoginFiltersAndOpensTheAssessmentPage() throws Exception {
        SelfAssessmentFragment list = new SelfAssessmentFragment();
        AppCompatActivity host = TakeExamTest.host(list);
        // without a login the backend lists nothing; the login bar opens the login page
        waitFor(() -> list.viewModel.examPlanData.getError().getValue() != null);
        assertEquals(0, list.adapter.getData().size());
        tapShown(list.binding.loginView);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        loggedInAs("zhangsan", "Study@2024");
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        waitFor(() -> list.adapter.getData().size() == 2);
        assertEquals("云计算能力自测", list.adapter.getData().get(0).getName());

        list.binding.filterButton.performClick();
        tapShown(list.binding.ext0OneOption);
        tapShown(list.binding.filterConfirmButton);
        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("数据通信能力测评", list.adapter.getData().get(0).getName());

        // the row as the list binds it
        BaseDataBindingHolder row = list.adapter.onCreateViewHolder(list.binding.recyclerView, list.adapter.getItemViewType(0));
        list.adapter.onBindViewHolder(row, 0);
        assertTrue(allTexts(row.itemView).contains("数据通信能力测评"));
        row.itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("CompanySelfAssessment?examPlanId=EP2025002&type=1"));
    }
}
