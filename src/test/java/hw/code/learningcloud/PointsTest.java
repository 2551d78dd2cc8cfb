/*
 * Checks ScoreActivity's two fragments: the points history shows amounts, and the rules list
 * leaves out an unpublished rule. It also checks that MyScoreActivity's container opens
 * ScoreRuleActivity with the same rules. The second test seeds ten extra history records so the
 * history pages. It then stops the backend the app is using before loading more, so the
 * second-page request fails and the first page must stay shown.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.UserCenterMenuTest.meTab;
import static hw.code.learningcloud.UserCenterMenuTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import hw.code.learningcloud.page.activity.MyScoreActivity;
import hw.code.learningcloud.page.activity.ScoreRuleActivity;
import hw.code.learningcloud.page.score.ScoreActivity;
import hw.code.learningcloud.page.score.ScoreDetailFragment;
import hw.code.learningcloud.page.score.ScoreRuleFragment;

import org.junit.Test;
import standin.backend.StandInBackend;
import org.robolectric.Robolectric;

/** The points history and the published rules, from Me → My Points and from My score. */
public class PointsTest extends AppTestBase {

    @Test
    public void historyAndPublishedRulesShow() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, tapMenu(meTab(), "My Points")).setup().get();
        ScoreDetailFragment detail = shownFragment(score, ScoreDetailFragment.class);
        // The wait covers the history loading after the fragment is shown; the second amount is
        // checked once the first has appeared.
        waitFor(() -> allTexts(detail.getView()).contains("20 points"));
        assertTrue(allTexts(detail.getView()).contains("100 points"));
        ScoreRuleFragment rules = shownFragment(score, ScoreRuleFragment.class);
        waitFor(() -> allTexts(rules.binding.recyclerView).contains("每日登录"));
        assertTrue(allTexts(rules.binding.recyclerView).contains("完成课程"));
        assertFalse(allTexts(rules.binding.recyclerView).contains("未发布规则"));

        // the learning tab's score page opens the same rules
        MyScoreActivity mine = Robolectric.buildActivity(MyScoreActivity.class,
                new Intent().putExtra("score", 120)).setup().get();
        // The tap records an intent for ScoreRuleActivity, which is built from it below.
        tapShown(mine.binding.container);
        ScoreRuleActivity ruleScreen = Robolectric.buildActivity(ScoreRuleActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        waitFor(() -> allTexts(ruleScreen.binding.recyclerView).contains("每日登录"));
        assertFalse(allTexts(ruleScreen.binding.recyclerView).contains("未发布规则"));
    }

    @Test
    public void failedSecondPageKeepsTheFirstPageShown() throws Exception {
        reseed(seed -> {
            JsonArray records = seed.getAsJsonArray("integralChangeRecords");
            // Ten copies of the first record, each with its own creation time, push the history
            // past one page of ten.
            for (int day = 10; day < 20; day++) {
                JsonObject record = records.get(0).getAsJsonObject().deepCopy();
                record.addProperty("creationDate", "2024-10-" + day + " 10:00:00");
                records.add(record);
            }
            return seed;
        });
        loggedInAs("zhangsan", "Study@2024");
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, tapMenu(meTab(), "My Points")).setup().get();
        ScoreDetailFragment detail = shownFragment(score, ScoreDetailFragment.class);
        // The first page holds ten rows.
        waitFor(() -> detail.binding.recyclerView.getAdapter().getItemCount() == 10);
        // the backend the app uses goes down before the next page is asked for
        StandInBackend down = backend;
        // A fresh backend on any free port takes the field, and the old one the app was using is
        // stopped, so the next page request cannot connect.
        backend = StandInBackend.start(0);
        down.stop();
        detail.binding.refreshLayout.autoLoadMore();
        // pageNum reaching 2 and the refresh layout going back to None together mean the load-more
        // attempt has ended, even though it failed.
        waitFor(() -> detail.pageNum == 2 && detail.binding.refreshLayout.getState() == RefreshState.None);
        // The ten first-page rows remain after the failure, and the empty-state text is not shown.
        assertEquals(10, detail.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(allTexts(detail.getView()).contains("Nothing found"));
    }
}
