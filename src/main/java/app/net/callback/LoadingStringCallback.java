package app.net.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

import app.learning.core.widget.LoadingDialog;

/**
 * A StringCallback that shows a loading dialog over activity from the start of the request until
 * it finishes.
 */
public abstract class LoadingStringCallback extends StringCallback {

    private final Activity activity;
    private LoadingDialog dialog;

    public LoadingStringCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        dialog = LoadingDialogs.show(activity, dialog);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialogs.dismiss(activity, dialog);
    }
}
