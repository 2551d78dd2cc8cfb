/*
 * Shows the user's collected notes in a paged list with pull-to-refresh. loadNotes asks
 * NoteViewModel for one page of notes for the stored user id with queryType 1. observeNotes
 * replaces or extends the adapter's data according to loadType. onActivityCreated builds the
 * adapter, requests the first page at once without checking login, and then attaches the refresh
 * listener and observer. A tagged LOGIN_SUCCESS event from EventBus reloads from page 1.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.NoteCollectAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.RefreshRecyclerBinding;
import app.viewmodel.NoteViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.VideoNoteBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏笔记
 */
public class CollectNoteBookFragment extends BaseFragment {
    public RefreshLayout refreshLayout;
    public RefreshRecyclerBinding binding;
    public NoteCollectAdapter adapter;

    public NoteViewModel viewModel;

    public List<VideoNoteBean> noteList = new ArrayList<>();//笔记列表
    public int pageSize = 8; // 每页加载的个数
    public int pageNum = 1;// 第几页
    /**
     * Each trigger sets this before it requests, and it is read when the response arrives: 1 and 2
     * replace the list, and 3 appends to it.
     */
    public int loadType = 1; // 1首次加载,2下拉刷新,3加载更多
    public int total = 0;//总条数
    public View emptyView;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_collect_notebook, null);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(NoteViewModel.class);
    }

    public void loadNotes() {
        HttpParams params = new HttpParams();
        // The user id comes from preferences with an empty default, and queryType is always 1, so
        // only the page fields vary between calls.
        params.put("userId", PreferenceUtil.getString("user_id", ""), new boolean[0]);
        params.put("queryType", 1, new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);

        viewModel.loadNotes(params);
    }

    public void observeNotes() {
        viewModel.noteListResult.observe(getViewLifecycleOwner(), s -> {
            if (loadType == 1 || loadType == 2) {//首次加载和下拉刷新
                // On first load or refresh, noteList is cleared and then pointed at the response
                // list. An empty response shows emptyView instead of rows.
                noteList.clear();
                noteList = s.getList();
                total = s.getTotal();
                if (noteList.size() > 0) {//笔记列表有数据
                    adapter.setNewInstance(noteList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
            } else {
                List<VideoNoteBean> list2 = s.getList();
                adapter.addData((Collection<VideoNoteBean>) list2);
                adapter.notifyDataSetChanged();
                total = s.getTotal();
            }
            return null;
        }, result -> {
            // A failed load-more rolls pageNum back so the next pull asks for the same page, while
            // other failures keep page 1.
            if (loadType == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }


    public final void setupRecyclerView() {
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NoteCollectAdapter(getActivity(),0);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void setupRefreshListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 2;
                pageNum = 1;
                loadNotes();
                // The refresh indicator closes as soon as the request is sent, not when the result
                // comes back.
                refreshLayout.finishRefresh();//结束刷新
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 3;
                //为了判断是否已加载完所有数据
                if (pageNum * pageSize < total) {
                    // Example with pageSize 8 and total 10: on page 1, 8 < 10, so page 2 loads; on
                    // page 2, 16 is not below 10, so only the indicator closes.
                    pageNum++;
                    loadNotes();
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding = (RefreshRecyclerBinding) getBinding();
        // Guarded so a repeated call does not register twice, which EventBus rejects. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter must exist before any response reaches observeNotes, which reads adapter and
        // emptyView.
        setupRecyclerView();
        loadNotes();
        setupRefreshListener();
        observeNotes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean eventBusType) {
        Log.e("eventbuscollect", "jinlaile111");
        // Only events with the collect-note tag count. LOGIN_SUCCESS restarts at page 1 in refresh
        // mode, so the response replaces the whole list.
        if (eventBusType.tag.equals(ExtraKeys.Companion.getCollectNoteTag())) {
            switch (eventBusType.type) {
                case LOGIN_SUCCESS:
                    loadType = 2;
                    pageNum = 1;
                    loadNotes();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
