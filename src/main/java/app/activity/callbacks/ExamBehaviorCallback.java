/*
 * Receives the reply to an exam behaviour report and only logs whether the JSON status field
 * equals 1. A body that is not valid JSON just prints a stack trace.
 */
package app.activity.callbacks;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.page.activity.ExamActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试行为回调
 */
public class ExamBehaviorCallback extends StringCallback {

    public ExamBehaviorCallback(ExamActivity activity) {
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject json = new JSONObject(response.body());
            // optInt returns 0 for a missing status, so a reply without one is logged as failed.
            if ((json.optInt("status")) == 1) {
                Log.e("behavior", "success");
            } else {
                Log.e("behavior", "failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
