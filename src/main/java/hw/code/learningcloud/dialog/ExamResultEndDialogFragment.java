/*
 * Shows an end-of-exam dialog that only its buttons can close, with no score or time. Its button
 * row depends on whether currentIndex is the last position and on examType. The constructor stores
 * the identifiers and position. onCreateView inflates the layout, and initView reveals one of four
 * row layouts and binds the restart, see-answer and end handlers, each of which acts on the
 * hosting ExamActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ExamActivity;

/**
 * 结束考试结果对话框
 */
public class ExamResultEndDialogFragment extends DialogFragment {
    /**
     * Cast to ExamActivity by the end handlers and finished directly rather than through
     * getActivity().
     */
    public Context hostContext;
    /**
     * Forwarded unchanged on restart: examNo as the plan-id extra and examName as the scene-id
     * extra.
     */
    public String examNo, examName;
    /**
     * currentIndex is zero-based against totalCount, so the last position is totalCount - 1.
     */
    public int currentIndex, totalCount;
    /**
     * Each action is bound to two or four views with identical handlers, so the behavior does not
     * depend on which row is visible.
     */
    public TextView againButton, againAltButton,
            seeAnswerButton, seeAnswerAltButton,
            endExamButton, endExamAltButton, endExamAltButton2, endExamAltButton3;
    public LinearLayout resultLayout, resultLayoutOne, resultLayoutTwo, resultLayoutThree;
    /**
     * Only the value 3 is tested; any other value uses the non-3 layouts.
     */
    public int examType;


    /**
     * Leaves every field at its default. Values live only in fields, not in fragment arguments, so
     * this instance has no host, identifiers or position.
     */
    public ExamResultEndDialogFragment() {
        super();
    }

    /**
     * Stores the arguments without checks. The context must be an ExamActivity for the end
     * handlers' cast.
     */
    public ExamResultEndDialogFragment(Context context, String examNo, String examName, int currentIndex, int totalCount, int examType) {
        this.hostContext = context;
        this.examNo = examNo;
        this.examName = examName;
        this.currentIndex = currentIndex;
        this.totalCount = totalCount;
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
        // Sizes the window once the dialog exists: 80 percent of the screen width, so 720 pixels
        // gives 576, with the height wrapping the content. The transparent drawable replaces the
        // default window background.
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touches ignored and back consumed below, only the buttons close this
        // dialog.
        getDialog().setCanceledOnTouchOutside(false);
        //点击返回键，不消失
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming both the down and the up event of back blocks the default cancel;
                // other keys return false and pass through.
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
        // initView finishes binding before the view is returned to the dialog.
        View fragmentView = inflater.inflate(R.layout.dialog_result_end_exam, container);
        initView(fragmentView);
        return fragmentView;
    }

