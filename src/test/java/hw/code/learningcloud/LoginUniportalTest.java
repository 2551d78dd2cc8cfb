/*
 * Tests the enterprise sign-on path. openUniportal waits for a sticky EventBusData, checks that
 * the uniportal button is visible, taps it, and builds UniportalActivity from the intent started
 * for a result. signIn fills the portal's fields. The tests check that a successful sign-in
 * returns result code 300 and closes both screens, that a wrong password keeps the portal open,
 * and that a first sign-in brings up the privacy dialog. They also check that a strategy list
 * naming only weixin hides the uniportal button.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.MyNewYinSiDialogFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.page.sso.UniportalActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.sso.StrategiesData;
import hw.code.learningcloud.pojo.sso.UserData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Enterprise single sign-on login (UniportalActivity). */
@Config(qualifiers = "w393dp-h851dp")
public class LoginUniportalTest extends AppTestBase {

    private static UniportalActivity openUniportal(LoginActivity login) {
        // The button's visibility is checked only once a sticky EventBusData has been posted.
        waitFor(() -> EventBus.getDefault().getStickyEvent(EventBusData.class) != null);
        assertEquals(View.VISIBLE, login.binding.uniportalButton.getVisibility());
        tapShown(login.binding.uniportalButton);
        // Started for a result, so the portal's result code can be handed back to the login
        // screen.
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(UniportalActivity.class.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(UniportalActivity.class, next.intent).setup().get();
    }

    private static void signIn(UniportalActivity portal, String user, String password) {
        portal.binding.etUserName.setText(user);
        portal.binding.etPassword.setText(password);
        assertTrue(portal.binding.btnLogin.isEnabled());
        tapShown(portal.binding.btnLogin);
    }

    @Test
    public void portalUserSignsInAndLoginCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UniportalActivity portal = openUniportal(login);

        signIn(portal, "p.chen", "Portal@2024");
        waitFor(portal::isFinishing);
        // 300 is the code the portal sets on success; the login screen is fed this same code
        // below.
        assertEquals(300, shadowOf(portal).getResultCode());
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("u1005", PreferenceUtil.getString("user_id", ""));
        assertEquals("陈七", ((UserData) ACache.get(portal).getAsObject("UserInfo")).getNickname());

        // The two activities are built separately, so the result is delivered to the login screen
        // by hand.
        shadowOf(login).receiveResult(new Intent(login, UniportalActivity.class), 300, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPortalPasswordIsRefusedAndFirstSignInMakesAnAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UniportalActivity portal = openUniportal(login);
        signIn(portal, "p.zhou", "wrong-pass");
        // The server's error arrives as a toast after the request, so the test polls for it.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(portal.isFinishing());
        assertFalse(PreferenceUtil.getBoolean("is_login", false));

        // p.zhou's first sign-in makes an app account with no privacy record: the policy comes first
        signIn(portal, "p.zhou", "Portal@2024");
        tapShown(shownFragment(portal, MyNewYinSiDialogFragment.class).agreeButton);
        waitFor(portal::isFinishing);
        assertEquals(300, shadowOf(portal).getResultCode());
        assertEquals("周八", ((UserData) ACache.get(portal).getAsObject("UserInfo")).getNickname());
    }

    @Test
    public void buttonHiddenWhenTheLoginStrategyDoesNotNameUniportal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits as openUniportal does, so the test's own strategies are applied after the screen's
        // start-up work.
        waitFor(() -> EventBus.getDefault().getStickyEvent(EventBusData.class) != null);
        // strategyContent is itself JSON inside a JSON string, hence the double escaping; its
        // loginMethod list holds only weixin.
        login.applyStrategies(new Gson().fromJson(
                "{\"strategies\":[{\"strategyMode\":\"LOGIN\",\"strategyContent\":\"{\\\"loginMethod\\\":[\\\"weixin\\\"]}\"}]}",
                StrategiesData.class));
        assertEquals(View.GONE, login.binding.uniportalButton.getVisibility());
        assertEquals(View.VISIBLE, login.binding.weixinButton.getVisibility());
    }
}
