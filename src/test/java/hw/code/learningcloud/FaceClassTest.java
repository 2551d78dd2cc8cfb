/*
 * Checks MyLearningActivity's face-to-face class pages: their header, their three inner tabs and
 * the screens their buttons start. It also checks that the pages come back after the activity is
 * recreated or a login reloads them, and when replies arrive after the screen is gone. The helpers
 * walk nested fragment managers because the class pages sit several fragment levels below the
 * activity. tap turns a button press into the next started activity's intent. Each test waits for
 * a page's served data before reading it.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;


import java.io.File;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.storage.ExtraKeys;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.ClassCourseLearnFragment;
import hw.code.learningcloud.page.ToChengHotelFragment;
import hw.code.learningcloud.page.TrainConfigSelectActivity;
import hw.code.learningcloud.page.activity.MianShouFeedBackActivity;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.page.ReturnEvaluationFragment;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.mylearning.ClassRootFragment;
import hw.code.learningcloud.page.mylearning.FaceTeachFragment;
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment;

import com.google.gson.JsonObject;
import hw.code.learningcloud.pojo.EventBusData;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The current class on MyLearningActivity's face-to-face tab and what it opens. */
@Config(qualifiers = "w393dp-h851dp")
public class FaceClassTest extends AppTestBase {

