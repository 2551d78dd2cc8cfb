/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. Each gesture
 * sets pageNum and calls loadScores, which asks the view model for that page. The result arrives
 * later through the observer, which reads pageNum again to choose between replacing the list on
 * page 1 and appending to it. isLastPage, taken from each result, stops further load-more
 * requests.
 */
package hw.code.learningcloud.page.score;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.ScoreAdapter;
import app.ui.util.ViewStore;
import app.databinding2.FragmentScoreDetailBinding;
import app.viewmodel.ScoreViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;

public class ScoreDetailFragment extends BaseFragment {

    public ScoreViewModel viewModel;

    public FragmentScoreDetailBinding binding;

    /**
     * Set from the latest result. While it is true, a load-more finishes at once and sends no
     * request.
     */
    public boolean isLastPage;
    /**
     * One-based page index. The observer relies on it still matching the page that was requested.
     */
    public int pageNum = 1;

    /**
     * 设置fragment声明周期对应的布局及参数
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_score_detail, viewModel);
    }

    /**
     * 绑定viewmodel
     */
    @Override
    public void initViewModel() {
        viewModel = getViewModel(ScoreViewModel.class);
    }

    /**
     * 加载积分明细数据
     */
    public final void loadScores() {
        // The user id from preferences is sent inside the params and also passed to loadScore as
        // its own argument.
        String userId = PreferenceUtil.getString("user_id", "");
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        viewModel.loadScore(params, userId);
    }

    /**
     * 监听creat后初始化布局
     *
     * @param view               the view
     * @param savedInstanceState the bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentScoreDetailBinding) getBinding();
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                // A refresh restarts from page 1, so the observer replaces the adapter's data
                // instead of appending.
                pageNum = 1;
                loadScores();
            });
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Once the last page is known, no request is sent and the footer shows that there
                // is no more data.
                if (isLastPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // pageNum is advanced before the request, for example from 2 to 3, so the
                    // observer treats the reply as an append.
                    pageNum++;
                    loadScores();
                }
            });
            ScoreAdapter adapter = new ScoreAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);

            viewModel.getScoreData().observe(this, o ->
            {
                if (o != null) {
                    isLastPage = o.getIsLastPage();
                    // A first page with rows replaces the adapter contents. An empty or null first
                    // page shows the empty state and leaves the adapter as it was.
                    if (pageNum == 1) {
                        if (o.getList() != null && o.getList().size() > 0) {
                            adapter.setNewData(o.getList());
                            binding.stateLayout.showSuccess();
                        } else {
                            binding.stateLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                        }
                        // Runs for both filled and empty first pages, so the refresh indicator
                        // stops either way.
                        binding.refreshLayout.finishRefresh();
                    } else {
                        //更新下一页数据
                        if (o.getList() != null && o.getList().size() > 0) {
                            adapter.addData(o.getList());
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            // An empty later page ends paging even if isLastPage was false.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                return null;
            }, error ->
            {
                // Ends whichever load is pending. A failed load-more also stops further paging and
                // keeps the rows already shown.
                if (pageNum == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.stateLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return null;
            });
            // The first load starts only after the observer is attached, so its result is not
            // missed. It uses pageNum as it stands, which is 1 on first creation.
            loadScores();
        }

    }
}
