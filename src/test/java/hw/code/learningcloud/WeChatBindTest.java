package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.page.activity.WeChatBindActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.WeChatLoginBean;
import hw.code.learningcloud.pojo.sso.UserData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: wechat-login-bind. */
public class WeChatBindTest extends AppTestBase {

    /** The bind screen as the WeChat sign-in hands it a result for an unbound WeChat user. */
    private static WeChatBindActivity bindScreen(String openId) {
        WeChatLoginBean bean = new WeChatLoginBean();
        bean.account3ThdId = openId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatBindActivity.class)
                .putExtra("wechatLoginBean", bean);
        return Robolectric.buildActivity(WeChatBindActivity.class, intent).setup().get();
    }

    /** Phone, captcha, the SMS code "sent" there; returns the code. */
    private static String requestCode(WeChatBindActivity bind, String phone) {
        bind.binding.phoneEditText.setText(phone);
        bind.binding.sendCodeButton.performClick();
        passSlideCaptcha(bind);
        waitFor(() -> backend.lastCode(phone) != null);
        assertFalse(bind.binding.sendCodeButton.isEnabled());
        return backend.lastCode(phone);
    }

    @Test
    public void withoutWeChatTheButtonSaysInstallIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.weixinButton.performClick();
        assertEquals(login.getString(R.string.install_wechat_first), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindByPhoneCaptchaAndCodeLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WeChatBindActivity bind = bindScreen("wx-open-7f3a");
        bind.binding.codeEditText.setText(requestCode(bind, "13800138000"));
        bind.binding.bindButton.performClick();

        waitFor(() -> bind.isFinishing() && login.isFinishing());
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("u1001", PreferenceUtil.getString("user_id", ""));
        String key = ProperTies.getAESKey(login);
        assertTrue(AES.decrypt(PreferenceUtil.getString("access_token_n", ""), key).length() > 0);
        assertEquals("zhangsan", ((UserData) ACache.get(login).getAsObject("UserInfo")).getUserName());
    }

    @Test
    public void badPhoneMissingOrWrongCodeBindNothing() {
        WeChatBindActivity bind = bindScreen("wx-open-9c21");
        bind.binding.phoneEditText.setText("12345");
        bind.binding.sendCodeButton.performClick();
        assertEquals(bind.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(bind.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof MyCaptchaDialogFragment));

        String code = requestCode(bind, "13900139000");
        bind.binding.bindButton.performClick();
        assertEquals(bind.getString(R.string.check_code_can_not_be_null), ShadowToast.getTextOfLatestToast());

        bind.binding.codeEditText.setText(code.equals("000000") ? "111111" : "000000");
        bind.binding.bindButton.performClick();
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));
        assertFalse(bind.isFinishing());
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        assertNull(ACache.get(bind).getAsObject("UserInfo"));
    }
}
