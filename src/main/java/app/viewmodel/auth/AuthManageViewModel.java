package app.viewmodel.auth;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import app.api.AccountApi;
import app.livedata.ResultLiveData;
import app.wechat.WeChatHelper;
import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.pojo.HuaKuaiCheckBean;
import hw.code.learningcloud.pojo.sso.LoginData;
import hw.code.learningcloud.pojo.sso.StrategiesData;
import hw.code.learningcloud.pojo.sso.UniportalBean;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.pojo.sso.VerPicData;

/**
 * Sign-in, sign-up and verification requests of the login, register, password and binding
 * screens. Each method goes through AccountApi; its reply arrives on the matching stream.
 */
public class AuthManageViewModel extends ViewModel {

    public final ResultLiveData<StrategiesData> strategiesData = new ResultLiveData<>();
    public final ResultLiveData<VerPicData> imageCodeResult = new ResultLiveData<>();
    public final ResultLiveData<HuaKuaiCheckBean> slideCaptchaResult = new ResultLiveData<>();
    public final ResultLiveData<LoginData> loginResult = new ResultLiveData<>();
    public final ResultLiveData<UserData> userInfoResult = new ResultLiveData<>();
    public final ResultLiveData<Boolean> checkAccountResult = new ResultLiveData<>();
    public final ResultLiveData<String> registerData = new ResultLiveData<>();
    public final ResultLiveData<String> resetPasswordData = new ResultLiveData<>();
    public final ResultLiveData<String> emailCodeResult = new ResultLiveData<>();
    public final ResultLiveData<String> smsCodeResult = new ResultLiveData<>();
    /**
     * Outcome of an image-code check; no request of this model fills it.
     */
    public final ResultLiveData<String> imageVerifyResult = new ResultLiveData<>();
    public final ResultLiveData<String> uniportalLoginResult = new ResultLiveData<>();
    public final ResultLiveData<UniportalBean> uniportalUserResult = new ResultLiveData<>();
    public final ResultLiveData<String> accountIdResult = new ResultLiveData<>();

    public void getStrategies() {
        AccountApi.getInstance().loadStrategies(strategiesData);
    }

    public void refreshImageCode() {
        AccountApi.getInstance().loadImageCode(imageCodeResult);
    }

    /**
     * Asks for a new slider puzzle; json is the request body.
     */
    public void requestSlideCaptcha(String json) {
        AccountApi.getInstance().sendSlideVerifyCode(json, slideCaptchaResult);
    }

    public void login(String json, Activity activity) {
        AccountApi.getInstance().login(json, loginResult, activity);
    }

    /**
     * Loads the signed-in user with start and finish signals, so the caller can show loading.
     */
    public void requestUserInfo(Activity activity) {
        AccountApi.getInstance().loadUser(userInfoResult, activity);
    }

    /**
     * Loads the signed-in user without a start signal.
     */
    public void requestUserInfo() {
        AccountApi.getInstance().loadCurrentUser(userInfoResult);
    }

    public void checkAccount(HashMap<String, String> params, Activity activity) {
        AccountApi.getInstance().checkAccount(checkAccountResult, params, activity);
    }

    /**
     * Registers the account; the params carry the privacy consent as authorizeStatus.
     */
    public void register(HashMap<String, Object> params, Activity activity) {
        AccountApi.getInstance().register(registerData, params, activity);
    }

    public void resetPassword(HashMap<String, Object> params, Activity activity) {
        AccountApi.getInstance().resetPassword(resetPasswordData, params, activity);
    }

    public void sendEmailCode(HashMap<String, String> params) {
        AccountApi.getInstance().sendEmailCode(emailCodeResult, params);
    }

    public void sendSmsCode(HashMap<String, String> params) {
        AccountApi.getInstance().sendSmsCode(smsCodeResult, params);
    }

    /**
     * Signs in to the portal with user name and password; the token reply is posted as text.
     */
    public void uniportalLogin(String json) {
        AccountApi.getInstance().requestToken(json, uniportalLoginResult);
    }

    /**
     * Sends the portal token reply back to the portal and gets the portal user.
     */
    public void fetchUniportalUser(String tokenJson) {
        AccountApi.getInstance().refreshToken(tokenJson, uniportalUserResult);
    }

    /**
     * Trades the encrypted portal user for the app account id.
     */
    public void getAccountId(String json, Activity activity) {
        AccountApi.getInstance().appLogin(accountIdResult, json, activity);
    }

    public void weChatLogin() {
        WeChatHelper.login(BaseApplication.getAppContext());
    }
}
