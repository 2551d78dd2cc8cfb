/*
 * Shows one tab of the user's learning records as a paged list, filtered by the status index
 * passed in the fragment arguments. loadCourses sends a request through MyLearningViewModel keyed
 * on pageNum. The myLearning observer reads that same pageNum to decide whether to replace the
 * list, at page 1, or append to it. Refresh, resume, a LoginSuccess event and load more all set
 * pageNum before calling loadCourses. Tapping a row parses a report JSON string from the record
 * and opens VideoPlayActivity with its course id. EventBus registration follows the view's
 * lifetime, from onViewCreated to onDestroyView.
 */
package hw.code.learningcloud.page.mylearning;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.google.gson.Gson;

import app.learning.adapter.MyLearningAdapter;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FragmentCourseChildBinding;
import app.viewmodel.MyLearningViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.pojo.my.MylearningList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import org.greenrobot.eventbus.ThreadMode;

public class CourseChildFragment extends BaseFragment {

    private FragmentCourseChildBinding binding;
    private MyLearningViewModel viewModel;

    /**
     * Read from the tab-index argument: 0, 1 or 2, as set by CourseRootFragment. It is sent as
     * status and also given to the adapter.
     */
    private int courseStatus = 0;
    private int pageNum = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Read once in onViewCreated; a LoginSuccess event reloads the list but leaves this flag
     * unchanged.
     */
    private boolean isLoggedIn;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_course_child, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyLearningViewModel.class);

    }


    /**
     * Reloads only when the login flag read in onViewCreated was set. The list restarts from
     * page 1.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (isLoggedIn) {
            pageNum = 1;
            loadCourses();
        }

    }

    /**
     * The results land in the myLearning observer, which checks pageNum. Changing pageNum between
     * the call and its result changes how that result is applied.
     */
    private void loadCourses() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        httpParams.put("status", courseStatus);
        httpParams.put("reportType", "personnel");
        httpParams.put("targetType", "user");
        // The user id is read on every call, so a login that stores a new id is picked up on the
        // next load.
        String userId = PreferenceUtil.getString("user_id", "");
        httpParams.put("targetId", userId);

        viewModel.loadLearningRecords(httpParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the view is created; getInt falls back to 0 only when the
        // key is missing from the bundle.
        courseStatus = getArguments().getInt(ExtraKeys.intentKeys.getTabIndexKey(), 0);
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        EventBus.getDefault().register(this);
        binding = (FragmentCourseChildBinding) getBinding();
        // When there is no binding, no listener or observer is attached, and the list never loads
        // from here.
        if (binding != null) {
            binding.stateLayout.showSuccess();
            // Setting pageNum to 1 makes the observer replace the list and finish the refresh.
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum = 1;
                loadCourses();
            });

            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // With pageSize 10 and total 25 the last page is 25 / 10 rounded up = 3. On that
                // page load more ends with no more data instead of sending another request.
                if (pageNum * pageSize < total) {
                    pageNum++;
                    loadCourses();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            });
            // The adapter receives the same status, so each tab lays out its rows for its own
            // status.
            MyLearningAdapter courseAdapter = new MyLearningAdapter(courseStatus);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(courseAdapter);
            courseAdapter.setOnItemClickListener((adapter, view1, position) -> {
                try {
                    // A failed cast or a JSON parse error is caught and printed, and the tap then
                    // does nothing.
                    MylearningList mylearningList = (MylearningList) adapter.getItem(position);
                    LearnReportData learnReportData = null;
                    // the Activated tab (status 2) keeps its report in the satisfaction data, as
                    // MyLearningAdapter reads it
                    if (courseStatus == 2) {
                        learnReportData = new Gson().fromJson(mylearningList.getClassSatisfactoryReportData(), LearnReportData.class);
                    } else {
                        learnReportData = new Gson().fromJson(mylearningList.getLearnReportData(), LearnReportData.class);
                    }
                    // Gson gives null for a null JSON string, which lands here.
                    if (learnReportData == null) {
                        Toast.makeText(getContext(), R.string.Coursecannotbeempty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(learnReportData.getCourseId())) {
                        Toast.makeText(getContext(), R.string.CourseIDcannotbeempty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra(ExtraKeys.intentKeys.getCourseIdKey(), learnReportData.getCourseId());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                }


            });
            // The observer is tied to the view's lifecycle, so it stops when the view is
            // destroyed. total is updated from every result, first page or not.
            viewModel.myLearning.observe(getViewLifecycleOwner(), myLearningList -> {
                if (myLearningList != null) {
                    total = myLearningList.getTotal();
                    if (pageNum == 1) {
                        if (myLearningList.getList() != null && myLearningList.getList().size() > 0) {
                            courseAdapter.setList(myLearningList.getList());
                            binding.stateLayout.showSuccess();
                        } else {
                            // Passing null empties the adapter before the empty state is shown.
                            courseAdapter.setList(null);
                            binding.stateLayout.showEmpty(getString(R.string.MsgNotFoundContent));

                        }
                        binding.refreshLayout.finishRefresh();
                    } else {
                        if (myLearningList.getList() != null && myLearningList.getList().size() > 0) {
                            courseAdapter.addData(myLearningList.getList());
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            // An empty later page ends loading with no more data, even when total
                            // suggested more.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                return null;
            }, error -> {
                // A failed first page closes the refresh as failed. A failed later page steps
                // pageNum back, for example from 3 to 2, so the next load more asks for page 3
                // again.
                if (pageNum == 1) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    pageNum--;
                    binding.refreshLayout.finishLoadMore(false);
                }
                return null;
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registering in onViewCreated, so a recreated view can
        // register again without registering twice.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Any other key is ignored. After a login the tab shows its content state and reloads from
        // page 1.
        if (eventBusData.getKey().equals("LoginSuccess")) {
            binding.stateLayout.showSuccess();
            pageNum = 1;
            loadCourses();
        }

    }
}
