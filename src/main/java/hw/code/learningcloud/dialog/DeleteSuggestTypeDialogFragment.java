/*
 * Shows a cancel/confirm dialog for deleting one suggestion type, and hands that type back to a
 * caller-supplied listener when the user confirms. The caller passes the type through the
 * two-argument constructor and registers a listener with setListener before showing the dialog.
 * onCreateView wires the two buttons, and onStart sizes the window to 80% of the screen width on a
 * transparent background. Cancel and a touch outside only close the dialog. suggestType and the
 * listener live only in fields, so an instance re-created by the system has neither, and onCreate
 * closes it.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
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

public class DeleteSuggestTypeDialogFragment extends DialogFragment {



    public TextView cancelView;        //取消按钮
    public TextView confirmView;       //确认按钮

    public String suggestType;     //需要删除的建议类型

    public OnTypeSelectedListener listener;

    /**
     * The framework re-creates fragments through this public no-argument constructor. An instance
     * made this way has a null suggestType.
     */
    public DeleteSuggestTypeDialogFragment() {
        super();
    }

    // 调用这个dialog展示需要将suggestType传进来
    public DeleteSuggestTypeDialogFragment(Context context, String suggestType){
        this.suggestType = suggestType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /*
    * 对话框选中后的回调接口
    * */
    public interface OnTypeSelectedListener {
        void onTypeSelected(String type);
    }

    /**
     * The listener may stay null. Confirm then only calls dismiss(), and the type is not reported.
     */
    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    /*
     * 尺寸
     * */
    @Override
    public void onStart() {
        super.onStart();

        // getActivity() must be non-null when this runs. The width is read from the default
        // display, so a screen 1080 px wide gives a dialog 864 px wide.
        WindowManager windowManager = getActivity().getWindowManager();
        //创建一个DisplayMetrics对象
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //拿到DisplayMetrics
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        //拿到屏幕宽度，拿到给window.setLayout方法
        int width = displayMetrics.widthPixels;
        //把背景设为透明，不然会有黑色衬底
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        //设置dialog的宽度为屏幕的0.8
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        //触摸弹框外可以消失
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {


        // 加载布局
        View view = layoutInflater.inflate(R.layout.dialog_delete_suggesttype,container);

        // Both views come from the layout inflated just above, so these public fields stay null
        // until onCreateView has run.
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_sure);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, and it runs whether or not a listener is set.
                dismiss();
                if (listener != null) {
                    // 把需要删除的建议类型回传给调用方
                    listener.onTypeSelected(suggestType);
                }
            }
        });

        return view;
    }
}
