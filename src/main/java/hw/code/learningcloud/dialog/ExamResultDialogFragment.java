/*
 * Shows the outcome of a finished exam in a dialog that only its buttons can close, and offers
 * restart, review-answer and close actions. The caller passes the exam record, identifiers, counts
 * and flags through the nine-argument constructor. onCreateView inflates the layout, and initView
 * then picks which button row to reveal, fills in the score and elapsed time, and chooses the
 * image, text and colors from hasResult and the record's exam status. Every button handler reaches
 * the hosting ExamActivity, through getActivity() or the stored hostContext, to relaunch it, call
 * its requestSessionData, or finish it.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.exam.ExamRecordVO;

/**
 * 结果对话框
 */
public class ExamResultDialogFragment extends DialogFragment {
    /**
     * Supplies the score, duration and exam status. It is read only in initView, so it must be
     * non-null before the view is created.
     */
    public ExamRecordVO examRecord;
    /**
     * Kept from the constructor and cast to ExamActivity by the close handlers, which finish it
     * directly instead of going through getActivity().
     */
    public Context hostContext;
    /**
     * Passed on unchanged as the plan-id extra when the exam restarts; the dialog does not display
     * it.
     */
    public String examNo;
    /**
     * Passed on unchanged as the scene-id extra when the exam restarts; the dialog does not
     * display it.
     */
    public String examName;
    /**
     * The again and look-answer actions are each bound to two views, and close to four. Every copy
     * gets an identical handler, so the behavior does not depend on which row initView reveals.
     */
    public TextView againButton,
            againAltButton,
            lookAnswerButton,
            lookAnswerAltButton,
            finishExamButton,
            finishExamAltButton,
            finishExamAltButton2,
            finishExamAltButton3,
            resultTextView,
            scoreTitleText,
            timeTitleText,
            examScoreText,
            useTimeText;
    /**
     * Only compared for equality with totalCount to choose the row layout; no ratio or score is
     * computed from the two counts.
     */
    public int rightCount;
    public int totalCount;
    /**
     * Only the value 3 is tested; every other value takes the default pair of row layouts.
     */
    public int examType;
    /**
     * When hasResult is false the neutral completed state is shown whatever the exam status.
     * showScore toggles only the score row.
     */
    public boolean hasResult, showScore;
    public LinearLayout threeCountLayout, twoCountLayout, twoCountAltLayout, oneCountLayout;
    public LinearLayout showScoreLayout;
    public ImageView resultImage;

    /**
     * Leaves every field at its default. Values are kept only in fields, not in fragment
     * arguments, so an instance built this way has no record, counts or host.
     */
    public ExamResultDialogFragment() {
        super();
    }

