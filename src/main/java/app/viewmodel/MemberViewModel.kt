/*
 * Holds the member and VIP streams and starts their loads through the MemberRepository and
 * OrderApi singletons. Each loader passes one ResultLiveData as its target, so a reply only
 * reaches observers of that field. Many loaders send the same fetchVipStatus request for the user
 * id stored in preferences and differ only in the target stream, so each screen sees only the
 * reply to its own call.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.api.MemberRepository
import app.api.OrderApi
import app.livedata.ResultLiveData
import com.lzy.okgo.model.HttpParams
import hw.code.learningcloud.base.utils.PreferenceUtil
import hw.code.learningcloud.pojo.GoodsVoData
import hw.code.learningcloud.pojo.HasActiveCourseBeanList
import hw.code.learningcloud.pojo.MemberData
import hw.code.learningcloud.pojo.OrderData

class MemberViewModel : ViewModel() {

    @JvmField
    val goodsList = ResultLiveData<GoodsVoData>()
    val goodsDetail = ResultLiveData<Any>()

    val activeCourses = ResultLiveData<HasActiveCourseBeanList>()
    val expiringCourses = ResultLiveData<HasActiveCourseBeanList>()
    val courseDetail = ResultLiveData<Any>()
    val courseRecords = ResultLiveData<Any>()
    val finishedCourses = ResultLiveData<HasActiveCourseBeanList>()
    val vipDetail = ResultLiveData<Any>()
    @JvmField
    val memberInfo = ResultLiveData<MemberData>()
    @JvmField
    val memberList = ResultLiveData<MemberData>()
    val memberInfoList = ResultLiveData<MemberData>()
    val memberCourses = ResultLiveData<MemberData>()
    val memberOrders = ResultLiveData<MemberData>()
    val memberRecords = ResultLiveData<MemberData>()
    @JvmField
    val orderResult = ResultLiveData<OrderData>()
    @JvmField
    val vipForStudy = ResultLiveData<MemberData>()
    @JvmField
    val vipForSignUp = ResultLiveData<MemberData>()
    @JvmField
    val vipStatus = ResultLiveData<MemberData>()

    /**
     * Activation checks observed by the course player and its catalogue; no loader here fills
     * them.
     */
    @JvmField
    val activationRecords = ResultLiveData<HasActiveCourseBeanList>()
    @JvmField
    val activationData = ResultLiveData<HasActiveCourseBeanList>()
    @JvmField
    val coursewareActivationData = ResultLiveData<HasActiveCourseBeanList>()
    @JvmField
    val coursewareMemberData = ResultLiveData<MemberData>()

    /**
     * Sends the given string to activateVip rather than fetching status, and reports into
     * memberInfo.
     */
    fun loadMemberInfo(activity: Activity, httpParams: String) {
        MemberRepository.getInstance().activateVip(activity, httpParams, memberInfo)
    }

    /**
     * The user id is read from preferences on each call, so it reflects whatever value is stored
     * at that moment.
     */
    fun loadMemberList() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberList)
    }

    fun loadMemberCourses() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberCourses)
    }

    fun loadMemberOrders() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberOrders)
    }

    fun loadMemberRecords() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), memberRecords)
    }

    /**
     * Goods come from MemberRepository, while loadOrders goes through OrderApi instead.
     */
    fun loadGoods(httpParams: HttpParams) {
        MemberRepository.getInstance().fetchGoods(httpParams, goodsList)
    }

    /**
     * The user's orders, for the VIP purchase records.
     */
    fun loadOrders(httpParams: HttpParams) {
        OrderApi.getInstance().getMyOrders(httpParams, orderResult)
    }

    /**
     * VIP status for starting a section, for signing up, and for the course page; each reply
     * arrives on its own stream.
     */
    fun checkVipForStudy() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), vipForStudy)
    }

    fun checkVipForSignUp() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), vipForSignUp)
    }

    fun checkVipStatus() {
        MemberRepository.getInstance().fetchVipStatus(PreferenceUtil.getString("user_id", ""), vipStatus)
    }

}
