/*
 * Checks the served sections of the home tab and where their items lead, plus the to-do assessment
 * at login. The first test waits for every section to fill. It checks how many items each list
 * keeps and which served names stay off the page, then taps one item per section through tap,
 * which clears the fast-click guard and polls for the started intent. The to-do tests reseed the
 * backend with no classes and a chosen plan end time, build the home tab before logging in, and
 * post LoginSuccess. A running plan opens the assessment screen and the task card; an ended plan
 * opens neither.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import app.storage.ExtraKeys;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.IndexCePingActivity;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.activity.TrainFangAnDetailActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MemberData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;


/** The served home sections on tab 0 and where their items lead. */
public class HomeDiscoveryTest extends AppTestBase {

    /** Taps an item as a user would and returns the screen it starts (after its request, if any). */
    private static Intent tap(HomeFragment home, View item) {
        // Zeroing lastClickTime lets several taps in one test pass the fast-click guard.
        PubilcUitls.lastClickTime = 0;
        item.performClick();
        Intent[] next = new Intent[1];
        // Polling covers items whose screen starts only after a backend reply.
        waitFor(() -> (next[0] = shadowOf(home.getActivity()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static View item(RecyclerView list, int position) {
        // Throws a NullPointerException when no holder is bound at that position, so the item must
        // already be laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sectionsShowServedItemsAndOpenThem() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        HomeFragment home = homeTab();
        // All sections plus a banner with two real pages are awaited together, so the counts below
        // are read only after every list has been filled.
        waitFor(() -> allTexts(home.binding.recyclerFifth).contains("课程讲解清晰，实验环境很方便。") && home.bannerAdapter.getRealCount() == 2
                && allTexts(home.binding.recyclerFirst).contains("云上身份与访问控制")
                && allTexts(home.binding.recyclerSecond).contains("HCIE-Cloud")
                && allTexts(home.binding.recyclerThird).contains("网络安全能力测评")
                && allTexts(home.binding.recyclerFourth).contains("智能制造解决方案"));
        // four of the five served plans, certifications, assessments and solutions
        for (RecyclerView list : List.of(home.binding.recyclerFirst, home.binding.recyclerSecond,
                home.binding.recyclerThird, home.binding.recyclerFourth)) {
            // Each of these four lists must hold exactly four items.
            assertEquals(4, list.getAdapter().getItemCount());
        }
        // all three user voices, side by side
        assertEquals(3, home.binding.recyclerFifth.getAdapter().getItemCount());
        String texts = allTexts(home.getView());
        // These served names must appear nowhere on the page, not even off-list.
        assertFalse(texts, texts.contains("企业网络安全防护") || texts.contains("HCIA-AI")
                || texts.contains("人工智能能力测评") || texts.contains("智慧教育解决方案"));
        // Neither the text Fifth nor Notice may appear anywhere on the page.
        assertFalse(texts, texts.contains("Fifth") || texts.contains("Notice"));
        // the member benefits of the logged-in user
        waitFor(() -> home.homePresenter.memberList.getData().getValue() != null);
        MemberData member = home.homePresenter.memberList.getData().getValue();
        assertTrue(member.isVip() && "V8K3M2".equals(member.getVipCode()));

        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the current banner
        // page is reached through that view.
        RecyclerView banner = (RecyclerView) home.binding.banner.getViewPager2().getChildAt(0);
        Intent page = tap(home, item(banner, home.binding.banner.getCurrentItem()));
        assertEquals(LiveWebActivity.class.getName(), page.getComponent().getClassName());
        // The banner may rest on either of its two pages when tapped, so either target address is
        // accepted.
        assertTrue(page.getStringExtra(ExtraKeys.IntentKeys.url()), List.of(
                "https://cn.learning.example/#/huaweiTenant/CourseDetail?id=tp-301&from=app",
                "https://cn.learning.example/#/huaweiTenant/Live?id=lv-1").contains(page.getStringExtra(ExtraKeys.IntentKeys.url())));

        Intent course = tap(home, item(home.binding.recyclerFirst, 0));
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("tp-301", course.getStringExtra(ExtraKeys.IntentKeys.trainPlanConfigId()));

        Intent cert = tap(home, item(home.binding.recyclerSecond, 1));
        // A certification leaves the app as ACTION_VIEW on its address, with from and language
        // parameters appended.
        assertEquals(Intent.ACTION_VIEW, cert.getAction());
        assertTrue(cert.getDataString(), cert.getDataString().startsWith("https://certification.example/hcip-datacom?from=home&from=app&language="));

        Intent assessment = tap(home, item(home.binding.recyclerThird, 0));
        assertEquals(WebActivity.class.getName(), assessment.getComponent().getClassName());
        assertTrue(assessment.getStringExtra(ExtraKeys.IntentKeys.urlKey()).contains("CompanySelfAssessment?examPlanId=EP2025001&type=1&"));

        Intent solution = tap(home, item(home.binding.recyclerFourth, 0));
        assertEquals(TrainFangAnDetailActivity.class.getName(), solution.getComponent().getClassName());
        // A solution opens its detail screen, keyed by the fanganId extra.
        assertEquals("sol-1", solution.getStringExtra("fanganId"));
    }

    /**
     * Logs a user with no current class in (so the home page shows the to-do) while the to-do's
     * implementation plan ends at endTime; returns the home page.
     */
    private static HomeFragment loginWithToDoEndingAt(String endTime) throws Exception {
        reseed(seed -> {
            seed.add("classes", new JsonArray());
            seed.getAsJsonArray("implementsPlans").get(0).getAsJsonObject().addProperty("endTime", endTime);
            return seed;
        });
        // The home tab is built before login, so the LoginSuccess post below reaches a live
        // fragment.
        HomeFragment home = homeTab();
        loggedInAs("zhangsan", "Study@2024");
        // what the login screen posts once the user is stored
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        return home;
    }

    @Test
    public void toDoAssessmentOpensAtLoginWhileItsPlanRuns() throws Exception {
        HomeFragment home = loginWithToDoEndingAt("{today+30} 18:00:00");
        Intent[] next = new Intent[1];
        // With the plan ending thirty days ahead, login alone must start the assessment screen,
        // without any tap.
        waitFor(() -> (next[0] = shadowOf(home.getActivity()).getNextStartedActivity()) != null);
        assertEquals(IndexCePingActivity.class.getName(), next[0].getComponent().getClassName());
        // The started screen is built from that intent to check that it loads the assessment's
        // title and its duration and question count.
        IndexCePingActivity ceping = Robolectric.buildActivity(IndexCePingActivity.class, next[0]).setup().get();
        waitFor(() -> "云计算能力自测".equals(ceping.binding.titleView.getText().toString()));
        assertEquals("测评时长30分钟，共20题。", ceping.binding.ext3View.getText().toString().trim());
        // the task card on the home page shows the plan
        waitFor(() -> home.binding.cardFirst.getVisibility() == View.VISIBLE);
        assertEquals("云计算能力自测（2025年第4季度）", home.binding.textEighth.getText().toString());
    }

    @Test
    public void endedToDoAssessmentDoesNotOpen() throws Exception {
        // A plan that ended yesterday counts as over.
        HomeFragment home = loginWithToDoEndingAt("{today-1} 18:00:00");
        waitFor(() -> home.viewModel.implementPlan.getData().getValue() != null);
        // When nothing opens there is no event to wait for, so one second of real time is allowed
        // to pass after the plan data arrives before checking.
        long settle = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settle);
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
        assertEquals(View.GONE, home.binding.cardFirst.getVisibility());
    }
}
