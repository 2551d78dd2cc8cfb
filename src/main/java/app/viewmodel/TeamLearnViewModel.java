/*
 * Loads the team view's learning report: requestLearnReport passes the caller's params and the
 * reportData stream to LearnReportRepository, and the page observes reportData for the reply.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.LearnReportRepository;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.LearnReportDataList;

/**
 * Learning report data of the team view, through LearnReportRepository.
 */
public class TeamLearnViewModel extends ViewModel {

    public final ResultLiveData<LearnReportDataList> reportData = new ResultLiveData<>();

    public void requestLearnReport(HttpParams params) {
        LearnReportRepository.getInstance().fetchLearnReports(reportData, params);
    }
}
