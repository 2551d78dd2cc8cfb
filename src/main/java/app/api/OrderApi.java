package app.api;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.pojo.OrderData;

import java.util.Objects;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import d.o.a.h.a_2;

public class OrderApi {
    public static final OrderApi instance = new OrderApi();

    public static OrderApi getInstance() {
        return instance;
    }

    /**
     * The body is posted even when null. A failure needs a non-null message, or requireNonNull
     * throws. super.a() runs before setFinish.
     */
    public void getMyOrders(HttpParams params, ResultLiveData<OrderData> data) {
        d.o.a.a_2.<OrderData>b("https://api.learning.example/api_gateway/mscms_msa/v0.1/orders/myorder")
                .params(params)
                .execute(new JsonCallback<OrderData>(OrderData.class) {
                    @Override
                    public void b(a_2<OrderData> response) {
                        data.postData(response.a());
                    }

                    @Override
                    public void a(a_2<OrderData> response) {
                        data.postError(Objects.requireNonNull(response.c().getMessage()));
                    }

                    @Override
                    public void a() {
                        super.a();
                        data.setFinish();
                    }
                });
    }
}