    /**
     * Binds the views, reveals exactly one row layout from position and type, then attaches the
     * same three kinds of handler as the result dialog.
     */
    private void initView(View parentView) {
        //得到考试对话框中ui的实例
        againButton = parentView.findViewById(R.id.tv_again);
        againAltButton = parentView.findViewById(R.id.tv_again1);
        seeAnswerButton = parentView.findViewById(R.id.tv_see_answer);
        seeAnswerAltButton = parentView.findViewById(R.id.tv_see_answer1);
        endExamButton = parentView.findViewById(R.id.tv_end_exam);
        endExamAltButton = parentView.findViewById(R.id.tv_end_exam1);
        endExamAltButton2 = parentView.findViewById(R.id.tv_end_exam2);
        endExamAltButton3 = parentView.findViewById(R.id.tv_end_exam3);
        resultLayout = parentView.findViewById(R.id.ll_result);
        resultLayoutOne = parentView.findViewById(R.id.ll_result1);
        resultLayoutTwo = parentView.findViewById(R.id.ll_result2);
        resultLayoutThree = parentView.findViewById(R.id.ll_result3);
        // The combined test must come first, or the single tests below would catch its cases. With
        // totalCount 10, currentIndex 9 and type 3 gives resultLayoutThree, and currentIndex 9
        // with type 1 gives resultLayoutOne. currentIndex 4 with type 3 gives resultLayoutTwo, and
        // currentIndex 4 with type 1 gives resultLayout.
        if ((currentIndex + 1) == totalCount && examType == 3) {
            resultLayoutThree.setVisibility(View.VISIBLE);
        } else if ((currentIndex + 1) == totalCount) {
            resultLayoutOne.setVisibility(View.VISIBLE);
        } else if (examType == 3) {
            resultLayoutTwo.setVisibility(View.VISIBLE);
        } else {
            resultLayout.setVisibility(View.VISIBLE);
        }

        // Restart: a new ExamActivity opens with the same course, section, mode, end time, scene
        // and plan, and the current one is finished. The host must be an ExamActivity or the
        // casts throw.
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultEndDialogFragment.this.dismiss();
                //跳转试卷页面
                Intent intent = new Intent(ExamResultEndDialogFragment.this.getActivity(),
                        ExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(),
                        ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).courseId);
                intent.putExtra(ExtraKeys.IntentKeys.getSectionIdKey(),
                        ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).sectionId);
                intent.putExtra(ExtraKeys.IntentKeys.getExamModeKey(),
                        ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).examMode);
                intent.putExtra(ExtraKeys.IntentKeys.getEndTimeKey(),
                        ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).endTime);
                intent.putExtra(ExtraKeys.IntentKeys.getExamSceneIdKey(),
                        ExamResultEndDialogFragment.this.examName);
                intent.putExtra(ExtraKeys.IntentKeys.getExamPlanIdKey(),
                        ExamResultEndDialogFragment.this.examNo);
                ExamResultEndDialogFragment.this.startActivity(intent);
                ExamResultEndDialogFragment.this.getActivity().finish();
            }
        });
        // Same restart as againButton, bound to the tv_again1 view.
        againAltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultEndDialogFragment.this.dismiss();
                //跳转试卷页面
                Intent intent = new Intent(ExamResultEndDialogFragment.this.getActivity(),
                        ExamActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getCourseIdKey(),
                        ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).courseId);
                intent.putExtra(ExtraKeys.IntentKeys.getSectionIdKey(),
                        ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).sectionId);
                intent.putExtra(ExtraKeys.IntentKeys.getExamModeKey(),
                        ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).examMode);
                intent.putExtra(ExtraKeys.IntentKeys.getEndTimeKey(),
                        ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).endTime);
                intent.putExtra(ExtraKeys.IntentKeys.getExamSceneIdKey(),
                        ExamResultEndDialogFragment.this.examName);
                intent.putExtra(ExtraKeys.IntentKeys.getExamPlanIdKey(),
                        ExamResultEndDialogFragment.this.examNo);
                ExamResultEndDialogFragment.this.startActivity(intent);
                ExamResultEndDialogFragment.this.getActivity().finish();
            }
        });
        // Calls requestSessionData on the host while getActivity() still returns it, then
        // dismisses; the host activity stays open.
        seeAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).requestSessionData();
                //对话框消失
                ExamResultEndDialogFragment.this.dismiss();
            }
        });
        // Same as seeAnswerButton, bound to the tv_see_answer1 view.
        seeAnswerAltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExamActivity) ExamResultEndDialogFragment.this.getActivity()).requestSessionData();
                //对话框消失
                ExamResultEndDialogFragment.this.dismiss();
            }
        });
        // Finishes the activity from hostContext rather than getActivity(), relying on the
        // constructor's context being the ExamActivity.
        endExamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultEndDialogFragment.this.dismiss();
                //试卷页面销毁
                ((ExamActivity) hostContext).finish();
            }
        });
        // Same end behavior as endExamButton; all four end views share it.
        endExamAltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultEndDialogFragment.this.dismiss();
                //试卷页面销毁
                ((ExamActivity) hostContext).finish();
            }
        });
        endExamAltButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultEndDialogFragment.this.dismiss();
                //试卷页面销毁
                ((ExamActivity) hostContext).finish();
            }
        });
        endExamAltButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExamResultEndDialogFragment.this.dismiss();
                //试卷页面销毁
                ((ExamActivity) hostContext).finish();
            }
        });
    }
}
