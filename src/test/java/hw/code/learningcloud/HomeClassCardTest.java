/*
 * Covers the current-class card on the home tab, which moves through invitation steps and opens a
 * different screen at each one. Tests reach the test backend directly through served. They use it
 * to check what the app wrote and, through approve, to push the invitation task to a later step
 * before a fresh home tab is built. tapCard waits until the fragment's invitationStatus reaches
 * the expected step, clears the fast-click guard, taps the card and polls for the started intent.
 * Seeded dates are relative to today, so day rebuilds them in the format the screens print.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.storage.ExtraKeys;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.DaiBanTaskDialogFragment;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.WebData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;


/** The current class's card on tab 0 and where each invitation step leads. */
public class HomeClassCardTest extends AppTestBase {
    /**
     * Token of the logged-in user, set at the start of each test that needs direct backend calls.
     */
    private String token;

    /** A day relative to today as the app shows class times (the seed's "{today+N}"). */
    static String day(int plus) {
        // The pattern zero-pads month and day and separates them with slashes, so day(-1) is
        // yesterday in the card's own form.
        return LocalDate.now().plusDays(plus).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    /** The data of a backend reply, GET (body null) or PUT, as the user of token. */
    static JsonElement served(String token, String path, String putJson) {
        // The bearer header makes the backend answer as that user, so replies match what the app
        // itself receives.
        Request.Builder call = new Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer " + token);
        // A null body means a GET; any other value is sent as a JSON PUT.
        if (putJson != null) {
            call.put(RequestBody.create(putJson, MediaType.get("application/json")));
        }
        try {
            // Only the reply's data member is returned. A reply that is not a JSON object throws,
            // and a reply with no data member gives null.
            return JsonParser.parseString(new OkHttpClient().newCall(call.build()).execute().body().string())
                    .getAsJsonObject().get("data");
        } catch (IOException e) {
            // The unchecked wrapper lets served run inside lambdas that cannot throw checked
            // exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /** Moves the user's invitation task of class CLS2024001 to a step, as the booking screens do. */
    static void approve(String token, int taskStatus) {
        // The body is a one-element array for one fixed user and class, so only taskStatus varies.
        // The reply is ignored.
        served(token, "/api_gateway/tms/tms_msa/v0.1/invitations/commands/approveInvitation",
                "[{\"userId\":\"u1001\",\"classId\":\"CLS2024001\",\"taskStatus\":" + taskStatus + "}]");
    }

    /** Waits for the card's invitation step, taps the card and returns the screen it started. */
    static Intent tapCard(HomeFragment home, String step) {
        // Tapping only after invitationStatus equals the expected step ties the started screen to
        // that step.
        waitFor(() -> step.equals(home.invitationStatus));
        // Zeroing lastClickTime lets this tap pass the app's fast-click guard even right after an
        // earlier tap.
        PubilcUitls.lastClickTime = 0;
        home.binding.layoutFourth.performClick();
        // A one-element array holds the intent because the lambda can only write into an
        // effectively final container. Polling covers a start that follows a backend reply.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(home.getActivity()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String url(Intent page) {
        // Fails unless the intent targets WebActivity, then reads the address from the WebData
        // extra.
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        return ((WebData) page.getSerializableExtra(ExtraKeys.IntentKeys.webData())).getUrl();
    }

    @Test
    public void cardShowsTheClassAndItsUnreadInvitationIsReadAndAccepted() throws Exception {
        token = loggedInAs("zhangsan", "Study@2024");
        HomeFragment home = homeTab();
        waitFor(() -> allTexts(home.binding.cardSecond).contains("华为云计算入门培训班学习邀请函"));
        String card = allTexts(home.binding.cardSecond);
        // The period is printed as day(-1) and day(3) joined by a dash, that is, from yesterday to
        // three days ahead.
        assertTrue(card, card.contains("华为云计算入门培训班（第3期）") && card.contains(day(-1) + "-" + day(3)));

        assertTrue(url(tapCard(home, "invitation_unread")).contains("Invitation?sourceId=INV2024001"));
        // Polls the backend until the class's first to-do has taskDefinitionKey invitation_read
        // and the first notice of classification 4 reports isreaded as 0.
        waitFor(() -> "invitation_read".equals(served(token, "/api_gateway/tms/tms_msa/v0.1/invitations/commands/"
                + "queryInvitationToDoTasks?classId=CLS2024001", null).getAsJsonArray().get(0).getAsJsonObject()
                .get("taskDefinitionKey").getAsString())
                && served(token, "/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/u1001?classification=4", null)
                .getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject().get("isreaded").getAsInt() == 0);

        // back on the home page, the accepted invitation leads to booking the pick-up
        HomeFragment again = homeTab();
        // A fresh home tab is built so the card loads the changed step.
        Intent booking = tapCard(again, "invitation_read");
        assertEquals(MakeAppointmentNewActivity.class.getName(), booking.getComponent().getClassName());
        // -1 is only the fallback for a missing extra, so 0 proves the extra was set.
        assertEquals(0, booking.getIntExtra("jiejiandsongji", -1));

        // The visibility is read right after the post without waiting, so the card must hide
        // synchronously on LogoutSuccess.
        EventBus.getDefault().post(new EventBusData("LogoutSuccess", ""));
        assertEquals(View.GONE, again.binding.cardSecond.getVisibility());
    }

    @Test
    public void dropOffAndEvaluationStepsOpenTheirScreens() throws Exception {
        token = loggedInAs("zhangsan", "Study@2024");
        // taskStatus 7 brings the card to reserved_drop_off; 9, sent below, brings it to
        // evaluation_course.
        approve(token, 7);
        Intent dropOff = tapCard(homeTab(), "reserved_drop_off");
        assertEquals(MakeAppointmentNewActivity.class.getName(), dropOff.getComponent().getClassName());
        assertEquals(1, dropOff.getIntExtra("jiejiandsongji", -1));
        assertEquals("CLS2024001", dropOff.getStringExtra(ExtraKeys.IntentKeys.classId()));

        approve(token, 9);
        HomeFragment home = homeTab();
        // questionnaireId is a static field on HomeFragment, and its value must appear in the
        // feedback address the card opens.
        waitFor(() -> "QN2025001".equals(HomeFragment.questionnaireId));
        assertTrue(url(tapCard(home, "evaluation_course")).contains("TrainingFeedback?id=QN2025001&"));
    }

    @Test
    public void teacherSeesPendingTeachingTaskAndStartedClassOpensItsCourse() throws Exception {
        // The home tab exists before the teacher logs in, so the LoginSuccess post reaches a live
        // fragment, which then shows the to-do dialog.
        HomeFragment home = homeTab();
        loggedInAs("lisi", "Teach@2024");
        // what the login screen posts once the user is stored
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        DaiBanTaskDialogFragment todo = shownFragment(home.getActivity(), DaiBanTaskDialogFragment.class);
        String texts = allTexts(todo.getView());
        assertTrue(texts, texts.contains("讲师授课技巧：课堂互动") && texts.contains(day(1) + " 09:00 - " + day(1) + " 12:00")
                && texts.contains("华为云客户A,华为云客户B"));
        todo.dismiss();

        Intent course = tapCard(home, "class_started");
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        // A started class opens its course by the train plan config id rather than by a web page.
        assertEquals("tp-103", course.getStringExtra(ExtraKeys.IntentKeys.trainPlanConfigId()));
    }

    @Test
    public void classEndedMoreThanTwoDaysAgoIsNotShown() throws Exception {
        // Moves the first seeded class to run from seven days ago until three days ago, using the
        // seed's relative placeholders.
        reseed(seed -> {
            JsonObject info = seed.getAsJsonArray("classes").get(0).getAsJsonObject().getAsJsonObject("classInfoVO");
            info.addProperty("trainStartTime", "{today-7} 09:00:00");
            info.addProperty("trainEndTime", "{today-3} 17:00:00");
            return seed;
        });
        loggedInAs("zhangsan", "Study@2024");
        HomeFragment home = homeTab();
        // the card is decided when the user's to-dos arrive, after the classes
        waitFor(() -> !home.toDoList.isEmpty());
        assertEquals(View.GONE, home.binding.cardSecond.getVisibility());
    }
}
