/*
 * Decides after an SMS-code login whether MsgLoginFragment must show the privacy dialog or can
 * finish the login. The entries from the server are sorted and the last one becomes the reference,
 * with its version and content stored on the fragment. The user's authorization JSON from UserData
 * is then checked. An empty authorization, a global check value of "0", or isVersionNew(stored,
 * latest) returning true shows the dialog with the fragment as its listener. Otherwise
 * handleLoginSuccess runs.
 */
package app.privacy.callbacks;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import hw.code.learningcloud.base.utils.VersionUtil;
import hw.code.learningcloud.dialog.MyNewYinSiDialogFragment;
import hw.code.learningcloud.page.sso.MsgLoginFragment;
import hw.code.learningcloud.pojo.MyYinSiBean;
import hw.code.learningcloud.pojo.YinSiResourceBean;
import hw.code.learningcloud.pojo.YuYueResourceBean;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.sso.UserData;

import java.util.Collections;
import java.util.List;

public class MsgLoginPrivacyCallback extends JsonCallback<YinSiResourceBean> {

  public final MsgLoginFragment fragment;
  public final UserData userData;

  public MsgLoginPrivacyCallback(MsgLoginFragment fragment, Class<YinSiResourceBean> clazz, UserData userData) {
    super(clazz);
    this.fragment = fragment;
    this.userData = userData;
  }

  @Override
  public void onSuccess(Response<YinSiResourceBean> response) {
    // A detached fragment stops here, because getActivity() is used for the dialogs.
    if (fragment.getActivity() == null) {
      return;
    }
    // A null response, a null body or an empty list ends here without a dialog or a login.
    if (response != null && response.body() != null) {
      YinSiResourceBean yinSiBean = response.body();
      List<YuYueResourceBean> yuyueList = yinSiBean.getList();
      if (yuyueList.size() > 0) {
        // 隐私弹窗匹配逻辑
        Collections.sort(yuyueList);
        // After the entries are sorted by their own natural ordering, the last element is used.
        // With one entry, that entry is used.
        YuYueResourceBean yuyueBean = yuyueList.get(yuyueList.size() - 1);
        fragment.privacyVersion = yuyueBean.getVersion();
        // privacyContent is set before any branch, and every dialog below is built from it.
        fragment.privacyContent = yuyueBean.getContent();
        // A null or empty authorization string means there is no earlier consent, so the dialog
        // opens without parsing.
        if (TextUtils.isEmpty(userData.getAuthorizeStatus())) {
          // 尚无授权记录
          MyNewYinSiDialogFragment myNewYinSiDialogFragment = new MyNewYinSiDialogFragment(
            fragment.getActivity(), 1,
            fragment.privacyContent);
          myNewYinSiDialogFragment.setListener(fragment);
          myNewYinSiDialogFragment.show(
            fragment.getActivity().getSupportFragmentManager(),
            "myNewYinSiDialogFragment");
        } else {
          try {
            Gson gson = new Gson();
            MyYinSiBean myYinSiBean = gson.fromJson(userData.getAuthorizeStatus(),
              MyYinSiBean.class);
            String privacyVersion = myYinSiBean.getPrivacyVersion();
            String globalCheckValue = myYinSiBean.getGlobalCheckValue();
            // A missing global check value fails this null-safe test and falls through to the
            // version check.
            if ("0".equals(globalCheckValue)) {
              // 不管隐私版本是啥、都统统提示最新版本隐私政策
              MyNewYinSiDialogFragment myNewYinSiDialogFragment = new MyNewYinSiDialogFragment(
                fragment.getActivity(), 1,
                fragment.privacyContent);
              myNewYinSiDialogFragment.setListener(fragment);
              myNewYinSiDialogFragment.show(
                fragment.getActivity().getSupportFragmentManager(),
                "myNewYinSiDialogFragment");
            } else {
              // When either version is null, neither the dialog nor the login happens.
              if (privacyVersion != null && fragment.privacyVersion != null) {
                // If isVersionNew(stored, latest) returns false, handleLoginSuccess runs; if it
                // returns true, the policy dialog is shown again.
                if (!VersionUtil.isVersionNew(privacyVersion, fragment.privacyVersion)) {
                  fragment.handleLoginSuccess(userData);
                } else {
                  // 当前隐私版本和最新版本不同
                  MyNewYinSiDialogFragment myNewYinSiDialogFragment = new MyNewYinSiDialogFragment(
                    fragment.getActivity(), 1,
                    fragment.privacyContent);
                  myNewYinSiDialogFragment.setListener(fragment);
                  myNewYinSiDialogFragment.show(
                    fragment.getActivity().getSupportFragmentManager(),
                    "myNewYinSiDialogFragment");
                }
              }
            }
          } catch (Exception e) {
            // Errors from parsing the authorization JSON, showing the dialog or handling the login
            // are only logged.
            Log.e("exception", e.toString());
          }
        }
      }
    }
  }

  @Override
  public void onError(Response<YinSiResourceBean> response) {
    // No toast is shown once the fragment has no activity.
    if (fragment.getActivity() != null) {
      fragment.showToast(fragment.getString(R.string.get_data_error));
    }
  }
}
