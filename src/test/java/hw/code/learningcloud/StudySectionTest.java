/*
 * Exercises studying a priced course as a learner who bought it. signedUpCourse signs up, reopens
 * the course and waits until every in-flight OkGo request has answered. The tests then drive the
 * catalogue and check what the player and the started screens do. They also read the backend's
 * stored behaviour records over HTTP to confirm which learning events were reported, and at which
 * position. Covered are resuming at the last reported position, PDF page turns in place and full
 * screen, live, survey, H5 and exam sections opening their screens, and configured subtitle videos
 * and slice PDFs.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.CourseDetailTest.openCourse;
import static hw.code.learningcloud.CourseDetailTest.tapCatalogue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseReceiver;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.activity.MutiliExamActivity;
import hw.code.learningcloud.page.activity.PDFPlayActivity;
import hw.code.learningcloud.page.activity.SlicePDFPlayActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebExamActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Studying sections, reading a PDF full screen and taking a multi-scene exam on the priced course lisi bought. */
@Config(qualifiers = "h800dp") // room below the player for the catalogue tab
public class StudySectionTest extends AppTestBase {

    /** lisi signs up for the course he bought and opens it again, as a signed-up learner. */
    private static VideoPlayActivity signedUpCourse() throws Exception {
        // the device is on Wi-Fi, where the player starts without asking
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Signing up is done through the course's sign-up button, which is awaited before the tap.
        loggedInAs("lisi", "Teach@2024");
        VideoPlayActivity first = openCourse("华为云计算入门培训班");
        waitFor(() -> first.binding.signUpButton.getVisibility() == View.VISIBLE);
        // The shared click timestamp is cleared so the sign-up tap is not affected by earlier
        // clicks.
        PubilcUitls.lastClickTime = 0;
        first.binding.signUpButton.performClick();
        waitFor(() -> "Signed up".equals(ShadowToast.getTextOfLatestToast()));
        // The course is opened a second time, now in its signed-up state.
        VideoPlayActivity play = openCourse("华为云计算入门培训班");
        // the catalogue is redrawn by each of its start requests: let them all answer before a tap
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> play.currentSection != null && requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        return play;
    }

