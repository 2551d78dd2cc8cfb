/*
 * Shows a paged, refreshable list of training plan configs filtered by a keyword taken from the
 * launching intent. loadData sends curPage and pageSize with the keyword through
 * TrainConfigViewModel. The configData observer replaces the list on page 1 and appends on later
 * pages, switching the empty layout on and off. On an error it closes the indicator and steps
 * curPage back.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.TrainingPlanAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.EmptyRefreshBinding;
import app.viewmodel.TrainConfigViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.TrainPlanConfigData;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;

import java.util.Collection;
import java.util.List;

public class TrainConfigSelectActivity extends BaseActivity {
    public TrainConfigViewModel viewModel;
    public EmptyRefreshBinding binding;

    /**
     * 1-based page index, shared by the refresh listeners, loadData and the observer.
     */
    public int curPage = 1;
    public int pageSize = 10;
    /**
     * Server total from the latest response; load-more stops once curPage * pageSize reaches it.
     */
    public int total = 0;
    public String keyword="";

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_trainconfig_select,viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(TrainConfigViewModel.class);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ((EmptyRefreshBinding) getBinding());
        binding.setTitle(new TitleData(getString(R.string.courseware_list),view->{
            finish();
        }));

        // getStringExtra returns null when the extra is absent, so the keyword may be null.
        keyword = getIntent().getStringExtra(ExtraKeys.IntentKeys.getKeywordKey());
        // initView registers the observer before loadData sends the first request.
        initView();
        loadData();
    }

    public final void loadData() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("curPage", curPage);
        viewModel.requestTrainConfigs(params,keyword);
    }

    public final void initView() {
        // Held only in this local variable and captured by the observer lambda below.
        TrainingPlanAdapter adapter = new TrainingPlanAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        //注册上拉刷新和加载更多
        binding.refreshLayout.setOnRefreshListener(refreshLayout ->{
            // Refresh resets to page 1, which the observer treats as a replace.
            curPage = 1;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //上拉加载更多
            if (curPage * pageSize < total) {
                curPage++;
                loadData();
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        //Observe监听,列表数据变化的时候更新视图数据
        viewModel.configData.observe(this, list -> {
            total = list.getTotal();
            // The observer tells a refresh from a load-more only by curPage being 1.
            if (curPage==1){
                //下拉刷新
                if (list.getList() != null && list.getList().size() > 0) {
                    adapter.setList(list.getList());
                    binding.emptyLayout.showSuccess();
                }else{
                    // A null list clears the adapter before the not-found message is shown.
                    adapter.setList((List<TrainingPlanConfig>)null);
                    binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                }
                binding.refreshLayout.finishRefresh();
            }else {
                //上拉加载
                if (list.getList() != null && list.getList().size() > 0) {
                    adapter.addData((Collection<? extends TrainingPlanConfig>) list.getList());
                    binding.refreshLayout.finishLoadMore();
                }else{
                    // An empty later page switches the footer to no-more-data; curPage keeps the
                    // incremented value.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            return null;
        }, errorMessage -> {
            if (curPage == 1) {
                binding.refreshLayout.finishRefresh();
            } else {
                // Steps back the page that failed, so the next load-more asks for it again.
                curPage--;
                binding.refreshLayout.finishLoadMore();
            }
            return null;
        });
    }
}
