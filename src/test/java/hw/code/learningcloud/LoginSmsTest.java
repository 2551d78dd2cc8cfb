/*
 * Tests the SMS tab of LoginActivity. openSmsTab builds the login screen and waits until the SMS
 * fragment has a view, keeping both in fields the later helpers use. requestCode types a number,
 * passes the slide captcha and reads the code the backend recorded for that number. The tests
 * cover a malformed number, the sixty-second countdown on the get-code button, a wrong and then a
 * right code for an existing number, and a new number that must agree to terms before it gets an
 * account.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.MyNewYinSi2DialogFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.page.sso.MsgLoginFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity's SMS tab. */
@Config(qualifiers = "w393dp-h851dp")
public class LoginSmsTest extends AppTestBase {

    /**
     * Both fields are set by openSmsTab, which every test calls first.
     */
    private LoginActivity login;
    private MsgLoginFragment sms;

    private void openSmsTab() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> {
            for (Fragment f : login.getSupportFragmentManager().getFragments()) {
                // Requires a view so that the binding is usable; if several match, the last one in
                // the list wins.
                if (f instanceof MsgLoginFragment && f.getView() != null) {
                    sms = (MsgLoginFragment) f;
                }
            }
            return sms != null;
        });
    }

    /** Types the number, taps "get code" and passes the slide captcha; returns the code sent. */
    private String requestCode(String phone) {
        sms.binding.etPhone.setText(phone);
        assertTrue(sms.binding.btnGetCode.isEnabled());
        tapShown(sms.binding.btnGetCode);
        passSlideCaptcha(login);
        // The code is recorded only after the captcha passes and the request answers, so the test
        // polls for it.
        waitFor(() -> backend.lastCode(phone) != null);
        return backend.lastCode(phone);
    }

    private void logInWith(String code) {
        sms.binding.etSmsCode.setText(code);
        tapShown(sms.binding.btnLogin);
    }

    @Test
    public void malformedNumberIsRefused() {
        openSmsTab();
        // Ten digits, one short of the eleven-digit numbers the other tests use.
        sms.binding.etPhone.setText("1380013800");
        assertFalse(sms.binding.btnGetCode.isEnabled());
        tapShown(sms.binding.btnGetCode);
        assertEquals(login.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        // No slide code recorded shows that the captcha never began.
        assertNull(backend.lastCode("slide"));
    }

    @Test
    public void existingNumberLogsInWithCodeAfterCaptchaAndWrongCodeIsRefused() {
        openSmsTab();
        String code = requestCode("13800138000");
        // the 60 s countdown runs on the button, then gives it back
        waitFor(() -> sms.binding.btnGetCode.getText().toString().matches("\\d+S"));
        assertFalse(sms.binding.btnGetCode.isEnabled());
        // Advancing the main looper 61 seconds carries the countdown past its 60-second end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(login.getString(R.string.GetVerificationCode), sms.binding.btnGetCode.getText().toString());
        assertTrue(sms.binding.btnGetCode.isEnabled());

        sms.binding.cbAgreement.setChecked(true);
        // Picks a code sure to differ from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        logInWith(code.equals("000000") ? "111111" : "000000");
        waitFor(() -> sms.binding.tvError.getVisibility() == View.VISIBLE);
        assertTrue(sms.binding.tvError.getText().toString().contains("验证码"));
        assertFalse(PreferenceUtil.getBoolean("is_login", false));

        logInWith(code);
        waitFor(login::isFinishing);
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("u1001", PreferenceUtil.getString("user_id", ""));
    }

    @Test
    public void newNumberAgreesToTermsAndGetsAccount() {
        openSmsTab();
        String code = requestCode("13600136000");
        sms.binding.cbAgreement.setChecked(true);
        logInWith(code);
        MyNewYinSi2DialogFragment terms = shownFragment(login, MyNewYinSi2DialogFragment.class);
        // agree unlocks after its 5 s countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tapShown(terms.getView().findViewById(R.id.ll_agree_btn));
        waitFor(login::isFinishing);
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        // The new account's id isn't known ahead, so only its presence is checked.
        assertFalse(PreferenceUtil.getString("user_id", "").isEmpty());
    }
}
