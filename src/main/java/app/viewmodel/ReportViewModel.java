/*
 * Builds the two tab titles of the learning report page locally, course data then team data, and
 * posts them to menuList; no request is made.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;

/**
 * Tab titles of my learning report: course learning data, team learning data.
 */
public class ReportViewModel extends ViewModel {

    private final MutableLiveData<List<HotCourseMenuBean>> menuList = new MutableLiveData<>();

    public MutableLiveData<List<HotCourseMenuBean>> getMenuList() {
        return menuList;
    }

    public void loadMenus(Context context) {
        List<HotCourseMenuBean> list = new ArrayList<>();
        list.add(new HotCourseMenuBean(context.getString(R.string.report_course_data), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.report_team_data), "0"));
        // postValue delivers on the main thread later, so observers see the list after loadMenus
        // returns, and each call posts a new list.
        menuList.postValue(list);
    }
}
