/*
 * Shows one tab of teaching plans as a paged list with pull-to-refresh and load-more, backed by
 * TaskViewModel and a TeachPlanAdapter. tabType picks the title, the status filter sent to the
 * server, and whether the average-satisfaction row is used (tab 2 only). The login flag from
 * preferences, later updated by LoginSuccess/LogoutSuccess EventBus events, decides between
 * loading plans and showing a login prompt as the empty view. curPage, total and loadMode are
 * shared between the refresh listener and the data observer, which uses them to choose between
 * replacing the list and appending to it.
 */
package hw.code.learningcloud.page;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.TeachPlanAdapter;
import app.ui.util.ViewStore;
import app.databinding2.FragmentTaskBinding;
import app.viewmodel.TaskViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TeachPlanBean;
import hw.code.learningcloud.pojo.sso.UserData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment {

    public TaskViewModel viewModel;
    public FragmentTaskBinding binding;

    public TeachPlanAdapter adapter;
    public List<TeachPlanBean> planList = new ArrayList<>();
    public View emptyView;
    public View noLoginView;
    public int pageSize = 10;
    /**
     * 1-based page index; reset to 1 on refresh, login and logout, and moved back by one when a
     * load-more request fails.
     */
    public int curPage = 1;
    /**
     * Total row count from the last response; load-more compares curPage * pageSize against it.
     */
    public int total = 0;
    public int loadMode = 1;  //1.第一次加载,2.下拉刷新,3.上滑加载更多

    /**
     * 0 and 1 are the first two tabs and any other value is the completed tab; the no-arg
     * constructor leaves it at 0.
     */
    public int tabType;
    public boolean isLoggedIn;

    public TaskFragment(int type) {
        this.tabType = type;
    }

    public TaskFragment() {
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_task, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(TaskViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding must be assigned before registering with EventBus, because a sticky event
        // can be delivered during register() and the handler uses the binding.
        binding = ((FragmentTaskBinding) getBinding());
        EventBus.getDefault().register(this);
        if (tabType == 0) {
            binding.textTitle.setText(getActivity().getString(R.string.tobe_develop));
            binding.tvAverage.setVisibility(View.GONE);
        } else if (tabType == 1) {
            binding.textTitle.setText(getActivity().getString(R.string.ongoing));
            binding.tvAverage.setVisibility(View.GONE);
        } else {
            binding.textTitle.setText(getActivity().getString(R.string.Completed));

        }

        observeData();
        // initList creates the adapter that the observer and the login branch below write into, so
        // it must run before requestTasks.
        initList();
        initRefresh();

        isLoggedIn = PreferenceUtil.getBoolean("is_login",false);
        // Inflated on every creation; it becomes the adapter's empty view while logged out.
        noLoginView = View.inflate(getActivity(), R.layout.item_nologin_view, null);
        TextView tvlogin = noLoginView.findViewById(R.id.tv_login);
        tvlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入登录界面
                LoginActivity.start(getContext());
            }
        });
        if (isLoggedIn){
            if (tabType==2){
                binding.tvAverage.setVisibility(View.VISIBLE);
            }
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            requestTasks();
        }else {
            if (tabType==2){
                binding.tvAverage.setVisibility(View.GONE);
            }
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableRefresh(false);

            // initList has already run, so adapter is set here; the adapter keeps whatever rows it
            // held and shows the login prompt as its empty view.
            if (adapter!=null){
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(noLoginView);
            }
        }


    }

    /**
     * Sends a page request only when the cached UserInfo has a role equal to the fixed teacher
     * role string; otherwise it returns without a request, so no observer callback fires and the
     * list stays unchanged.
     */
    public final void requestTasks() {
        //判断是否是老师
        boolean isTeacher = false;
        UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
        if (userData != null) {
            List<String> roleNames = userData.getRoleNames();
            if (roleNames != null && roleNames.size() > 0) {
                for (String roleName : roleNames) {
                    if (roleName != null) {
                        // Role names are stored as a JSON-like string holding both language
                        // labels; the lowercased value must match the whole literal exactly.
                        if ("{\"zh\":\"\u6559\u5e08\",\"en\":\"teacher\"}".equals(roleName.toLowerCase())) {
                            isTeacher = true;
                            break;
                        }
                    }
                }
            }
        }
        if (!isTeacher) return;

        HttpParams params = new HttpParams();
        params.put("curPage", curPage);
        params.put("pageSize", pageSize);
        // Status codes: tab 0 sends 2, tab 1 sends 3, and any other tab sends 5.
        if (tabType==0){
            params.put("status",2);
        }else if (tabType==1){
            params.put("status",3);
        }else {
            params.put("status",5);
        }
        viewModel.requestTeachPlans(params);
    }

    @SuppressLint("SetTextI18n")
    public final void observeData() {
        viewModel.evaluationData.observe(this, bean->{
            if (bean!=null){
                // Only the completed tab calls requestEvaluation, so in practice this text is set
                // only there.
                binding.tvAverage.setText(getString(R.string.average_satisfaction)+bean.getAverage());
            }
            return null;
        },s->{
            return null;
        });

        viewModel.teachPlanData.observe(this,listBean->{

            // The first load and pull-to-refresh both replace the list; only mode 3 appends.
            if (loadMode == 1 || loadMode == 2) {
                //下拉刷新清除列表数据
                planList.clear();
                // planList is pointed at the response's list, and the adapter is handed that same
                // list instance.
                planList = listBean.getList();
                total = listBean.getTotal();
                if (planList.size() > 0) {
                    adapter.setNewInstance(planList);
                    adapter.notifyDataSetChanged();
                }else{
                    adapter.notifyDataSetChanged();
                    // An empty first page shows emptyView, which initList inflated once.
                    adapter.setEmptyView(emptyView);
                }
            } else {
                //上滑加载更多
                List<TeachPlanBean> moreList = listBean.getList();
                adapter.addData((Collection<TeachPlanBean>) moreList);
                adapter.notifyDataSetChanged();
                // total is refreshed from each appended page, so a changed server count moves the
                // load-more limit.
                total = listBean.getTotal();
            }
            //根据用户id获取满意度数据
            if (tabType==2){
                String userId = PreferenceUtil.getString("user_id","");
                HttpParams params = new HttpParams();
                params.put("userId",userId);
                viewModel.requestEvaluation(params);
            }
            return null;
        },s->{
            // Rolls back the page that failed. For example, if a request for page 3 fails, curPage
            // returns to 2 and the next load-more asks for page 3 again. A failed refresh leaves
            // curPage at 1.
            if (loadMode == 3 && curPage > 1) {
                curPage--;
            }
            return null;
        });
    }

    public final void initList() {
        emptyView = View.inflate(getActivity(), R.layout.item_nodata_view2, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TeachPlanAdapter(tabType);
        binding.recyclerView.setAdapter(adapter);
    }


    public final void initRefresh() {
        //注册上拉刷新和加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 in replace mode.
                loadMode = 2;
                curPage = 1;
                requestTasks();
                //通知ViewPager同步刷新
                EventBus.getDefault().post(new EventBusData("view_pager_refresh",""));
                // The refresh indicator is closed right away, not when the response arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMode = 3;
                //上拉加载更多
                if (curPage * pageSize < total) {
                    curPage++;
                    requestTasks();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register() call in onActivityCreated, so events do not reach a fragment
        // whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last posted EventBusData is also delivered when this
     * fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        if (eventBusData.getKey().equals("LoginSuccess")) {
            isLoggedIn = true;
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            // Login restarts paging from page 1 in first-load mode before requesting.
            curPage = 1;
            loadMode = 1;
            if (tabType==2){
                binding.tvAverage.setVisibility(View.VISIBLE);
            }
            requestTasks();
        }
        if (eventBusData.getKey().equals("LogoutSuccess")) {
            isLoggedIn = false;
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableRefresh(false);
            curPage = 1;
            loadMode = 1;
            if (adapter != null) {
                // A new empty list clears the rows before the login prompt is set as the empty
                // view.
                adapter.setNewInstance(new ArrayList<>());
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(noLoginView);
            }
            if (tabType==2){
                binding.tvAverage.setVisibility(View.GONE);
            }
        }
    }
}
