/*
 * Holds the live list stream and asks ClassPlanRepository to fill it for the given id, passing the
 * activity along.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.api.ClassPlanRepository
import app.livedata.ResultLiveData
import hw.code.learningcloud.pojo.videoplay.LiveBeanList

class LiveViewModel : ViewModel() {
    @JvmField
    var liveList = ResultLiveData<LiveBeanList>()
    fun loadLiveList(id: String, activity: Activity) {
        ClassPlanRepository.getInstance().fetchLiveList(activity, id, liveList)
    }
}
