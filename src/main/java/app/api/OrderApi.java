/*
 * Fetches the current user's orders with one GET and reports the outcome through the caller's
 * ResultLiveData; the class holds only its eager singleton and keeps no request state.
 */
package app.api;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.pojo.OrderData;

import java.util.Objects;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

public class OrderApi {
    public static final OrderApi instance = new OrderApi();

    public static OrderApi getInstance() {
        return instance;
    }

    /**
     * The body is posted even when null. A failure without a message posts the exception's
     * description instead. super.onFinish() runs before setFinish.
     */
    public void getMyOrders(HttpParams params, ResultLiveData<OrderData> data) {
        // params travel as the query string; execute returns at once, and data hears back only
        // through the callback, which ends with setFinish on both success and failure.
        OkGo.<OrderData>get("https://api.learning.example/api_gateway/mscms_msa/v0.1/orders/myorder")
                .params(params)
                .execute(new JsonCallback<OrderData>(OrderData.class) {
                    @Override
                    public void onSuccess(Response<OrderData> response) {
                        data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<OrderData> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        data.setFinish();
                    }
                });
    }
}
