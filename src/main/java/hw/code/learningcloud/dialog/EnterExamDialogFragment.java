/*
 * Shows a dialog summarizing one exam and launches ExamActivity for it when the exam is open and
 * attempts remain. The creating code passes the exam bean, the exam name and the training, course
 * and type values through the constructor. onCreateView fills the views, trims the bean's start
 * and end times to minutes and fetches the location name asynchronously. It then uses the trimmed
 * times and the attempt counts to enable or disable the enter button, whose click listener reads
 * the same bean, examId and constructor fields to build the launch intent.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.exam.ExamDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.lzy.okgo.OkGo;

/**
 * 进入考试
 */
public class EnterExamDialogFragment extends DialogFragment {
    /**
     * View references, assigned only in onCreateView; the address view is also written later from
     * the network callback.
     */
    public TextView enterButton;
    public TextView examTimesView;
    public TextView passScoreView;
    public TextView examTimeView;
    public TextView examDateView;
    public TextView examAddressView;
    public TextView examNameView;
    /**
     * Held by reference, so the time trimming in onCreateView also changes the caller's bean.
     */
    public ExamDetailBean examDetail;
    public String examName;
    /**
     * Copied from examDetail in onCreateView and read by the click listener.
     */
    public String examId;


    /**
     * Used to start ExamActivity; only the six-argument constructor sets it.
     */
    public Context context;
    public String trainingId;
    public String courseId;
    /**
     * Compared with "9" on click to choose the exam type flag.
     */
    public String examType;

    public EnterExamDialogFragment() {
        super();
    }

