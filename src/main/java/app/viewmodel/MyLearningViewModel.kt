/*
 * Holds the streams for the learning pages and starts each load through the ClassApi singleton.
 * Every loader passes its own stream together with the caller's parameters, and the reply or error
 * arrives on that stream.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.api.ClassApi
import app.livedata.ResultLiveData
import com.lzy.okgo.model.HttpParams
import hw.code.learningcloud.pojo.CePingReportData
import hw.code.learningcloud.pojo.CerData
import hw.code.learningcloud.pojo.MappingData
import hw.code.learningcloud.pojo.my.MyExamData
import hw.code.learningcloud.pojo.my.MylearningData
import java.io.File

/**
 * 我的学习的vm类
 */
class MyLearningViewModel : ViewModel() {
    @JvmField
    val mappingData = ResultLiveData<MappingData>()
    @JvmField
    val certificates = ResultLiveData<CerData>()
    @JvmField
    val myLearning = ResultLiveData<MylearningData>()
    @JvmField
    val cePingReports = ResultLiveData<CePingReportData>()
    @JvmField
    val myExams = ResultLiveData<MyExamData>()

    /**
     * Carries the downloaded File and is filled only by downloadFile.
     */
    @JvmField
    val downloadedFiles = ResultLiveData<File>()

    /**
     * The caller builds the HttpParams, and they are passed through unchanged.
     */
    fun loadCertificates(httpParams: HttpParams) {
        ClassApi.getInstance().getCertificates(certificates, httpParams)
    }

    fun loadExams(httpParams: HttpParams) {
        ClassApi.getInstance().getMyExamRecords(myExams, httpParams)
    }

    fun loadReports(httpParams: HttpParams) {
        ClassApi.getInstance().getPingReports(cePingReports, httpParams)
    }

    fun loadLearningRecords(httpParams: HttpParams) {
        ClassApi.getInstance().getLearningReports(myLearning, httpParams)
    }

    /**
     * The activity is passed to ClassApi with the id; the downloaded File or an error arrives on
     * the downloadedFiles stream.
     */
    fun downloadFile(id: String, activity: Activity) {
        ClassApi.getInstance().downloadFile(downloadedFiles, id, activity)
    }

    /**
     * Unlike the other loaders, this takes just a user id rather than HttpParams.
     */
    fun loadMapping(userId: String) {
        ClassApi.getInstance().getUserMapping(mappingData, userId)
    }

}
