/*
 * Builds the two tab titles of the notes page locally, with no request, and publishes them through
 * menuList for the page to observe.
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
 * Tab titles of my notes: my learning notes, collected notes.
 */
public class NotebookViewModel extends ViewModel {

    private final MutableLiveData<List<HotCourseMenuBean>> menuList = new MutableLiveData<>();

    public MutableLiveData<List<HotCourseMenuBean>> getMenuList() {
        return menuList;
    }

    public void loadMenus(Context context) {
        List<HotCourseMenuBean> list = new ArrayList<>();
        list.add(new HotCourseMenuBean(context.getString(R.string.learn_note), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.note_collect), "0"));
        // postValue hands the list to the main thread, so loadMenus may run off it; observers get
        // the list after the call returns, not during it.
        menuList.postValue(list);
    }
}
