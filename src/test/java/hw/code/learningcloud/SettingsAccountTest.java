/*
 * Covers the Me tab's settings screen and the account screens under it, against the test backend.
 * logIn puts the session token into OkGo's common headers, and served and servedUser send their
 * own GET requests with that same header to read what the backend now holds. tap, next, open and
 * toast step through screens: tap finds a row by its text and clicks it, next takes and checks the
 * started intent, and open builds the activity from it. The tests cover navigation and logout, the
 * nickname edit, password rules, email and phone binding through a code, and the privacy switch.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.page.activity.AboutActivity;
import hw.code.learningcloud.page.activity.AuthManageActivity;
import hw.code.learningcloud.page.activity.BindSuccessActivity;
import hw.code.learningcloud.page.activity.EmailPhoneBindActivity;
import hw.code.learningcloud.page.activity.EmailPhoneBindTwoActivity;
import hw.code.learningcloud.page.activity.InforUpdateActivity;
import hw.code.learningcloud.page.activity.SettingActivity;
import hw.code.learningcloud.page.activity.UserInfoActivity;
import hw.code.learningcloud.page.activity.UserNickNameActivity;
import hw.code.learningcloud.page.activity.VersionRecordActivity;
import hw.code.learningcloud.page.activity.XieYiWebActivity;
import hw.code.learningcloud.pojo.AppInfoBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Me → Settings and the account screens under it. */
@Config(qualifiers = "w393dp-h851dp")
public class SettingsAccountTest extends AppTestBase {

    /** loggedInAs, with the token also as OkGo's common Authorization header (read by served) and the terms agreed. */
    private static void logIn(String account, String password) throws Exception {
        // loggedInAs returns the token, and it is sent as a Bearer value on every request OkGo
        // makes.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", "Bearer " + loggedInAs(account, password));
        OkGo.getInstance().addCommonHeaders(headers);
        PreferenceUtil.commitBoolean("is_first_install", false);
    }

