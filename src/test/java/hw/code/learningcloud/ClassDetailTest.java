/*
 * Adds two finished classes to the backend seed, opens the history classes from the learning tab,
 * and enters the one class listed. On its detail screen the test puts the device on a connected
 * Wi-Fi network, starts the intro video, and taps each service entry. For each entry it checks
 * which activity starts, and for the park and appointment entries it also checks the id passed
 * along. withPastClasses runs before login and before any screen asks for classes.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.HistoryClassFragment;
import hw.code.learningcloud.page.activity.ClassDetailActivity;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.ScanActivity;
import hw.code.learningcloud.page.activity.TripActivity;
import hw.code.learningcloud.page.activity.WenJuanInvestigationActivity;
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;


/** My learning → all → history classes → a class: its intro video and service entries. */
@Config(qualifiers = "w393dp-h851dp")
public class ClassDetailTest extends AppTestBase {

    /** zhangsan's classes gain one that ended five days ago (status 4, with a timetable entry) and one that ended yesterday. */
    static void withPastClasses() {
        // Dates are {today-N} placeholders. Only CLS2023005, with status 4, gets a timetable row,
        // for a morning nine days before the run day.
        reseed(seed -> {
            seed.getAsJsonArray("classes").add(pastClass("CLS2023005", "存储技术培训班（第1期）", "4", "{today-9}", "{today-5}"));
            seed.getAsJsonArray("classes").add(pastClass("CLS2024003", "网络安全培训班（第2期）", "3", "{today-4}", "{today-1}"));
            seed.getAsJsonArray("timetables").add(JsonParser.parseString("{\"sourceId\":\"CLS2023005\",\"activityName\":\"存储基础\","
                    + "\"startTime\":\"{today-9} 09:00:00\",\"endTime\":\"{today-9} 12:00:00\",\"timePeriod\":\"AM09:00-12:00\"}"));
            return seed;
        });
    }

    private static JsonObject pastClass(String id, String name, String status, String start, String end) {
        // Builds the class JSON by concatenation. Trainee u1001, plan tp-201, classroom B302 and
        // location tl-1 are the same for both classes, and start and end get fixed 09:00:00 and
        // 17:00:00 times.
        return JsonParser.parseString("{\"trainees\":[\"u1001\"],\"classClassification\":1,\"classStatus\":\"" + status
                + "\",\"trainPlanConfigIdList\":[\"tp-201\"],\"classInfoVO\":{\"classId\":\"" + id + "\",\"classCode\":\"" + id
                + "\",\"className\":\"" + name + "\",\"source\":\"1\",\"classroomCode\":\"B302\",\"trainLocationId\":\"tl-1\","
                + "\"trainStartTime\":\"" + start + " 09:00:00\",\"trainEndTime\":\"" + end + " 17:00:00\"}}").getAsJsonObject();
    }

    @Test
    public void classOpensWithItsVideoAndServiceEntries() throws Exception {
        withPastClasses();
        loggedInAs("zhangsan", "Study@2024");
        MyLearningNewFragment tab = CertificatesTest.learningTab();
        tab.binding.textSecond.performClick();
        MyLearningActivity learning = CertificatesTest.next(tab.getActivity(), MyLearningActivity.class);
        // MyLearningActivity shows the history list in a nested fragment, so it is searched for at
        // any depth.
        HistoryClassFragment history = CertificatesTest.nested(learning, HistoryClassFragment.class);
        waitFor(() -> allTexts(history.binding.recyclerView).contains("存储技术培训班（第1期）"));
        String listed = allTexts(history.binding.recyclerView);
        // Only the storage class is listed: the class that ended yesterday with status 3 and
        // 华为云计算入门培训班 are left out.
        assertTrue(listed, !listed.contains("网络安全培训班") && !listed.contains("华为云计算入门培训班"));
        // Position 0 is the storage class, the only row.
        history.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ClassDetailActivity detail = CertificatesTest.next(learning, ClassDetailActivity.class);

        // A connected Wi-Fi network is in place before play is tapped.
        ConnectivityManager network = detail.getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tapShown(detail.findViewById(R.id.play_button));
        assertEquals(View.GONE, detail.findViewById(R.id.video_cover).getVisibility());
        BaseVideoView video = detail.findViewById(R.id.video_view);
        // The tap hides the cover and puts the player in its playback state.
        assertTrue(video.isInPlaybackState());

        tapShown(detail.findViewById(R.id.park_entry));
        // The park entry passes the class's trainLocationId, tl-1.
        assertEquals("tl-1", started(detail, ParkActivity.class).getStringExtra(ExtraKeys.IntentKeys.getParkIdKey()));
        tapShown(detail.findViewById(R.id.appointment_entry));
        // The appointment entry passes the class id as its source id.
        assertEquals("CLS2023005", started(detail, MakeAppointmentNewActivity.class).getStringExtra(ExtraKeys.IntentKeys.getSourceIdKey()));
        tapShown(detail.findViewById(R.id.trip_entry));
        started(detail, TripActivity.class);
        tapShown(detail.findViewById(R.id.questionnaire_entry));
        started(detail, WenJuanInvestigationActivity.class);
        // Camera permission is granted before the scan entry is tapped, which then starts
        // ScanActivity.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapShown(detail.findViewById(R.id.scan_entry));
        started(detail, ScanActivity.class);
    }

    /**
     * Unlike CertificatesTest.next, this reads the next Intent once without waiting, so the start
     * must already have happened, and it only checks the class without building the activity.
     */
    private static Intent started(android.app.Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
