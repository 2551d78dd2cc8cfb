/*
 * Covers app start and the main screen: the first-run terms dialog with its served text, agree and
 * disagree, login refresh both on a four-minute timer and at splash, the bulletin bar, tab
 * switching, double back to exit, and the version check with and without a newer release. Login
 * state is seeded straight into PreferenceUtil, with tokens stored AES-encrypted under the app's
 * key. Each test then builds activities and follows their recorded start intents through
 * startedFrom. Backend data is replaced per test through reseed.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.MyNewYinSi3DialogFragment;
import hw.code.learningcloud.page.FindFragment;
import hw.code.learningcloud.page.TeacherHomeFragment;
import hw.code.learningcloud.page.UserCenterNewFragment;
import hw.code.learningcloud.page.activity.ProtocolActivity;
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment;
import hw.code.learningcloud.view.NumberProgressBar;

import java.io.File;
import java.time.Duration;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;


/** App start with its terms, session refresh, the main screen's bulletin bar and tabs, and the version check. */
@Config(qualifiers = "w393dp-h851dp")
public class StartJobsTest extends AppTestBase {

    /**
     * Waits until the activity finishes, by which point it has issued its next start, and returns
     * that recorded intent, or null if it started none.
     */
    private static Intent startedFrom(android.app.Activity activity) {
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsServedTermsThenAgreeOpensTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = startedFrom(splash);
        assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());
        // Splash must have cached a non-empty courseCategory value in preferences before moving
        // on.
        assertTrue(PreferenceUtil.getString("courseCategory", "").length() > 0);

        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        DialogFragment dialog = shownFragment(protocol, MyNewYinSi3DialogFragment.class);
        View content = dialog.getView();
        // Both WebViews load through loadDataWithBaseURL and the shadow keeps the last call, so
        // polling waits until each has received its served HTML.
        waitFor(() -> shadowOf((WebView) content.findViewById(R.id.content_wv)).getLastLoadDataWithBaseURL() != null
                && shadowOf((WebView) content.findViewById(R.id.content_wv2)).getLastLoadDataWithBaseURL() != null);
        // The two documents are concatenated so that one assertion covers both the user agreement
        // and the privacy policy titles.
        String terms = shadowOf((WebView) content.findViewById(R.id.content_wv)).getLastLoadDataWithBaseURL().data
                + shadowOf((WebView) content.findViewById(R.id.content_wv2)).getLastLoadDataWithBaseURL().data;
        assertTrue(terms, terms.contains("用户协议") && terms.contains("隐私政策"));

        tapShown(content.findViewById(R.id.ll_agree_btn));
        // Agreeing stores is_first_install as false; read with a default of true, an unset flag
        // counts as first run.
        assertFalse(PreferenceUtil.getBoolean("is_first_install", true));
        assertEquals(MainActivity.class.getName(), shadowOf(protocol).getNextStartedActivity().getComponent().getClassName());

        // the next launch goes straight to the tabs
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag cleared, a fresh splash starts the main screen without the terms screen.
        assertEquals(MainActivity.class.getName(), startedFrom(again).getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        tapShown(shownFragment(protocol, MyNewYinSi3DialogFragment.class).getView().findViewById(R.id.disagree_btn));
        // Disagreeing finishes the screen without starting anything and leaves the flag reading
        // true, so the next launch asks again.
        assertTrue(protocol.isFinishing());
        assertNull(shadowOf(protocol).getNextStartedActivity());
        assertTrue(PreferenceUtil.getBoolean("is_first_install", true));
    }

    /** Logs zhangsan in on the backend and returns the refresh token it issued. */
    private static String loginOverHttp() throws Exception {
        // The refresh token is taken from data.refresh in the login reply.
        return loginReply("zhangsan", "Study@2024").getAsJsonObject("data").get("refresh").getAsString();
    }

    @Test
    public void mainScreenRefreshesTheLoginEveryFourMinutes() throws Exception {
        // The key from the app's properties is used both to seed the stored token and to read back
        // what the app writes.
        String key = ProperTies.getAESKey(RuntimeEnvironment.getApplication());
        String refresh = loginOverHttp();
        PreferenceUtil.commitBoolean("is_login", true);
        // The refresh token is stored encrypted under refresh_token_n, where the app reads it.
        PreferenceUtil.commitString("refresh_token_n", AES.encrypt(refresh, key));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Advancing the main looper's clock by four minutes runs the refresh scheduled on it
        // without real waiting. The stored token then decrypts to a different value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        waitFor(() -> !refresh.equals(AES.decrypt(PreferenceUtil.getString("refresh_token_n", ""), key)));
        // tokenTime must also be set.
        assertTrue(PreferenceUtil.getString("tokenTime", "").length() > 0);
    }

