/*
 * Fetches one user's notice list with a single asynchronous GET and posts the parsed
 * MessageListBean, or the exception text, to a caller-supplied ResultLiveData.
 */
package app.api;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.pojo.MessageListBean;

import java.util.Objects;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 消息列表查询
 */

public class NoticeRepository {

    public static final NoticeRepository instance = new NoticeRepository();

    public static NoticeRepository getInstance() {
        return instance;
    }

    /**
     * 获取消息
     *
     * @param userId
     * @param params
     * @param liveData 返回值
     */
    public void fetchNotices(String userId, HttpParams params, ResultLiveData<MessageListBean> liveData) {
        // userId is the last path segment and params become query parameters, so the same params
        // with another userId address a different resource.
        String requestUrl = "https://api.eduhub.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/" + userId;
        OkGo.<MessageListBean>get(requestUrl)
                .params(params)
                .execute(new JsonCallback<MessageListBean>(MessageListBean.class) {
                    @Override
                    public void onError(Response<MessageListBean> response) {
                        super.onError(response);
                        Log.e("hhstest","noteList1");
                        // The inherited onError(response) runs first. A null message is replaced by
                        // the exception's description.
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<MessageListBean> response) {
                        // Both callbacks log fixed strings only; no response content is written to
                        // the log.
                        Log.e("hhstestNew","noteList");
                        // A null body posts nothing, and with no onFinish override observers get
                        // no finish signal from this request either.
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }
                });
    }
}
