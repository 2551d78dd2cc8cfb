/*
 * Shows a paged list of exam plans with a filter panel of three single-choice groups, fetching
 * data through ExamPlanViewModel and showing it with ExamPlanAdapter. Every request goes through
 * loadExamPlans, which sends the current pageNum, pageSize and three filter strings; the response
 * comes back through the observer set up in bindListeners. The shared field loadType tells that
 * observer whether to replace the list (first load, filter confirm, login, pull to refresh) or
 * append a page (load more). Tapping a filter option only changes fields and backgrounds; nothing
 * is fetched until the confirm button, a refresh or a LoginSuccess event.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.databinding2.FragmentSelfassessmentBinding;

import app.learning.adapter.ExamPlanAdapter;

import app.ui.util.ViewStore;

import app.viewmodel.ExamPlanViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SelfAssessmentFragment extends BaseFragment {
    public ExamPlanViewModel viewModel;
    public ExamPlanAdapter adapter;
    /**
     * Replaced by the response's own list on every full load, so it is not a fixed reference that
     * the adapter keeps.
     */
    public List<ExamPlan4BaseVOBean> examPlans = new ArrayList<>();
    /**
     * Items per request, and also the divisor in the last-page check in onLoadMore.
     */
    public int pageSize = 200;
    public int pageNum = 1;
    /**
     * Total as reported by the last response; it is used only to stop load-more.
     */
    public int total = 0;
    /**
     * 1 means first, filter or login load, 2 means pull to refresh, 3 means load more; the
     * observer treats 1 and 2 the same way and appends only for 3.
     */
    public int loadType = 1;
    public View noResultView;
    public FragmentSelfassessmentBinding binding;
    /**
     * Each filter holds the code of the selected option in its group, or an empty string when none
     * is selected; the empty string is sent to the request as is.
     */
    public String ext0Filter = "";
    public String ext1Filter = "";
    public String ext2Filter = "";
    /**
     * Mirrors whether filterLayout is shown, so filterButton can toggle it and every close path
     * must reset it.
     */
    public boolean filterVisible = false;
    private boolean examPlanObserved = false;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_selfassessment, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ExamPlanViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        binding = (FragmentSelfassessmentBinding) getBinding();
        PreferenceUtil.getBoolean("is_login", false).booleanValue();
        binding.setClickHandler(new LoginClickHandler());
        // Registering here is balanced by the unregister in onDestroy; EventBus rejects registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindListeners();
        initRecyclerView();
        initRefreshLayout();
        // The first page loads with empty filters and loadType 1, so the response replaces the
        // list; the adapter and noResultView it uses are created just above.
        loadExamPlans(ext0Filter, ext1Filter, ext2Filter);
    }

    public final void initRecyclerView() {
        // Inflated once with no parent and handed to the adapter as its empty view when a full
        // load leaves no rows.
        noResultView = View.inflate(getActivity(), R.layout.layout_no_result2, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExamPlanAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Set as the binding's click handler; the layout decides which view calls onClick, which opens
     * LoginActivity.
     */
    public class LoginClickHandler {
        public void onClick() {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }


    /**
     * 绑定监听器
     */
    public final void bindListeners() {
        //收起筛选面板
        binding.filterLayout.setOnClickListener(view -> {
            filterVisible = false;
            binding.filterLayout.setVisibility(View.GONE);
        });
        // Each option toggles within its group: tapping the selected one clears the filter and
        // restores the plain background, and tapping another sets its code, highlights it and
        // resets its siblings. For example, with ext0Filter "1", tapping ext0ZeroOption sets "0"
        // and unhighlights ext0OneOption.
        binding.ext0ZeroOption.setOnClickListener(view -> {
            if("0".equals(ext0Filter)){
                ext0Filter = "";
                binding.ext0ZeroOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }else{
                ext0Filter = "0";
                binding.ext0ZeroOption.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                binding.ext0OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }
        });
        binding.ext0OneOption.setOnClickListener(view -> {
            if("1".equals(ext0Filter)){
                ext0Filter = "";
                binding.ext0OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }else{
                ext0Filter = "1";
                binding.ext0OneOption.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                binding.ext0ZeroOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }
        });
        // The ext1 group has four options, so each select branch resets the other three.
        binding.ext1OneOption.setOnClickListener(view -> {
            if("1".equals(ext1Filter)){
                ext1Filter = "";
                binding.ext1OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }else{
                ext1Filter = "1";
                binding.ext1OneOption.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                binding.ext1TwoOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1ThreeOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1FourOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }
        });
        binding.ext1TwoOption.setOnClickListener(view -> {
            if("2".equals(ext1Filter)){
                ext1Filter = "";
                binding.ext1TwoOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }else{
                ext1Filter = "2";
                binding.ext1OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1TwoOption.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                binding.ext1ThreeOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1FourOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }
        });
        binding.ext1ThreeOption.setOnClickListener(view -> {
            if("3".equals(ext1Filter)){
                ext1Filter = "";
                binding.ext1ThreeOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }else{
                ext1Filter = "3";
                binding.ext1OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1TwoOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1ThreeOption.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                binding.ext1FourOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }
        });
        binding.ext1FourOption.setOnClickListener(view -> {
            if("4".equals(ext1Filter)){
                ext1Filter = "";
                binding.ext1FourOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }else{
                ext1Filter = "4";
                binding.ext1OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1TwoOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1ThreeOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext1FourOption.setBackgroundResource(R.drawable.shape_ceping_select_bg);
            }
        });

        // The ext2 group has two options and follows the same toggle rule.
        binding.ext2OneOption.setOnClickListener(view -> {
            if("1".equals(ext2Filter)){
                ext2Filter = "";
                binding.ext2OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }else{
                ext2Filter = "1";
                binding.ext2OneOption.setBackgroundResource(R.drawable.shape_ceping_select_bg);
                binding.ext2TwoOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }
        });
        binding.ext2TwoOption.setOnClickListener(view -> {
            if("2".equals(ext2Filter)){
                ext2Filter = "";
                binding.ext2TwoOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            }else{
                ext2Filter = "2";
                binding.ext2OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
                binding.ext2TwoOption.setBackgroundResource(R.drawable.shape_ceping_select_bg);
            }
        });
        binding.filterCloseView.setOnClickListener(view -> {

            // Only hides the panel; the chosen filters stay set and apply on the next load.
            filterVisible = false;
            binding.filterLayout.setVisibility(View.GONE);

        });
        //按所选条件从第一页重新加载
        binding.filterConfirmButton.setOnClickListener(view -> {
            filterVisible = false;
            binding.filterLayout.setVisibility(View.GONE);
            // loadType 1 and pageNum 1 make the observer replace the list with page one of the
            // filtered results.
            loadType = 1;
            pageNum = 1;
            loadExamPlans(ext0Filter,ext1Filter,ext2Filter);
        });

        //点击筛选按钮
        binding.filterButton.setOnClickListener(view -> {
            if (filterVisible) {
                filterVisible = false;
                binding.filterLayout.setVisibility(View.GONE);
            } else {
                filterVisible = true;
                binding.filterLayout.setVisibility(View.VISIBLE);
            }
        });
        //观察网络返回的数据
        if (!examPlanObserved) {
        examPlanObserved = true;
        viewModel.examPlanData.observe(this, examPlan4BaseVOPostResBean -> {
            // A full load takes the response list, drops rows whose ext0 is empty, and sorts the
            // rest by the bean's natural ordering, which Collections.sort requires to be
            // Comparable. total comes from the response, not from the count left after removal.
            if ((loadType == 1) || (loadType == 2)) {
                examPlans.clear();
                examPlans = examPlan4BaseVOPostResBean.getList();
                total = examPlan4BaseVOPostResBean.getTotal();
                Iterator iterator = examPlans.iterator();
                while (iterator.hasNext()) {
                    ExamPlan4BaseVOBean examPlan4BaseVO = (ExamPlan4BaseVOBean) iterator.next();
                    if (TextUtils.isEmpty(examPlan4BaseVO.getExt0())) {
                        iterator.remove();
                    }
                }
                Collections.sort(examPlans);
                // setNewData is called only when rows remain; otherwise noResultView is shown
                // through setEmptyView.
                if (examPlans.size() > 0) {
                    adapter.setNewData(examPlans);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(noResultView);
                }
            } else {
                // Load-more pages are appended as received, without the empty-ext0 removal or the
                // sort done on a full load.
                List<ExamPlan4BaseVOBean> examPlan4BaseVOList = examPlan4BaseVOPostResBean.getList();
                adapter.addData(examPlan4BaseVOList);
                adapter.notifyDataSetChanged();
                total = examPlan4BaseVOPostResBean.getTotal();
            }
            return null;
        }, httpFailureThrowable -> {
            // A failed request returns without touching the list, total or loadType.
            if (loadType == 3) {
                pageNum--;
            }
            return null;
        });
        }
    }


    public final void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // loadType 2 makes the observer replace the list with page one under the current
                // filters.
                loadType = 2;
                pageNum = 1;
                loadExamPlans(ext0Filter,ext1Filter,ext2Filter);
                // finishRefresh runs right after the request is started, so the animation ends
                // without waiting for the response.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 3;
                // The last page is taken as total / pageSize rounded up; with total 450 that is
                // 450 / 200 rounded up = 3, so once pageNum is 3 further pulls only finish the
                // animation. loadType is set to 3 even when no request is sent.
                if (pageNum * pageSize < total) {
                    pageNum++;
                    loadExamPlans(ext0Filter,ext1Filter,ext2Filter);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onActivityCreated, so this fragment stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 通过Subscribe来订阅事件
     *
     * @param eventBusData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(EventBusData eventBusData) {
        // getKey must not be null, since equals is called on it. On LoginSuccess, all filters and
        // option highlights are cleared, the panel is hidden and page one is reloaded as a full
        // load.
        if (eventBusData.getKey().equals("LoginSuccess")) {
            ext0Filter = "";
            ext1Filter = "";
            ext2Filter = "";
            binding.ext0ZeroOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            binding.ext0OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            binding.ext1OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            binding.ext1TwoOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            binding.ext1ThreeOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            binding.ext1FourOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            binding.ext2OneOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            binding.ext2TwoOption.setBackgroundResource(R.drawable.shape_ceping_bg);
            filterVisible = false;
            binding.filterLayout.setVisibility(View.GONE);
            loadType = 1;
            pageNum = 1;
            loadExamPlans(ext0Filter,ext1Filter,ext2Filter);
        }
        eventBusData.getKey().equals("LogoutSuccess");
    }

    /**
     * 获取考试计划
     */
    public final void loadExamPlans(String ext0,String ext1,String ext2){
        HttpParams params = new HttpParams();
        // pageNum and pageSize are read from the fields, so callers set them before calling, while
        // the filters come from the arguments, which every caller fills from the filter fields.
        params.put("pageNum",pageNum,new boolean[0]);
        params.put("pageSize",pageSize,new boolean[0]);
        params.put("ext0",ext0,new boolean[0]);
        params.put("ext1",ext1,new boolean[0]);
        params.put("ext2",ext2,new boolean[0]);
        // The response arrives through viewModel.examPlanData, observed in bindListeners, which
        // reads loadType at that time to choose between replacing and appending.
        viewModel.getExamPlans(params);
    }

}
