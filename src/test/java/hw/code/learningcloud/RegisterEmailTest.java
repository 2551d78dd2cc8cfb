/*
 * Opens EmailRegisterActivity from the login screen's account tab and drives its form. The first
 * test submits one faulty input at a time and checks the error line for each. It then checks that
 * no fragment was opened and no slide captcha code was issued. The second test registers through
 * the terms dialog and the slide captcha. It checks that login is refused until the account is
 * activated with the code from the backend, and then logs in.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.MyNewYinSi2DialogFragment;
import hw.code.learningcloud.page.sso.AccountLoginFragment;
import hw.code.learningcloud.page.sso.EmailRegisterActivity;
import hw.code.learningcloud.page.sso.LoginActivity;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Account tab -> Register (EmailRegisterActivity). */
@Config(qualifiers = "w393dp-h851dp")
public class RegisterEmailTest extends AppTestBase {

    /**
     * Set by openRegister and read by accountTab, so the register screen has to be opened before
     * the account tab is used.
     */
    private LoginActivity login;

    private AccountLoginFragment accountTab() {
        // Page 1 of the pager holds the account tab, and the empty wait gives the pager a pass
        // before its fragments are searched.
        login.binding.viewPager.setCurrentItem(1);
        waitFor(() -> true);
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountLoginFragment) {
                return (AccountLoginFragment) f;
            }
        }
        // A missing tab fails the test here with a clear message instead of a null further on.
        throw new AssertionError("no account tab");
    }

    private EmailRegisterActivity openRegister() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapShown(accountTab().binding.textView2);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EmailRegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EmailRegisterActivity.class, next).setup().get();
    }

    /**
     * Depth-first search of the view tree for the first Button whose text is exactly Register;
     * returns null when there is none.
     */
    private static Button registerButton(View view) {
        if (view instanceof Button && "Register".contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = registerButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fills the form, taps Register and returns the error line shown (null when none). */
    private static String submit(EmailRegisterActivity register, String email, String password, String confirm) {
        ((EditText) register.findViewById(R.id.email_edit)).setText(email);
        ((EditText) register.findViewById(R.id.psw_edit)).setText(password);
        ((EditText) register.findViewById(R.id.re_psw_edit)).setText(confirm);
        // The error line is hidden first, so that a visible line afterwards was set by this submit
        // and not left over from an earlier one.
        TextView error = register.findViewById(R.id.sso_error_tv);
        error.setVisibility(View.GONE);
        tapShown(registerButton(register.getWindow().getDecorView()));
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    @Test
    public void badEmailAndPasswordsAreRefused() {
        EmailRegisterActivity register = openRegister();
        // Each call changes one input against a valid email and a matching valid password pair, so
        // each expected message is tied to the one check that input breaks.
        assertEquals("邮箱格式不正确", submit(register, "zhou.example.com", "Learn@2024", "Learn@2024"));
        assertEquals(register.getString(R.string.psw_input_rule), submit(register, "zhou@example.com", "Le@2024", "Le@2024"));
        assertEquals(register.getString(R.string.psw_input_rule2), submit(register, "zhou@example.com", "2024@2024", "2024@2024"));
        assertEquals(register.getString(R.string.psw_input_rule4), submit(register, "zhou@example.com", "Learn@abc", "Learn@abc"));
        assertEquals(register.getString(R.string.psw_inout_rule3), submit(register, "zhou@example.com", "Learn2024", "Learn2024"));
        assertEquals("密码中不能包含注册帐号", submit(register, "zhou@example.com", "zhou@example.com1", "zhou@example.com1"));
        assertEquals(register.getString(R.string.psw_input_rule5), submit(register, "zhou@example.com", "Learn@2024", "Learn@2025"));
        // After the refusals, no fragment such as the terms dialog is attached, and the backend
        // has no slide code, so no input got as far as the captcha.
        waitFor(() -> true);
        assertTrue(register.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(backend.lastCode("slide"));
    }

    @Test
    public void registeredAccountLogsInOnceActivated() throws Exception {
        EmailRegisterActivity register = openRegister();
        assertEquals(View.GONE, register.findViewById(R.id.reg_success_layout).getVisibility());
        // A null result means no error line was shown, so the form passed its checks and the terms
        // dialog opens.
        assertNull(submit(register, "zhouba@example.com", "Learn@2024", "Learn@2024"));
        MyNewYinSi2DialogFragment terms = shownFragment(register, MyNewYinSi2DialogFragment.class);
        // Advancing the main looper clock six seconds lets delayed work posted by the dialog run
        // before agree is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tapShown(terms.getView().findViewById(R.id.ll_agree_btn));
        // The shared helper completes the slide captcha, and only after that is the success layout
        // expected to show.
        passSlideCaptcha(register);
        waitFor(() -> register.findViewById(R.id.reg_success_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, register.findViewById(R.id.reg_layout).getVisibility());

        // not activated yet: the login screen says so
        AccountLoginFragment tab = accountTab();
        tab.binding.checkBox.setChecked(true);
        tab.binding.editText1.setText("zhouba@example.com");
        tab.binding.editText2.setText("Learn@2024");
        tapShown(tab.binding.button);
        // Waiting for the line to be both visible and non-empty covers the case where it shows
        // before its text is set.
        waitFor(() -> tab.binding.textView1.getVisibility() == View.VISIBLE && tab.binding.textView1.length() > 0);
        assertEquals("邮箱未激活", tab.binding.textView1.getText().toString());

        // the link in the activation mail, then the same login goes through
        String code = backend.lastCode("zhouba@example.com");
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl()
                + "/api_gateway/uams_msa/v0.1/accounts/commands/activate?code=" + code).build()).execute().close();
        tapShown(tab.binding.button);
        // The finished login activity shows the login went through, and the preferences then hold
        // the login flag and a user id.
        waitFor(login::isFinishing);
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertFalse(PreferenceUtil.getString("user_id", "").isEmpty());
    }
}
