/*
 * Drives the two college entries on the home tab into their embedded web screens and checks what
 * each screen does with the page it loads. Each test taps an entry through click and builds the
 * started activity from the returned intent. The web test checks the loaded address, the login
 * cookie and the JavaScript bridge's navigation. The live test counts behavior records on the test
 * backend while it advances the main looper's clock and tears the activity down.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import com.google.gson.JsonParser;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.sso.LoginActivity;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home tab's two colleges open WebActivity and LiveWebActivity. */
public class H5PagesTest extends AppTestBase {

    /**
     * Returns the intent the tap asked to start, or null if there was none. Robolectric hands each
     * started intent out once, so a later call sees only later starts.
     */
    private static Intent click(int id) {
        Activity main = homeTab().getActivity();
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void webPageLoadsWithLoginCookieAndBridgeOpensScreens() throws Exception {
        String token = loggedInAs("zhangsan", "Study@2024");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, click(R.id.fl_guanli_collage)).setup().get();
        String url = shadowOf(web.binding.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://cn.learning.example/#/huaweiTenant/LeadershipDevelopment?from=app"));
        // The cookie is looked up by the very address the view loaded, so the check proves the
        // token was stored for that page's host.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("hiclc-protal=" + token));

        // The bridge is looked up under the name page scripts use, js2java, and its methods are
        // called directly, as a page script would call them.
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf(web.binding.webView).getJavascriptInterface("js2java");
        bridge.goVideoPlayActivity("c-1");
        Intent course = shadowOf(web).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c-1", course.getStringExtra("courseId"));
        bridge.goToLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Asks the test backend for the records of one verb and counts the entries in its data array.
     * A reply without that array throws.
     */
    private static int reported(String verb) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "/api_gateway/lms_msa/v0.1/behaviors?verbId=" + verb).build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data").size();
    }

    /**
     * Wraps reported for use inside waitFor lambdas by turning any request or parse failure into
     * an AssertionError.
     */
    private static int count(String verb) {
        try {
            return reported(verb);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void livePageReportsStartEveryFiveMinutesAndEnd() {
        ActivityController<LiveWebActivity> live = Robolectric.buildActivity(LiveWebActivity.class,
                click(R.id.fl_jishu_college)).setup();
        String url = shadowOf(live.get().binding.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://cn.learning.example/#/huaweiTenant/TechnicalTraining?from=app"));
        waitFor(() -> count("CW_START_LIVE_COURSEWARE") == 1);
        assertEquals(0, count("CW_LEARN_CONTINUE_COURSEWARE"));
        // Advancing the main looper by 300 seconds runs work delayed by five minutes, and exactly
        // one continue record is expected from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        waitFor(() -> count("CW_LEARN_CONTINUE_COURSEWARE") == 1);
        // Taking the controller through pause, stop and destroy is what must produce the single
        // end record.
        live.pause().stop().destroy();
        waitFor(() -> count("CW_END_LIVE_COURSEWARE") == 1);
    }
}
