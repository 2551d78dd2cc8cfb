/*
 * Shows the user's classes one page at a time in a pull-to-refresh list, filtered by a class type
 * read from the fragment arguments. loadClassList builds the paging request for HomeViewModel. The
 * classItems observer registered in onViewCreated replaces the list on page 1 and appends on later
 * pages. pageNum and totalCount are shared by the refresh, load-more and observer callbacks. A
 * LoginSuccess event restarts loading from page 1.
 */
package hw.code.learningcloud.page.mylearning;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.CourseFaceAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FaceChildBinding;
import app.viewmodel.HomeViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceChildFragment extends BaseFragment {
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_face_child, viewModel);
    }

    public HomeViewModel viewModel;

    @Override
    public void initViewModel() {
        viewModel =getViewModel(HomeViewModel.class);
    }

    public FaceChildBinding binding;
    public int classType = 0;
    public int pageNum = 1;
    public int pageSize = 10;
    public int totalCount = 0;
    public boolean isLoggedIn;

    public final void loadClassList() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("curPage", pageNum);
        params.put("source", 1);
        // Type 0 requests statuses 2 and 3 together, 1 requests status 1 and 2 requests status 4.
        // Any other type sends no classStatus at all.
        if (classType == 0) {
            params.put("classStatus", "2,3");
        } else if (classType == 1) {
            params.put("classStatus", "1");
        } else if (classType == 2) {
            params.put("classStatus", "4");
        }
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        viewModel.loadClassItems(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        classType = getArguments().getInt(ExtraKeys.IntentKeys.getClassTypeKey(), 0);
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        binding = (FaceChildBinding) getBinding();
        if (binding != null) {
            binding.loadingLayout.showSuccess();
            binding.refreshLayout.setOnRefreshListener(layout -> {
                pageNum = 1;
                loadClassList();
            });
            binding.refreshLayout.setOnLoadMoreListener(layout -> {
                // Load-more continues only while the loaded pages cover fewer items than the
                // total. With pageSize 10 and totalCount 25, page 2 covers 20, so page 3 is
                // requested; then 30 is not below 25 and the footer shows no more data.
                if (pageNum * pageSize < totalCount) {
                    pageNum++;
                    loadClassList();
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            });
            CourseFaceAdapter uiMoreAdapter = new CourseFaceAdapter(classType);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(uiMoreAdapter);

            // The first callback handles a result and the second an error. Both read pageNum as it
            // was already changed by the listener that sent the request.
            viewModel.classItems.observe(getViewLifecycleOwner(), classItemListBean -> {
                if (classItemListBean != null) {
                    totalCount = classItemListBean.getTotal();
                }
                // Page 1 replaces the adapter contents, or clears them and shows the empty state.
                // Later pages append, and an empty later page ends load-more.
                if (pageNum == 1) {
                    if (classItemListBean.getList() != null && classItemListBean.getList().size() > 0) {
                        uiMoreAdapter.setList(classItemListBean.getList());
                        binding.loadingLayout.showSuccess();
                    } else {
                        uiMoreAdapter.setList(null);
                        binding.loadingLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (classItemListBean.getList() != null && classItemListBean.getList().size() > 0) {
                        uiMoreAdapter.addData(classItemListBean.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                return null;
            }, s -> {
                if (pageNum == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    // Rolling pageNum back after a failed later page makes the next load-more ask
                    // for the same page again.
                    pageNum--;
                    binding.refreshLayout.finishLoadMore();
                }
                return null;
            });

            // Without a stored login nothing is requested until a LoginSuccess event arrives.
            if (isLoggedIn) {
                //login success,load data
                loadClassList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        if (eventBusData.getKey().equals("LoginSuccess")) {
            binding.loadingLayout.showSuccess();
            pageNum = 1;
            loadClassList();
        }

    }
}
