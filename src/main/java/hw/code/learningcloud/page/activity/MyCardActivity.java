/*
 * Shows the user's study card records in a pull-to-refresh list. onCreate builds the list, sends
 * the first request, wires refresh and load more, and subscribes to results. refreshType records
 * which gesture started the pending request, so the observer knows whether to replace or append.
 * Each request carries the page number, a page size of 1000, the stored user id and, when the
 * intent supplied one, a class id.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.learning.adapter.MyCardAdapter;
import app.databinding2.MyCardListBaseBinding;
import app.viewmodel.MyCardViewModel;

import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.MyCard;
import hw.code.learningcloud.pojo.TitleData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 学习卡记录
 */
public class MyCardActivity extends BaseActivity {

    public MyCardViewModel viewModel;

    public MyCardListBaseBinding binding;

    public List<MyCard> cardList = new ArrayList<>();


    public MyCardAdapter adapter;

    public View emptyView;

    public String classId;

    /**
     * Cards per request; together with curPage and total it decides whether load more asks for
     * another page.
     */
    public int pageSize = 1000;
    public int curPage = 1;
    public int total = 0;
    // 加载方式：1 首次加载，2 刷新，3 加载更多
    public int refreshType = 1;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_my_card, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyCardViewModel.class);
    }


    public final void loadCards(){
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize, new boolean[0]);
        params.put("curPage", curPage, new boolean[0]);
        // The user id comes from preferences and defaults to an empty string when none is stored.
        params.put("userId", PreferenceUtil.getString("user_id", ""), new boolean[0]);
        // The class filter is only sent when the intent gave a non-empty id; otherwise the request
        // has no classId.
        if (!TextUtils.isEmpty(classId)) {
            params.put("classId", classId, new boolean[0]);
        }
        viewModel.loadCards(params);
    }


    public void observeCards() {
        viewModel.cards.observe(this, cardsData -> {
            // First load (1) and refresh (2) both replace the list and total with the returned
            // page.
            if (refreshType == 1 || refreshType == 2) {
                cardList.clear();
                cardList = cardsData.getList();
                total = cardsData.getTotal();
                // Sorting by MyCard's natural order and then reversing gives descending order, so
                // the highest-comparing cards come first.
                Collections.sort(cardList);
                Collections.reverse(cardList);
                if (cardList.size() > 0) {
                    adapter.setNewInstance(cardList);
                    adapter.notifyDataSetChanged();
                } else {
                    //显示暂无数据控件
                    adapter.notifyDataSetChanged();
                    // With no cards, the adapter shows the no-data view inflated in initList.
                    adapter.setEmptyView(emptyView);
                }

            } else {
                // Load more appends the new page unsorted, so the descending order only holds
                // within each page.
                List<MyCard> cardResult = cardsData.getList();
                adapter.addData(cardResult);
                adapter.notifyDataSetChanged();
                total = cardsData.getTotal();
            }
            return null;
        }, error -> {
            // A failed load more undoes its page increment, so the next attempt asks for the same
            // page again.
            if (refreshType == 3 && curPage > 1) {
                curPage--;
            }
            return null;
        });
    }

    public final void initList() {
        emptyView = View.inflate(this, R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCardAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                refreshType = 2;
                curPage = 1;
                loadCards();
                // The refresh indicator closes right after the request is sent, not when the data
                // arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                refreshType = 3;
                // With total 2500 and pageSize 1000, the last page is 2500 / 1000 rounded up = 3.
                // Load more stops requesting once curPage equals that.
                if (curPage * pageSize < total) {
                    // With total exactly 1000, 1 * 1000 < 1000 is false, so no second page is
                    // requested.
                    curPage++;
                    loadCards();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MyCardListBaseBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.my_card), v -> finish());
        classId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getClassIdKey());
        binding.setTitleData(titleData);

        // initList must run before any result reaches the observer, because the observer uses
        // adapter and emptyView.
        initList();
        loadCards();
        initRefresh();
        observeCards();
    }

}
