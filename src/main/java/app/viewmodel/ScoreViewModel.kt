/*
 * Holds a score stream that loadScore fills through UserApi's integral change records for the
 * given id, plus a separate scoreType value.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.UserApi
import app.livedata.ResultLiveData
import com.lzy.okgo.model.HttpParams
import hw.code.learningcloud.pojo.score.ScoreData

class ScoreViewModel : ViewModel() {
    val scoreType = MutableLiveData<Any>()
    var scoreData = ResultLiveData<ScoreData>()

    fun loadScore(httpParams: HttpParams, id: String) {
        UserApi.getInstance().loadIntegralChangeRecords(httpParams, scoreData, id)
    }


}
