/*
 * Shows a single message in a data-bound layout, with a DismissCallback bound to the layout so the
 * layout can close the dialog. The window dims what is behind it by half. In onStart it takes 80%
 * of the display width, gets a transparent background, and ignores outside taps.
 */
package hw.code.learningcloud.dialog;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.databinding2.HiTipsBinding;

import hw.code.HiTrainingAcademy.R;

public class HiTipsDialog extends DialogFragment {

    public HiTipsBinding binding;
    public String message;

    public HiTipsDialog(){

    }

    /**
     * The message is kept only in this field and is copied into the bound text view when the view
     * is built.
     */
    public HiTipsDialog(Context context, String message) {
        this.message = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment adds the returned root to its dialog
        // itself.
        binding = (HiTipsBinding)
                DataBindingUtil.inflate(inflater, R.layout.layout_hi_tips, container, false);

        // Gives the layout an object whose onDismiss closes this dialog; it is an inner class, so
        // it keeps a reference to this fragment.
        binding.setDialogData(new DismissCallback());
        binding.tvMessage.setText(message);

        // 设置弹窗背景
        Window window = getDialog().getWindow();
        // getDialog() already exists here because a DialogFragment creates its dialog before
        // onCreateView. dimAmount 0.5 darkens the background by half, and it takes effect only
        // together with FLAG_DIM_BEHIND.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = 1.0f;
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return binding.getRoot();
    }

    public class DismissCallback {
        public void onDismiss(){
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The width is 80% of the display width, e.g. 1080 px gives 864 px, and the height wraps
        // the content.
        getDialog().getWindow().setLayout((int) (width*0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
