/*
 * Shows a history class: a header with name, code, classroom and training dates above a list of
 * timetable entries. The class comes from a ClassItemBean intent extra. When that extra is absent,
 * the class is loaded by id through HomeViewModel and a ClassItemBean is rebuilt from the returned
 * OuterClassInfoBean. showClassDetail inflates the header, sets up the adapter, registers the
 * timetable observer and then requests the timetable from TripViewModel2. The train-config entry
 * opens video playback directly when the class has exactly one config id, or a selection list when
 * it has more.
 */
package hw.code.learningcloud.page.activity;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.TimetableAdapter;
import app.databinding2.BaseClassDetailBinding;
import app.databinding2.ActivityHisClasDetailBinding;
import app.viewmodel.HomeViewModel;
import app.viewmodel.TripViewModel2;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.TrainConfigSelectActivity;
import hw.code.learningcloud.pojo.OuterClassInfoBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.TmsTimetableEntity;
import hw.code.learningcloud.pojo.TmsTimetableEntityData;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.pojo.home.ClassItemBean;

import java.util.Collections;
import java.util.List;

/**
 * 历史班级详情
 */
public class HisClasDetailActivity extends BaseActivity {

    BaseClassDetailBinding binding;
    private TripViewModel2 timetableModel;
    private HomeViewModel classDetailModel;
    private TimetableAdapter timetableAdapter;


    public ActivityHisClasDetailBinding binding2;
    ClassItemBean classItem;
    String classId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding2 = (ActivityHisClasDetailBinding) getBinding();

        // A missing extra leaves classItem null, which selects the network path below.
        classItem = (ClassItemBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.getClassItemKey());
        //通过classId调用服务获取班级信息数据，然后显示
        classDetailModel.getOuterClassInfo().observe(this, data -> {
            if (data != null) {
                OuterClassInfoBean classInfoBean = data;
                classItem = new ClassItemBean();
                ClassInfoVO infoVO = new ClassInfoVO();
                // Class id, name and code go through + "", so a null value becomes the text "null".
                // Classroom code and train times stay null when missing.
                infoVO.setClassId(classInfoBean.getClassId()+"");
                infoVO.setClassName(classInfoBean.getClassName()+"");
                infoVO.setClassCode(classInfoBean.getClassCode()+"");
                infoVO.setClassroomCode(classInfoBean.getClassroomCode());
                infoVO.setTrainStartTime(classInfoBean.getTrainStartTime());
                infoVO.setTrainEndTime(classInfoBean.getTrainEndTime());
                classItem.setClassInfoVO(infoVO);
                showClassDetail();
            }
            return null;
        }, error -> {
            // On error only the title is set, so the user can still go back; the header and list
            // are not built.
            binding2.setTitleData(new TitleData(getString(R.string.ClassDetail), v -> finish()));
            showToast(error);
            return null;
        });

        if (classItem == null) {
            classId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getClassIdKey());
            classDetailModel.loadOuterClassInfo(classId);
        } else {
            showClassDetail();
        }
    }



    private void showClassDetail() {
        if (binding2 != null) {
            TitleData data = new TitleData(getString(R.string.ClassDetail), v -> finish());
            binding2.setTitleData(data);
            // Inflated against the list's parent for layout parameters but not attached to it,
            // then added to the adapter as its header view.
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_hisclas_header, (ViewGroup) binding2.recyclerView.getParent(), false);
            timetableAdapter = new TimetableAdapter();
            timetableAdapter.addHeaderView(binding.getRoot());
            binding2.recyclerView.setAdapter(timetableAdapter);
            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(this));

            binding.trainConfigEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No config ids shows a toast; exactly one opens VideoPlayActivity with that
                    // id; more than one opens TrainConfigSelectActivity with the class id and
                    // entry type 0.
                    if (classItem.getTrainPlanConfigIdList() == null || classItem.getTrainPlanConfigIdList().size() == 0) {
                        showToast(getString(R.string.no_trainconfig_plan));
                    } else {//一旦有数据，则判断当前服务数量
                        if (classItem.getTrainPlanConfigIdList() != null && classItem.getTrainPlanConfigIdList().size() == 1){//如果只有一个，那么就直接传递id过去
                            Intent intent = new Intent(HisClasDetailActivity.this, VideoPlayActivity.class);
                            intent.putExtra(ExtraKeys.IntentKeys.getTrainPlanConfigIdKey(), classItem.getTrainPlanConfigIdList().get(0));
                            startActivity(intent);
                        }else{//多于一个就打开列表
                            Intent intent = new Intent(HisClasDetailActivity.this, TrainConfigSelectActivity.class);
                            intent.putExtra(ExtraKeys.IntentKeys.getClassIdKey(), classItem.getClassInfoVO().getClassId());
                            intent.putExtra(ExtraKeys.IntentKeys.getEntryTypeKey(), 0);
                            startActivity(intent);
                        }
                    }
                }
            });

            binding.classNameText.setText(classItem.getClassInfoVO().getClassName());
            binding.classCodeText.setText(classItem.getClassInfoVO().getClassCode());

            // A classroom code "A12" is shown as "(A12)", and an empty or null code clears the
            // text.
            if (TextUtils.isEmpty(classItem.getClassInfoVO().getClassroomCode())) {
                binding.classroomCodeText.setText("");
            } else {
                binding.classroomCodeText.setText("(" + classItem.getClassInfoVO().getClassroomCode() + ")");
            }

            if (classItem.getClassInfoVO() != null && classItem.getClassInfoVO().getTrainStartTime() != null && classItem.getClassInfoVO().getTrainEndTime() != null) {
                // split(" ")[0] keeps only the part before the first space, so a "day time" value
                // shows just the day. The time range is shown only when both ends are present.
                binding.trainTimeText.setText(classItem.getClassInfoVO().getTrainStartTime().split(" ")[0] + " - " + classItem.getClassInfoVO().getTrainEndTime().split(" ")[0]);
            }

            // The observer is registered before the request is sent.
            loadTimetableList();
            loadTimetable();
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_his_clas_detail, null);
    }

    @Override
    public void initViewModel() {
        timetableModel = getViewModel(TripViewModel2.class);
        classDetailModel = getViewModel(HomeViewModel.class);
    }
    //加载班级课程表的方法
    private void loadTimetable(){
        HttpParams params = new HttpParams();
        // One request for page 1 with up to 1000 entries loads the whole timetable at once.
        params.put("pageSize",1000,new boolean[0]);
        params.put("curPage",1,new boolean[0]);
        // The class id is sent as sourceId.
        params.put("sourceId",classItem.getClassInfoVO().getClassId(),new boolean[0]);
        timetableModel.requestTimetable(params);
    }

    private void loadTimetableList(){
        timetableModel.timetableResult.observe(this, list->{
            List<TmsTimetableEntity> data = list.getList();
            // Sorts the returned list in place by the natural order of TmsTimetableEntity
            // before it is handed to the adapter.
            Collections.sort(data);
            timetableAdapter.setList(data);
            return null;
        },error->{
            return null;
        });
    }
}
