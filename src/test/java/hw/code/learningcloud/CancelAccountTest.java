/*
 * Covers account cancellation, a path that runs Me, Settings, learning journey, reason, notice and
 * code step. On the code step a phone or e-mail is entered, a slide captcha passed, and the code
 * the backend issued is typed in. The first test walks the whole path, then checks the login flag,
 * stored token and cached user are cleared and the backend refuses login by both account name and
 * phone. The second opens the code step directly and checks that a malformed target, another
 * account's phone and a wrong code all leave the account usable. next chains the screens, building
 * each activity from the intent the previous one started.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.page.activity.AccountCancelActivity;
import hw.code.learningcloud.page.activity.AccountCancelThreeActivity;
import hw.code.learningcloud.page.activity.AccountCancelTwoActivity;
import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.page.activity.SettingActivity;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Cancelling the account, from Settings through the learning journey to the cancelled account. */
@Config(qualifiers = "w393dp-h851dp")
public class CancelAccountTest extends AppTestBase {

    /**
     * Takes the intent the previous activity started, asserts it targets the expected class, and
     * builds and sets that activity up. If nothing was started, the intent is null and this
     * throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view showing the text, under root. */
    private static View shown(View root, String text) {
        // Depth-first search for the first TextView whose text matches exactly; returns null if
        // none does.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Me -> Settings -> the "Learning journey" row. */
    private static LearnTravelActivity openJourney(UserCenterFragment me) {
        SettingActivity settings = MeTab.start(SettingActivity.class, MeTab.menu(me, R.string.Setting));
        // Taps the label's parent, the whole row, so the row's click handler is the one exercised.
        tapShown((View) shown(settings.getWindow().getDecorView(), "Learning journey").getParent());
        return next(settings, LearnTravelActivity.class);
    }

    /** From the journey's last page: a reason, the served notice, then the code step. */
    private static AccountCancelThreeActivity openCodeStep(LearnTravelActivity journey) {
        // Page 2 is the journey's last page, which holds the cancel button.
        journey.binding.pager.setCurrentItem(2);
        tapShown(journey.pages.get(2).findViewById(R.id.go_zx));
        AccountCancelActivity reason = next(journey, AccountCancelActivity.class);
        // A reason is chosen before tapping next.
        tapShown(reason.binding.privacyOption);
        tapShown(reason.binding.nextButton);
        AccountCancelTwoActivity notice = next(reason, AccountCancelTwoActivity.class);
        // The notice title comes from the backend, so it is awaited before moving on.
        waitFor(() -> "Before you cancel".contentEquals(notice.binding.titleText.getText()));
        tapShown(notice.binding.nextButton);
        return next(notice, AccountCancelThreeActivity.class);
    }

    /** Types the account's phone or e-mail and passes the captcha; returns the code "sent" there. */
    private static String requestCode(AccountCancelThreeActivity step, String target) {
        step.binding.firstInput.setText(target);
        // A well-formed phone or e-mail enables the send control; once a code is sent, the
        // countdown disables it.
        assertTrue(step.binding.secondText.isEnabled());
        tapShown(step.binding.secondText);
        passSlideCaptcha(step);
        // The backend records the last code issued per target, so this waits until one exists for
        // this target.
        waitFor(() -> backend.lastCode(target) != null);
        assertFalse(step.binding.secondText.isEnabled());
        return backend.lastCode(target);
    }

    @Test
    public void journeyThenReasonNoticeAndCodeCancelTheAccount() throws IOException {
        UserCenterFragment me = MeTab.open();
        MainActivity main = (MainActivity) me.requireActivity();
        MeTab.logInFromMe(main, "zhangsan", "Study@2024");
        waitFor(() -> "张三".contentEquals(me.headerBinding.nicknameText.getText()));
        // the home tab, reloaded for him, opens zhangsan's class invitation (already read)
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("isfromYqh", 0));
        LearnTravelActivity journey = openJourney(me);
        // days since the account was made (2023-03-15) and the plans of the last courses, newest first
        String days = String.valueOf(ChronoUnit.DAYS.between(LocalDate.of(2023, 3, 15), LocalDate.now()));
        waitFor(() -> days.contentEquals(journey.dayCountView.getText())
                && "华为云计算入门培训班".contentEquals(journey.course1View.getText())
                && "数据通信基础培训班".contentEquals(journey.course2View.getText()));

        AccountCancelThreeActivity step = openCodeStep(journey);
        // The code the backend issued for the phone is typed into the code field.
        step.binding.secondInput.setText(requestCode(step, "13800138000"));
        tapShown(step.binding.firstText);
        // On success the step finishes itself, after clearing the stored login state checked
        // below.
        waitFor(step::isFinishing);
        assertEquals(step.getString(R.string.zhuxiao_chenggong), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("", PreferenceUtil.getString("access_token_n", ""));
        assertNull(ACache.get(step).getAsObject("UserInfo"));
        // Status 0 is a refused login, checked both by account name and by phone.
        assertEquals(0, loginReply("zhangsan", "Study@2024").get("status").getAsInt());
        assertEquals(0, loginReply("13800138000", "Study@2024").get("status").getAsInt());
        MeTab.assertLoggedOut(main);
    }

    @Test
    public void malformedForeignOrWrongCodeCancelsNothing() throws IOException {
        // A second seeded account. The code step is opened directly with a reason extra, skipping
        // the screens before it.
        loggedInAs("lisi", "Teach@2024");
        Intent withReason = new Intent(RuntimeEnvironment.getApplication(), AccountCancelThreeActivity.class)
                .putExtra("cancelReason", "其他原因");
        AccountCancelThreeActivity step = Robolectric.buildActivity(AccountCancelThreeActivity.class, withReason).setup().get();

        // neither a phone number nor an e-mail: no captcha
        step.binding.firstInput.setText("1380013");
        // A seven-digit number matches neither format, so a toast is shown and no captcha dialog
        // appears.
        tapShown(step.binding.secondText);
        assertEquals(step.getString(R.string.phone_and_email_format_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(step.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof MyCaptchaDialogFragment));

        // another account's phone gets no code
        step.binding.firstInput.setText("13800138000");
        // Passes the captcha with a phone that belongs to a different account.
        tapShown(step.binding.secondText);
        passSlideCaptcha(step);
        waitFor(() -> ShadowToast.showedToast("手机号或邮箱与当前账号不一致"));
        // No code was issued to that number.
        assertNull(backend.lastCode("13800138000"));

        // once the 60 s countdown is over, the own e-mail gets one; a wrong code is refused and the account stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Now the account's own e-mail is used, and requestCode returns the code issued to it.
        String code = requestCode(step, "lisi@example.com");
        // Picks a code that cannot match the issued one: 111111 when the issued code is 000000,
        // otherwise 000000.
        step.binding.secondInput.setText(code.equals("000000") ? "111111" : "000000");
        tapShown(step.binding.firstText);
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));
        // The step stays open, the login flag remains set, and the backend still accepts this
        // account's password.
        assertFalse(step.isFinishing());
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertEquals(1, loginReply("lisi", "Teach@2024").get("status").getAsInt());
    }
}