    static Intent tap(MyLearningActivity learn, View button) {
        // lastClickTime is zeroed before each tap so that quick successive taps in one test are
        // each handled alike. The started intent is then read through learn's shadow, polling
        // until one is there.
        PubilcUitls.lastClickTime = 0;
        tapShown(button);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(learn).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts of the shown pages of the type, at any depth of fragments. */
    static String pageTexts(FragmentManager manager, Class<? extends Fragment> type) {
        StringBuilder texts = new StringBuilder();
        // Walks the tree depth first. A fragment's own text, if it is of the type and has a view,
        // comes before its children's, and all matches are joined, so text from a type shown at
        // several levels is found at any of them.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                texts.append(allTexts(f.getView()));
            }
            texts.append(pageTexts(f.getChildFragmentManager(), type));
        }
        return texts.toString();
    }

    @Test
    public void classPagesKeepTheirClassWhenRecreated() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        MyLearningNewFragment tab = MyLearningTest.myLearningTab();
        tab.binding.textSecond.performClick();
        ActivityController<MyLearningActivity> screen = Robolectric.buildActivity(MyLearningActivity.class,
                MyLearningTest.started(tab)).setup();
        waitFor(() -> pageTexts(screen.get().getSupportFragmentManager(), ToChengHotelFragment.class).contains("学院培训中心酒店"));
        // recreate replaces the activity, so the wait asks screen.get() again instead of keeping
        // the first instance and its fragment manager.
        screen.recreate();
        // Both the hotel page and the timetable page must show their served texts again after the
        // rebuild.
        waitFor(() -> pageTexts(screen.get().getSupportFragmentManager(), ToChengHotelFragment.class).contains("学院培训中心酒店")
                && pageTexts(screen.get().getSupportFragmentManager(), ClassCourseLearnFragment.class).contains("虚拟化实验"));
    }

    /** The first shown page of the type, at any depth of fragments, or null. */
    static <T extends Fragment> T page(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // The fragment itself is tested before its children, so a shown match higher in the
            // tree wins over one nested inside it. A fragment without a view is skipped, but its
            // children are still searched.
            T found = type.isInstance(f) && f.getView() != null ? type.cast(f) : page(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void classPagesSurviveAReloadAndRepliesAfterTheScreenWent() throws Exception {
        reseed(seed -> { // zhangsan's return flight
            // The copied trip keeps the first trip's other fields; its own id and tripType 2 make
            // it a separate entry.
            JsonObject flight = seed.getAsJsonArray("trips").get(0).getAsJsonObject().deepCopy();
            flight.addProperty("id", "t9002");
            flight.addProperty("tripType", 2);
            flight.addProperty("flightNumber", "CA1234");
            flight.addProperty("departureReturnDate", "2024-10-12 18:00:00");
            seed.getAsJsonArray("trips").add(flight);
            return seed;
        });
        loggedInAs("zhangsan", "Study@2024");
        MyLearningNewFragment tab = MyLearningTest.myLearningTab();
        tab.binding.textSecond.performClick();
        ActivityController<MyLearningActivity> screen = Robolectric.buildActivity(MyLearningActivity.class,
                MyLearningTest.started(tab)).setup();
        FragmentManager pages = screen.get().getSupportFragmentManager();
        // The trip container has children only once trips are drawn, so the page is loaded before
        // its view is recorded.
        waitFor(() -> page(pages, ReturnEvaluationFragment.class) != null
                && page(pages, ReturnEvaluationFragment.class).binding.tripContainer.getChildCount() > 0);
        // a login reloads the class list: the pager takes its pages back and makes their views again
        ReturnEvaluationFragment trip = page(pages, ReturnEvaluationFragment.class);
        View before = trip.getView();
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        // Comparing against the recorded view shows that the reload happened, and the same
        // fragment object, not a new one, is filled with trips again.
        waitFor(() -> trip.getView() != null && trip.getView() != before && trip.binding.tripContainer.getChildCount() > 0);

        // both trip pages reload, and the screen is left before their replies come
        EventBus.getDefault().post(new EventBusData("LaiChengRefresh", ""));
        EventBus.getDefault().post(new EventBusData("QuChengRefresh", ""));
        screen.pause().stop().destroy();
        // Waits until OkGo's OkHttp client has no running or queued call, then idles the main
        // looper so every reply callback posted to it runs after the screen is destroyed; the test
        // passes if none of them throws.
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void currentClassShowsItsHeaderAndTabsAndOpensParkCardFeedbackAndPlans() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        MyLearningActivity learn = EvalReportsTest.learnAll();
        ClassRootFragment root = shownFragment(learn, ClassRootFragment.class);
        FaceTeachFragment[] face = new FaceTeachFragment[1];
        // The loop keeps the last shown FaceTeachFragment among the root's children. The wait also
        // needs the served class name and three tabs, so the header is filled before it is read.
        waitFor(() -> {
            for (Fragment f : root.getChildFragmentManager().getFragments()) {
                if (f instanceof FaceTeachFragment && f.getView() != null) {
                    face[0] = (FaceTeachFragment) f;
                }
            }
            return face[0] != null && "华为云计算入门培训班（第3期）".equals(face[0].binding.classNameText.getText().toString())
                    && face[0].binding.tabLayout.getTabCount() == 3;
        });
        assertEquals("CLS2024001", face[0].binding.classCodeText.getText().toString());
        // The expected period is built with HomeClassCardTest.day for offsets -1 and 3, joined
        // with a spaced dash.
        assertEquals(HomeClassCardTest.day(-1) + " - " + HomeClassCardTest.day(3), face[0].binding.trainTimeText.getText().toString());
        assertEquals(learn.getString(hw.code.HiTrainingAcademy.R.string.course_learn),
                face[0].binding.tabLayout.getTabAt(1).getText().toString());

        // the arrival and hotel tab: the served hotel
        View[] hotel = new View[1];
        waitFor(() -> {
            for (Fragment f : face[0].getChildFragmentManager().getFragments()) {
                if (f instanceof ToChengHotelFragment && f.getView() != null) {
                    hotel[0] = f.getView();
                }
            }
            return hotel[0] != null && allTexts(hotel[0]).contains("学院培训中心酒店");
        });
        assertTrue(allTexts(hotel[0]).contains("学院路1号"));
        // the hotel's PDF is downloaded and shown
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions and mounted external storage are set up before the tap, because the
        // PDF is looked for under the external storage directory below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PubilcUitls.lastClickTime = 0;
        withDownloadService(() -> tapShown(hotel[0].findViewById(hw.code.HiTrainingAcademy.R.id.ll_hotel_detail)));
        Intent[] pdf = new Intent[1];
        // The intent is awaited here rather than through tap, because the tap runs inside
        // withDownloadService.
        waitFor(() -> (pdf[0] = shadowOf(learn).getNextStartedActivity()) != null);
        assertEquals(PDFShowActivity.class.getName(), pdf[0].getComponent().getClassName());
        File file = new File(Environment.getExternalStorageDirectory(), "HWPDF/hotel_tl1.pdf");
        // The downloaded file must begin with a PDF header, so an empty or non-PDF file fails.
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF-1.4"));
        Activity shown = Robolectric.buildActivity(PDFShowActivity.class, pdf[0]).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(hw.code.HiTrainingAcademy.R.id.pdf_view).getVisibility());
        // the bus information PDF of the class's training location
        PubilcUitls.lastClickTime = 0;
        tapShown(face[0].binding.busInfoButton);
        Intent[] bus = new Intent[1];
        waitFor(() -> (bus[0] = shadowOf(learn).getNextStartedActivity()) != null);
        assertEquals(PDFShowActivity.class.getName(), bus[0].getComponent().getClassName());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HWPDF/bus_tl1.pdf").exists());

        // the timetable tab: the class's courses, whose "see courses" opens its plans
        face[0].binding.tabLayout.getTabAt(1).select();
        View[] timetable = new View[1];
        waitFor(() -> {
            for (Fragment f : face[0].getChildFragmentManager().getFragments()) {
                if (f instanceof ClassCourseLearnFragment && f.getView() != null) {
                    timetable[0] = f.getView();
                }
            }
            return timetable[0] != null && allTexts(timetable[0]).contains("虚拟化实验");
        });
        assertTrue(allTexts(timetable[0]).contains("云计算概述"));
        Intent courses = tap(learn, timetable[0].findViewById(hw.code.HiTrainingAcademy.R.id.tv_see_kejian));
        assertEquals(TrainConfigSelectActivity.class.getName(), courses.getComponent().getClassName());

        // the return tab: no drop-off booked yet, so its entry books one
        face[0].binding.tabLayout.getTabAt(2).select();
        View[] back = new View[1];
        waitFor(() -> {
            for (Fragment f : face[0].getChildFragmentManager().getFragments()) {
                if (f instanceof ReturnEvaluationFragment && f.getView() != null) {
                    back[0] = f.getView().findViewById(hw.code.HiTrainingAcademy.R.id.tv_yuyue);
                }
            }
            return back[0] != null;
        });
        Intent book = tap(learn, back[0]);
        assertEquals(MakeAppointmentNewActivity.class.getName(), book.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails just as a wrong value does.
        assertEquals(1, book.getIntExtra("jiejiandsongji", 0));

        // The last four buttons sit on the class header, outside the inner tabs. The park screen
        // gets the class's training location, and the card and feedback screens get its class
        // code.
        Intent park = tap(learn, face[0].binding.parkButton);
        assertEquals(ParkActivity.class.getName(), park.getComponent().getClassName());
        assertEquals("tl-1", park.getStringExtra(ExtraKeys.IntentKeys.getTrainLocationIdKey()));
        Intent card = tap(learn, face[0].binding.myCardButton);
        assertEquals(MyCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("CLS2024001", card.getStringExtra(ExtraKeys.IntentKeys.getClassIdKey()));
        Intent feedback = tap(learn, face[0].binding.feedbackButton);
        assertEquals(MianShouFeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("CLS2024001", feedback.getStringExtra(ExtraKeys.IntentKeys.getClassIdKey()));
        Intent plans = tap(learn, face[0].binding.trainPlanButton);
        assertEquals(TrainConfigSelectActivity.class.getName(), plans.getComponent().getClassName());
    }
}
