/*
 * Asks for confirmation before leaving the exam. exitType picks one of two messages, cancel only
 * closes the dialog, and confirm closes it and finishes the host activity. Unlike the result
 * dialogs, this one closes on an outside touch and keeps the default back-key behavior.
 */
package hw.code.learningcloud.dialog;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;

/**
 * 退出考试对话框
 */
public class ExitExamDialogFragment extends DialogFragment {
    public Context hostContext;
    public TextView cancelButton, sureButton, introduceText;
    /**
     * The value 1 selects sure_to_exit_exam; every other value selects sure_to_exit_exam2.
     */
    public int exitType;

    public ExitExamDialogFragment() {
        super();
    }

    /**
     * The context must be an Activity, because the confirm handler casts it before finishing.
     */
    public ExitExamDialogFragment(Context context, int exitType) {
        this.hostContext = context;
        this.exitType = exitType;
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
        // Width is 80 percent of the screen, so 1080 pixels gives 864, and the height wraps the
        // content. Outside touches dismiss, so leaving the dialog that way acts like cancel.
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * 加载弹窗的布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.dialog_exit_exam, container);
        initView(fragmentView);
        return fragmentView;
    }

    private void initView(View parentView) {
        //得到考试对话框中ui的实例
        cancelButton = parentView.findViewById(R.id.tv_cancel);
        sureButton = parentView.findViewById(R.id.tv_sure);
        introduceText = parentView.findViewById(R.id.tv_itroduce);
        if (this.exitType == 1) {
            introduceText.setText(getString(R.string.sure_to_exit_exam));
        } else {
            introduceText.setText(getString(R.string.sure_to_exit_exam2));
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExitExamDialogFragment.this.dismiss();
            }
        });
        // Dismisses first, then finishes the Activity stored in hostContext, taking the user off
        // the host screen.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                ExitExamDialogFragment.this.dismiss();
                //退出考试页面
                ((Activity) hostContext).finish();
            }
        });
    }
}
