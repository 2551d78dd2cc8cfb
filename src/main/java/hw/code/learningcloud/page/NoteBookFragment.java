/*
 * Lists the user's video notes, page by page, for the course playing in the host
 * VideoPlayActivity. After the activity is created it reads the login flag, sets up the list, asks
 * NoteViewModel for the first page and starts observing results. Pull to refresh reloads page 1,
 * and pull up asks for the next page while pages remain. loadMode and pageNum are set before each
 * request; they tell the shared result observer whether to replace or append, and which page to
 * roll back on failure. Login events from the bus set the flag, or reset paging and request again.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.VideoNoteAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FragmentNotebookBinding;
import app.viewmodel.NoteViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.pojo.note.VideoNoteBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NoteBookFragment extends BaseFragment {
    public FragmentNotebookBinding binding;
    public boolean isLogin;
    /**
     * Replaced by the result list in each mode 1 or 2 result; later pages go straight into the
     * adapter and are not added to this field.
     */
    public List<VideoNoteBean> noteList = new ArrayList<>();
    public NoteViewModel model;
    /**
     * total is the item count from the last result, and load-more compares pageNum * pageSize
     * against it.
     */
    public int pageSize = 8, pageNum = 1, total = 0;
    public RefreshLayout refreshLayout;
    public VideoNoteAdapter adapter;
    /**
     * loadMode  判断上拉加载 下拉刷新  1 第一次进入加载默认，然后2下拉刷新  3 上拉加载
     */
    public int loadMode = 1;
    public View emptyView;
    public boolean showLoginDialog = true;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_notebook, null);
    }

    @Override
    public void initViewModel( ) {
        model = getViewModel(NoteViewModel.class);
    }


    public void hideRefreshView(){
        binding.refreshLayout.setVisibility(View.INVISIBLE);
    }
    public void showRefreshView(){
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }
    public void requestNotes() {
        // No request is made when isAdded() returns false. When not logged in, the method only logs.
        if (!isAdded()) {
            return;
        }
        if (!isLogin) {
            Log.e("进来了note","进来了note");
        } else {
            // The host activity must be a VideoPlayActivity, because the course id is read from it
            // through a cast. pageNum and pageSize carry the values the caller set, for example
            // page 2 of 8 notes after one load-more.
            HttpParams params = new HttpParams();
            params.put("courseId", ((VideoPlayActivity) getActivity()).getCourseId(), new boolean[0]);
            params.put("pageNum", pageNum, new boolean[0]);
            params.put("pageSize", pageSize, new boolean[0]);
            model.loadNotes(params);
        }
    }

    public void observeData() {
        // Note-collect results and errors are received and ignored.
        model.noteCollectResult.observe(getViewLifecycleOwner(), noteCollectBean ->
            null, (error) ->
            null
        );
        model.noteListResult.observe(this.getViewLifecycleOwner(), videoNoteBeanList -> {
            // Example: with 20 notes, the first result sets total to 20 and shows 8 rows; two
            // load-more pulls then append 8 and 4 rows.
            if (loadMode == 1||loadMode == 2) {
                noteList.clear();
                noteList =videoNoteBeanList.getList();
                total=videoNoteBeanList.getTotal();
                if (noteList.size() > 0) {
                    adapter.setNewData(noteList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
            }else{
                List<VideoNoteBean> listData = videoNoteBeanList.getList();
                adapter.addData(listData);
                adapter.notifyDataSetChanged();
                this.total = videoNoteBeanList.getTotal();
            }
            return null;
        }, (error) -> {
            // Undoes the increment made by onLoadMore, so the next pull asks for the same page
            // again; a failed page 2 leaves pageNum at 1.
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }

    public final void initRecycler( ) {
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoNoteAdapter();
        binding.list.setAdapter(adapter);
    }

    public final void initRefreshListener( ) {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode =2;
                pageNum=1;
                requestNotes();
                // finishRefresh runs right after the request is sent, so the spinner stops before
                // the result arrives.
                refreshLayout.finishRefresh();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // The last page is total / pageSize rounded up. For total 20 and pageSize 8 that
                // is page 3; for total 16 it is 2. Before any result, total is 0, so load-more
                // makes no request.
                if (pageNum * pageSize < total) {
                    pageNum++;
                    requestNotes();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only when the fragment itself is destroyed, so bus events can still arrive
        // while its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean message) {
        Log.e("hhstestNew", "jinlaile111");
        // Handles only events whose tag matches the shared event tag and whose type is
        // LOGIN_SUCCESS. It resets paging to page 1 in refresh mode, but requestNotes sends a
        // request only if isLogin is already true, and this handler does not set it.
        if (message.tag.equals(ExtraKeys.IntentKeys.getEventTag())) {
            switch (message.type) {
                case LOGIN_SUCCESS:
                    loadMode = 2;
                    pageNum = 1;
                    requestNotes();
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh();
                    break;
                default:break;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        ((VideoPlayActivity) getActivity()).markDiscussRefresh();
        ((VideoPlayActivity) getActivity()).markBookMarkRefresh();
        // Reads the stored flag into a local variable, so the isLogin field stays as it was.
        boolean isLogin = PreferenceUtil.getBoolean("is_login", !"".equals(""));
        // The login screen opens once; another tab of the player sets showLoginDialog back to true
        // when it resumes.
        if (!isLogin && showLoginDialog) {
            LoginActivity.start(getActivity());
            showLoginDialog = false;
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding = (FragmentNotebookBinding) getBinding();
        // The guard stops the same instance from being registered twice when its view is created
        // again, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isLogin = PreferenceUtil.getBoolean("is_login", !"".equals(""));
        initRecycler();
        // The first request goes out with the initial values, loadMode 1 and pageNum 1.
        requestNotes();
        initRefreshListener();
        observeData();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        // Sets the flag and requests with the current loadMode and pageNum, without resetting
        // either.
        if (event.getKey().equals("LoginSuccess")) {
            isLogin = true;
            requestNotes();
        }
    }
}
