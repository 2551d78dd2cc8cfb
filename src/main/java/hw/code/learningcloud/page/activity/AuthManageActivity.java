/*
 * Shows and changes the user's privacy authorization through a switch. The switch stays disabled
 * until the user info observer has cached the user, after which loadPrivacyStatus fetches the
 * latest privacy document version. It then sets the switch from the user's stored authorization.
 * Toggling the switch calls applyAuthorization, which sends the chosen value with privacyVersion.
 * The authorized flag lets the check set by loadPrivacyStatus pass through the listener without
 * sending a request.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;
import com.suke.widget.SwitchButton;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.databinding2.AuthManageBinding;
import app.viewmodel.auth.AuthManageViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.pojo.MyYinSiBean;
import hw.code.learningcloud.pojo.PrivacyDetailBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.YinSiResourceBean;
import hw.code.learningcloud.pojo.YuYueResourceBean;
import hw.code.learningcloud.pojo.sso.UserData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthManageActivity extends BaseActivity {
    public AuthManageViewModel viewModel;
    public AuthManageBinding binding;

    /**
     * Set just before loadPrivacyStatus checks the switch. The listener clears it and skips the
     * request, so only a user's own switch-on sends 2.
     */
    public boolean authorized;
    /**
     * Empty until loadPrivacyStatus finds a document; every authorization update sends whatever
     * value it holds.
     */
    public String privacyVersion = "";
    /**
     * Null until the user info observer fires. Both loadPrivacyStatus and applyAuthorization
     * dereference it, which is why the switch is enabled only after it is set.
     */
    public UserData userData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AuthManageBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.yinsi_shouquan), view -> finish());
        binding.setTitle(titleData);
        binding.authSwitch.setEnabled(false);
        binding.authSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Both branches hide the hint and switch all four icons before any request.
                if (isChecked) {
                    binding.hintView.setVisibility(View.GONE);
                    binding.firstIcon.setImageResource(R.mipmap.icon_yinsi_select);
                    binding.secondIcon.setImageResource(R.mipmap.icon_yinsi_select);
                    binding.thirdIcon.setImageResource(R.mipmap.icon_yinsi_select);
                    binding.fourthIcon.setImageResource(R.mipmap.icon_yinsi_select);
                    if (authorized) {
                        authorized = false;
                    } else {
                        applyAuthorization(2);
                    }
                } else {
                    binding.hintView.setVisibility(View.GONE);
                    binding.firstIcon.setImageResource(R.mipmap.icon_yinsi_unselect);
                    binding.secondIcon.setImageResource(R.mipmap.icon_yinsi_unselect);
                    binding.thirdIcon.setImageResource(R.mipmap.icon_yinsi_unselect);
                    binding.fourthIcon.setImageResource(R.mipmap.icon_yinsi_unselect);
                    // Turning the switch off always sends 0; no flag suppresses this branch.
                    applyAuthorization(0);
                }
            }
        });
        viewModel.userInfoResult.observe(this, userData -> {
            // The user info is cached under "UserInfo" before the switch becomes usable.
            ACache.get(this).put("UserInfo", userData);
            this.userData = userData;
            binding.authSwitch.setEnabled(true);
            loadPrivacyStatus();
            return null;
        }, errorResponse -> null);
        viewModel.requestUserInfo(this);
    }

    public final void loadPrivacyStatus() {
        HttpParams params = new HttpParams();
        // Fixed filter values for the static content query.
        params.put("type", 6);
        params.put("scope", 3);
        params.put("status", 4);
        GetRequest<YinSiResourceBean> request = OkGo.<YinSiResourceBean>get("https://api.learning.example/api_gateway/mscms_msa/v0.1/staticcontents").params(params);
        request.execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {
            @Override
            public void onSuccess(Response<YinSiResourceBean> response) {
                if (response != null) {
                    if (response.body() != null) {
                        List<YuYueResourceBean> list = response.body().getList();
                        if (list.size() > 0) {
                            // Sorted by the beans' own ordering, so the last element, the greatest
                            // by compareTo, supplies privacyVersion.
                            Collections.sort(list);
                            YuYueResourceBean body = list.get(list.size() - 1);
                            privacyVersion = body.getVersion();
                            // A user with no stored authorization is shown as unchecked.
                            if (TextUtils.isEmpty(userData.getAuthorizeStatus())) {
                                binding.authSwitch.setChecked(false);
                            } else {
                                try {
                                    Gson gson = new Gson();
                                    MyYinSiBean bean = gson.fromJson(userData.getAuthorizeStatus(), MyYinSiBean.class);
                                    String privacyVersion = bean.getPrivacyVersion();
                                    String globalCheckValue = bean.getGlobalCheckValue();
                                    // Only a global value of "0" unchecks the switch. Any other
                                    // value, including null, marks authorized and checks it.
                                    if ("0".equals(globalCheckValue)) {
                                        binding.authSwitch.setChecked(false);
                                    } else {
                                        authorized = true;
                                        binding.authSwitch.setChecked(true);
                                    }
                                } catch (Exception e) {
                                    Log.e("exception", e.toString());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<YinSiResourceBean> response) {
                // Shows the exception message, or the exception text when there is no message.
                String message = response.getException().getMessage();
                showToast(message != null ? message : response.getException().toString());
            }
        });
    }

    /**
     * Sends the privacy choice to the users/{userId}/commands/authorizedaccess endpoint. The state
     * becomes globalCheckValue, and the detail entry's userCheckValue is "1" only for state 2. For
     * example, state 2 sends "2" and "1", and state 0 sends "0" and "0".
     */
    public final void applyAuthorization(int state) {
        try {
            MyYinSiBean myYinSiBean = new MyYinSiBean();
            myYinSiBean.setGlobalCheckValue(state + "");
            myYinSiBean.setUserDevice("android");
            myYinSiBean.setPrivacyVersion(privacyVersion);
            List<PrivacyDetailBean> detailBeanList = new ArrayList<>();
            ArrayList<String> list = new ArrayList<>();
            list.add("LS_PRIVACY_SET_GLOBAL");
            PrivacyDetailBean detailBean = new PrivacyDetailBean();
            detailBean.setBehaviorType("PrivacySigningBehavior");
            detailBean.setBehaviorName("隐私协议签署");
            detailBean.setBehaviorList(list);
            if (state == 2) {
                detailBean.setUserCheckValue("1");
            } else {
                detailBean.setUserCheckValue("0");
            }
            detailBeanList.add(detailBean);
            myYinSiBean.setPrivacyDetail(detailBeanList);
            Gson gson = new Gson();
            String json = gson.toJson(myYinSiBean);
            PutRequest<String> request = OkGo.<String>put("https://api.learning.example/api_gateway/uams_msa/v1.0/users/" + userData.getUserId() +
                    "/commands/authorizedaccess").upJson(json);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A successful reply causes no UI change; only the error callback shows a
                    // toast.
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    String message = response.getException().getMessage();
                    showToast(message != null ? message : response.getException().toString());
                }
            });
        } catch (Exception e) {
            // Failures while building the request, such as userData still being null, are only
            // logged.
            Log.e("exception", e.toString());
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_auth_manage, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AuthManageViewModel.class);
    }
}
