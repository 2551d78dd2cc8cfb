/*
 * Launch screen that waits, then routes the user on: first installs go to ProtocolActivity and
 * others to MainActivity, and the splash then finishes. Users flagged as logged in wait 1.5 s and
 * have their stored refresh token exchanged for new tokens; everyone else waits 3 s. A missing
 * refresh token or a failed refresh status clears the stored session and posts LogoutSuccess. In
 * parallel, onCreate fetches a course-category lookup and saves the first entry's JSON text in
 * preferences.
 */
package hw.code.learningcloud;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.ui.util.ViewStore;
import app.net.callback.JsonCallback;
import app.viewmodel.auth.AuthManageViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.page.activity.ProtocolActivity;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.LookUpBean;
import hw.code.learningcloud.pojo.LookUpData;
import hw.code.learningcloud.pojo.sso.LoginData;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity {
    public AuthManageViewModel viewModel;

    /**
     * Called from the delay thread in onCreate. With no stored refresh token the session is
     * cleared at once and the user is routed without a request; if removeAll also drops
     * is_first_install, its default of true sends them to ProtocolActivity.
     */
    public final void checkLoginState() {
        String refreshToken = PreferenceUtil.getString("refresh_token_n", "");
        if (TextUtils.isEmpty(refreshToken)) {
            clearSession();
            boolean isFirstInstall = PreferenceUtil.getBoolean("is_first_install", true);
            Log.e("test915", "2");
            if (isFirstInstall) {
                Intent i = new Intent(SplashActivity.this, ProtocolActivity.class);
                startActivity(i);
            } else {
                MainActivity.startMainActivityClearTask(SplashActivity.this);
            }
            finish();
        } else {
            // Decrypted with the same ProperTies key that MainActivity and this class use to
            // encrypt the stored tokens.
            refreshToken = AES.decrypt(refreshToken, ProperTies.getAESKey(this));
            String refreshTokenVal = refreshToken;
            GetRequest<String> refreshTokenRequest =
                    OkGo.get("https://api.training.example/api_gateway/uams_msa/v0.1/accounts/commands/refreshtoken");
            refreshTokenRequest.headers("Authorization", "Basic " + refreshTokenVal);
            refreshTokenRequest.params("source", 2);

            refreshTokenRequest.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String resultStr = response.body();
                    if (resultStr != null) {
                        Gson gson = new Gson();
                        BaseBean<LoginData> loginDataBaseBean =
                                gson.fromJson(resultStr, new TypeToken<BaseBean<LoginData>>() {
                                }.getType());
                        // Status 1 stores the new tokens the same way MainActivity.refreshToken
                        // does; any other status clears the session, and a null body does neither.
                        if (loginDataBaseBean.getStatus() == 1) {
                            LoginData loginData = loginDataBaseBean.getData();
                            PreferenceUtil.commitString("access_token_n",
                                    AES.encrypt(loginData.getAccessToken(),
                                            ProperTies.getAESKey(SplashActivity.this)));
                            PreferenceUtil.commitString("refresh_token_n",
                                    AES.encrypt(loginData.getRefresh(),
                                            ProperTies.getAESKey(SplashActivity.this)));
                            PreferenceUtil.commitString("tokenTime",
                                    System.currentTimeMillis() + "");
                        } else {
                            clearSession();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    HttpParams params = new HttpParams();
                    params.put("source", 2);
                    OkGo.<String>get("https://api.training.example/api_gateway/uams_msa/v1.0/accounts/commands/refreshpermissions")
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                }
                            });
                    boolean isFirstInstall = PreferenceUtil.getBoolean("is_first_install", true);
                    Log.e("test915", "3");
                    if (isFirstInstall) {
                        Intent i = new Intent(SplashActivity.this, ProtocolActivity.class);
                        startActivity(i);
                    } else {
                        MainActivity.startMainActivityClearTask(SplashActivity.this);
                    }
                    SplashActivity.this.finish();
                }
            });
        }
    }

    /**
     * Wipes every preference and the ACache, then posts LogoutSuccess so a live MainActivity hides
     * its teacher entry.
     */
    public final void clearSession() {
        PreferenceUtil.removeAll();
        ACache.get(this).clear();
        HttpHeaders headers = new HttpHeaders();
        headers.remove("Authorization");
        EventBus.getDefault().post(new EventBusData("LogoutSuccess", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher brings an existing task to the front, this splash finishes
        // immediately, so the running screen shows without repeating the delay or the requests.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Requests up to 1000 lookup entries of the course-category type on a single page.
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        params.put("type", "tms_lookup_trainplan_type_ctgmgmt");
        OkGo.<LookUpData>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/basedatas")
                .params(params)
                .execute(new JsonCallback<LookUpData>(LookUpData.class) {
                    @Override
                    public void onError(Response<LookUpData> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LookUpData> response) {
                        try {
                            if (response != null) {
                                LookUpData resultData = response.body();
                                if (resultData != null) {
                                    // Only the first entry is saved; a null or empty list leaves
                                    // any earlier courseCategory value unchanged.
                                    if (resultData.getList() != null && resultData.getList().size() > 0) {
                                        // Removes literal backslash-r and backslash-n pairs, tabs
                                        // and real newlines before saving, e.g. the text a\nb
                                        // written with a backslash becomes ab.
                                        PreferenceUtil.commitString("courseCategory",
                                                resultData.getList().get(0).getJsonData().replace("\\r",
                                                                "").replace("\\n", "")
                                                        .replace("\t", "").replace("\n", ""));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("exception", "" + e.toString());
                        }
                    }
                });
        // The delay runs on a separate thread so sleeping does not block the UI; logged-in users
        // wait less because the refresh request adds its own time before routing.
        new Thread() {
            @Override
            public void run() {
                try {
                    if (PreferenceUtil.getBoolean("is_login", false)) {
                        Thread.sleep(1500);
                        checkLoginState();
                    } else {
                        Thread.sleep(3000);
                        boolean isFirstInstall = PreferenceUtil.getBoolean("is_first_install", true);
                        Log.e("test915", "1");
                        if (isFirstInstall) {
                            Intent i = new Intent(SplashActivity.this, ProtocolActivity.class);
                            startActivity(i);
                        } else {
                            MainActivity.startMainActivityClearTask(SplashActivity
                                    .this);
                        }
                        finish();
                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
            }
        }.start();
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Binds activity_splash_h to the auth view model set in initViewModel.
        return new ViewStore(R.layout.activity_splash_h, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AuthManageViewModel.class);
    }
}
