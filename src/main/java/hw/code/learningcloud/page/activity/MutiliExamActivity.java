/*
 * Lists the exams of one exam category. onCreate reads the category, content and current-item ids
 * from the intent, titles the screen with the exam name and subscribes to the view model's exam
 * data. onResume then asks for the exams of examCateId, so the list is requested again each time
 * the screen comes back to the foreground. Because onCreate runs before onResume, the observer is
 * in place before the first load.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.learning.adapter.ExamListAdapter;
import app.databinding2.ActivityMultiExamBinding;
import app.viewmodel.ClassViewModel;

import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.exam.ExamDetailBean;

import java.util.List;

/**
 * 显示考试列表
 */
public class MutiliExamActivity extends BaseActivity {

    public ClassViewModel viewModel;

    public ActivityMultiExamBinding binding;

    public String examName;
    public String contentId;
    public String nowId;
    public String nowType;
    public String examCateId;
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_multi_exam, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(ClassViewModel.class);
      }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMultiExamBinding) getBinding();
        // Any of these extras may be absent and leave its field null; examCateId is passed to
        // loadExams as it is.
        examName = getIntent().getStringExtra("examName");
        contentId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getContentIdKey());
        nowId= getIntent().getStringExtra("nowId");
        nowType= getIntent().getStringExtra("nowType");
        examCateId= getIntent().getStringExtra("examCateId");

        TitleData titleData = new TitleData(examName, v -> finish());
        binding.setTitleData(titleData);

        viewModel.examData.observe(this, courseDetailAllBean -> {
            List<ExamDetailBean> items = courseDetailAllBean.getScenelist();
            if (items.size() > 0) {
                // An adapter is only built when nowType is "3"; for any other type a non-empty
                // result leaves the list without a new adapter.
                if (("3").equals(nowType)) {
                    ExamListAdapter examlistAdapter = new ExamListAdapter(MutiliExamActivity.this, items,contentId,nowId,nowType);
                    binding.recyclerView.setAdapter(examlistAdapter);
                    binding.recyclerView.setDivider(null);
                }
            } else {
                // An empty scene list only shows a short toast.
                Toast.makeText(this, R.string.now_no_exam, Toast.LENGTH_SHORT).show();
            }
            return null;
        }, errorData -> {
            // Errors are shown as their string form in a toast.
            Toast.makeText(this, String.valueOf(errorData), Toast.LENGTH_SHORT).show();
            return null;
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.loadExams(examCateId);
    }

}
