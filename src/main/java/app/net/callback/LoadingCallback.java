package app.net.callback;

import android.app.Activity;

import com.lzy.okgo.request.base.Request;

import app.learning.core.widget.LoadingDialog;

/**
 * A JsonCallback that shows a loading dialog over activity from the start of the request until
 * it finishes.
 */
public abstract class LoadingCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private LoadingDialog dialog;

    public LoadingCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        dialog = LoadingDialogs.show(activity, dialog);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialogs.dismiss(activity, dialog);
    }
}
