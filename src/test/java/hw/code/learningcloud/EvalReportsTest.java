/*
 * Opens MyLearningActivity from the my-learning tab and shows its evaluation-report page. It then
 * opens one plan's record list, loads the list's second page and deletes a record. Finally it asks
 * the served API whether the deletion reached the server. learnAll is shared with FaceClassTest,
 * which needs the same screen behind the tab's see-more link.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.ActiveDeleteCePingDialogFragment;
import hw.code.learningcloud.page.CePingReportFragment;
import hw.code.learningcloud.page.activity.CePingRecordListActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** The evaluation report tab, one plan's records page by page, and deleting one. */
@Config(qualifiers = "w360dp-h1600dp")
public class EvalReportsTest extends AppTestBase {

    /** Tab 1 → "see more" → MyLearningActivity. */
    static MyLearningActivity learnAll() {
        MyLearningNewFragment tab = MyLearningTest.myLearningTab();
        tab.binding.textSecond.performClick();
        // The activity is built from the intent that the tab's click started, so it receives the
        // same extras a real start would.
        return Robolectric.buildActivity(MyLearningActivity.class, MyLearningTest.started(tab)).setup().get();
    }

    @Test
    public void reportsListOnePlansRecordsPageAndDeleteRemovesOnTheServer() throws Exception {
        reseed(seed -> {
            JsonArray reports = seed.getAsJsonArray("myLearningReports");
            // Ten copies of the fourth seeded report keep its plan but get their own ids. With the
            // plan's own records this makes 12, so a first page of 10 leaves two for the
            // load-more.
            for (int i = 0; i < 10; i++) {  // older records of the same plan: a second page
                JsonObject old = reports.get(3).getAsJsonObject().deepCopy();
                old.addProperty("id", "cp-old" + i);
                old.addProperty("lastUpdateDate", "2024-01-0" + i + "T10:00:00");
                reports.add(old);
            }
            return seed;
        });
        String token = loggedInAs("zhangsan", "Study@2024");
        MyLearningActivity learn = learnAll();
        // Pager index 2 is the report page.
        learn.binding.viewPager.setCurrentItem(2);
        CePingReportFragment reports = shownFragment(learn, CePingReportFragment.class);
        waitFor(() -> reports.adapter.getData().size() == 10
                && allTexts(reports.binding.recyclerView).contains("云计算能力测评"));

        reports.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // One-element arrays let the polling lambdas store the started intent, since the locals
        // they capture must be effectively final.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(learn).getNextStartedActivity()) != null);
        assertEquals("IP2025001", opened[0].getStringExtra("cepingrelationId"));
        CePingRecordListActivity records = Robolectric.buildActivity(CePingRecordListActivity.class, opened[0]).setup().get();
        RecyclerView list = records.findViewById(R.id.ceping_record_list_rv);
        // The score 85.0 is in just one row, the first: after that row is deleted, no row shows
        // it.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && allTexts(list).contains("85.0"));
        ((SmartRefreshLayout) records.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_report).performClick();
        ActiveDeleteCePingDialogFragment ask = shownFragment(records, ActiveDeleteCePingDialogFragment.class);
        ask.getView().findViewById(R.id.tv_sure_delete).performClick();
        waitFor(() -> ShadowToast.showedToast(records.getString(R.string.delete_success))
                && list.getAdapter().getItemCount() == 11 && !allTexts(list).contains("85.0"));
        JsonObject left = HomeClassCardTest.served(token, "/api_gateway/lms_msa/v0.1/learn_reports?relationId=IP2025001"
                + "&reportType=abilityEvaluation&pageSize=20", null).getAsJsonObject();
        assertEquals(11, left.get("total").getAsInt());
        // The served total is 12 minus the deleted record, and pageSize 20 covers all of them. The
        // trailing quote makes cp-1 match only as a whole JSON string, so a longer id starting
        // with cp-1 cannot satisfy the check.
        assertTrue(!left.toString().contains("cp-1\""));
    }
}
