/*
 * Submits a cooperation request as a JSON body and reduces the server's JSON reply to either
 * success or an error message on the caller's ResultLiveData. The reply is read as a raw string
 * and parsed by hand rather than decoded into a bean.
 */
package app.api;

import android.util.Log;


import app.livedata.ResultLiveData;

import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CooperationApi {
    public static final CooperationApi instance = new CooperationApi();

    public static CooperationApi getInstance() {
        return instance;
    }

    public void submitCooperation(String resultJsonString, final ResultLiveData<String> result) {
        OkGo.post("https://api.training.example/api_gateway/mscms_msa/v1.0/cooperation_requests")
            .upJson(resultJsonString)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A null body posts neither data nor error, so observers wait
                    // with no result.
                    if (response.body() != null) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // optInt yields 0 when "status" is absent or not numeric, so such a
                            // reply takes the error branch. For example, {"status":1} posts "" as
                            // data, and {"status":0,"msg":"x"} posts the error "x".
                            int status = object.optInt("status");
                            String msg = object.optString("msg");
                            if (status == 1) {
                                result.postData("");
                            } else {
                                result.postError(msg);
                            }
                        } catch (JSONException e) {
                            Log.e("exception", e.toString());
                            // A body that is not a JSON object is reported through the same error
                            // channel as a non-1 status.
                            result.postError(e.toString());
                        }
                    }
                }
            });
    }
}
