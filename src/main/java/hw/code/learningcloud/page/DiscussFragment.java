/*
 * Shows a paged discussion list for the course playing in VideoPlayActivity, with pull-to-refresh
 * and load-more. Gestures and login events only set loadMode and pageNum and then call
 * requestDiscussList, which starts the fetch chain. The last observer uses loadMode to replace or
 * extend discussList. Login state comes from the "is_login" preference when the activity is
 * created and from EventBus events after that, and the request gate depends on it. Each failure
 * callback gives back the page number that load-more took.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.DiscussAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FragmentDiscussBinding;
import app.viewmodel.DiscussViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;
import hw.code.learningcloud.pojo.home.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Discussion tab shown inside VideoPlayActivity, which getActivity() is cast to. Loading runs
 * as a chain: communication, then article scope, then one page of the discussion list. Each step
 * is started by the observer of the step before it.
 */
public class DiscussFragment extends BaseFragment {
    private RefreshLayout refreshLayout;
    /**
     * Sent as pageSize on every list request, and used by load-more to work out the last page.
     */
    private int pageSize = 8;// 每页需要加载的数据量
    /**
     * 1-based page index. Refresh and the LOGIN_SUCCESS event reset it to 1, load-more raises it
     * before requesting, and each failure callback in the chain lowers it again.
     */
    private int pageNum = 1;// 当前页
    /**
     * Total item count from the latest list response. It stays 0 until a response with a non-null
     * list arrives.
     */
    private int total = 0;// 数据总数量
    /**
     * Modes 1 and 2 replace the shown list with the response. Mode 3 appends the newly fetched
     * page to the shown list.
     */
    private int loadMode = 1;// 3 上拉加载，1 请求网络后全部刷新，2 下拉刷新
    private DiscussAdapter adapter;
    private List<DiscussItemBean> discussList = new ArrayList<>();
    private DiscussViewModel viewModel;
    private FragmentDiscussBinding discussBinding;
    private String communicationId;
    private String articleScopeId;
    private View emptyView;
    /**
     * Gate for requestDiscussList. It is set from the "is_login" preference in onActivityCreated
     * and set to true by the "LoginSuccess" event.
     */
    private boolean loggedIn=false;
    public boolean showLoginPrompt=true;
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_discuss, null);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(DiscussViewModel.class);
    }


    /**
     * Nothing is fetched unless isAdded() holds and loggedIn is true, so an early call while logged out
     * does nothing.
     */
    public void requestDiscussList() {
        if (isAdded() && loggedIn) {
            Log.e("discussBean","进来了");
            viewModel.fetchCommunication();
        }
    }

    public void observeViewModel() {
        // First step of the chain: keeps the communication id for the later list request, then
        // asks for the article scope of the course id returned by the activity.
        viewModel.communicationData.observe(this, disscussBean -> {
             communicationId=disscussBean.getId();
             HttpParams httpParams=new HttpParams();
             httpParams.put("communicationId",communicationId);
             httpParams.put("trainingPlanId",( (VideoPlayActivity)getActivity()).getCourseId());
             viewModel.fetchArticleScope(httpParams);
            return null;
        }, (meg) -> {
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });


        // Second step: the list request sends the communication id saved by the first step,
        // together with pageNum and pageSize as they are now. Those two must therefore be set
        // before requestDiscussList starts the chain.
        viewModel.articleScopeData.observe(this, articScopeBean -> {
            articleScopeId=articScopeBean.getId();

            HttpParams httpParams=new HttpParams();
            httpParams.put("communicationId",communicationId);
            httpParams.put("articleScopeId",articleScopeId);
            httpParams.put("pageNum",pageNum);
            httpParams.put("pageSize",pageSize);


            viewModel.fetchDiscussList(httpParams);
            return null;
        }, (meg) -> {
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });



        // A response with a null list is ignored, so the shown items and total stay as they were.
        viewModel.discussListData.observe(getViewLifecycleOwner(), discussListBean -> {
            if (discussListBean.getList() != null)
                {
                    Log.e("items", "进来了");

                    if (loadMode == 1 || loadMode == 2) {
                        // After clearing, the field points at the response list itself, so a later
                        // load-more appends to that list.
                        discussList.clear();
                        discussList = discussListBean.getList();
                        total = discussListBean.getTotal();
                        if (discussList.size() > 0){
                            adapter.setNewInstance(discussList);
                            adapter.notifyDataSetChanged();
                        }
                        else{
                            // An empty page leaves the adapter data unchanged and shows the
                            // no-data view inflated in initRecyclerView.
                            adapter.notifyDataSetChanged();
                            adapter.setEmptyView(emptyView);
                        }

                    } else {
                         // Load-more: after pages 1 and 2 of 8 items, discussList holds 16
                         // entries, and the adapter gets the whole list again.
                         List<DiscussItemBean>  newdiscussList=discussListBean.getList();
                         discussList.addAll(newdiscussList);
                         adapter.setNewInstance(discussList);
                         adapter.notifyDataSetChanged();

                        total = discussListBean.getTotal();
                    }
                }

            return null;
        }, meg -> {
            if (loadMode == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }
    private void initRecyclerView() {
        // Inflated once here so the empty branch of the list observer can reuse it.
        emptyView = View.inflate(getContext(), R.layout.item_nodata_view, null);

        discussBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before the first list response arrives, because the observer
        // writes to it directly.
        adapter = new DiscussAdapter(DiscussFragment.this);
        discussBinding.recyclerView.setAdapter(adapter);
    }

    public void showContent() {
        discussBinding.contentView.setVisibility(View.VISIBLE);
    }
    private void initRefreshLayout() {
        discussBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1 and replaces the list. While logged
                // out, requestDiscussList does nothing, and only the indicator is finished.
                loadMode = 2;
                pageNum = 1;

                requestDiscussList();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // The last page is (total + pageSize - 1) / pageSize. For example, total 20 with
                // pageSize 8 gives 3, so load-more stops once pageNum reaches 3. Before the first
                // response total is 0, so no further page is requested.
                if (pageNum < (total + pageSize - 1) / pageSize) {
                    pageNum++;
                    requestDiscussList();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Unregistering here pairs with the register call in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注册之后一定要反注册。
        EventBus.getDefault().unregister(this);

    }
    /**
     * Only events whose tag matches ExtraKeys.IntentKeys.getTag() are handled. LOGIN_SUCCESS
     * resets to page 1 in refresh mode, but the fetch still runs only if loggedIn is already true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventBusBean event) {
        Log.e("eventbusdiscuss","jinlaile111");
        if (event.tag.equals(ExtraKeys.IntentKeys.getTag())) {
            switch (event.type) {
                case LOGIN_SUCCESS:
                    loadMode = 2;
                    pageNum = 1;
                    requestDiscussList();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    break;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e("jinlailehhs", "aaa");
        ((VideoPlayActivity)getActivity()).markNoteBookRefresh();
        ((VideoPlayActivity)getActivity()).markBookMarkRefresh();

        // The login screen opens once until another tab of the player resumes and sets
        // showLoginPrompt again. While it is pending, the sign-up check is skipped.
        if (!PreferenceUtil.getBoolean("is_login", false) && showLoginPrompt) {
            // Returning here skips the activity's isSignedUp check for this resume.
            LoginActivity.start(getActivity());
            showLoginPrompt=false;
            return;
        }
        // A user who is not signed up gets the toast on every resume. The content is hidden only
        // while loggedIn is false; otherwise its visibility is left as it was.
        if (!((VideoPlayActivity) getActivity()).isSignedUp) {
            Log.e("jinlailehhs", "bbb");
            Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
            if (!loggedIn) {
                discussBinding.contentView.setVisibility(View.GONE);
            }
        } else {
            Log.e("jinlailehhs", "ccc");
            discussBinding.contentView.setVisibility(View.VISIBLE);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData){
        // Unlike the LOGIN_SUCCESS handler, this keeps loadMode and pageNum as they are. It sets
        // loggedIn first so the request that follows passes the gate.
        if (eventBusData.getKey().equals("LoginSuccess")){
            Log.e("这也能进来","这也能进来") ;
            Log.e("jinlailehhs", "ddd");
            loggedIn=true;
            discussBinding.contentView.setVisibility(View.VISIBLE);
            requestDiscussList();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding must be taken before initRecyclerView, which sets up its recyclerView.
        discussBinding = (FragmentDiscussBinding) getBinding();
        //订阅
        EventBus.getDefault().register(this);
        // Read before the first requestDiscussList call, which does nothing while this is false.
        loggedIn=PreferenceUtil.getBoolean("is_login", false);
        Log.e("isLoginDiscuss",""+loggedIn);
        // 初始化 RecyclerView
        initRecyclerView();
        requestDiscussList();
        initRefreshLayout();


    }
}
