/*
 * Dialog showing one task plan: its course name, a date range with an optional time period, a
 * location, and the joined customer names. The plan is supplied only through the one-argument
 * constructor and is not saved in the instance state, so taskPlan must be set before onCreateView.
 * The detail button opens TeachPlanDetailActivity with the plan and task ids and then closes the
 * dialog.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.TaskPlanBean;

import java.util.List;

public class DaiBanTaskDialogFragment extends DialogFragment {

    public TaskPlanBean taskPlan;

    public DaiBanTaskDialogFragment() {
        super();
    }

    public DaiBanTaskDialogFragment(TaskPlanBean taskPlan) {
        this.taskPlan = taskPlan;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialogfragment的大小和背景色，透明
        WindowManager manager = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // The full display width in pixels, so the dialog spans the screen edge to edge while its
        // height follows its content.
        int width = outMetrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_index_xinfen, container);
        // 标题
        TextView tvPlanName = view.findViewById(R.id.tv_plan_name);
        // 时间
        TextView tvPlanTime = view.findViewById(R.id.tv_plan_time);
        // 地点
        TextView tvPlanAddress = view.findViewById(R.id.tv_plan_address);
        // 学员
        TextView tvPlanStudent = view.findViewById(R.id.tv_plan_student);
        // 去看看
        TextView tvSeeDetail = view.findViewById(R.id.tv_see_detail);

        tvPlanName.setText(taskPlan.getCourseName());

        String planBeginTime = taskPlan.getBeginTime();
        if (!TextUtils.isEmpty(planBeginTime)) {
            try {
                // Keeps only the text before the first space, so a value such as "A B" becomes
                // "A"; a value with no space passes through unchanged.
                planBeginTime = planBeginTime.split(" ")[0];
            } catch (Exception e) {
                Log.e("exception",e.toString());
            }
        } else {
            planBeginTime = "";
        }
        String planEndTime = taskPlan.getEndTime();
        if (!TextUtils.isEmpty(planEndTime)) {
            try {
                planEndTime = planEndTime.split(" ")[0];
            } catch (Exception e) {
                Log.e("exception",e.toString());
            }
        } else {
            planEndTime = "";
        }
        String startTime = "";
        String endTime = "";
        // Without a time period only the two dates are shown, as "begin - end".
        if (TextUtils.isEmpty(taskPlan.getTimePeriod())) {
            tvPlanTime.setText(planBeginTime + " - " + planEndTime);
        } else {
            try {
                // A period such as "AM 09:00-12:00" yields start "09:00" and end "12:00"; without
                // the AM or PM prefix, "09:00-12:00" splits the same way. A period with no "-"
                // throws, is logged, and leaves the end time empty.
                if (taskPlan.getTimePeriod().startsWith("AM") || taskPlan.getTimePeriod().startsWith("PM")) {
                    startTime = taskPlan.getTimePeriod().split(" ")[1].split("-")[0];
                    endTime = taskPlan.getTimePeriod().split(" ")[1].split("-")[1];
                } else {
                    startTime = taskPlan.getTimePeriod().split("-")[0];
                    endTime = taskPlan.getTimePeriod().split("-")[1];
                }
            } catch (Exception e) {
                Log.e("exception",e.toString());
            }
            tvPlanTime.setText(planBeginTime + " " + startTime + " - " + planEndTime + " " + endTime);
        }


        // An empty location shows "--" rather than a blank field.
        if (TextUtils.isEmpty(taskPlan.getLocationNameCn())) {
            tvPlanAddress.setText("--");
        } else {
            tvPlanAddress.setText(taskPlan.getLocationNameCn());
        }

        List<String> customerNames = taskPlan.getCustomerNames();
        // Names are joined with a comma and no space, so ["A","B","C"] shows "A,B,C"; a null or
        // empty list shows nothing.
        if (null == customerNames || customerNames.size() == 0) {
            tvPlanStudent.setText("");
        } else if (customerNames.size() == 1) {
            tvPlanStudent.setText(customerNames.get(0));
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < customerNames.size(); i++) {
                if (i == 0) {
                    sb.append(customerNames.get(i));
                } else {
                    sb.append(",");
                    sb.append(customerNames.get(i));
                }
            }
            tvPlanStudent.setText(sb.toString());
        }

        tvSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TeachPlanDetailActivity.class);
                // The detail screen reads these extras by key.
                intent.putExtra("teachPlanId", taskPlan.getTeachingPlanId());
                intent.putExtra("teachTaskId", taskPlan.getTaskId());
                intent.putExtra("temp_index", 0);
                getContext().startActivity(intent);
                // Closes the dialog after the activity starts, so returning from the detail screen
                // does not bring the dialog back.
                DaiBanTaskDialogFragment.this.dismiss();
            }
        });

        return view;
    }
}
