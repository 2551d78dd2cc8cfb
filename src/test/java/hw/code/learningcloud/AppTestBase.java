package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luozm.captcha.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntUnaryOperator;
import java.util.function.UnaryOperator;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.pojo.sso.UserData;

import standin.backend.StandInBackend;

/**
 * Starts a fresh stand-in backend on 127.0.0.1 for each test and points the app at it through the
 * app.baseUrl setting (read on every request).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInBackend backend;

    @Before
    public void freshBackend() {
        backend = StandInBackend.start(0);
        System.setProperty("app.baseUrl", backend.baseUrl());
        // PreferenceUtil keeps the first preferences file of the JVM: give it this test's one
        PreferenceUtil.mSharedPreferences = null;
        PreferenceUtil.init(RuntimeEnvironment.getApplication(), "hw_learning_cloud");
        // the app's tap guards start clear, as in a fresh app process (the host's clock restarts per test)
        PubilcUitls.lastClickTime = PubilcUitls.lastClickTime2 = PubilcUitls.lastClickTime3 = 0;
        // one EventBus per test, as in a fresh app process
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // nor a cookie sync manager (the host's one is static)
            Field cookies = org.robolectric.shadows.ShadowCookieSyncManager.class.getDeclaredField("sRef");
            cookies.setAccessible(true);
            cookies.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopBackend() {
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        OkGo.getInstance().getCommonHeaders().remove("Authorization"); // a test's login header
        // the download service ends with this test's app, as with its process (its replies went to this test's looper)
        FileDownloader.getImpl().unBindService();
        backend.stop();
    }

    /** Restarts the stand-in backend with the seed changed as given, and points the app at it. */
    public static void reseed(UnaryOperator<JsonObject> seed) {
        backend.stop();
        backend = StandInBackend.start(0, seed);
        System.setProperty("app.baseUrl", backend.baseUrl());
    }

    /** Runs the step that starts a download; a service not yet up is started as Android would, once the app asks for it. */
    public static void withDownloadService(Runnable step) {
        boolean serviceUp = FileDownloader.getImpl().isServiceConnected();
        step.run();
        if (!serviceUp) {
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        }
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads); its
     * clock moves on with the time waited, so delayed posts run too.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a fragment of the given type with its view (a dialog fragment shown) in the activity. */
    public static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Drags the shown slide captcha's bar as a user would, to the hole's x the stand-in drew. */
    public static void passSlideCaptcha(FragmentActivity activity) {
        MyCaptchaDialogFragment captcha = shownFragment(activity, MyCaptchaDialogFragment.class);
        int hole = Integer.parseInt(backend.lastCode("slide"));
        // the dialog's own scale: progress p is p % of 203.3 dp, reported as (dp / 2) * 3
        IntUnaryOperator move = p -> (Utils.px2dp(activity, (int) ((p / 100f) * Utils.dp2px(activity, 203.3f))) / 2) * 3;
        int best = 0;
        for (int p = 1; p <= 100; p++) {
            if (Math.abs(move.applyAsInt(p) - hole) < Math.abs(move.applyAsInt(best) - hole)) {
                best = p;
            }
        }
        dragSlide(captcha, best);
    }

    /** Drags the captcha's bar from the start to progress and lets go, as a finger would. */
    public static void dragSlide(MyCaptchaDialogFragment captcha, int progress) {
        SeekBar bar = captcha.seekBar;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(1);
        bar.setProgress(progress);
        drag.onStopTrackingTouch(bar);
    }

    /** The backend's login reply for an account and password (method 1), sent over plain HTTP. */
    public static JsonObject loginReply(String account, String password) throws IOException {
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "/api_gateway/uams_msa/v1.0/accounts/commands/login")
                .post(new FormBody.Builder().add("accountId", account).add("password", password)
                        .add("method", "1").build()).build()).execute().body().string()).getAsJsonObject();
    }

    /**
     * Logs in over HTTP and stores what AccountLoginFragment stores on success (AES tokens,
     * tokenTime, the user in ACache, is_login, user_id); returns the access token.
     */
    public static String loggedInAs(String account, String password) throws IOException {
        JsonObject login = loginReply(account, password);
        assertEquals(login.toString(), 1, login.get("status").getAsInt());
        JsonObject tokens = login.getAsJsonObject("data");
        String key = ProperTies.getAESKey(RuntimeEnvironment.getApplication());
        String access = tokens.get("accessToken").getAsString();
        PreferenceUtil.commitString("access_token_n", AES.encrypt(access, key));
        PreferenceUtil.commitString("refresh_token_n", AES.encrypt(tokens.get("refresh").getAsString(), key));
        PreferenceUtil.commitString("tokenTime", System.currentTimeMillis() + "");
        String user = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "/api_gateway/uams_msa/v0.1/accounts/commands/loadinguser?userDevice=android")
                .header("Authorization", "Bearer " + access).build()).execute().body().string();
        UserData userData = new Gson().fromJson(JsonParser.parseString(user).getAsJsonObject().get("data"), UserData.class);
        ACache.get(RuntimeEnvironment.getApplication()).put("UserInfo", userData);
        PreferenceUtil.commitBoolean("is_login", true);
        PreferenceUtil.commitString("user_id", userData.getUserId());
        return access;
    }

    /** Opens the main screen (terms agreed) and waits for tab 0's HomeFragment inside FindFragment. */
    public static hw.code.learningcloud.page.HomeFragment homeTab() {
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment find = shownFragment(main, hw.code.learningcloud.page.FindFragment.class);
        Fragment[] home = new Fragment[1];
        waitFor(() -> (home[0] = find.getChildFragmentManager().findFragmentById(hw.code.HiTrainingAcademy.R.id.fl_container)) != null
                && home[0].getView() != null);
        return (hw.code.learningcloud.page.HomeFragment) home[0];
    }

    /** Taps a control as a user can: it is shown, has room and shows a word or an image. */
    public static void tapShown(View control) {
        shadowOf(Looper.getMainLooper()).idle(); // a pending layout pass gives it its size
        String name = control.getClass().getSimpleName() + " " + allTexts(control);
        assertTrue(name + " not shown", control.isShown());
        assertTrue(name + " has no room", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " shows no word or image", !allTexts(control).isEmpty() || showsImage(control));
        control.performClick();
    }

    private static boolean showsImage(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsImage(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the visible text views under view, one per line. */
    public static String allTexts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText().toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