    /**
     * Only stores the arguments; none of them is read until onCreateView runs.
     */
    public EnterExamDialogFragment(Context context, ExamDetailBean examDetail, String examName, String trainingId, String courseId,String examType) {
        this.context = context;
        this.examDetail = examDetail;
        this.examName = examName;
        this.trainingId = trainingId;
        this.courseId = courseId;
        this.examType = examType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sizes the window to 80% of screen width, e.g. 1080 px gives 864, with a transparent
     * background so only the layout's own shape shows; touching outside cancels.
     */
    @Override
    public void onStart() {
        super.onStart();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_enter_exam, container);
        enterButton = root.findViewById(R.id.tv_enter_exam);
        examTimesView = root.findViewById(R.id.tv_exam_times);
        passScoreView = root.findViewById(R.id.tv_pass_total_score);
        examTimeView = root.findViewById(R.id.tv_exam_time);
        examDateView = root.findViewById(R.id.tv_exam_date);
        examAddressView = root.findViewById(R.id.tv_exam_address);
        examNameView = root.findViewById(R.id.tv_exam_name);
        examNameView.setText(examName);


        // Attempt text is "used/allowed", e.g. 2 used of 3 shows "2/3"; a missing rule or an empty
        // allowed count shows the unlimited text instead.
        if (examDetail.getExamRule4BaseVO() != null) {
            if (TextUtils.isEmpty(examDetail.getExamRule4BaseVO().getStudentExamTimes())) {
                examTimesView.setText(R.string.unlimited);
            } else {
                examTimesView.setText(examDetail.getUsedExamTimes() + "/" + examDetail.getExamRule4BaseVO().getStudentExamTimes());
            }
        } else {
            examTimesView.setText(R.string.unlimited);
        }


        examId = examDetail.getId();


        // Pass mark is passLine percent of the total score, e.g. passLine 60 with score 150 gives
        // 60.0 / 100 * 150 = 90.0 before getDoubleNum2 formats it; any exception is only logged
        // and leaves the view unchanged.
        try {
            passScoreView.setText(PubilcUitls.getDoubleNum2(examDetail.getPassLine() * 1.0 / 100 * examDetail.getScore()) + "/" + examDetail.getScore());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        examTimeView.setText(examDetail.getDurationTime() + "min");
        try {

            // Keeps only date, hour and minute, so "yyyy-MM-dd 09:30:00" becomes "yyyy-MM-dd
            // 09:30", and a value without a colon gets " 00:00" appended. A null time, or a colon
            // with no space before it, throws; this is only logged, and if the start throws, the
            // end is not trimmed either.
            if(examDetail.getStartTime().contains(":")){
                String year_mouth_day = examDetail.getStartTime().split(" ")[0];
                String hour = examDetail.getStartTime().split(" ")[1].split(":")[0];
                String min = examDetail.getStartTime().split(" ")[1].split(":")[1];
                examDetail.setStartTime(year_mouth_day+" "+hour+":"+min);
            }else{
                examDetail.setStartTime(examDetail.getStartTime()+ " 00:00");
            }


            // Same trimming for the end time, which must share the minute format used by the
            // string comparison below.
            if(examDetail.getEndTime().contains(":")){
                String year_mouth_day_end = examDetail.getEndTime().split(" ")[0];
                String hour_end = examDetail.getEndTime().split(" ")[1].split(":")[0];
                String min_end = examDetail.getEndTime().split(" ")[1].split(":")[1];
                examDetail.setEndTime(year_mouth_day_end+" "+hour_end+":"+min_end);
            }else{
                examDetail.setEndTime(examDetail.getEndTime()+" 00:00");
            }

        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        examDateView.setText(examDetail.getStartTime() + "--" + "\n" + examDetail.getEndTime());

        /*获取考试地址*/
        if (TextUtils.isEmpty(examDetail.getStrExamAddress())||"[\"null\"]".equals(examDetail.getStrExamAddress())||"[]".equals(examDetail.getStrExamAddress())) {
            examAddressView.setText(R.string.no_place_or_online);
        } else {
            OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/"+examDetail.getStrExamAddress().replace("[\"","").replace("\"]","")).execute(new JsonCallback<ParkBean>(ParkBean.class) {
                @Override
                public void onError(Response<ParkBean> response) {
                    // Shows the message of response.getException() as a toast.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(),response.getException().getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSuccess(Response<ParkBean> response) {
                    // Arrives asynchronously, so the address view keeps its inflated text until
                    // then; the Chinese name is used only when getLang returns "zh".
                    if(response!=null&&response.body()!=null){
                        ParkBean parkBean = response.body();
                        if ("zh".equals(PubilcUitls.getLang())) {
                            examAddressView.setText(parkBean.getLocationNameCn());
                        } else {
                            examAddressView.setText(parkBean.getLocationNameEn());
                        }

                    }
                }
            });
        }


        String startTime = examDetail.getStartTime();
        String endTime = examDetail.getEndTime();
        Date date = new Date();

        // The current time uses the same minute pattern as the trimmed times because the checks
        // compare strings, not dates. Lexical order matches time order only while both strings are
        // zero-padded "yyyy-MM-dd HH:mm".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String formatDate = format.format(date);

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

            // Before the start, the button is disabled as not started, and after the end it is
            // disabled as over. A current time equal to the end minute compares as 0, so entry
            // stays allowed through that last minute.
            if (formatDate.compareTo(startTime) < 0) {
                enterButton.setEnabled(false);
                enterButton.setBackgroundResource(R.drawable.shape_exam_not_button);
                enterButton.setText(R.string.notstart);
            } else if (formatDate.compareTo(endTime) > 0) {
                enterButton.setEnabled(false);
                enterButton.setBackgroundResource(R.drawable.shape_exam_not_button);
                enterButton.setText(R.string.hasover);
            } else {
                // Inside the window, entry is blocked once used attempts reach the allowed count,
                // e.g. 3 used of 3. A missing rule or count allows entry. A non-numeric count
                // throws NumberFormatException, which is only logged and leaves the button as
                // inflated.
                if (examDetail.getExamRule4BaseVO() != null) {
                    String times = examDetail.getExamRule4BaseVO().getStudentExamTimes();
                    String usedTimes = examDetail.getUsedExamTimes();
                    if (!TextUtils.isEmpty(times) && !TextUtils.isEmpty(usedTimes)) {
                        try {
                            if (Integer.parseInt(usedTimes) >= Integer.parseInt(times)) {
                                enterButton.setEnabled(false);
                                enterButton.setBackgroundResource(R.drawable.shape_exam_not_button);
                                enterButton.setText(R.string.no_exam_counts);

                            } else {
                                enterButton.setText(R.string.enter_the_examination);
                                enterButton.setBackgroundResource(R.drawable.shape_sure_button);
                                enterButton.setEnabled(true);
                            }
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    } else {
                        enterButton.setText(R.string.enter_the_examination);
                        enterButton.setBackgroundResource(R.drawable.shape_sure_button);
                        enterButton.setEnabled(true);
                    }
                } else {
                    enterButton.setText(R.string.enter_the_examination);
                    enterButton.setBackgroundResource(R.drawable.shape_sure_button);
                    enterButton.setEnabled(true);
                }
            }
        } else if (examDetail.getExamRule4BaseVO() != null) {
            String times = examDetail.getExamRule4BaseVO().getStudentExamTimes();
            String usedTimes = examDetail.getUsedExamTimes();
            if (!TextUtils.isEmpty(times) && !TextUtils.isEmpty(usedTimes)) {
                try {
                    if (Integer.parseInt(usedTimes) >= Integer.parseInt(times)) {
                        enterButton.setEnabled(false);
                        enterButton.setBackgroundResource(R.drawable.shape_exam_not_button);
                        enterButton.setText(R.string.no_exam_counts);

                    } else {
                        enterButton.setText(R.string.enter_the_examination);
                        enterButton.setBackgroundResource(R.drawable.shape_sure_button);
                        enterButton.setEnabled(true);
                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
            } else {
                enterButton.setText(R.string.enter_the_examination);
                enterButton.setBackgroundResource(R.drawable.shape_sure_button);
                enterButton.setEnabled(true);
            }
        } else {
            enterButton.setText(R.string.enter_the_examination);
            enterButton.setBackgroundResource(R.drawable.shape_sure_button);
            enterButton.setEnabled(true);
        }
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before launching. The intent carries the trimmed end time; examType
                // "9" sends flag 1, and any other value, null included, sends 0.
                dismiss();
                Intent intent = new Intent(context, ExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getTrainingIdKey(), trainingId);
                intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(), courseId);
                intent.putExtra(ExtraKeys.IntentKeys.getEndTimeKey(), examDetail.getEndTime());
                if ("9".equals(examType)) {
                    intent.putExtra(ExtraKeys.IntentKeys.getExamTypeFlagKey(), 1);
                }else{
                    intent.putExtra(ExtraKeys.IntentKeys.getExamTypeFlagKey(), 0);
                }
                intent.putExtra(ExtraKeys.IntentKeys.getExamIdKey(), examId);
                intent.putExtra(ExtraKeys.IntentKeys.getExamPlanIdKey(), examDetail.getExamPlanId());
                context.startActivity(intent);
            }
        });
        return root;
    }

}
