/*
 * Issues one asynchronous GET for electronic card data with the caller's query parameters and
 * reports the outcome through a ResultLiveData: the parsed MyCardData on success, an error text on
 * failure, and a finish signal after either.
 */
package app.api;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.pojo.my.MyCardData;

import java.util.Objects;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 电子卡查询判断
 */

public class ElectronicCardRepository {

    /**
     * Eagerly created shared instance; the class keeps no other state.
     */
    public static final ElectronicCardRepository instance = new ElectronicCardRepository();

    public static ElectronicCardRepository getInstance() {
        return instance;
    }

    /**
     * 电子卡查询判断
     */
    public void fetchElectronicCards(ResultLiveData<MyCardData> liveData, HttpParams mHttpParams) {
        OkGo.<MyCardData>get("https://api.eduhub.example/api_gateway/tms/tms_msa/v0.1/electroniccards")
                .params(mHttpParams)
                .execute(new JsonCallback<MyCardData>(MyCardData.class) {
                    @Override
                    public void onError(Response<MyCardData> response) {
                        // String.valueOf on the exception gives the same text as its toString(),
                        // used only when getMessage() returns null.
                        liveData.postError(Objects.toString(response.getException().getMessage(), String.valueOf(response.getException())));
                    }

                    @Override
                    public void onSuccess(Response<MyCardData> response) {
                        // The body is posted without a null check, so observers may receive null
                        // when the response carries no body.
                        liveData.postData(response.body());
                    }


                    @Override
                    public void onFinish() {
                        // The inherited onFinish() runs before setFinish, and setFinish does not depend
                        // on the body.
                        super.onFinish();
                        liveData.setFinish();
                    }


                });
    }
}