    /** The extensions of the last behaviour the backend stored with that verb for that section, or null. */
    private static JsonObject reported(String verb, String sectionId) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "/api_gateway/lms_msa/v0.1/behaviors?verbId=" + verb).build()).execute().body().string();
        JsonObject last = null;
        for (JsonElement b : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data")) {
            if (sectionId.equals(b.getAsJsonObject().getAsJsonObject("object").get("id").getAsString())) {
                last = b.getAsJsonObject().getAsJsonObject("result").getAsJsonObject("extensions");
            }
        }
        return last;
    }

    /**
     * True once a matching report's currentPosition is at least the given position. Checked
     * exceptions are wrapped so that it can run inside waitFor lambdas.
     */
    private static boolean reportedAt(String verb, String sectionId, int position) {
        try {
            JsonObject ext = reported(verb, sectionId);
            return ext != null && ext.get("currentPosition").getAsInt() >= position;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void videoResumesAndThePdfTurnsPagesAlsoFullScreen() throws Exception {
        VideoPlayActivity play = signedUpCourse();
        // the catalogue resumes the last learned section at its learn report's 42 s
        waitFor(() -> play.currentSection != null && "s-1".equals(play.currentSection.getId())
                && play.binding.videoView.isPlaying() && play.binding.videoView.getCurrentPosition() >= 42000);
        // Report positions are whole seconds, while the player position above is in milliseconds,
        // 42 s being 42000.
        waitFor(() -> reportedAt("CW_OPEN_COURSEWARE", "s-1", 42));

        // The PDF section is opened with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage
        tapCatalogue(play, "华为云服务");
        // Page labels are zero-padded, so page 1 of 3 reads 01 with of 03.
        waitFor(() -> "of 03".contentEquals(play.binding.tvTotalPage.getText()) && "01".contentEquals(play.binding.tvCurrentPage.getText()));
        // Leaving the video must report a release for s-1 at 42 s or later.
        waitFor(() -> reportedAt("CW_RELEASE_COURSEWARE", "s-1", 42));
        // the open report goes out once the release's reply has set the PDF's start page: turn pages after it
        waitFor(() -> reportedAt("CW_OPEN_COURSEWARE", "s-2", 0));
        play.binding.ivNextPage.performClick();
        waitFor(() -> "02".contentEquals(play.binding.tvCurrentPage.getText()));
        // After the turn, the page-turn report for s-2 carries position 2, the new page number.
        waitFor(() -> reportedAt("CW_TURNING_PAGE_COURSEWARE", "s-2", 2));

        // full screen opens at the same page and hands back the page turned to there
        play.binding.ivPdfFullScreen.performClick();
        // The full-screen viewer is started for a result so that its last page can come back.
        ShadowActivity.IntentForResult full = shadowOf(play).getNextStartedActivityForResult();
        assertEquals(PDFPlayActivity.class.getName(), full.intent.getComponent().getClassName());
        // The storage root's block counts are each set to 100000, giving the viewer room for its
        // file.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        PDFPlayActivity[] opened = new PDFPlayActivity[1];
        withDownloadService(() -> opened[0] = Robolectric.buildActivity(PDFPlayActivity.class, full.intent).setup().get());
        PDFPlayActivity pdf = opened[0];
        waitFor(() -> "02".contentEquals(pdf.binding.pageNumberText.getText()));
        pdf.binding.nextButton.performClick();
        waitFor(() -> "03".contentEquals(pdf.binding.pageNumberText.getText()));
        pdf.onBackPressed();
        // The viewer's result code and intent are passed back to the player by hand, and the
        // player must then show page 03.
        shadowOf(play).receiveResult(full.intent, shadowOf(pdf).getResultCode(), shadowOf(pdf).getResultIntent());
        waitFor(() -> "03".contentEquals(play.binding.tvCurrentPage.getText()));
    }

    @Test
    public void liveSurveyH5AndExamSectionsOpenTheirPages() throws Exception {
        VideoPlayActivity play = signedUpCourse();
        // Folding this chapter moves later catalogue rows up.
        tapCatalogue(play, "云计算概述"); // folds the chapter the resumed lesson opened
        tapCatalogue(play, "课程实践");
        tapCatalogue(play, "云计算直播答疑");
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(play).getNextStartedActivity()) != null);
        assertEquals(LiveWebActivity.class.getName(), started[0].getComponent().getClassName());
        // A live section starts the in-app web screen with the room URL in its url extra.
        assertEquals("https://live.learning.example/room/lp-1", started[0].getStringExtra("url"));

        tapCatalogue(play, "课程满意度调查");
        waitFor(() -> (started[0] = shadowOf(play).getNextStartedActivity()) != null);
        assertEquals(WebExamActivity.class.getName(), started[0].getComponent().getClassName());
        // The survey page's URL carries the survey, course and section ids.
        assertTrue(started[0].getStringExtra("url").contains("Satisfaction?id=qs-101&courseId=tp-101&sectionId=s-7"));
        WebExamActivity survey = Robolectric.buildActivity(WebExamActivity.class, started[0]).setup().get();
        // The cookie for the survey's loaded URL must carry a hiclc-protal entry.
        assertTrue(CookieManager.getInstance().getCookie(shadowOf(survey.binding.webView).getLastLoadedUrl()).contains("hiclc-protal="));
        // Scrolling to position 6 brings the last sections into view so tapCatalogue can find
        // them.
        play.cateFragment.binding.recyclerView.scrollToPosition(6); // scrolls down to the last sections
        tapCatalogue(play, "华为云在线实验");
        waitFor(() -> (started[0] = shadowOf(play).getNextStartedActivity()) != null);
        // The H5 lab section leaves the app as an ACTION_VIEW on the lab URL.
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("https://lab.learning.example/h5/cloud-lab", started[0].getDataString());

        tapCatalogue(play, "云计算结业考试");
        waitFor(() -> (started[0] = shadowOf(play).getNextStartedActivity()) != null);
        MutiliExamActivity exams = Robolectric.buildActivity(MutiliExamActivity.class, started[0]).setup().get();
        ListView list = exams.binding.recyclerView;
        // Three exam scenes are listed, and each row is built through the adapter directly, so it
        // does not have to be on screen.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // open with attempts left; lisi used the second's only attempt; the third has not begun
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row adds its name, state text and whether its enter button is enabled, ending
            // with a semicolon. Only the first row allows entry.
            rows.append(((TextView) row.findViewById(R.id.tv_exam_name)).getText()).append(((TextView) row.findViewById(R.id.tv_exam_state)).getText())
                    .append(row.findViewById(R.id.tv_enter).isEnabled()).append(';');
        }
        assertEquals("第一场（进行中）true;第二场（进行中）false;第三场（未开始）false;", rows.toString());
        // The second row shows 1/1: one attempt used of one allowed.
        assertTrue(allTexts(list.getAdapter().getView(1, null, list)).contains("1/1"));
    }

    @Test
    public void configuredSectionsFollowTheirConfigurationSlicesAndSubtitles() throws Exception {
        VideoPlayActivity play = signedUpCourse();
        tapCatalogue(play, "云计算概述"); // folds the chapter the resumed lesson opened
        tapCatalogue(play, "拓展资料");
        List<DataSource> played = new ArrayList<>();
        // A receiver added to the player's group records every data source set, showing which file
        // the player was given.
        play.receiverGroup.addReceiver("played", new BaseReceiver(play) {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET) {
                    played.add((DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA));
                }
            }

            @Override
            public void onErrorEvent(int eventCode, Bundle bundle) {
            }

            @Override
            public void onReceiverEvent(int eventCode, Bundle bundle) {
            }
        });
        // the video's subtitle configuration names its original, which plays
        tapCatalogue(play, "云计算字幕视频");
        // The last data source set must end with r-6.mp4 under that storage path, and the video
        // must be playing.
        waitFor(() -> !played.isEmpty() && played.get(played.size() - 1).getData().endsWith("/gtsls-lcms-bjprod/r-6.mp4")
                && play.binding.videoView.isPlaying());

        // the slice PDF's configuration names its page list: one pager page per slice
        tapCatalogue(play, "云计算切片讲义");
        // The slice pager's adapter has one page per slice, three here, matching the of 03 label.
        waitFor(() -> "of 03".contentEquals(play.binding.tvTotalPage.getText()) && play.binding.slicePager.getAdapter() != null
                && play.binding.slicePager.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, play.binding.slicePager.getVisibility());
        play.binding.ivNextPage.performClick();
        waitFor(() -> "02".contentEquals(play.binding.tvCurrentPage.getText()));
        // The page-turn report for s-5 must carry position 2.
        waitFor(() -> reportedAt("CW_TURNING_PAGE_COURSEWARE", "s-5", 2));
        play.binding.ivPdfFullScreen.performClick();
        // Unlike the plain PDF, the slice viewer's intent is read from an ordinary start, not a
        // start for a result.
        Intent full = shadowOf(play).getNextStartedActivity();
        SlicePDFPlayActivity slices = Robolectric.buildActivity(SlicePDFPlayActivity.class, full).setup().get();
        // The full-screen slice view shows its total unpadded as of 3 and has three adapter items.
        assertEquals("of 3", slices.binding.totalPageText.getText().toString());
        assertEquals(3, slices.adapter.getItemCount());
    }
}
