/*
 * Tests the live page, built straight from LiveHomeActivity, against the lessons and banners
 * served by the test backend. tap clicks a view and polls until the activity records a started
 * intent, which also covers taps that first wait on a request. player then builds the player
 * activity from that intent. The first test follows a banner, and then a current lesson card, into
 * the player and on to the live room. The second test shows that a logged-out tap opens the login
 * screen, and that after a posted LoginSuccess event an ended lesson opens its replay.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.page.activity.LiveVideoPlayerActivity;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.live.LiveHomeActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The live page (LiveHomeActivity, which nothing in the app opens,
 * started from the manifest as the host would), its served lessons and banners, and the player.
 */
public class LiveLessonTest extends AppTestBase {

    /** The screen that a tap on view starts from activity (after its request, if any). */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        Intent[] next = new Intent[1];
        // Polls because a tap may start its screen only after a request answers;
        // getNextStartedActivity removes the intent it returns, so each call yields a newer one.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static View card(RecyclerView list) {
        // Position 0 must already be laid out; livePage waits for both lists' titles before any
        // test calls this.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static LiveHomeActivity livePage() {
        LiveHomeActivity live = Robolectric.buildActivity(LiveHomeActivity.class).setup().get();
        // Both lists are filled from served data, so both titles must appear before the page is
        // handed back.
        waitFor(() -> allTexts(live.binding.currentRecyclerView).contains("5G base station deployment (live)")
                && allTexts(live.binding.endedRecyclerView).contains("Ascend AI development basics (replay)"));
        return live;
    }

    /** The player that a tapped lesson card started. */
    private static LiveVideoPlayerActivity player(Intent started) {
        assertEquals(LiveVideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LiveVideoPlayerActivity.class, started).setup().get();
    }

    @Test
    public void servedLessonsAndBannersOpenThePlayerAndTheLiveRoom() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        LiveHomeActivity live = livePage();
        assertEquals(1, live.binding.currentRecyclerView.getAdapter().getItemCount());
        assertEquals(1, live.binding.endedRecyclerView.getAdapter().getItemCount());
        // The banner adapter is set after its own request; getRealCount gives the number of served
        // banners, which is two here.
        waitFor(() -> live.binding.banner.getAdapter() != null && live.binding.banner.getAdapter().getRealCount() == 2);
        // The ViewPager2 keeps its pages in an inner RecyclerView at child 0; the page on screen
        // is found by the banner's current item.
        RecyclerView banner = (RecyclerView) live.binding.banner.getViewPager2().getChildAt(0);
        Intent fromBanner = tap(live, banner.findViewHolderForAdapterPosition(live.binding.banner.getCurrentItem()).itemView);
        assertEquals(LiveVideoPlayerActivity.class.getName(), fromBanner.getComponent().getClassName());
        // Either of the two served banners may be the current one, so either banner's link is
        // accepted.
        assertTrue(List.of("https://live.learning.example/room/lp-1", "https://live.learning.example/record/lp-2")
                .contains(fromBanner.getStringExtra("url")));

        LiveVideoPlayerActivity page = player(tap(live, card(live.binding.currentRecyclerView)));
        // The player loads the lesson description with loadDataWithBaseURL only after its request
        // answers, so the test waits for that load.
        waitFor(() -> shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() != null);
        String description = shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(description, description.contains("5G基站部署公开课") && description.contains("基站选址、天线安装与开通调测"));
        Intent room = tap(page, page.binding.detailButton);
        assertEquals(LiveWebActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("https://live.learning.example/room/lp-1", room.getStringExtra("url"));
    }

    @Test
    public void loggedOutTapAsksLoginAndAnEndedLessonOpensItsReplay() {
        LiveHomeActivity live = livePage();
        assertEquals(LoginActivity.class.getName(), tap(live, card(live.binding.endedRecyclerView)).getComponent().getClassName());
        // what the login screen posts once the user is stored
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        LiveVideoPlayerActivity page = player(tap(live, card(live.binding.endedRecyclerView)));
        Intent replay = tap(page, page.binding.detailButton);
        assertEquals(LiveWebActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("https://live.learning.example/record/lp-2", replay.getStringExtra("url"));
    }
}
