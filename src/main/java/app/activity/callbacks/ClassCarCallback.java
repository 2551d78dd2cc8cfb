/*
 * Takes a string result from ObsHttp for ClassCarActivity and passes it to
 * ClassCarActivity.showDescription. This happens only while the activity is alive and the string
 * is non-empty.
 */
package app.activity.callbacks;

import android.text.TextUtils;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.page.activity.ClassCarActivity;

public class ClassCarCallback implements ObsHttp.CallBack<String> {

    public final ClassCarActivity activity;

    public ClassCarCallback(ClassCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // A destroyed activity is never updated.
        if (activity.isDestroyed()) {
            return;
        }
        if (!TextUtils.isEmpty(response)) {
            ClassCarActivity.showDescription(activity, response);
        }
    }

    @Override
    public void onError(int errCode) {

    }
}
