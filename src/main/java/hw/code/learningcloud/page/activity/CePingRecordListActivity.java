/*
 * Shows a paged list of the current user's ability-evaluation reports for the relation id passed
 * in the intent. Every request goes through MyLearningViewModel.loadReports, and results come back
 * through the cePingReports observer. That observer reads the shared refreshMode to decide whether
 * to replace the list or append a page. Pull-to-refresh restarts at page 1, and load-more advances
 * pageNum only while pages remain. EventBus events remove a deleted report locally or close the
 * screen, so the registration in onCreate is paired with unregistration in onDestroy.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.CePingRecordAdapter;
import app.databinding2.ActivityCepingRecordListBinding;
import app.viewmodel.MyLearningViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.CePingReportBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.util.ViewStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CePingRecordListActivity extends BaseActivity {


    private List<CePingReportBean> reports = new ArrayList<>();
    private CePingRecordAdapter adapter;
    private View emptyView;
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Total record count reported by the server, used by onLoadMore to work out the last page
     * number.
     */
    private int total = 0;
    private int refreshMode = 1;  //1-自动刷新  2-下拉刷新  3-上拉加载更多

    private ActivityCepingRecordListBinding oBinding;
    private MyLearningViewModel viewModel;
    private String relationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        oBinding = (ActivityCepingRecordListBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.evaluation_record),
                v -> finish());
        oBinding.setTitleData(titleData);

        relationId = CePingRecordListActivity.this.getIntent().getStringExtra("cepingrelationId");

        // The observer is attached before the first request, so the initial result arrives while
        // refreshMode is still 1 and is treated as a full replacement.
        observeReports();
        initRecyclerView();
        initRefreshLayout();

        requestReports();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        if (eventBusData.getKey().equals("delete_ceping_id")) {
            String id = (String) eventBusData.getData();
            // Removing through the iterator lets every report with the matching id be dropped
            // during the loop without a ConcurrentModificationException.
            Iterator<CePingReportBean> it = reports.iterator();
            while (it.hasNext()) {
                CePingReportBean data = it.next();
                if (id.equals(data.getId())) {
                    it.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
        if (eventBusData.getKey().equals("close_ceping_list_act")) {
            CePingRecordListActivity.this.finish();
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_ceping_record_list, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyLearningViewModel.class);
    }


    /**
     * Builds the query from the current pageSize and pageNum, so callers must set pageNum before
     * calling; a missing stored user id is sent as an empty string.
     */
    private void requestReports() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("contextType", "course");
        params.put("reportType", "abilityEvaluation");
        params.put("targetId", PreferenceUtil.getString("user_id", ""));
        params.put("targetType", "user");
        params.put("relationId", relationId);
        viewModel.loadReports(params);
    }

    private void observeReports() {
        viewModel.cePingReports.observe(this, data -> {

                    // Initial load and pull-to-refresh replace the list wholesale: reports now
                    // points at the server's list, which is handed to the adapter, and an empty
                    // result shows emptyView instead.
                    if (refreshMode == 1 || refreshMode == 2) {
                        reports.clear();
                        reports = data.getList();
                        total = data.getTotal();
                        if (reports.size() > 0) {
                            adapter.setNewData(reports);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        // Load-more appends the new page to what the adapter already holds and
                        // refreshes total from the same response.
                        List<CePingReportBean> moreData = data.getList();
                        adapter.addData(moreData);
                        adapter.notifyDataSetChanged();
                        total = data.getTotal();
                    }

                    return null;
                },
                error -> {
                    // A failed load-more rolls pageNum back so the next attempt asks for the same
                    // page again, e.g. a failed page 3 leaves pageNum at 2 and the next load-more
                    // requests 3.
                    if (refreshMode == 3 && pageNum > 1) {
                        pageNum--;
                    }
                    return null;
                });

    }

    private void initRecyclerView() {
        emptyView = View.inflate(this, R.layout.layout_no_result2, null);
        oBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CePingRecordAdapter();
        oBinding.recyclerView.setAdapter(adapter);

    }

    private void initRefreshLayout() {
        oBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshMode = 3;
                // Ceiling division gives the page count: total 25 with pageSize 10 gives (25 + 9)
                // / 10 = 3, so at pageNum 3 no request is made; total 0 gives 0 pages, so
                // load-more never requests.
                if (pageNum >= (total + pageSize - 1) / pageSize) {

                } else {
                    pageNum++;
                    requestReports();
                }
                // The load-more indicator is closed at once rather than when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshMode = 2;
                // Refresh always restarts from the first page, so a later load-more counts up from
                // 1 again.
                pageNum = 1;
                requestReports();
                refreshLayout.finishRefresh();
            }
        });
    }

}
