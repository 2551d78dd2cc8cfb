/*
 * Sends one asynchronous GET for learning report data with the caller's query parameters and
 * reports through a ResultLiveData: the parsed body on success, exception text on failure, then a
 * finish signal.
 */
package app.api;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.pojo.LearnReportDataList;

import java.util.Objects;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 学习报告查询
 */

public class LearnReportRepository {

    /**
     * Eagerly built shared instance; the class has no other state.
     */
    public static final LearnReportRepository instance = new LearnReportRepository();

    public static LearnReportRepository getInstance() {
        return instance;
    }

    /**
     * 学习报告
     */
    public void fetchLearnReports(ResultLiveData<LearnReportDataList> liveData, HttpParams httpParams) {
        OkGo.<LearnReportDataList>get("https://api.eduhub.example/api_gateway/lms_msa/v0.1/learn_reports")
                .params(httpParams)
                .execute(new JsonCallback<LearnReportDataList>(LearnReportDataList.class) {
                    @Override
                    public void onError(Response<LearnReportDataList> response) {
                        // Falls back to the exception's own text when getMessage() returns null.
                        liveData.postError(Objects.toString(response.getException().getMessage(),
                                response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<LearnReportDataList> response) {
                        // A null body posts no data, but setFinish in onFinish still tells
                        // observers the request ended, so they can stop waiting.
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The inherited onFinish() runs before setFinish.
                        liveData.setFinish();
                    }
                });
    }
}
