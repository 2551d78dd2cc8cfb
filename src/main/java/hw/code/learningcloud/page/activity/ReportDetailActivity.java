/*
 * Hosts a report list in a RecyclerView driven by a refresh-and-load-more layout. Paging state
 * lives in page, pageSize and total, and loadMode records which gesture triggered a load: 2 for a
 * pull-to-refresh and 3 for loading more. A refresh resets to the first page before calling
 * loadData. Loading more advances the page unless the current page is already the last one,
 * computed from total and pageSize. onCreate sets up the adapter, then data, then the refresh
 * listeners.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.ReportDetailAdapter;
import app.ui.util.ViewStore;
import app.databinding2.ActivityReportDetailBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseActivity {

    public ActivityReportDetailBinding binding;
    public PlaceholderViewModel viewModel;
    public ReportDetailAdapter adapter;
    /**
     * Holds 2 after a pull-to-refresh and 3 after a load-more gesture, and keeps its default of 0
     * until the first gesture.
     */
    public int loadMode;
    private List<String> items = new ArrayList<String>();
    public int pageSize = 10;
    public int page = 1;
    /**
     * Starts at 0, so until it is updated the last page works out to 0/10+1 = 1 and load-more
     * never moves past page 1.
     */
    public int total = 0;
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_report_detail, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityReportDetailBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.MyMessage), view -> finish());
        binding.setTitleData(titleData);
        initAdapter();
        loadData();
        initRefresh();
        initView();
    }

    public final void initAdapter() {
        View.inflate(this, R.layout.item_nodata_view, null);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportDetailAdapter();
        binding.recyclerView.setAdapter(adapter);


    }

    public final void loadData() {
    }

    public final void initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                // Resetting to page 1 starts the list over from the beginning, whatever page had
                // been reached before.
                page = 1;
                loadData();
                // The refresh indicator is stopped as soon as loadData returns, without waiting
                // for any further result.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;
                // With total 25 and pageSize 10, integer division gives 25/10+1 = 3, so page 3 is
                // treated as the last page and no more loads happen.
                if (page == (total / pageSize + 1)) {//最后一页

                } else {
                    page++;
                    loadData();
                }
                // Called in both branches, so the load-more footer also stops when the last page
                // has already been reached.
                refreshLayout.finishLoadMore();
            }
        });
    }

    public final void initView() {

    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }
}
