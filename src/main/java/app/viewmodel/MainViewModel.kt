/*
 * Creates the four main tab fragments in a fixed order and publishes them as one list. Because
 * postValue is used, initFragments may run on any thread, and every call builds new fragment
 * instances rather than reusing earlier ones.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hw.code.learningcloud.page.FindFragment
import hw.code.learningcloud.page.TeacherHomeFragment
import hw.code.learningcloud.page.UserCenterNewFragment
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment

class MainViewModel : ViewModel() {
    var fragments = MutableLiveData<ArrayList<Fragment>>()
    fun initFragments() {
        val fragmentsLocal = ArrayList<Fragment>()
        fragmentsLocal.add(FindFragment())
        fragmentsLocal.add(MyLearningNewFragment())
        fragmentsLocal.add(TeacherHomeFragment())
        fragmentsLocal.add(UserCenterNewFragment())
        fragments.postValue(fragmentsLocal)
    }
}
