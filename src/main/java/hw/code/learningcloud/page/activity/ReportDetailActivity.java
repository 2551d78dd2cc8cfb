package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import d.p.a.a.e.j_2;
import d.p.a.a.h.e_2;

import app.learning.adapter.ReportDetailAdapter;
import app.ui.util.ViewStore;
import app.learning.core.databinding.ReportDetailBinding;
import app.learning.core.viewmodel.ReportDetailViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseActivity {

    public ReportDetailBinding binding;
    public ReportDetailViewModel viewModel;
    public ReportDetailAdapter adapter;
    public int loadMode;
    private List<String> items = new ArrayList<String>();
    public int pageSize = 10;
    /**
     * Pages are counted from 1, ten items each.
     */
    public int page = 1;
    public int total = 0;
    @Override
    public ViewStore createBindingConfig() {
        return new ViewStore(R.layout.activity_report_detail, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ReportDetailBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.MyMessage), view -> finish());
        binding.setTitleData(titleData);
        // The adapter is set on the list before loadData runs, so loaded items have somewhere to
        // go.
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
        binding.refreshLayout.setOnRefreshLoadMoreListener(new e_2() {

            @Override
            public void a(j_2 refreshLayout) {
                // Mode 2 marks a refresh and mode 3 a load-more. A refresh always restarts at page
                // 1.
                loadMode = 2;
                page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }

            @Override
            public void b(j_2 refreshLayout) {
                loadMode = 3;
                // This treats page total / pageSize + 1 as the last page. With total 25 and
                // pageSize 10, 25 / 10 + 1 = 3, so no page past 3 is requested; with total 0 the
                // last page is 1.
                if (page == (total / pageSize + 1)) {//最后一页

                } else {
                    page++;
                    loadData();
                }
                // Load-more is finished on both branches, so the footer stops even when no further
                // page is loaded.
                refreshLayout.finishLoadMore();
            }
        });
    }

    public final void initView() {

    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ReportDetailViewModel.class);
    }
}
