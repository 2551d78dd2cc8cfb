/*
 * Lists the member's purchase orders in a pull-to-refresh RecyclerView. requestOrders sends the
 * page, page size, source 2 and stored user id to MemberViewModel; observeOrders receives the
 * result and, depending on loadMode, replaces or appends the list after dropping orders that fail
 * the filter. loadMode is set before each request, and a failed load-more rolls the page number
 * back. onCreate registers the observer and builds the adapter before the first request, so the
 * result has an adapter to fill.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.MemberOrderAdapter;
import app.databinding2.ActivityMemberActiveRecordBinding;
import app.viewmodel.MemberViewModel;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.OrderGoods;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.pojo.TitleData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemberActiveRecordActivity extends BaseActivity {
    public MemberViewModel viewModel;

    public ActivityMemberActiveRecordBinding binding;

    public MemberOrderAdapter orderAdapter;

    public List<OrderGoodsBean> orderGoodsBeans = new ArrayList<>();

    /**
     * totalCount holds the server's total before filtering and drives the page count in
     * onLoadMore.
     */
    public int curPage = 1;
    public int pageSize = 1000;
    /**
     * 1 for the first load, 2 for a pull refresh, 3 for load more; the observer treats 1 and 2 as
     * replace and 3 as append.
     */
    public int loadMode = 1;
    public int totalCount = 0;

    public View emptyView;

    // 请求订单
    public final void requestOrders() {
        HttpParams params = new HttpParams();

        params.put("curPage", curPage);
        params.put("pageSize", pageSize);
        params.put("source", 2);
        // The user id comes from preferences, or an empty string when none is stored.
        params.put("userId", PreferenceUtil.getString("user_id", ""));

        viewModel.loadOrders(params);
    }

    // 订单数据观察
    public void observeOrders() {
        viewModel.orderResult.observe(this, orderData -> {
            if (loadMode == 1 || loadMode == 2) {
                orderGoodsBeans.clear();

                orderGoodsBeans = orderData.getList();

                totalCount = orderData.getTotal();

                // process data
                for (Iterator<OrderGoodsBean> iterator = orderGoodsBeans.iterator(); iterator.hasNext();) {
                    OrderGoodsBean orderGoodsBean = iterator.next();

                    // An order is kept only if it has at least one goods entry, its first entry's
                    // source is "2" and its status is 2; removal goes through the iterator so the
                    // list can shrink while it is walked.
                    if (orderGoodsBean.getOrderGoodsVos() == null || orderGoodsBean.getOrderGoodsVos().size() <= 0) {
                        iterator.remove();
                    } else if (!"2".equals(orderGoodsBean.getOrderGoodsVos().get(0).getSource())) {
                        iterator.remove();
                    } else if (orderGoodsBean.getStatus() != 2) {
                        iterator.remove();
                    }
                }

                // With nothing left after filtering, the adapter's empty view is shown instead of
                // new data.
                if (orderGoodsBeans.size() > 0) {
                    orderAdapter.setNewData(orderGoodsBeans);
                    orderAdapter.notifyDataSetChanged();
                } else {
                    orderAdapter.notifyDataSetChanged();

                    orderAdapter.setEmptyView(emptyView);
                }
            } else {
                // Load-more results pass the same filter as one combined condition and are
                // appended after the rows already shown.
                List<OrderGoodsBean> goodsBeans = orderData.getList();

                for (Iterator<OrderGoodsBean> iterator = goodsBeans.iterator(); iterator.hasNext();) {
                    OrderGoodsBean orderGoodsBean = iterator.next();

                    if (orderGoodsBean.getOrderGoodsVos() == null || orderGoodsBean.getOrderGoodsVos().size() <= 0
                            || !"2".equals(orderGoodsBean.getOrderGoodsVos().get(0).getSource())
                            || orderGoodsBean.getStatus() != 2) {
                        iterator.remove();
                    }
                }

                orderAdapter.addData(goodsBeans);
                orderAdapter.notifyDataSetChanged();

                totalCount = orderData.getTotal();
            }

            return null;
        }, failure -> {
            // Load more bumps curPage before the request, so on failure it is stepped back; a
            // failed request for page 3 leaves curPage at 2, and the next load-more asks for page
            // 3 again.
            if (loadMode == 3 && curPage > 1) {
                curPage--;
            }
            return null;
        });
    }

    // 设置订单Adapter
    public final void initAdapter() {
        emptyView = View.inflate(this, R.layout.item_nodata_view, null);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new MemberOrderAdapter();
        binding.recyclerView.setAdapter(orderAdapter);
    }

    // 设置订单刷新组件
    public final void initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 2;
                curPage = 1;
                requestOrders();
                // finishRefresh runs right after the request is sent, not when data arrives.
                refreshLayout.finishRefresh();
            }

            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 3;

                // Ceiling division: totalCount 2500 with pageSize 1000 gives (2500 + 999) / 1000 =
                // 3 pages, so loading stops once curPage reaches 3; a totalCount of 0 gives 0
                // pages and nothing more is requested.
                int maxPageNumber = (totalCount + pageSize - 1) / pageSize;

                if (curPage >= maxPageNumber) {
                    // Nothing to load
                } else {
                    curPage++;
                    requestOrders();
                }

                // The load-more spinner is closed whether or not a request was made.
                refreshLayout.finishLoadMore();
            }
        });
    }

    // Activity数据配置
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMemberActiveRecordBinding) getBinding();

        // 标题配置
        TitleData titleData = new TitleData(getString(R.string.member_purchase_record), v -> finish());
        binding.setTitleData(titleData);

        // 订单数据观察
        observeOrders();

        // 订单列表配置
        initAdapter();
        // 刷新组件配置
        initRefresh();

        // 请求订单
        requestOrders();
    }

    @Override public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_member_active_record, null);
    }

    @Override public void initViewModel() {
        viewModel = getViewModel(MemberViewModel.class);
    }
}
