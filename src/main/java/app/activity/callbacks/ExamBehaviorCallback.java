package app.activity.callbacks;

import android.util.Log;

import d.o.a.d.d_2;
import d.o.a.h.a_2;

import hw.code.learningcloud.page.activity.ExamActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试行为回调
 */
public class ExamBehaviorCallback extends d_2 {

    public ExamBehaviorCallback(ExamActivity activity) {
    }

    @Override
    public void b(a_2<String> response) {
        try {
            JSONObject json = new JSONObject(response.a());
            // A missing status reads as 0, so only an explicit 1 counts as success. Either way the
            // result is only logged.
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
