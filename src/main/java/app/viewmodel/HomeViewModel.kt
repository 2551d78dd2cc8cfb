/*
 * Holds the home screen's data streams and starts their loads. Each load method hands one of the
 * ResultLiveData fields to the ClassApi singleton, which reports into it, so the screen must
 * observe that field to get the reply. The hot course menu is instead a plain MutableLiveData
 * built locally and created lazily by getHotCourseMenu, which has to run before loadHotCourseMenu.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ClassApi
import app.livedata.ResultLiveData
import com.lzy.okgo.model.HttpParams
import hw.code.HiTrainingAcademy.R
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean
import hw.code.learningcloud.pojo.ImplementPlanDetail
import hw.code.learningcloud.pojo.OuterClassInfoBean
import hw.code.learningcloud.pojo.home.ClassItemListBean
import hw.code.learningcloud.pojo.home.HotCourseMenuBean

class HomeViewModel : ViewModel() {

    private var hotCourseMenu: MutableLiveData<List<HotCourseMenuBean>>? = null

    /**
     * Creates the LiveData on the first call and returns that same instance on every later call.
     */
    fun getHotCourseMenu(): MutableLiveData<List<HotCourseMenuBean>>? {
        if (hotCourseMenu == null) {
            hotCourseMenu = MutableLiveData()
        }
        return hotCourseMenu
    }


    @JvmField
    val classItems = ResultLiveData<ClassItemListBean>()
    val bannerList = ResultLiveData<Any>()
    @JvmField
    val implementPlan = ResultLiveData<ImplementPlanDetail>()
    @JvmField
    val examPlan = ResultLiveData<ExamPlan4BaseVOBean>()
    val onlineList = ResultLiveData<Any>()
    val outList = ResultLiveData<Any>()
    val hotCourseList = ResultLiveData<Any>()
    val outerClassInfo = ResultLiveData<OuterClassInfoBean>()

    fun loadClassItems(httpParams: HttpParams) {
        ClassApi.getInstance().getMyClasses(classItems, httpParams)
    }

    fun loadExamPlan(examPlanId: String) {
        ClassApi.getInstance().getExamPlanDetail(examPlan, examPlanId)
    }

    fun loadImplementPlan(implmentsId: String) {
        ClassApi.getInstance().getImplementPlan(implementPlan, implmentsId)
    }

    /**
     * Builds three menu entries from string resources and posts the list; throws
     * NullPointerException if getHotCourseMenu has not been called yet.
     */
    fun loadHotCourseMenu(mContext: Context) {
        val list = mutableListOf<HotCourseMenuBean>()
        list.add(HotCourseMenuBean(mContext.getString(R.string.quchenghotel), "0"))
        list.add(HotCourseMenuBean(mContext.getString(R.string.course_learn), "0"))
        list.add(HotCourseMenuBean(mContext.getString(R.string.returnevaluation), "0"))
        hotCourseMenu!!.postValue(list)
    }

    fun loadOuterClassInfo(classId: String) {
        ClassApi.getInstance().getOuterClass(outerClassInfo, classId)
    }
}
