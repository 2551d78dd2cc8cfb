/*
 * Shows the user's ability evaluation reports in a paged list with pull-to-refresh. loadReports
 * sends a fixed query for course-context ability reports aimed at the stored user id.
 * observeReports either replaces or extends the adapter's data, depending on loadType.
 * onActivityCreated wires the observer, adapter and refresh listener, and it loads the first page
 * only when the stored login flag is set. EventBus messages for login and list refresh reload from
 * page 1.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.CePingReportAdapter;
import app.ui.util.ViewStore;
import app.databinding2.FragmentCepingreportBinding;
import app.viewmodel.MyLearningViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.CePingReportBean;
import hw.code.learningcloud.pojo.EventBusData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 测评报告
 */
public class CePingReportFragment extends BaseFragment {
    public FragmentCepingreportBinding binding;
    public MyLearningViewModel viewModel;
    public List<CePingReportBean> reportList = new ArrayList<>();
    public CePingReportAdapter adapter;
    public boolean isLogin;
    public View emptyView;
    public int pageSize = 10; // 每页加载的个数
    public int pageNum = 1;// 第几页
    public int total = 0;//总条数
    public int loadType = 1; // 1首次加载,2下拉刷新,3加载更多

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_cepingreport,viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyLearningViewModel.class);
    }

    public final void loadReports() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize, new boolean[0]);
        params.put("pageNum", pageNum, new boolean[0]);
        // contextType, reportType and targetType are fixed and the user id comes from preferences
        // with an empty default, so only pageNum and pageSize vary between requests.
        params.put("contextType", "course", new boolean[0]);
        params.put("reportType", "abilityEvaluation", new boolean[0]);
        params.put("targetId", PreferenceUtil.getString("user_id", ""), new boolean[0]);
        params.put("targetType", "user", new boolean[0]);

        viewModel.loadReports(params);
    }

    public final void observeReports() {
        viewModel.cePingReports.observe(getViewLifecycleOwner(), ability -> {
            // First load and refresh point reportList at the response list and show emptyView when
            // it has no items, while load-more appends the new page. total is updated in both
            // cases and bounds later load-more calls.
            if(loadType==1||loadType==2){//首次加载和下拉刷新
                reportList.clear();
                reportList=ability.getList();
                total=ability.getTotal();
                if(reportList.size()>0){//列表有数据
                    adapter.setNewInstance(reportList);
                    adapter.notifyDataSetChanged();
                }else{
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
            }else{
                List<CePingReportBean> list = ability.getList();
                adapter.addData((Collection<CePingReportBean>)list);
                adapter.notifyDataSetChanged();
                total=ability.getTotal();
            }

            return null;
        }, failureResult -> {
            // Rolling pageNum back after a failed load-more lets the next pull retry the same
            // page.
            if (loadType == 3 && pageNum > 1) {
                pageNum--;
            }
            return null;
        });
    }


    public final void setupRecyclerView() {
        emptyView = View.inflate(getActivity(), R.layout.layout_no_result2, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CePingReportAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    public final void setupRefreshListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 2;
                pageNum = 1;
                loadReports();
                refreshLayout.finishRefresh();//结束刷新
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 3;
                //为了判断是否已加载完所有数据
                if (pageNum * pageSize < total) {
                    // Example with pageSize 10 and total 25: pages 2 and 3 load because 10 and 20
                    // are below 25. On page 3, 30 is not below 25, so nothing is requested.
                    pageNum++;
                    loadReports();
                }
                refreshLayout.finishLoadMore();//加载更多刷新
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
        binding = (FragmentCepingreportBinding) getBinding();
        isLogin = PreferenceUtil.getBoolean("is_login", false);
        // The isRegistered check prevents a second registration, which EventBus rejects. onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The observer's callback uses adapter, which setupRecyclerView creates on the next line.
        // Without a stored login no request is made here, and the first load waits for a
        // LoginSuccess event.
        observeReports();
        setupRecyclerView();
        setupRefreshListener();
        if (isLogin) {
            loadReports();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        // Both keys reset to page 1 with loadType 1 so the response replaces the list.
        // LoginSuccess also records the login.
        if (event.getKey().equals("LoginSuccess")) {
            isLogin = true;
            pageNum = 1;
            loadType = 1;
            loadReports();
        }
        if (event.getKey().equals("refresh_ceping_list")) {
            pageNum = 1;
            loadType = 1;
            loadReports();
        }
    }

}
