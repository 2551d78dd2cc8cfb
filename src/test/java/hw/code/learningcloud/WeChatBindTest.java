/*
 * Covers WeChat sign-in through WXEntryActivity and binding an unknown WeChat account on
 * WeChatBindActivity. weChatAnswers feeds the app a forged open-SDK response and returns the entry
 * screen that response starts. requestCode types a phone, passes the slide captcha and returns the
 * SMS code the backend recorded. The backend's weChatLogin adds a tokenVo only for an account
 * already holding that account3ThdId. Its bindThirdParty spends the SMS code and ties the WeChat
 * id to the phone's account, creating one for a new phone.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import hw.code.HiTrainingAcademy.R;
import hw.code.HiTrainingAcademy.wxapi.WXEntryActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** WeChat login, and binding an unbound WeChat account by phone and SMS code (WeChatBindActivity). */
public class WeChatBindTest extends AppTestBase {

    /** The bind screen as the WeChat sign-in hands it a result for an unbound WeChat user. */
    private static WeChatBindActivity bindScreen(String openId) {
        // Only account3ThdId is set and tokenVo stays empty, the shape weChatLogin gives an
        // unbound WeChat user.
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
        // sendSms refuses the code unless captchaPassed finds a verified, unspent slide, so the
        // captcha comes before the code wait.
        passSlideCaptcha(bind);
        waitFor(() -> backend.lastCode(phone) != null);
        // Once a code is sent, the send button stays disabled.
        assertFalse(bind.binding.sendCodeButton.isEnabled());
        return backend.lastCode(phone);
    }

    @Test
    public void withoutWeChatTheButtonSaysInstallIt() {
        // The test device has no WeChat installed, so the button only toasts and the login screen
        // stays open.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.weixinButton.performClick();
        assertEquals(login.getString(R.string.install_wechat_first), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** WeChat's answer to the app's sign-in request, handed to the app as the open SDK does. */
    private static WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        // The response is written into a bundle with its error code, code and the wechat_login
        // state, the form in which the open SDK carries it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts an activity instead of returning data; the shadow catches that intent, and
        // the test builds WXEntryActivity from it.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void unboundWeChatBindsByPhoneCaptchaAndCodeThenLogsInAtOnce() {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = first.get();
        // a cancelled answer only closes
        WXEntryActivity cancelled = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // A cancelled answer carries no code; the entry screen finishes without starting any
        // screen.
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        // an unknown WeChat account is sent to bind it
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, backend.weChatCode("wx-open-7f3a"));
        waitFor(entry::isFinishing);
        Intent toBind = shadowOf(entry).getNextStartedActivity();
        assertEquals(WeChatBindActivity.class.getName(), toBind.getComponent().getClassName());
        // No account holds wx-open-7f3a yet, so the reply has no tokenVo and the app goes to
        // binding.
        assertNull(((WeChatLoginBean) toBind.getSerializableExtra("wechatLoginBean")).getTokenVo());
        WeChatBindActivity bind = Robolectric.buildActivity(WeChatBindActivity.class, toBind).setup().get();
        bind.binding.codeEditText.setText(requestCode(bind, "13800138000"));
        bind.binding.bindButton.performClick();

        // A successful bind closes both the bind screen and the login screen beneath it.
        waitFor(() -> bind.isFinishing() && login.isFinishing());
        assertTrue(PreferenceUtil.getBoolean("is_login", false));
        assertEquals("u1001", PreferenceUtil.getString("user_id", ""));
        // The access token is stored AES-encrypted under access_token_n, so it is decrypted with
        // the app's key before comparing.
        String key = ProperTies.getAESKey(login);
        String firstToken = AES.decrypt(PreferenceUtil.getString("access_token_n", ""), key);
        assertTrue(firstToken.length() > 0);
        // A new phone's account would be named 用户8000, from the last four digits; zhangsan shows
        // the existing account for 13800138000 was bound.
        assertEquals("zhangsan", ((UserData) ACache.get(login).getAsObject("UserInfo")).getUserName());

        // the same WeChat account, next time: logged in at once
        first.destroy();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXEntryActivity second = weChatAnswers(BaseResp.ErrCode.ERR_OK, backend.weChatCode("wx-open-7f3a"));
        waitFor(() -> second.isFinishing() && again.isFinishing());
        // This time tokenVo is present, so the app signs in directly and starts no bind screen.
        assertNull(shadowOf(second).getNextStartedActivity());
        String secondToken = AES.decrypt(PreferenceUtil.getString("access_token_n", ""), key);
        // openSession runs again on the second sign-in, so a new, different token must be stored.
        assertTrue(secondToken.length() > 0 && !secondToken.equals(firstToken));
    }

    @Test
    public void badPhoneMissingOrWrongCodeBindNothing() {
        WeChatBindActivity bind = bindScreen("wx-open-9c21");
        bind.binding.phoneEditText.setText("12345");
        bind.binding.sendCodeButton.performClick();
        // The app checks the phone format itself, so 12345 is rejected before any captcha dialog
        // opens.
        assertEquals(bind.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(bind.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof MyCaptchaDialogFragment));

        String code = requestCode(bind, "13900139000");
        bind.binding.bindButton.performClick();
        // An empty code box is refused locally, before any bind request.
        assertEquals(bind.getString(R.string.check_code_can_not_be_null), ShadowToast.getTextOfLatestToast());

        // Picks a code that surely differs from the real one: if the real code is 482913, 000000
        // is sent.
        bind.binding.codeEditText.setText(code.equals("000000") ? "111111" : "000000");
        bind.binding.bindButton.performClick();
        // The wrong code fails the backend's checkCode, which answers with 验证码错误或已失效.
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));
        assertFalse(bind.isFinishing());
        // A failed bind must leave nothing behind: no login flag and no cached UserInfo.
        assertFalse(PreferenceUtil.getBoolean("is_login", false));
        assertNull(ACache.get(bind).getAsObject("UserInfo"));
    }
}
