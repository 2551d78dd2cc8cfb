/*
 * Asks the user to confirm submitting an exam while some questions are unanswered. It is built
 * with the text to show, the host context and the exam id. It opens at 80% of the screen width and
 * cannot be closed by touching outside it. Cancel only closes it, while confirm closes it and then
 * tells the ExamActivity host to submit the exam with examId.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ExamActivity;

public class UnAnswerDialogFragment extends DialogFragment {

    public TextView tipView;
    public TextView cancelButton;
    public TextView sureButton;
    /**
     * The context is cast to ExamActivity both when the text is built and on confirm, so it must
     * be that activity.
     */
    public Context context;
    /**
     * This text is inserted into the message between two string resources.
     */
    public String unansweredInfo;
    public String examId;

    /**
     * Used by the system on re-creation, where all fields stay null; onCreate dismisses such an
     * instance.
     */
    public UnAnswerDialogFragment() {
        super();
    }

    public UnAnswerDialogFragment(String unansweredNumbers,Context context,String examId) {
        super();
        this.unansweredInfo = unansweredNumbers;
        this.context = context;
        this.examId=examId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            // Allowing state loss keeps the dismissal from failing if the host's state has already
            // been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {

        super.onStart();
        WindowManager windowManager = getActivity().getWindowManager();
        //获取屏幕宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The window width is 80% of the screen, truncated: on a 1080-pixel-wide screen it becomes
        // (int)(1080 * 0.8) = 864 pixels.
        int width = displayMetrics.widthPixels;

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //在此处设置宽度
        getDialog().getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches are ignored, so the dialog closes only through one of its buttons or the
        // back key.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_weida_exam, container);

        // The message reads you_now_have, then unansweredInfo, then
        // question_unanswer_sure_to_commit.
        tipView = view.findViewById(R.id.tv_weida);
        if (((ExamActivity) context).examMode == 0) {
            tipView.setText(getString(R.string.you_now_have) + unansweredInfo + getString(R.string.question_unanswer_sure_to_commit));
        } else {
            tipView.setText(getString(R.string.you_now_have) + unansweredInfo + getString(R.string.question_unanswer_sure_to_commit));
        }

        cancelButton = view.findViewById(R.id.tv_cancel);
        sureButton = view.findViewById(R.id.tv_sure);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before submitExam runs, so it is gone by the time the
                // activity goes on with the submission.
                UnAnswerDialogFragment.this.dismiss();
                ((ExamActivity) context).submitExam(0,examId);
            }
        });
        return view;
    }
}
