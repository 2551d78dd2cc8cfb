/*
 * Lists the user's bookmarks for one course inside VideoPlayActivity, with pull-to-refresh and
 * page-by-page loading. onActivityCreated reads the course id and login flag, builds the adapter,
 * sends the first request and then attaches the refresh listener and the result observer. Results
 * arrive in observeBookMarkList, which uses the shared pageNum, total and loadType fields to
 * either replace or extend the list. EventBus login events trigger reloads, and several methods
 * cast the host to VideoPlayActivity, so it must be one.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.BookMarkAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FragmentBookmarketBinding;
import app.viewmodel.BookMarkViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放的书签
 */

public class BookMarkFragment extends BaseFragment {
    public RefreshLayout refreshLayout;
    public FragmentBookmarketBinding binding;
    public View emptyView;
    public int pageSize = 8; // 每页加载的个数
    public int pageNum = 1;// 第几页
    public int total = 0;//总条数
    /**
     * Each trigger sets this before it requests, and the observer reads it when the response
     * arrives: 1 and 2 replace the list, and 3 appends to it.
     */
    public int loadType = 1; // 1首次加载,2下拉刷新,3加载更多
    public BookMarkAdapter adapter;

    public List<BookMarkBean> bookMarkList = new ArrayList<>();

    public String courseId;  //从view page 传过来的代表这节课的id
    public BookMarkViewModel viewModel;
    /**
     * isLogin is read once from preferences in onActivityCreated and later set only by the
     * LoginSuccess event. loginDialogShow starts true and limits the login screen to one launch
     * per fragment instance.
     */
    public boolean isLogin, loginDialogShow = true;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_bookmarket, null);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(BookMarkViewModel.class);
    }

    public void hideLoading() {
        binding.refreshLayout.setVisibility(View.INVISIBLE);
    }

    public void showLoading() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    //加载书签列表
    public final void loadBookMarks() {
        // Both guards return silently, so nothing is requested while the fragment is detached or
        // before a login has been seen, and the list keeps what it last showed.
        if (!isAdded()) {
            return;
        }
        if (!isLogin) {
            Log.e("进来了note", "进来了note");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("courseId", courseId, new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);

        viewModel.getBookMarkList(courseId, params);
    }

    public final void observeBookMarkList(){
        viewModel.bookMarkData.observe(getViewLifecycleOwner(),list -> {
            Log.e("items","进来了");
            if(loadType==1||loadType==2){//首次加载和下拉刷新
                // The old list is cleared before the field is pointed at the response list. An
                // empty response shows emptyView instead of rows.
                bookMarkList.clear();
                bookMarkList=list.getList();
                total=list.getTotal();
                if(bookMarkList.size()>0){//列表有数据
                    adapter.setNewInstance(bookMarkList);
                    adapter.notifyDataSetChanged();
                }else{
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
            }else{
                List<BookMarkBean> list2 = list.getList();
                adapter.addData((Collection<BookMarkBean>)list2);
                adapter.notifyDataSetChanged();
                total=list.getTotal();
            }
            return null;
        },failureResult -> {
            // A failed load-more rolls pageNum back so the next pull asks for the same page again.
            // Failures of a first load or a refresh leave pageNum at 1.
            if (loadType == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }

    public final void setupRecyclerView(){

        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookMarkAdapter(courseId);
        adapter.onConfirmDialog(((VideoPlayActivity) getActivity()).cateFragment);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void setupRefreshListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                loadType = 2;
                pageNum = 1;
                loadBookMarks();
                // The refresh indicator closes as soon as the request is issued, not when its
                // result arrives.
                refreshLayout.finishRefresh();//结束刷新

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 3;
                //为了判断是否已加载完所有数据
                if (pageNum * pageSize < total) {
                    // Example with pageSize 8 and total 20: on page 1, 8 < 20, so page 2 loads; on
                    // page 2, 16 < 20, so page 3 loads; on page 3, 24 is not below 20, so only the
                    // indicator closes.
                    pageNum++;
                    loadBookMarks();
                }
                refreshLayout.finishLoadMore();//结束加载更多
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean eventBusType) {
        Log.e("hhstestNew", "jinlaile111");
        // Only events with the bookmark tag are handled. LOGIN_SUCCESS restarts from page 1 in
        // refresh mode, but loadBookMarks still returns early unless isLogin is already true.
        if (eventBusType.tag.equals(ExtraKeys.Companion.getBookMarkTag())) {
            switch (eventBusType.type) {
                case LOGIN_SUCCESS:
                    loadType = 2;
                    pageNum = 1;
                    loadBookMarks();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((VideoPlayActivity) getActivity()).markNoteBookRefresh();
        ((VideoPlayActivity) getActivity()).markDiscussRefresh();
        // Each resume first calls the host's markNoteBookRefresh and markDiscussRefresh. Then, if
        // the stored login flag is false, the login screen opens, but only while loginDialogShow
        // is still true.
        if (!PreferenceUtil.getBoolean("is_login", false)) {
            if (loginDialogShow) {
                LoginActivity.start(getActivity());
                loginDialogShow = false;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding = (FragmentBookmarketBinding) getBinding();
        // The isRegistered check avoids a second registration, which EventBus rejects, if this
        // runs again. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // courseId must be set before setupRecyclerView, which passes it to the adapter. The
        // adapter and emptyView must exist before results reach the observer.
        courseId = ((VideoPlayActivity) getActivity()).getCourseId();

        isLogin = PreferenceUtil.getBoolean("is_login", false);
        setupRecyclerView();
        loadBookMarks();
        setupRefreshListener();
        observeBookMarkList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        // Unlike the tagged event, this sets isLogin before loading, and it keeps the current
        // pageNum and loadType.
        if (event.getKey().equals("LoginSuccess")) {
            isLogin = true;
            loadBookMarks();
        }
    }
}
