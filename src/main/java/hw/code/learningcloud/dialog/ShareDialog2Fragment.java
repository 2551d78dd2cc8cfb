/*
 * Shows a full-screen-wide share sheet with three option rows and hands each tap to a
 * Share2Listener that the host supplies through setListener. onCreateView inflates the layout and
 * wires the clicks, and onStart resizes the dialog window each time it becomes visible. Each
 * option tap first writes a code into shareType and then calls the listener, so the host can read
 * shareType from inside its callback. Tapping the top area or the cancel text closes the sheet,
 * but option taps leave it open.
 */
package hw.code.learningcloud.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;

public class ShareDialog2Fragment extends DialogFragment {

    /**
     * Stays null until setListener is called; each option tap checks for null, so with no listener
     * a tap only updates shareType.
     */
    public Share2Listener listener;

    /**
     * Holds 0 until a row is tapped, then 1 for ll_download_pic, 2 for ll_wechat and 3 for
     * ll_wechat_moment; the value stays after the dialog closes.
     */
    public int shareType;

    public static ShareDialog2Fragment newInstance() {
        return new ShareDialog2Fragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs the fragment to be attached to an activity, which holds during onStart.
        WindowManager windowManager = getActivity().getWindowManager();
        //获取屏幕宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Replacing the window background with a transparent one leaves only the inflated layout's
        // own drawing, without the default dialog backdrop.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //在此设置外部宽度
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A touch outside the window dismisses the dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_share2, container);

        // This view works only as a close area; tapping it dismisses the sheet.
        View viewShareTop = view.findViewById(R.id.view_share_top);
        viewShareTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = view.findViewById(R.id.ll_wechat_moment);
        LinearLayout llDownloadPic = view.findViewById(R.id.ll_download_pic);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is stored before the callback runs, so the listener sees the new value;
                // the dialog is not dismissed here.
                shareType = 2;
                if (null != listener) {
                    listener.onWechatClick();
                }
            }
        });

        llWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 3;
                if (null != listener) {
                    listener.onMomentClick();
                }
            }
        });

        llDownloadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 1;
                if (null != listener) {
                    listener.onDownloadPicClick();
                }
            }
        });

        return view;
    }


    /**
     * Replaces any earlier listener; the one set last receives the taps.
     */
    public void setListener(Share2Listener listener) {
        this.listener = listener;
    }

    public interface Share2Listener {
        void onWechatClick();

        void onMomentClick();

        void onDownloadPicClick();
    }
}
