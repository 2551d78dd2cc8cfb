/*
 * Tests password login on LoginActivity's account tab, together with the agreement check, the
 * slide captcha a failed attempt brings up, and the privacy dialog that holds the session back
 * until it is agreed to. accountTab turns the pager to the account page and finds its fragment,
 * and signIn fills both fields and taps the enabled button. The slide helpers read the captcha
 * codes the backend has recorded. Some tests reseed the backend to remove or add a policy. After
 * each step the tests check the stored tokens, the login flag, the cached user and the EventBus
 * keys.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.dialog.MyNewYinSiDialogFragment;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.page.sso.AccountLoginFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.sso.UserData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Password login (and the privacy consent and slide captcha it rests on). */
@Config(qualifiers = "w393dp-h851dp")
public class LoginPasswordTest extends AppTestBase {

    /** Collects the keys posted on the app's one EventBus. */
    public static class Events {
        /**
         * Keys are kept in posting order, duplicates included, so a failed assertion can print the
         * whole sequence.
         */
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void on(EventBusData data) {
            keys.add(data.getKey());
        }
    }

    private static AccountLoginFragment accountTab(LoginActivity login) {
        // Page 1 is the account page; selecting it first means its fragment exists when the
        // manager is searched.
        login.binding.viewPager.setCurrentItem(1);
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountLoginFragment) {
                return (AccountLoginFragment) f;
            }
        }
        throw new AssertionError("no account tab");
    }

    private static void signIn(AccountLoginFragment tab, String account, String password) {
        tab.binding.editText1.setText(account);
        tab.binding.editText2.setText(password);
        assertTrue(tab.binding.button.isEnabled());
        tapShown(tab.binding.button);
    }

    /** Drags the shown captcha's bar to the wrong place (progress 90 or 10, far from the hole). */
    private static void slideWrong(LoginActivity login) {
        // The backend's last slide code is the answer; a code over 150 gets progress 10 and any
        // other gets 90, so 200 yields 10 and 40 yields 90.
        dragSlide(shownFragment(login, MyCaptchaDialogFragment.class),
                Integer.parseInt(backend.lastCode("slide")) > 150 ? 10 : 90);
    }

    private static long slidesDrawn() {
        // Counts every slide code the backend has sent, so a higher count means a new picture was
        // drawn.
        return backend.sentCodes().stream().filter(e -> "slide".equals(e.getKey())).count();
    }

    @Test
    public void passwordLoginAfterWrongPasswordPassesCaptchaAndPrivacy() {
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapShown(main.findViewById(R.id.tab_my));
        waitFor(() -> true);
        // Index 3 of the main manager's fragments is taken as the Me tab's host, and its first
        // child as the user centre, so this depends on fragment order.
        UserCenterFragment me = (UserCenterFragment) main.getSupportFragmentManager().getFragments().get(3)
                .getChildFragmentManager().getFragments().get(0);
        assertEquals(main.getString(R.string.LoginAndRegister), me.headerBinding.nicknameText.getText().toString());
        Events events = new Events();
        // Registered before the login screen is built, so the LoginSuccess and isTeacherRole posts
        // are caught.
        EventBus.getDefault().register(events);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountLoginFragment tab = accountTab(login);

        // agreement unticked: the app says so
        signIn(tab, "lisi", "wrong-pass1");
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        // a wrong password shows the server's error
        tab.binding.checkBox.setChecked(true);
        // The fields keep the earlier account and password; only the box is ticked before the
        // second tap.
        tapShown(tab.binding.button);
        waitFor(() -> tab.binding.textView1.getVisibility() == View.VISIBLE && tab.binding.textView1.length() > 0);
        assertTrue(tab.binding.textView1.getText().toString().contains("账号或密码错误"));

        // after the failed try the slide captcha comes first
        signIn(tab, "lisi", "Teach@2024");
        // The captcha shows only because the attempt before it failed; a first attempt with the
        // right password would not need it.
        passSlideCaptcha(login);

        // lisi agreed only to V1.0.0: the current privacy policy is shown, as served, before login completes
        MyNewYinSiDialogFragment privacy = shownFragment(login, MyNewYinSiDialogFragment.class);
        String key = ProperTies.getAESKey(RuntimeEnvironment.getApplication());
        // The access token is already stored, encrypted with the app's AES key, while the dialog
        // is open, yet is_login stays false until the user agrees.
        assertTrue(AES.decrypt(PreferenceUtil.getString("access_token_n", ""), key).length() > 0);
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        waitFor(() -> shadowOf((WebView) privacy.contentWebView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) privacy.contentWebView).getLastLoadDataWithBaseURL().data.contains("我们重视您的个人信息保护"));
        tapShown(privacy.agreeButton);

        waitFor(login::isFinishing);
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("u1002", PreferenceUtil.getString("user_id", ""));
        assertTrue(AES.decrypt(PreferenceUtil.getString("refresh_token_n", ""), key).length() > 0);
        assertEquals("李四", ((UserData) ACache.get(login).getAsObject("UserInfo")).getNickname());
        // The key list is the failure message, so a missing key shows what was posted instead.
        assertTrue(events.keys.toString(), events.keys.contains("LoginSuccess") && events.keys.contains("isTeacherRole"));
        assertEquals("李四", me.headerBinding.nicknameText.getText().toString());
    }

    @Test
    public void disagreeingToPrivacyClearsTheSession() {
        // the policy can't be fetched: it can't be agreed to unseen
        reseed(seed -> {
            // Without the policy file its fetch fails, so the dialog shows data_error and keeps
            // its agree button disabled.
            seed.getAsJsonObject("files").remove("static/privacy/privacy_v2.html");
            return seed;
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountLoginFragment tab = accountTab(login);
        tab.binding.checkBox.setChecked(true);
        signIn(tab, "zhaoliu", "Study@2024");
        MyNewYinSiDialogFragment privacy = shownFragment(login, MyNewYinSiDialogFragment.class);
        assertTrue(PreferenceUtil.getString("access_token_n", "").length() > 0);
        waitFor(() -> login.getString(R.string.data_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(privacy.agreeButton.isEnabled());
        tapShown(privacy.disagreeButton);
        // Disagreeing clears the stored token after the tap, not at once, and the login screen
        // stays open for another try.
        waitFor(() -> PreferenceUtil.getString("access_token_n", "").isEmpty());
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        assertNull(ACache.get(login).getAsObject("UserInfo"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aPolicyNumberedAfterTheAgreedOneIsShownBeforeLogin() {
        // zhangsan agreed to V2.0.9; V2.0.10 is newer, though it comes first as text
        reseed(seed -> {
            // Entry 2 of staticcontents is taken as the privacy policy; its copy gets V2.0.10,
            // which sorts before V2.0.9 as plain text because '1' precedes '9', so the dialog
            // shows only if versions are compared by number.
            JsonObject policy = seed.getAsJsonArray("staticcontents").get(2).getAsJsonObject();
            policy.addProperty("version", "V2.0.9");
            JsonObject newer = policy.deepCopy();
            newer.addProperty("id", "sc-603");
            newer.addProperty("version", "V2.0.10");
            seed.getAsJsonArray("staticcontents").add(newer);
            // The first seeded account is marked as having agreed to the older V2.0.9.
            seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("authorizeStatus").addProperty("privacyVersion", "V2.0.9");
            return seed;
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountLoginFragment tab = accountTab(login);
        tab.binding.checkBox.setChecked(true);
        signIn(tab, "zhangsan", "Study@2024");
        shownFragment(login, MyNewYinSiDialogFragment.class);
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
    }

    @Test
    public void wrongSlideIsRefusedAndLoginWaits() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountLoginFragment tab = accountTab(login);
        tab.binding.checkBox.setChecked(true);
        signIn(tab, "zhangsan", "nope12345");
        // Waits for the server's error, so the next attempt on this tab brings up the captcha.
        waitFor(() -> tab.binding.textView1.length() > 0);

        signIn(tab, "zhangsan", "Study@2024");
        slideWrong(login);
        waitFor(() -> login.getString(R.string.check_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A wrong slide must leave no token stored at all.
        assertEquals("", PreferenceUtil.getString("access_token_n", ""));

        // refresh gives a new picture; the right move now logs in (zhangsan has agreed to V2.0.0: no dialog)
        long pictures = slidesDrawn();
        tapShown(shownFragment(login, MyCaptchaDialogFragment.class).refreshView);
        waitFor(() -> slidesDrawn() > pictures);
        passSlideCaptcha(login);
        waitFor(login::isFinishing);
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("u1001", PreferenceUtil.getString("user_id", ""));
    }
}
