package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import d.p.a.a.e.j_2;
import d.p.a.a.h.e_2;

import app.learning.adapter.CollectNoteAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.RefreshRecyclerBinding;
import app.viewmodel.CollectNoteViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.VideoNoteBean;

import j.c.a.c_2;
import j.c.a.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏笔记
 */
public class CollectNoteBookFragment extends BaseFragment {
    public j_2 refreshLayout;
    public RefreshRecyclerBinding binding;
    public CollectNoteAdapter adapter;

    public CollectNoteViewModel viewModel;

    public List<VideoNoteBean> noteList = new ArrayList<>();//笔记列表
    public int pageSize = 8; // 每页加载的个数
    public int pageNum = 1;// 第几页
    public int loadType = 1; // 1首次加载,2下拉刷新,3加载更多
    public int total = 0;//总条数
    public View emptyView;

    @Override
    public ViewStore createLayout() {
        return new ViewStore(R.layout.fragment_collect_notebook, null);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(CollectNoteViewModel.class);
    }

    public void loadNotes() {
        HttpParams params = new HttpParams();
        params.put("userId", PreferenceUtil.getString("user_id", ""), new boolean[0]);
        params.put("queryType", 1, new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);

        viewModel.getCollectNoteList(params);
    }

    public void observeNotes() {
        viewModel.noteData.observe(Q(), s -> {
            if (loadType == 1 || loadType == 2) {//首次加载和下拉刷新
                noteList.clear();
                noteList = s.getList();
                total = s.getTotal();
                if (noteList.size() > 0) {//笔记列表有数据
                    adapter.a(noteList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.c(emptyView);
                }
            } else {
                List<VideoNoteBean> list2 = s.getList();
                adapter.a((Collection<VideoNoteBean>) list2);
                adapter.notifyDataSetChanged();
                total = s.getTotal();
            }
            return null;
        }, result -> null);
    }


    public final void setupRecyclerView() {
        emptyView = View.inflate(u(), R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(u()));
        adapter = new CollectNoteAdapter(n(),0);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void setupRefreshListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new e_2() {
            @Override
            public void a(j_2 refreshLayout) {
                loadType = 2;
                pageNum = 1;
                loadNotes();
                refreshLayout.finishRefresh();//结束刷新
            }

            @Override
            public void b(j_2 refreshLayout) {
                loadType = 3;
                //为了判断是否已加载完所有数据
                if (pageNum != total / pageSize + 1) {
                    pageNum++;
                    loadNotes();
                }
                refreshLayout.finishLoadMore();//结束加载更多
            }
        });
    }

    @Override
    public void e0() {
        super.e0();
        c_2.d().d(this);

    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        binding = (RefreshRecyclerBinding) getBinding();
        c_2.d().c(this);
        setupRecyclerView();
        loadNotes();
        setupRefreshListener();
        observeNotes();
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean eventBusType) {
        Log.e("eventbuscollect", "jinlaile111");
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