    /** A GET with the app's current Authorization header. */
    private static JsonObject served(String path) throws Exception {
        // Sends the request with a plain OkHttpClient rather than through OkGo, copying only
        // OkGo's current Authorization header, so the backend sees the app's session. The body is
        // parsed as a JSON object.
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path)
                .header("Authorization", OkGo.getInstance().getCommonHeaders().get("Authorization")).build())
                .execute().body().string()).getAsJsonObject();
    }

    private static JsonObject servedUser() throws Exception {
        // Returns the data object of the loading-user reply, which holds the nickname, email,
        // mobile and authorizeStatus that the tests compare.
        return served("/api_gateway/uams_msa/v0.1/accounts/commands/loadinguser").getAsJsonObject("data");
    }


    /** Taps the row showing text: the view itself or the nearest parent that takes clicks. */
    private static void tap(Activity activity, String text) {
        // Fails with the screen's name and all of its texts when the text is not found.
        View view = MeTab.findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + MeTab.texts(activity), view);
        // Rows often put the click listener on a parent layout rather than on the text view, so
        // the loop climbs until a view has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tapShown(view);
        waitFor(() -> true);
    }

    /**
     * Takes the next started intent, so each call consumes it, and fails if nothing was started or
     * if it was another activity.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup runs the activity through create, start and resume, so its views and first requests
     * are in place when it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Toasts are not cleared here, so a caller only gets new text when the step it just ran shows
     * a toast.
     */
    private static String toast() {
        waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void meSettingsOpensAccountScreensAboutAndLogsOut() throws Exception {
        // The first-install flag is cleared before MainActivity starts, as logIn does.
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserCenterFragment me = MeTab.open(main);
        MeTab.logInFromMe(main, "zhangsan", "Study@2024");
        waitFor(() -> "张三".contentEquals(me.headerBinding.nicknameText.getText()));
        // the home tab, reloaded for him, opens zhangsan's class invitation (already read)
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("isfromYqh", 0));
        // Settings is the last menu row; after the scroll, the looper runs for 100 ms so that the
        // row is laid out and its text can be found.
        me.binding.recyclerView.scrollToPosition(me.menuAdapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(main, main.getString(R.string.Setting));
        SettingActivity setting = open(SettingActivity.class, next(main, SettingActivity.class));
        // The language switch group is shown on the settings screen.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.change_lang_rg).getVisibility());

        // These rows are tapped by their English labels, and each started screen is taken with
        // next without being built.
        tap(setting, "Personal information");
        next(setting, UserInfoActivity.class);
        tap(setting, "Privacy authorization");
        next(setting, AuthManageActivity.class);
        tap(setting, "About");
        AboutActivity about = open(AboutActivity.class, next(setting, AboutActivity.class));
        assertTrue(MeTab.texts(about), MeTab.texts(about).contains("Current version: V2.3.0"));

        // the version history lists the released versions, newest first
        tap(about, "Version history");
        VersionRecordActivity history = open(VersionRecordActivity.class, next(about, VersionRecordActivity.class));
        waitFor(() -> MeTab.texts(history).contains("V2.4.0"));
        List<String> versions = new ArrayList<>();
        for (AppInfoBean version : history.adapter.getData()) {
            versions.add(version.getVersionNumber());
        }
        // The versions come from the adapter's data, newest first.
        assertEquals(List.of("V2.4.0", "V2.3.0", "V2.2.0"), versions);

        // the user agreement and the privacy policy as served
        String[][] terms = {{"User agreement", "用户协议"}, {"Privacy policy", "隐私政策"}};
        // Each page is loaded with loadDataWithBaseURL, so its served content shows in the
        // WebView's last loaded data.
        for (String[] term : terms) {
            tap(about, term[0]);
            XieYiWebActivity page = open(XieYiWebActivity.class, next(about, XieYiWebActivity.class));
            WebView web = page.findViewById(R.id.xieyiWeb);
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(term[1]));
        }

        // log out: confirm, the session is gone and the Me tab shows the guest header
        tap(setting, "Logout");
        // The latest dialog is the logout confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.MsgConfirmLogOut), shadowOf(confirm).getMessage());
        tapShown(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(setting::isFinishing);
        // Logout clears the login flag, the stored token, the cached user info and OkGo's
        // Authorization header.
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("", PreferenceUtil.getString("access_token_n", ""));
        assertNull(ACache.get(setting).getAsObject("UserInfo"));
        assertNull(OkGo.getInstance().getCommonHeaders().get("Authorization"));
        assertEquals(main.getString(R.string.LoginAndRegister), me.headerBinding.nicknameText.getText().toString());
        MeTab.assertLoggedOut(main);
    }

    @Test
    public void profileIsServedAndNewNicknameSavedAndShown() throws Exception {
        logIn("zhangsan", "Study@2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserCenterFragment me = MeTab.open(main);
        // The info screen is built directly; the wait below is for its profile request to fill the
        // email.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> MeTab.texts(info).contains("zhangsan@example.com"));
        assertTrue(MeTab.texts(info), MeTab.texts(info).contains("张三") && MeTab.texts(info).contains("zhangsan")
                && MeTab.texts(info).contains("13800138000"));

        tap(info, "Nickname");
        Intent edit = next(info, UserNickNameActivity.class);
        UserNickNameActivity nickname = open(UserNickNameActivity.class, edit);
        // The edit field starts with the current nickname, so saving it unchanged is refused.
        assertEquals("张三", nickname.binding.nicknameInput.getText().toString());
        tapShown(nickname.binding.saveButton);
        assertEquals(nickname.getString(R.string.nickname_shoud_not_be_the_same), toast());
        nickname.binding.nicknameInput.setText("");
        tapShown(nickname.binding.saveButton);
        assertEquals(nickname.getString(R.string.nickname_should_not_be_empty), toast());
        assertFalse(nickname.isFinishing());

        nickname.binding.nicknameInput.setText("小张同学");
        tapShown(nickname.binding.saveButton);
        waitFor(nickname::isFinishing);
        // Separately built activities do not pass results to each other, so the nickname screen's
        // result is handed to the info screen by hand, with edit as the request.
        shadowOf(info).receiveResult(edit, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        waitFor(() -> MeTab.texts(info).contains("小张同学"));
        assertEquals("小张同学", me.headerBinding.nicknameText.getText().toString());
        // The backend also holds the new nickname, not only the screens.
        assertEquals("小张同学", servedUser().get("nickname").getAsString());
    }

    @Test
    public void changePasswordKeepsItsRulesThenNewPasswordLogsIn() throws Exception {
        logIn("zhangsan", "Study@2024");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(info, "Change password");
        InforUpdateActivity change = open(InforUpdateActivity.class, next(info, InforUpdateActivity.class));
        // The three password fields are nameInput for the old password, phoneInput for the new one
        // and emailInput for the repeat, matching the columns of the table below.
        assertEquals(View.VISIBLE, change.binding.emailInput.getVisibility());
        // Each row gives the old, new and repeated password, then the expected toast. The rows
        // cover an empty field, a new password equal to the old one, a short one, one with no
        // letter, no digit or no symbol, a mismatched repeat and a wrong old password.
        String[][] refused = {
                {"", "", "", change.getString(R.string.old_password_cannot_be_empty)},
                {"Study@2024", "", "", change.getString(R.string.new_password_cannot_be_empty)},
                {"Study@2024", "Study@2024", "Study@2024", change.getString(R.string.psw_inout_rule6)},
                {"Study@2024", "Ab@1", "Ab@1", change.getString(R.string.psw_input_rule)},
                {"Study@2024", "12345678@", "12345678@", change.getString(R.string.psw_input_rule2)},
                {"Study@2024", "Abcdefgh@", "Abcdefgh@", change.getString(R.string.psw_input_rule4)},
                {"Study@2024", "Abcdefg12", "Abcdefg12", change.getString(R.string.psw_inout_rule3)},
                {"Study@2024", "Newpass@2025", "Newpass@2026", change.getString(R.string.psw_input_rule5)},
                {"Wrong@2024", "Newpass@2025", "Newpass@2025", "原密码错误"},
        };
        for (String[] c : refused) {
            change.binding.nameInput.setText(c[0]);
            change.binding.phoneInput.setText(c[1]);
            change.binding.emailInput.setText(c[2]);
            // The toast is cleared before each try so that the wait matches this row's toast.
            ShadowToast.reset();
            tap(change, "OK");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(change.isFinishing());
        }
        change.binding.nameInput.setText("Study@2024");
        change.binding.phoneInput.setText("Newpass@2025");
        change.binding.emailInput.setText("Newpass@2025");
        tap(change, "OK");
        waitFor(change::isFinishing);
        // After the change the new password logs in (status 1). The old one fails with status 0,
        // even when the same account logs in by its email.
        assertEquals(1, loginReply("zhangsan", "Newpass@2025").get("status").getAsInt());
        assertEquals(0, loginReply("zhangsan@example.com", "Study@2024").get("status").getAsInt());
    }

    @Test
    public void bindingEmailAndPhoneGoesThroughTheCodeStep() throws Exception {
        logIn("zhangsan", "Study@2024");
        // The controller is kept so the info screen can be paused and resumed after each bind.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = controller.get();
        waitFor(() -> MeTab.texts(info).contains("zhangsan@example.com"));
        // Each row gives the row label, a malformed value, then the new address the code is sent
        // to.
        String[][] binds = {{"Email", "zhangsan#example.com", "zsnew@example.com"},
                {"Phone", "12345", "13811112222"}};
        for (String[] bind : binds) {
            tap(info, bind[0]);
            Intent request = next(info, EmailPhoneBindActivity.class);
            EmailPhoneBindActivity first = open(EmailPhoneBindActivity.class, request);
            // The same et_email field takes both the email and the phone number.
            TextView input = first.findViewById(R.id.et_email);
            input.setText(bind[1]);
            tap(first, "Bind");
            assertEquals(first.getString("Email".equals(bind[0]) ? R.string.email_format_not_right
                    : R.string.phone_format_not_right), toast());

            // the captcha, then the code sent to the new address
            input.setText(bind[2]);
            tap(first, "Bind");
            passSlideCaptcha(first);
            waitFor(first::isFinishing);
            Intent codeStep = next(first, EmailPhoneBindTwoActivity.class);
            // The first step forwards its result, so the code step's result goes back to the info
            // screen.
            assertTrue((codeStep.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
            EmailPhoneBindTwoActivity second = open(EmailPhoneBindTwoActivity.class, codeStep);
            waitFor(() -> backend.lastCode(bind[2]) != null);
            assertTrue(MeTab.texts(second), MeTab.texts(second).contains(bind[2]));
            String code = backend.lastCode(bind[2]);
            TextView codeInput = second.findViewById(R.id.tv_code_edit);
            ShadowToast.reset();
            // Entering the code alone starts the check, without a button tap. The wrong code
            // always differs from the sent one.
            codeInput.setText(code.equals("000000") ? "111111" : "000000");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
            assertFalse(second.isFinishing());

            codeInput.setText(code);
            waitFor(second::isFinishing);
            next(second, BindSuccessActivity.class);
            // The result carries the new address under "result".
            assertEquals(bind[2], shadowOf(second).getResultIntent().getStringExtra("result"));
            // The pause and resume let the info screen show the new address.
            controller.pause().resume();
            waitFor(() -> MeTab.texts(info).contains(bind[2]));
        }
        JsonObject user = servedUser();
        assertEquals("zsnew@example.com", user.get("email").getAsString());
        assertEquals("13811112222", user.get("mobile").getAsString());
    }

    @Test
    public void privacySwitchIsSavedAndShownOnReopening() throws Exception {
        logIn("zhangsan", "Study@2024");
        // The switch is expected to be on at the first opening, then off, then on again, each time
        // on a newly built screen.
        boolean[] states = {true, false, true};
        for (int i = 0; i < states.length; i++) {
            AuthManageActivity auth = Robolectric.buildActivity(AuthManageActivity.class).setup().get();
            // privacyVersion becomes non-empty once the screen has its privacy data, and only then
            // is the switch state checked.
            waitFor(() -> !auth.privacyVersion.isEmpty());
            assertEquals(states[i], auth.binding.authSwitch.isChecked());
            if (i + 1 < states.length) {
                long now = SystemClock.uptimeMillis();
                // A real touch down and touch up, 50 ms apart at (10, 10), toggle the switch
                // through its touch handling rather than through setChecked.
                auth.binding.authSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
                auth.binding.authSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
                // The switch on is stored as globalCheckValue 2 and off as 0; for example, for i =
                // 0 the next state is false, so 0 is expected.
                int expected = states[i + 1] ? 2 : 0;
                waitFor(() -> {
                    try {
                        // authorizeStatus is itself a JSON string inside the user object, so it is
                        // parsed a second time.
                        JsonObject status = JsonParser.parseString(servedUser().get("authorizeStatus").getAsString())
                                .getAsJsonObject();
                        return status.get("globalCheckValue").getAsString().equals(expected + "");
                    } catch (Exception e) {
                        // The lambda cannot throw checked exceptions, so request or parse failures
                        // are rethrown as an assertion error.
                        throw new AssertionError(e);
                    }
                });
            }
        }
    }
}
