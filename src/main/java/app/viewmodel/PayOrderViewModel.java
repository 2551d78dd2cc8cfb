/*
 * Serves the order page. loadMenus builds the four tab titles locally and posts them to menuList.
 * loadOrderList passes the caller's params and orderResult to OrderApi.getMyOrders, so every call
 * reports to the same orderResult stream.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import app.api.OrderApi;
import app.livedata.ResultLiveData;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.OrderData;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;

/**
 * My orders: the tab titles of the order page and each tab's order list.
 */
public class PayOrderViewModel extends ViewModel {

    /**
     * Kept private, yet getMenuList hands out this mutable object itself, so callers can observe
     * it and could also post to it.
     */
    private final MutableLiveData<List<HotCourseMenuBean>> menuList = new MutableLiveData<>();

    public final ResultLiveData<OrderData> orderResult = new ResultLiveData<>();

    public MutableLiveData<List<HotCourseMenuBean>> getMenuList() {
        return menuList;
    }

    /**
     * Tab titles in page order: all, unfinished, finished, cancelled.
     */
    public void loadMenus(Context context) {
        List<HotCourseMenuBean> list = new ArrayList<>();
        list.add(new HotCourseMenuBean(context.getString(R.string.whole), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.order_unfinished), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.order_finished), "0"));
        list.add(new HotCourseMenuBean(context.getString(R.string.order_cancelled), "0"));
        // postValue delivers on the main thread after loadMenus returns; each call posts a fresh
        // list of four in the same order.
        menuList.postValue(list);
    }

    public void loadOrderList(HttpParams params) {
        OrderApi.getInstance().getMyOrders(params, orderResult);
    }
}
