/*
 * Builds the two tab titles of the invoice application page from string resources and posts them
 * on menus for the page to observe.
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
 * Tab titles of the invoice application page.
 */
public class ApplyInvoiceViewModel extends ViewModel {

    private final MutableLiveData<List<HotCourseMenuBean>> menus = new MutableLiveData<>();

    public MutableLiveData<List<HotCourseMenuBean>> getMenus() {
        return menus;
    }

    /**
     * Tab titles in page order: individual, enterprise.
     */
    public void loadMenus(Context context) {
        List<HotCourseMenuBean> list = new ArrayList<>();
        list.add(new HotCourseMenuBean(context.getString(R.string.personal), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.enterprise), "0"));
        // Because postValue hands the list to the main thread, loadMenus may run off it. Observers
        // see the list only after that dispatch, not when this method returns.
        menus.postValue(list);
    }
}
