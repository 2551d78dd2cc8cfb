/*
 * Shows a full-width share sheet with four option rows, and the int given at construction decides
 * whether the poster row is shown. onCreate closes any instance that the system rebuilds from
 * saved state, because the listener and type are plain fields and are not saved. onStart sizes the
 * window and onCreateView wires each row straight to a Share3Listener method. Only the top area
 * and the cancel text dismiss the sheet.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;

public class ShareDialog3Fragment extends DialogFragment {

    /**
     * Called with no null check, so setListener must run before the user can tap a row.
     */
    public Share3Listener listener;
    /**
     * A value of 1 hides the poster row; any other value, including the default 0, shows it.
     */
    public int type;

    /**
     * The system uses this no-argument constructor when it re-creates the fragment; such an
     * instance has type 0 and is dismissed in onCreate.
     */
    public ShareDialog3Fragment() {
        super();
    }

    public ShareDialog3Fragment(Context context, int type) {
        super();
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            // Allowing state loss lets the dismissal go ahead even if the host's state has already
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
        int width = displayMetrics.widthPixels;

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //在此设置外部宽度
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A touch outside the window cancels the dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_share3, container);
        View viewShareTop = view.findViewById(R.id.view_share_top);
        viewShareTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = view.findViewById(R.id.ll_wechat_moment);
        LinearLayout llCopyLink = view.findViewById(R.id.ll_copy_link);
        LinearLayout llGeneratePoster = view.findViewById(R.id.ll_generate_haibao);
        // INVISIBLE keeps the row's space, so the other rows keep their positions whether or not
        // the poster row shows.
        if (type == 1) {
            llGeneratePoster.setVisibility(View.INVISIBLE);
        } else {
            llGeneratePoster.setVisibility(View.VISIBLE);
        }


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
                // Option taps do not dismiss the dialog; closing it after an action is up to the
                // listener.
                listener.onWechatClick();
            }
        });

        llWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMomentClick();
            }
        });

        llCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopyLinkClick();
            }
        });

        llGeneratePoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPosterClick();
            }
        });
        return view;
    }


    /**
     * Replaces any earlier listener; the one set last receives every tap.
     */
    public void setListener(Share3Listener listener) {
        this.listener = listener;
    }

    public interface Share3Listener {
        void onWechatClick();

        void onMomentClick();

        void onCopyLinkClick();

        void onPosterClick();
    }
}