    /**
     * Copies each argument into its field without validation. The context must be an ExamActivity,
     * because the close handlers cast it.
     */
    public ExamResultDialogFragment(Context context, ExamRecordVO examRecordVO, String examNo,
                                    String examName, int rightCount, int totalCount, boolean showScore,
                                    boolean hasResult, int examType) {
        this.hostContext = context;
        this.examRecord = examRecordVO;
        this.examNo = examNo;
        this.examName = examName;
        this.rightCount = rightCount;
        this.totalCount = totalCount;
        this.showScore = showScore;
        this.hasResult = hasResult;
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
     * 重新设置弹窗的宽高
     */
    @Override
    public void onStart() {
        // Sizing is done here, after the dialog window exists. The width is 80 percent of the
        // screen, so a 1080-pixel-wide display gives (int) 864.0 = 864, and the height wraps the
        // content. The transparent drawable replaces the default window background behind the
        // layout.
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touches ignored and back consumed below, the buttons are the only way to
        // close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        //点击返回键，不消失
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and the up event of the back key, which is
                // what blocks the default cancel. False lets every other key through to normal
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 加载弹窗的布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before the view is returned, so all view fields and listeners are set by
        // the time the dialog shows.
        View fragmentView = inflater.inflate(R.layout.dialog_result_exam, container);
        initView(fragmentView);
        return fragmentView;
    }

    /**
     * Binds the views, then fills the content in three independent steps: the row layout from
     * examType and the counts, the score row from showScore, and the image, colors and result text
     * from hasResult and the exam status.
     */
    private void initView(View parentView) {
        //得到考试对话框中ui的实例
        againButton = parentView.findViewById(R.id.tv_exam_again);
        againAltButton = parentView.findViewById(R.id.tv_exam_again1);
        lookAnswerButton = parentView.findViewById(R.id.tv_exam_look_answer);
        lookAnswerAltButton = parentView.findViewById(R.id.tv_exam_look_answer1);
        finishExamButton = parentView.findViewById(R.id.tv_exam_finish_exam);
        finishExamAltButton = parentView.findViewById(R.id.tv_exam_finish_exam1);
        finishExamAltButton2 = parentView.findViewById(R.id.tv_exam_finish_exam2);
        finishExamAltButton3 = parentView.findViewById(R.id.tv_exam_finish_exam3);
        resultTextView = parentView.findViewById(R.id.tv_exam_result);
        scoreTitleText = parentView.findViewById(R.id.tv_score_text);
        timeTitleText = parentView.findViewById(R.id.tv_time_text);
        resultImage = parentView.findViewById(R.id.iv_exam_result);
        examScoreText = parentView.findViewById(R.id.tv_exam_score);
        useTimeText = parentView.findViewById(R.id.tv_exam_use_time);

        threeCountLayout = parentView.findViewById(R.id.ll_three_count);
        twoCountLayout = parentView.findViewById(R.id.ll_two_count);
        twoCountAltLayout = parentView.findViewById(R.id.ll_two_count2);
        oneCountLayout = parentView.findViewById(R.id.ll_one_count);
        showScoreLayout = parentView.findViewById(R.id.ll_show_score);
        // Only one of the four row layouts is made visible here; the others keep whatever
        // visibility the layout file gives them. For example, examType 1 with 8 of 10 right
        // reveals threeCountLayout and 10 of 10 reveals twoCountLayout. Under examType 3, 10 of 10
        // reveals oneCountLayout and anything else reveals twoCountAltLayout.
        if (examType == 3) {
            if (rightCount == totalCount) {
                oneCountLayout.setVisibility(View.VISIBLE);
            } else {
                twoCountAltLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (rightCount == totalCount) {
                twoCountLayout.setVisibility(View.VISIBLE);
            } else {
                threeCountLayout.setVisibility(View.VISIBLE);
            }
        }
        // GONE, unlike INVISIBLE, removes the row's space, so the wrap-content dialog gets
        // shorter.
        if (showScore) {
            showScoreLayout.setVisibility(View.VISIBLE);
        } else {
            showScoreLayout.setVisibility(View.GONE);
        }
        // String concatenation turns the score into text whatever its numeric type. The score and
        // time are filled in even when showScoreLayout is gone.
        examScoreText.setText("" + examRecord.getExamScore());
        // The duration is treated as milliseconds and truncated to whole seconds before
        // formatting, so 125900 becomes 125.
        int seconds = (int) (examRecord.getDurationTime() / 1000L);
        useTimeText.setText(MyTimeUtils.cal(seconds));
        // Status 0 gets the success image and two distinct colors. Any other status gets the
        // failed image with one shared color on both texts. Without a result, a neutral image and
        // one neutral color are used.
        if (hasResult) {
            if (examRecord.getExamStatus() == 0) {
                resultImage.setImageResource(R.mipmap.icon_exam_success);
                resultTextView.setTextColor(Color.parseColor("#ffae00"));
                examScoreText.setTextColor(Color.parseColor("#4183f6"));
            } else {
                resultImage.setImageResource(R.mipmap.icon_exam_failed);
                resultTextView.setTextColor(Color.parseColor("#ff4c4c"));
                examScoreText.setTextColor(Color.parseColor("#ff4c4c"));
            }
        } else {
            resultImage.setImageResource(R.mipmap.icon_green_right);
            examScoreText.setTextColor(Color.parseColor("#333333"));
            resultTextView.setTextColor(Color.parseColor("#333333"));
        }
        // Both titles are set from string resources every time the view is built.
        scoreTitleText.setText(R.string.exam_score);
        timeTitleText.setText(R.string.exam_time);
        // Same split as the image choice. No result gives gongxi_wancheng, status 0 gives
        // pass_exam, and any other status gives no_pass_exam.
        if (!hasResult) {
            resultTextView.setText(R.string.gongxi_wancheng);
        } else {
            if (examRecord.getExamStatus() == 0) {
                resultTextView.setText(R.string.pass_exam);
            } else {
                resultTextView.setText(R.string.no_pass_exam);
            }
        }

        // Restart: a new ExamActivity opens with the same course, section, mode, end time, scene
        // and plan. The current one is finished so back does not return to the completed exam.
        // The host must be an ExamActivity or the casts throw.
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultDialogFragment.this.dismiss();
                //跳转试卷页面
                Intent intent = new Intent(ExamResultDialogFragment.this.getActivity(),
                        ExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(),
                        ((ExamActivity) ExamResultDialogFragment.this.getActivity()).courseId);
                intent.putExtra(ExtraKeys.IntentKeys.getSectionIdKey(),
                        ((ExamActivity) ExamResultDialogFragment.this.getActivity()).sectionId);
                intent.putExtra(ExtraKeys.IntentKeys.getExamModeKey(),
                        ((ExamActivity) ExamResultDialogFragment.this.getActivity()).examMode);
                intent.putExtra(ExtraKeys.IntentKeys.getEndTimeKey(),
                        ((ExamActivity) ExamResultDialogFragment.this.getActivity()).endTime);
                intent.putExtra(ExtraKeys.IntentKeys.getExamSceneIdKey(),
                        ExamResultDialogFragment.this.examName);
                intent.putExtra(ExtraKeys.IntentKeys.getExamPlanIdKey(),
                        ExamResultDialogFragment.this.examNo);
                ExamResultDialogFragment.this.startActivity(intent);
                ExamResultDialogFragment.this.getActivity().finish();
            }
        });
        // Same restart as againButton, bound to the tv_exam_again1 view.
        againAltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultDialogFragment.this.dismiss();
                //跳转试卷页面
                Intent intent = new Intent(ExamResultDialogFragment.this.getActivity(),
                        ExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(),
                        ((ExamActivity) ExamResultDialogFragment.this.getActivity()).courseId);
                intent.putExtra(ExtraKeys.IntentKeys.getSectionIdKey(),
                        ((ExamActivity) ExamResultDialogFragment.this.getActivity()).sectionId);
                intent.putExtra(ExtraKeys.IntentKeys.getExamModeKey(),
                        ((ExamActivity) ExamResultDialogFragment.this.getActivity()).examMode);
                intent.putExtra(ExtraKeys.IntentKeys.getEndTimeKey(),
                        ((ExamActivity) ExamResultDialogFragment.this.getActivity()).endTime);
                intent.putExtra(ExtraKeys.IntentKeys.getExamSceneIdKey(),
                        ExamResultDialogFragment.this.examName);
                intent.putExtra(ExtraKeys.IntentKeys.getExamPlanIdKey(),
                        ExamResultDialogFragment.this.examNo);
                ExamResultDialogFragment.this.startActivity(intent);
                ExamResultDialogFragment.this.getActivity().finish();
            }
        });
        // requestSessionData is called on the host before dismiss, while the fragment is still
        // attached and getActivity() returns the activity. The host stays open afterwards.
        lookAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExamActivity) ExamResultDialogFragment.this.getActivity()).requestSessionData();
                //对话框消失
                ExamResultDialogFragment.this.dismiss();
            }
        });
        // Same as lookAnswerButton, bound to the tv_exam_look_answer1 view.
        lookAnswerAltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExamActivity) ExamResultDialogFragment.this.getActivity()).requestSessionData();
                //对话框消失
                ExamResultDialogFragment.this.dismiss();
            }
        });
        // Finishes the activity held in hostContext, not getActivity(), so it relies on the
        // constructor having received the ExamActivity itself.
        finishExamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultDialogFragment.this.dismiss();
                //试卷页面销毁
                ((ExamActivity) hostContext).finish();
            }
        });
        // Same close behavior as finishExamButton; all four close views share it.
        finishExamAltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultDialogFragment.this.dismiss();
                //试卷页面销毁
                ((ExamActivity) hostContext).finish();
            }
        });
        finishExamAltButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultDialogFragment.this.dismiss();
                //试卷页面销毁
                ((ExamActivity) hostContext).finish();
            }
        });
        finishExamAltButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultDialogFragment.this.dismiss();
                //试卷页面销毁
                ((ExamActivity) hostContext).finish();
            }
        });
    }
}
