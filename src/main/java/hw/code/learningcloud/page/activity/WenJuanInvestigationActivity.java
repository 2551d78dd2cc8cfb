/*
 * Shows a paged list of questionnaires with pull-to-refresh and load-more. loadData requests the
 * page pageIndex with pageSize items and uses listMode to decide the outcome: mode 3 appends to
 * the adapter, while any other mode, including the first load in onCreate, replaces the list.
 * Refresh resets to page 1 in mode 2. Load-more switches to mode 3 and moves to the next page
 * unless the current page is the last one by totalCount. Tapping an item opens its feedback page
 * in WebActivity.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.QuestionnaireAdapter;
import app.net.callback.JsonCallback;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.databinding2.QuestionnaireListBindingBase;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.WenJuanBean;
import hw.code.learningcloud.pojo.WenJuanDataBean;

public class WenJuanInvestigationActivity extends BaseActivity {
    public QuestionnaireListBindingBase binding;
    public PlaceholderViewModel viewModel;
    public QuestionnaireAdapter adapter;
    /**
     * 0 at first, 2 after a refresh, 3 after a load-more; only 3 makes loadData append.
     */
    public int listMode; // 列表刷新模式
    public int pageSize = 8;// 默认每页大小
    /**
     * Changed before loadData is called, so loadData always requests the page held here.
     */
    public int pageIndex = 1; // 页码，每次请求数据后 +1
    /**
     * Updated from each successful response; onLoadMore uses it to find the last page.
     */
    public int totalCount = 0; // 数据总数

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_wenjuandiaocha_list, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (QuestionnaireListBindingBase) getBinding();

        //标题栏
        TitleData titleData = new TitleData(getString(R.string.question_invest), v -> {
            finish();
        });
        binding.setTitleData(titleData);

        //初始化RecyclerView
        setupRecyclerView();
        //加载数据
        loadData();

        //刷新监听
        setupRefreshListener();
    }

    public final void setupRecyclerView() {
        View view = View.inflate(this, R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The item click listener below reads items back from this adapter by position.
        adapter = new QuestionnaireAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        //点击打开问卷
        adapter.setOnItemClickListener((a, v, position) -> {
            WebData webData = new WebData();
            // The item id and language go into the query; the current time in milliseconds makes
            // each URL different.
            webData.setUrl("https://portal.training.example/#/tenant/TrainingFeedback?id=" + ((WenJuanBean) adapter.getItem(position)).getId()
                    + "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
            webData.setTitle(getString(R.string.message_detail));
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getWebDataKey(), webData);
            startActivity(intent);
        });
    }


    public void loadData() {
        // Paging is sent in the query string; the body is an empty JSON object.
        OkGo.<WenJuanDataBean>post("https://api.training.example/api_gateway/eams_msa/v0.1/questionnaire/commands/menu_search?pageNum=" + pageIndex + "&pageSize=" + pageSize)
                .upJson("{}")
                .execute(new JsonCallback<WenJuanDataBean>(WenJuanDataBean.class) {
                    @Override
                    public void onError(Response<WenJuanDataBean> response) {
                        super.onError(response);
                        // A failed load-more undoes the page increase so the next attempt asks for
                        // the same page, e.g. 3 fails, goes back to 2, and the next load-more
                        // requests 3 again.
                        if (listMode == 3 && pageIndex > 1) {
                            --pageIndex;
                        }
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<WenJuanDataBean> response) {
                        if (response != null && response.body() != null) {
                            // A null response or body leaves both the list and totalCount
                            // unchanged.
                            totalCount = response.body().getTotal();
                            //加载更多追加，其余替换
                            if (listMode == 3) {
                                adapter.addData(response.body().getList());
                            } else {
                                adapter.setList(response.body().getList());
                            }
                        }
                    }
                });
    }

    public final void setupRefreshListener() {
        //加载监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /**
             * 刷新
             */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The page is reset before loading so the list is replaced from the start.
                listMode = 2;
                pageIndex = 1;
                //请求数据加载
                loadData();

                //关闭刷新
                refreshLayout.finishRefresh();
            }

            /**
             * 加载
             */
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                //设为加载更多模式
                listMode = 3;

                //页码，每次请求数据后 +1
                if (pageIndex != (totalCount / pageSize) + 1) {
                    ++pageIndex;
                    //请求数据加载
                    loadData();
                }

                //关闭加载
                refreshLayout.finishLoadMore();
            }
        });
    }

}
