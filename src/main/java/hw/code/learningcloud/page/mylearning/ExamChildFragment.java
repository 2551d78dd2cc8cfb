/*
 * Shows the user's exams as a paged list and opens an exam-entry dialog for a tapped exam. Pages
 * are requested through MyLearningViewModel and shown by the myExams observer, which uses pageNum
 * to choose between replacing the list and appending to it. Tapping a row asks ClassViewModel for
 * the details of the first scene's exam plan. Its examDetailData observer then either shows
 * EnterExamDialogFragment for the first returned scene or shows a toast. EventBus registration
 * runs from onViewCreated to onDestroyView, and a LoginSuccess event reloads from page 1.
 */
package hw.code.learningcloud.page.mylearning;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.ExamListAdapter2;
import app.ui.util.ViewStore;
import app.databinding2.FragmentCourseChildBinding;
import app.viewmodel.ClassViewModel;
import app.viewmodel.MyLearningViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.EnterExamDialogFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.exam.ExamDetailBean;
import hw.code.learningcloud.pojo.my.MyExamList;
import hw.code.learningcloud.pojo.my.Scenelist;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ExamChildFragment extends BaseFragment {

    private FragmentCourseChildBinding binding;
    private MyLearningViewModel viewModel;
    /**
     * A separate view model used only for the detail lookup after a row is tapped.
     */
    private ClassViewModel examViewModel;// 考试
    private int pageNum = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Read once in onViewCreated and not updated by the LoginSuccess event.
     */
    private boolean isLoggedIn;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_course_child, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyLearningViewModel.class);

        examViewModel = getViewModel(ClassViewModel.class);// 考试

    }


    /**
     * Reloads only when the login flag read in onViewCreated was set, starting again from page 1.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (isLoggedIn) {
            pageNum = 1;
            loadExams();
        }

    }

    /**
     * Only the paging values are sent; no user id or status goes with the request.
     */
    private void loadExams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        viewModel.loadExams(httpParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        EventBus.getDefault().register(this);
        binding = (FragmentCourseChildBinding) getBinding();
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum = 1;
                loadExams();
            });

            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // The last page is total / pageSize + 1 in integer division. With total 25 and
                // pageSize 10 that is 3, so load more requests pages 2 and 3 and then stops.
                if (pageNum != total / pageSize + 1) {
                    pageNum++;
                    loadExams();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            });
            ExamListAdapter2 examListAdapter = new ExamListAdapter2();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(examListAdapter);
            // This observer uses the fragment itself as its lifecycle owner, not the view. It
            // opens the dialog for the first scene only, with fixed values for the remaining
            // arguments.
            examViewModel.examDetailData.observe(this, examDetailBean -> {
                List<ExamDetailBean> sceneList = examDetailBean.getScenelist();
                if (sceneList != null && sceneList.size() > 0) {
                    EnterExamDialogFragment enterExamDialogFragment = new EnterExamDialogFragment(getContext(), sceneList.get(0), examDetailBean.getName(), "", "", "3");
                    enterExamDialogFragment.show(getChildFragmentManager(), "enterExamDialog");//记得添加字符串用以标识碎片
                } else {
                    Toast.makeText(getActivity(), R.string.now_no_exam, Toast.LENGTH_SHORT).show();
                }
                return null;
            }, error -> {
                return null;
            });
            // Rows whose exam plan has no scenes ignore the tap; otherwise the first scene's plan
            // id is requested, and the result reaches the examDetailData observer.
            examListAdapter.setOnItemClickListener((adapter, view1, position) -> {
                MyExamList myExamList = (MyExamList) adapter.getItem(position);
                if (myExamList.getExamPlan4SearchVO().getScenelist().size() > 0) {
                    examViewModel.loadExamDetail(myExamList.getExamPlan4SearchVO().getScenelist().get(0).getExamPlanId());
                }
            });
            // Replaces the list for page 1 and appends otherwise, updating total from every
            // result.
            viewModel.myExams.observe(getViewLifecycleOwner(), myExams -> {
                if (myExams != null) {
                    total = myExams.getTotal();
                    if (pageNum == 1) {
                        if (myExams.getList() != null && myExams.getList().size() > 0) {
                            examListAdapter.setList(myExams.getList());
                            binding.stateLayout.showSuccess();
                        } else {
                            examListAdapter.setList(null);
                            binding.stateLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                        }
                        binding.refreshLayout.finishRefresh();
                    } else {
                        if (myExams.getList() != null && myExams.getList().size() > 0) {
                            examListAdapter.addData(myExams.getList());
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            // An empty later page ends loading with no more data.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                return null;
            }, error -> {
                // On error both indicators are finished, so neither spinner stays running, and a
                // failed later page is asked for again by the next load more.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                return null;
            });

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registering in onViewCreated, so a recreated view
        // registers only once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        // Any other key is ignored. After a login the list shows its content state and reloads
        // from page 1.
        if (eventBusData.getKey().equals("LoginSuccess")) {
            binding.stateLayout.showSuccess();
            pageNum = 1;
            loadExams();
        }

    }
}
