/*
 * Shows one teaching plan. onCreate reads the plan id, task id and list index from the intent,
 * wires the buttons and LiveData observers, then asks TaskViewModel to load the plan. The
 * teachPlanDetail observer stores the result in planDetail and fills the address, time, customer,
 * quota, contact and timetable views; the operation bar appears only for status 1. Pass sends
 * status 2 through the view model and reject opens RejectDialogFragment. The attachment button
 * requests storage permission through TeachPlanDetailPermissions. downloadAttachment resolves the
 * attachment key to a link and hands the reply to DownloadLinkCallback. Static accessors expose
 * planDetail and loadingDialog to the download classes.
 */
package hw.code.learningcloud.page.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.databinding2.ActivityTeachPlanBinding;
import app.activity.callbacks.TeachPlanDetailPermissions;
import app.ui.util.ViewStore;
import app.viewmodel.TaskViewModel;
import app.learning.core.widget.LoadingDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.page.RejectDialogFragment;
import hw.code.learningcloud.page.TeacherHomeFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TeachPlanDetailBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.TmsTimetableEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class TeachPlanDetailActivity extends BaseActivity {
    public ActivityTeachPlanBinding binding;
    public TaskViewModel viewModel;
    public String planId;
    public String taskId;
    /**
     * Null until the detail observer fires. downloadAttachment and the download classes
     * dereference it, so they depend on the plan having loaded.
     */
    public TeachPlanDetailBean planDetail;
    /**
     * Created in DownloadListener.pending and dismissed in its completed or error handlers, always
     * through the static accessors at the end of this class.
     */
    public LoadingDialog loadingDialog;
    /**
     * Index passed in by the caller, 0 when absent. It goes to the reject dialog and, after a
     * status update, to TeacherHomeFragment.pendingPageIndex.
     */
    public int tempIndex = 0;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_teach_plan, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(TaskViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityTeachPlanBinding) getBinding();
        // Registered here and unregistered in onDestroy. Because the subscriber accepts sticky
        // events, a "close_detail" event already posted as sticky is delivered at registration and
        // closes the screen at once.
        EventBus.getDefault().register(this);

        planId = getIntent().getStringExtra("teachPlanId");
        taskId = getIntent().getStringExtra("teachTaskId");
        tempIndex = getIntent().getIntExtra("temp_index",0);
        binding.setTitle(new TitleData(getString(R.string.teaching_plan_details), v -> finish()));

        // Listeners and observers are bound first; the load then delivers its result to the
        // teachPlanDetail observer, which renders it.
        bindViews();
        loadPlanDetail();
    }

    public final void bindViews() {
        binding.tvReject.setOnClickListener(v -> {
            RejectDialogFragment dialogFragment = new RejectDialogFragment();
            dialogFragment.setTaskId(taskId);
            dialogFragment.setTempIndex(tempIndex);
            // The reject type is always 1 on this screen.
            dialogFragment.setRejectType(1);
            dialogFragment.show(getSupportFragmentManager(), "rejectDialogFragment");
        });

        binding.tvPass.setOnClickListener(v -> {
            HashMap<String, String> param = new HashMap<>();
            param.put("taskId", taskId);
            // Sends a two-key JSON object holding this taskId and teachingPlanStatus "2".
            param.put("teachingPlanStatus", "2");
            Gson gson = new Gson();
            String requestJson = gson.toJson(param);
            viewModel.updateTeachPlanStatus(requestJson);
        });
        binding.tvAttachment.setOnClickListener(v -> TeachPlanDetailPermissions.requestStoragePermission(this));

        // On a successful status update: show a toast, set TeacherHomeFragment's static page index
        // to tempIndex and its reset flag to 1, post a "refreshTask" event, then close. The error
        // lambda does nothing.
        viewModel.updateStatusResult.observe(this, aBoolean -> {
            showToast("操作成功");

            TeacherHomeFragment.pendingPageIndex = tempIndex;
            TeacherHomeFragment.resetToFirstPage = 1;
            EventBus.getDefault().post(new EventBusData("refreshTask", ""));
            finish();

            return null;
        }, error -> null);

        // A null result is ignored, so planDetail and the views keep their previous state.
        viewModel.teachPlanDetail.observe(this, planDetail1 -> {
            if (planDetail1 != null) {
                planDetail = planDetail1;

                String classAddress = planDetail1.getLocationNameCn();
                String classJcyjAddress = planDetail1.getMailingAddress();
                String classroomAddress = planDetail1.getClassroom();

                // Empty values and the literal text "null" both display as "--".
                if (TextUtils.isEmpty(classAddress) || "null".equals(classAddress)) {
                    classAddress = "--";
                }
                if (TextUtils.isEmpty(classJcyjAddress) || "null".equals(classJcyjAddress)) {
                    classJcyjAddress = "--";
                }
                if (TextUtils.isEmpty(classroomAddress) || "null".equals(classroomAddress)) {
                    classroomAddress = "--";
                }

                binding.tvAddress.setText(getString(R.string.class_address) + classAddress + "\n" +
                        getString(R.string.jcyjaddress) + classJcyjAddress + "\n" +
                        getString(R.string.classroom_address2) + classroomAddress);

                binding.tvCourseName.setText(planDetail1.getCourseName());

                // Without a time period, the plan's begin and end times are shown unchanged. With
                // one, the period's bounds are appended: "AM 09:00-12:00" gives "09:00" and
                // "12:00" from the part after the space, while "09:00-12:00" is split directly.
                String time = planDetail1.getTimePeriod();
                if (TextUtils.isEmpty(time)) {
                    binding.tvTime.setText(planDetail1.getBeginTime() + " - " + planDetail1.getEndTime());
                } else {
                    String beginTime = "";
                    String endTime;
                    try {
                        if (time.startsWith("AM") || time.startsWith("PM")) {
                            beginTime = time.split(" ")[1].split("-")[0];
                            endTime = time.split(" ")[1].split("-")[1];
                        } else {
                            beginTime = time.split("-")[0];
                            endTime = time.split("-")[1];
                        }
                    } catch (Exception e) {
                        endTime = "";
                        e.printStackTrace();
                    }
                    binding.tvTime.setText(planDetail1.getBeginTime() + " " + beginTime + " - " + planDetail1.getEndTime() + " " + endTime);
                }

                List<String> customerNames = planDetail1.getCustomerNames();
                // Names are joined with commas and no spaces, so ["A","B","C"] gives "A,B,C"; a
                // null or empty list gives an empty label.
                if (customerNames == null || customerNames.size() == 0) {
                    binding.tvCustomer.setText("");
                } else if (customerNames.size() == 1) {
                    binding.tvCustomer.setText(customerNames.get(0));
                } else {
                    StringBuilder customerStrBuilder = new StringBuilder();
                    for (int i = 0; i < customerNames.size(); i++) {
                        if (i == 0) {
                            customerStrBuilder.append(customerNames.get(i));
                        } else {
                            customerStrBuilder.append(",").append(customerNames.get(i));
                        }
                    }
                    binding.tvCustomer.setText(customerStrBuilder.toString());
                }

                binding.tvTraineeQuota.setText(planDetail1.getTraineeQuota() + "人");

                String teacherCN = planDetail1.getClassManagerNameCn();
                String traineeCN = planDetail1.getReceptionistNameCn();
                String teacherPhone = planDetail1.getClassManagerPhone();
                String teacherEmail = planDetail1.getClassManagerEmail();
                String traineePhone = planDetail1.getReceptionistPhone();
                String traineeEmail = planDetail1.getReceptionistEmail();

                if (TextUtils.isEmpty(teacherCN) || "null".equals(teacherCN)) {
                    teacherCN = "--";
                }
                if (TextUtils.isEmpty(traineeCN) || "null".equals(traineeCN)) {
                    traineeCN = "--";
                }
                if (TextUtils.isEmpty(teacherPhone) || "null".equals(teacherPhone)) {
                    teacherPhone = "--";
                }
                if (TextUtils.isEmpty(teacherEmail) || "null".equals(teacherEmail)) {
                    teacherEmail = "--";
                }
                if (TextUtils.isEmpty(traineePhone) || "null".equals(traineePhone)) {
                    traineePhone = "--";
                }
                if (TextUtils.isEmpty(traineeEmail) || "null".equals(traineeEmail)) {
                    traineeEmail = "--";
                }

                binding.tvContacts.setText(getString(R.string.headmaster) + teacherCN + "\n" + getString(R.string.headteacher_phone) + teacherPhone + "\n" +
                        getString(R.string.headteacher_email) + teacherEmail + "\n" + getString(R.string.deputy_headteacher) + traineeCN + "\n" +
                        getString(R.string.deputy_headteacher_phone) + traineePhone + "\n" + getString(R.string.deputy_headteacher_email) + traineeEmail);

                binding.tvHeadmaster.setText(getString(R.string.headmaster) + teacherCN);

                // Reads planDetail, which was just set to planDetail1, and edits its list in
                // place.
                List<TmsTimetableEntity> timetableEntities = planDetail.getTimetableList();
                if (timetableEntities != null && timetableEntities.size() > 0) {
                    // Drops null entries and entries with an empty start or end. Removal goes
                    // through the iterator so the loop does not throw
                    // ConcurrentModificationException.
                    Iterator<TmsTimetableEntity> it = timetableEntities.iterator();
                    while (it.hasNext()) {
                        TmsTimetableEntity entity = it.next();
                        if (entity == null || TextUtils.isEmpty(entity.getStartTime()) || TextUtils.isEmpty(entity.getEndTime())) {
                            it.remove();
                        }
                    }

                    for (TmsTimetableEntity item : timetableEntities) {
                        String classTime = item.getTimePeriod();
                        // With no period, the last three characters of start and end are cut, so
                        // "09:30:00" becomes "09:30". A value shorter than three characters makes
                        // substring throw, and the value is kept unchanged.
                        if (TextUtils.isEmpty(classTime)) {
                            String startTime = item.getStartTime();
                            if (!TextUtils.isEmpty(startTime)) {
                                try {
                                    startTime = startTime.substring(0, startTime.length() - 3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item.setStartTime(startTime);
                            }
                            String endTime = item.getEndTime();
                            if (!TextUtils.isEmpty(endTime)) {
                                try {
                                    endTime = endTime.substring(0, endTime.length() - 3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item.setEndTime(endTime);
                            }
                        } else {
                            // With a period, start and end keep only their text before the first
                            // space, then a space and the period's bounds, parsed as for the plan
                            // time above. Any failure leaves both values unchanged.
                            try {
                                String stringTime = item.getStartTime().split(" ")[0];
                                String endStringTime = item.getEndTime().split(" ")[0];

                                String beginTime = "";
                                String endTime;
                                try {
                                    if (classTime.startsWith("AM") || classTime.startsWith("PM")) {
                                        beginTime = classTime.split(" ")[1].split("-")[0];
                                        endTime = classTime.split(" ")[1].split("-")[1];
                                    } else {
                                        beginTime = classTime.split("-")[0];
                                        endTime = classTime.split("-")[1];
                                    }
                                } catch (Exception e) {
                                    endTime = "";
                                    e.printStackTrace();
                                }
                                item.setStartTime(stringTime + " " + beginTime);
                                item.setEndTime(endStringTime + " " + endTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Checked again because the removal may have emptied the list. The sort uses
                    // TmsTimetableEntity's natural order on the rewritten times. One header row,
                    // then one row per entry, are appended to llTimetable.
                    if (timetableEntities.size() > 0) {
                        Collections.sort(timetableEntities);
                        View title = View.inflate(this, R.layout.course_table_title, null);
                        binding.llTimetable.addView(title);
                        for (TmsTimetableEntity item : timetableEntities) {
                            View courseView = View.inflate(this, R.layout.course_table_content, null);
                            TextView courseName = courseView.findViewById(R.id.tv_course_name);
                            TextView startTime = courseView.findViewById(R.id.tv_start_time);
                            TextView endTime = courseView.findViewById(R.id.tv_end_time);
                            courseName.setText(item.getActivityName());
                            startTime.setText(item.getStartTime());
                            endTime.setText(item.getEndTime());
                            binding.llTimetable.addView(courseView);
                        }
                    }
                }

                // The pass/reject bar shows only for status 1 and is hidden for every other value.
                if (planDetail1.getStatus() == 1) {
                    binding.llOperation.setVisibility(View.VISIBLE);
                } else {
                    binding.llOperation.setVisibility(View.GONE);
                }
            }
            return null;
        }, error -> null);
    }

    /**
     * The result arrives through the teachPlanDetail observer set up in bindViews.
     */
    public final void loadPlanDetail() {
        viewModel.loadTeachPlanDetail(planId);
    }

    public void downloadAttachment() {
        // Requires planDetail to be loaded. The key is URI-encoded into the objectKey parameter of
        // the link lookup, and the JSON reply goes to DownloadLinkCallback.
        if (TextUtils.isEmpty(planDetail.getApplyAttachmentKey())) {
            showToast("下载路径不能为空");
        } else {
            // Resolves the attachment key to a download link
            OkGo.get("https://api.learning-portal.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-tms-bjprod&objectKey="
                    + Uri.encode(planDetail.getApplyAttachmentKey())).execute(new DownloadLinkCallback(this));
        }
    }

    /**
     * Shows the dialog explaining the external-storage permission.
     */
    public void showPermissionDialog() {
        new PermissionDialogFragment(this, getString(R.string.permissionsdcard), getString(R.string.open_permission_sdcard), 0).show(getSupportFragmentManager(), "permissionDialogFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, including sticky events; any key other than "close_detail" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusData busData) {
        if (busData.getKey().equals("close_detail")) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to TeachPlanDetailPermissions, the same helper that makes the
        // request from the attachment button.
        TeachPlanDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * planDetail and loadingDialog are accessed from DownloadLinkCallback and DownloadListener
     * through these static accessors; the setter returns the dialog it stored.
     */
    public static TeachPlanDetailBean getPlanDetail(TeachPlanDetailActivity activity) {
        return activity.planDetail;
    }

    public static LoadingDialog getLoadingDialog(TeachPlanDetailActivity activity) {
        return activity.loadingDialog;
    }

    public static LoadingDialog setLoadingDialog(TeachPlanDetailActivity activity, LoadingDialog dialog) {
        activity.loadingDialog = dialog;
        return dialog;
    }
}
