/*
 * Handles the server's reply to an account-cancellation request for AccountCancelThreeActivity. On
 * success the body is parsed as a BaseBean<String> and its message is shown as a toast. On failure
 * the exception's text is shown instead.
 */
package app.activity.callbacks;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.page.activity.AccountCancelThreeActivity;
import hw.code.learningcloud.pojo.BaseBean;

import java.lang.reflect.Type;
import java.util.Objects;

public class AccountCancelCallback extends StringCallback {
    public final AccountCancelThreeActivity activity;

    public AccountCancelCallback(AccountCancelThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            // The anonymous TypeToken subclass keeps the BaseBean<String> type argument available
            // to Gson at runtime.
            Type type = new TypeToken<BaseBean<String>>() {
            }.getType();
            BaseBean<String> baseBean = new Gson().fromJson(response.body(), type);
            activity.showToast(baseBean.getMsg());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Shows the exception message, or the exception's toString() when the message is null.
        activity.showToast(Objects.toString(response.getException().getMessage(), response.getException().toString()));
    }
}