    @Test
    public void storedLoginIsRefreshedAndUnknownOneCleared() throws Exception {
        String key = ProperTies.getAESKey(RuntimeEnvironment.getApplication());
        String refresh = loginOverHttp();
        PreferenceUtil.commitBoolean("is_login", true);
        // With the first-install flag cleared, splash heads for the main screen and refreshes the
        // stored login on the way.
        PreferenceUtil.commitBoolean("is_first_install", false);
        PreferenceUtil.commitString("refresh_token_n", AES.encrypt(refresh, key));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), startedFrom(splash).getComponent().getClassName());
        // Splash must have replaced the refresh token and stored a non-empty access token, both
        // readable with the same key.
        String newRefresh = AES.decrypt(PreferenceUtil.getString("refresh_token_n", ""), key);
        assertNotNull(newRefresh);
        assertFalse(refresh.equals(newRefresh));
        assertTrue(AES.decrypt(PreferenceUtil.getString("access_token_n", ""), key).length() > 0);
        assertTrue(PreferenceUtil.getString("tokenTime", "").length() > 0);

        // the old refresh token is spent: the next start clears the session
        PreferenceUtil.commitString("refresh_token_n", AES.encrypt(refresh, key));
        startedFrom(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("", PreferenceUtil.getString("refresh_token_n", ""));
    }

    @Test
    public void bulletinTabsAndDoubleBackExit() {
        PreferenceUtil.commitBoolean("is_first_install", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The bulletin bar becomes visible once the served bulletin has arrived.
        waitFor(() -> main.binding.bulletinLayout.getVisibility() == View.VISIBLE);
        assertTrue(main.binding.bulletinText.getText().toString().trim().length() > 0);
        tapShown(main.binding.bulletinClose);
        assertEquals(View.GONE, main.binding.bulletinLayout.getVisibility());

        // pages[i] is the fragment class expected behind tabs[i]; the two arrays line up by index.
        Class<?>[] pages = {FindFragment.class, MyLearningNewFragment.class, TeacherHomeFragment.class,
                UserCenterNewFragment.class};
        int[] tabs = {R.id.tab_home, R.id.tab_course, R.id.tab_my_learning, R.id.tab_my};
        // Tabs are tapped from last to first, so every tap moves the pager, ending back at index
        // 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tapShown(main.findViewById(tabs[i]));
            // An already-true condition still passes through waitFor once, letting the tap's
            // follow-up work run before the checks.
            waitFor(() -> true);
            assertEquals(i, main.binding.viewPager.getCurrentItem());
            // The fragment at index i of the manager's list must be of the right class and
            // resumed. Otherwise the ViewPager's tag android:switcher:<pagerId>:<i> is looked up,
            // since the list follows the order in which fragments were added.
            Fragment page = main.getSupportFragmentManager().getFragments().get(i);
            assertTrue(pages[i].isInstance(page) && page.isResumed() || pages[i].isInstance(
                    main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + main.binding.viewPager.getId() + ":" + i)));
        }

        // The first back press only shows the exit hint toast, and the second one finishes the
        // activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.ClickAgainExit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void noLiveBulletinShowsNoBar() {
        // An empty bulletins array leaves no bulletin to show.
        reseed(seed -> {
            seed.add("bulletins", new JsonArray());
            return seed;
        });
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // both start requests are answered once the version dialog shows and a moment has passed
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        long settle = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals(View.GONE, main.binding.bulletinLayout.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the dialog must leave Update room
    public void newerVersionOffersUpdateAndDownloadsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The files directory's total, free and available block counts are each set to 100000,
        // giving the download room.
        ShadowStatFs.registerStats(app.getFilesDir(), 100000, 100000, 100000);
        PreferenceUtil.commitBoolean("is_first_install", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String texts = allTexts(dialog.getWindow().getDecorView());
        // The dialog lists the newer version and its size, 512.00K for 512 * 1024 = 524288 bytes.
        assertTrue(texts, texts.contains("V2.4.0") && texts.contains("512.00K"));

        withDownloadService(() -> tapShown(dialog.findViewById(R.id.btn_update)));
        // The download-complete toast is followed by the signature error, so the install step is
        // refused after the file arrives.
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.DownloadComplete)));
        // the stand-in's package is not signed like the app, so SignCheck refuses to install it
        assertEquals("Apk Sign Error!", ShadowToast.getTextOfLatestToast());
        // Progress above zero and a file of exactly 524288 bytes at the vendor path show that the
        // whole package was written.
        assertTrue(((NumberProgressBar) dialog.findViewById(R.id.number_progress_bar)).getProgress() > 0);
        File apk = new File(PubilcUitls.getExternalBase(app) + "/vendor/vendortrainApk/vendortrain_V2.4.0.apk");
        assertEquals(512 * 1024, apk.length());
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        // The installed versionName is set to 2.4.0, the same as the served release, so no update
        // dialog should appear.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("hw.code.HiTrainingAcademy").versionName = "2.4.0";
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bulletin bar plus one second gives the version reply time to arrive before the check
        // that no dialog was shown.
        waitFor(() -> main.binding.bulletinLayout.getVisibility() == View.VISIBLE);
        long settle = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settle);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
