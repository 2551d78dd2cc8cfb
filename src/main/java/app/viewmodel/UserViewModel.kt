/*
 * Holds one stream per user request and starts each request through the UserApi singleton, passing
 * the calling activity along. Because each request has its own stream, a reply on jsonResult never
 * reaches observers of updateResult.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.api.UserApi
import app.livedata.ResultLiveData
import hw.code.learningcloud.pojo.sso.UpdateBean
import hw.code.learningcloud.pojo.sso.UserDetailData
import java.io.File

class UserViewModel : ViewModel() {
    @JvmField
    val userDetail = ResultLiveData<UserDetailData>()
    @JvmField
    val updateResult = ResultLiveData<String>()
    @JvmField
    val jsonResult = ResultLiveData<String>()
    @JvmField
    val fileResult = ResultLiveData<String>()

    fun loadUserDetail(userId: String, activity: Activity) {
        UserApi.getInstance().loadUserDetail(activity, userId, userDetail)
    }

    /**
     * The JSON string goes to UserApi.changePassword, and its reply lands on jsonResult.
     */
    fun postJson(json: String, activity: Activity) {
        UserApi.getInstance().changePassword(activity, json, jsonResult)
    }

    fun updateUser(userId: String, updateBean: UpdateBean, activity: Activity) {
        UserApi.getInstance().updateUser(activity, userId, updateBean, updateResult)
    }

    /**
     * The upload reply arrives as a string on fileResult, not as the File.
     */
    fun uploadFile(file: File, activity: Activity) {
        UserApi.getInstance().uploadFile(activity, file, fileResult)
    }
}
