package app.activity.callbacks;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import d.o.a.d.d_2;
import d.o.a.h.a_2;

import hw.code.learningcloud.page.activity.AccountCancelThreeActivity;
import hw.code.learningcloud.pojo.BaseBean;

import java.lang.reflect.Type;
import java.util.Objects;

public class AccountCancelCallback extends d_2 {
    public final AccountCancelThreeActivity activity;

    public AccountCancelCallback(AccountCancelThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a_2<String> response) {
        try {
            // The anonymous subclass keeps BaseBean<String> at runtime, so Gson can fill the
            // generic field.
            Type type = new TypeToken<BaseBean<String>>() {
            }.getType();
            BaseBean<String> baseBean = new Gson().fromJson(response.a(), type);
            activity.showMessage(baseBean.getMsg());
        } catch (Exception e) {
            // A body that cannot be parsed is only logged, and the user then sees no message.
            Log.e("exception", e.toString());
        }
    }

    @Override
    public void a(a_2<String> response) {
        activity.showMessage(Objects.requireNonNull(response.c().getMessage()));
    }
}
