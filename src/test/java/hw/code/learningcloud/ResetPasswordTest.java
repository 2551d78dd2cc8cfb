/*
 * Drives the forgot-password flow from the login screen's account tab and checks the rules it
 * enforces. openForgotPassword keeps the login activity and its account fragment in fields, so a
 * test can go back and sign in on the same screen after a reset. requestCode and submit fill the
 * reset form and return what the backend sent or what the screen toasted. The tests cover refused
 * inputs, a reset by email followed by logins with the old and new passwords, and a reset by SMS
 * that first refuses a wrong code.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.sso.AccountLoginFragment;
import hw.code.learningcloud.page.sso.ForgotPasswordActivity;
import hw.code.learningcloud.page.sso.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Account tab -> Forgot password (ForgotPasswordActivity). */
@Config(qualifiers = "w393dp-h851dp")
public class ResetPasswordTest extends AppTestBase {

    /**
     * Set by openForgotPassword and reused after the reset to try logging in on the same screen.
     */
    private LoginActivity login;
    private AccountLoginFragment tab;

    /**
     * Builds the login screen, switches to the account page and finds its fragment. It taps the
     * forgot-password link and builds the reset screen from the very intent the login screen
     * started, so any extras it set are kept.
     */
    private ForgotPasswordActivity openForgotPassword() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Page index 1 of the pager holds the account login fragment.
        login.binding.viewPager.setCurrentItem(1);
        // Waits on a condition that is already true before the fragment manager is read.
        waitFor(() -> true);
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountLoginFragment) {
                tab = (AccountLoginFragment) f;
            }
        }
        // The assertion below shows that this view is what starts the reset screen.
        tapShown(tab.binding.textView3);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Building from next instead of a new intent keeps what the login screen put on it.
        return Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
    }

    /** Types the account, taps "get code", passes the captcha; returns the code sent there. */
    private static String requestCode(ForgotPasswordActivity reset, String account) {
        // On this screen passwordEdit takes the account; submit fills the code into usernameEdit,
        // the new password into confirmEdit and its repeat into captchaEdit.
        reset.binding.passwordEdit.setText(account);
        tapShown(reset.binding.captchaButton);
        passSlideCaptcha(reset);
        waitFor(() -> backend.lastCode(account) != null);
        // Once a code is sent, the button text is a countdown made of digits followed by S, such
        // as 59S.
        assertTrue(reset.binding.captchaButton.getText().toString().matches("\\d+S"));
        return backend.lastCode(account);
    }

    /** Fills code and both passwords, taps submit and returns the toast shown. */
    private static String submit(ForgotPasswordActivity reset, String code, String password, String confirm) {
        reset.binding.usernameEdit.setText(code);
        reset.binding.confirmEdit.setText(password);
        reset.binding.captchaEdit.setText(confirm);
        // Clearing the toasts first makes the wait below see only the toast from this submit, not
        // one left from an earlier call.
        ShadowToast.reset();
        tapShown(reset.binding.loginButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void malformedAccountWeakOrMismatchedPasswordsAreRefused() {
        ForgotPasswordActivity reset = openForgotPassword();
        reset.binding.passwordEdit.setText("zhangsan");
        tapShown(reset.binding.captchaButton);
        // "zhangsan" is neither a phone number nor an email, so the screen refuses it before any
        // code is asked for.
        assertEquals(reset.getString(R.string.phone_and_email_format_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastCode("slide"));

        reset.binding.passwordEdit.setText("zhangsan@example.com");
        // Each password breaks one rule: Ab@1 is four characters, 2025@2025 has no letter,
        // Fresh@abc no digit, Fresh2025 no symbol, and the last pair do not match.
        assertEquals(reset.getString(R.string.password_rule1), submit(reset, "123456", "Ab@1", "Ab@1"));
        assertEquals(reset.getString(R.string.password_rule2), submit(reset, "123456", "2025@2025", "2025@2025"));
        assertEquals(reset.getString(R.string.password_rule3), submit(reset, "123456", "Fresh@abc", "Fresh@abc"));
        assertEquals(reset.getString(R.string.password_rule4), submit(reset, "123456", "Fresh2025", "Fresh2025"));
        assertEquals(reset.getString(R.string.password_rule5), submit(reset, "123456", "Fresh@2025", "Fresh@2026"));
        // No refused submit closes the screen.
        assertFalse(reset.isFinishing());
    }

    @Test
    public void resetByEmailThenNewPasswordLogsInAndOldDoesNot() {
        ForgotPasswordActivity reset = openForgotPassword();
        String code = requestCode(reset, "zhangsan@example.com");
        assertEquals(reset.getString(R.string.modify_password_success), submit(reset, code, "Fresh@2025", "Fresh@2025"));
        // A successful reset closes the screen, which leaves the login activity and its account
        // tab to try the passwords on.
        assertTrue(reset.isFinishing());

        tab.binding.checkBox.setChecked(true);
        tab.binding.editText1.setText("zhangsan");
        tab.binding.editText2.setText("Study@2024");
        tapShown(tab.binding.button);
        // The error line must be both visible and filled before its text is read.
        waitFor(() -> tab.binding.textView1.getVisibility() == View.VISIBLE && tab.binding.textView1.length() > 0);
        String error = tab.binding.textView1.getText().toString();
        assertTrue(error, error.contains("密码错误"));

        // after the failed try the slide captcha comes first, then the new password signs in
        tab.binding.editText2.setText("Fresh@2025");
        tapShown(tab.binding.button);
        // The captcha belongs to the login activity, not to the fragment.
        passSlideCaptcha(login);
        waitFor(login::isFinishing);
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
    }

    @Test
    public void resetBySmsCodeRefusesWrongCode() throws Exception {
        ForgotPasswordActivity reset = openForgotPassword();
        String code = requestCode(reset, "13900139000");
        // The wrong code is picked so that it always differs from the sent one: 111111 if the sent
        // code is 000000, otherwise 000000.
        assertTrue(submit(reset, code.equals("000000") ? "111111" : "000000", "Fresh@2025", "Fresh@2025").contains("验证码"));
        assertFalse(reset.isFinishing());
        assertEquals(reset.getString(R.string.modify_password_success), submit(reset, code, "Fresh@2025", "Fresh@2025"));
        // The reset went through this phone number, and lisi then logs in with the new password,
        // so the number belongs to that account.
        assertEquals(1, loginReply("lisi", "Fresh@2025").get("status").getAsInt());
    }
}
