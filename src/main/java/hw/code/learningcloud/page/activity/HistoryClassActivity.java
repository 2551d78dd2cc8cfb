/*
 * Shows the user's past classes in a list that can be refreshed and paged. Each request goes
 * through requestClasses, which sends curPage and pageSize to HomeViewModel.loadClassItems. The
 * reply arrives in the classItems observer, which replaces the adapter data when curPage is 1 and
 * appends to it otherwise. Pull-to-refresh resets curPage to 1, load-more advances it while
 * curPage * pageSize is below the total saved from the last reply, and a failed load-more steps it
 * back. Classes whose training end date is less than two days behind are dropped from every page
 * before display.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.databinding2.ActivityClassHistoryBinding;

import app.learning.adapter.ClassHistoryAdapter;

import app.storage.ExtraKeys;

import app.ui.util.ViewStore;

import app.viewmodel.HomeViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.ClassItemBean;

import java.util.Iterator;
import java.util.List;

/**
 * 历史在修
 */
public class HistoryClassActivity extends BaseActivity {

    /**
    * 页码
    */
    public int curPage = 1;

    /**
    * 每页查询条数
    */
    public int pageSize = 1000;

    /**
     * 总条数
     */
    public int total = 0;

    /**
     * 视图
     */
    public ActivityClassHistoryBinding binding;

    /**
     * 视图控制器
     */
    public HomeViewModel viewModel;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_class_history, null);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(HomeViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityClassHistoryBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.HistoryClass), v -> finish());
        if (binding != null) {
            binding.setTitleData(titleData);
            // The list starts in its success state; the empty view appears only after a first page
            // arrives with nothing left to show.
            binding.statusLayout.showSuccess();

            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                // Page 1 makes the observer replace the list instead of appending to it.
                curPage = 1;
                requestClasses();
            });
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Stops when curPage reaches total / pageSize rounded up. With total 2500 and
                // pageSize 1000 the last page is 3, so a load-more on page 3 reports no more
                // data.
                if (curPage * pageSize < total) {
                    curPage = curPage + 1;
                    requestClasses();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });

            ClassHistoryAdapter classHistoryAdapter = new ClassHistoryAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(classHistoryAdapter);
            // Opens the detail screen for the tapped class, passing its ClassItemBean as an extra.
            classHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
                ClassItemBean classItemBean = (ClassItemBean) adapter.getItem(position);
                Intent intent = new Intent(this, HisClasDetailActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.classItemKey(), classItemBean);
                startActivity(intent);
            });

            viewModel.classItems.observe(this, it -> {
                // A null reply only ends the spinner that matches the current page; the list and
                // total stay unchanged.
                if (it == null) {
                    if (curPage == 1) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                    return null;
                }
                // Saved for the load-more check, which compares it with curPage * pageSize.
                total = it.getTotal();
                if (curPage == 1) {
                    if (it.getList() != null && it.getList().size() > 0) {
                        long nowTime = System.currentTimeMillis();
                        List<ClassItemBean> list = it.getList();
                        Iterator<ClassItemBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            ClassItemBean obj = iterator.next();
                            String trainEndTime = obj.getClassInfoVO().getTrainEndTime();
                            if (!TextUtils.isEmpty(trainEndTime)) {
                                String[] trainEndTimeStr = trainEndTime.split(" ");
                                // Only the date part before the first space is kept and set to
                                // midnight, so an end time of 18:30 on day D yields midnight of D.
                                long ttt = TimeUtils.getTime22(trainEndTimeStr[0] + " 00:00:00");
                                // 2 * 1000 * 60 * 60 * 24 is 172,800,000 ms, two days, and fits in
                                // an int. A class ending on day D is removed while now is at or
                                // before midnight of D + 2, so at 23:00 on D + 1 it is still
                                // removed.
                                if ((ttt + 2 * 1000 * 60 * 60 * 24) >= nowTime) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Filtering can empty a full page, in which case the empty view is shown
                        // rather than an empty list.
                        if (list != null && list.size() > 0) {
                            classHistoryAdapter.setNewData(list);
                            binding.statusLayout.showSuccess();
                        } else {
                            classHistoryAdapter.setNewData(null);
                            binding.statusLayout.showEmpty(getString(R.string.no_class));
                        }
                    } else {
                        classHistoryAdapter.setNewData(null);
                        binding.statusLayout.showEmpty(getString(R.string.no_class));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (it.getList() != null && it.getList().size() > 0) {
                        // Later pages get the same two-day filter before being appended; the
                        // helper edits the reply list in place.
                        removeRecentClasses(it.getList());
                        classHistoryAdapter.addData(it.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page is treated as the end of the data.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                return null;
            }, it -> {
                if (curPage == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    curPage--;
                    binding.refreshLayout.finishLoadMore();
                }
                return null;
            });
            requestClasses();
        }
    }


    /**
     * Requests the page in curPage; the result arrives asynchronously in the classItems observer
     * set up in onCreate. With pageSize 1000, a list of up to 1000 classes arrives in one page.
     * The user id comes from preferences and is sent as an empty string when none is saved.
     */
    public final void requestClasses() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("curPage", curPage);
        httpParams.put("source", 1);
        httpParams.put("classClassification", 1);
        httpParams.put("userId", PreferenceUtil.getString("user_id", ""));

        viewModel.loadClassItems(httpParams);
    }

    /**
     * Removes, in place, each class whose training end date at midnight plus two days is not
     * earlier than now; entries with an empty end time are kept. This is the same rule as the
     * page-1 filter in onCreate.
     */
    private void removeRecentClasses(List<ClassItemBean> list) {
        long nowTime = System.currentTimeMillis();
        Iterator<ClassItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            String trainEndTime = iterator.next().getClassInfoVO().getTrainEndTime();
            if (!TextUtils.isEmpty(trainEndTime)) {
                long ttt = TimeUtils.getTime22(trainEndTime.split(" ")[0] + " 00:00:00");
                if ((ttt + 2 * 1000 * 60 * 60 * 24) >= nowTime) {
                    iterator.remove();
                }
            }
        }
    }

}
