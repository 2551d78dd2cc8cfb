/*
 * Shows a full-width share sheet with a title and up to three option rows, configured through the
 * constructor. titleIndex picks the title text, and showCopyLink decides whether the copy-link row
 * can be seen. Taps are forwarded to a ShareListener set through setListener, and the top area and
 * a close icon dismiss the sheet. A fragment that the system rebuilds from saved state closes
 * itself in onCreate, because these fields are not saved.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;

public class ShareDialogFragment extends DialogFragment {
    public ShareListener listener;
    public boolean showCopyLink;
    public int titleIndex;

    /**
     * Used by the system on re-creation; such an instance has showCopyLink false and titleIndex 0,
     * and onCreate dismisses it.
     */
    public ShareDialogFragment() {
        super();
    }

    /**
     * showCopyLink is unboxed on assignment, so passing null throws a NullPointerException here.
     */
    public ShareDialogFragment(Context context, Boolean showCopyLink, int titleIndex) {
        super();
        this.showCopyLink = showCopyLink;
        this.titleIndex = titleIndex;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            // Allowing state loss keeps the dismissal from throwing if the host's state has
            // already been saved.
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
        //在此处设置宽度
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Touching outside the window dismisses the sheet.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_share, container);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Only 0 selects share_course; any other value, for example 1 or -1, selects share_schme.
        if (titleIndex == 0) {
            tvTitle.setText(R.string.share_course);
        } else {
            tvTitle.setText(R.string.share_schme);
        }

        final View viewShareTop = view.findViewById(R.id.view_share_top);
        viewShareTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The close icon dismisses the sheet the same way the top area does.
        final ImageView ivCloseShare = view.findViewById(R.id.iv_close_share);
        ivCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = view.findViewById(R.id.ll_wechat_moment);
        LinearLayout llCopyLink = view.findViewById(R.id.ll_copy_link);

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a null check, so it must be set before the sheet is
                // shown.
                listener.onWechatClick();
            }
        });

        llWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMomentClick();
            }
        });


        // The click listener is attached even when the row ends up hidden; an INVISIBLE row takes
        // no touches but still keeps its space in the layout.
        llCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCopyLinkClick();
            }
        });

        // Set after the click wiring; the row is shown only when showCopyLink is true.
        if (showCopyLink) {
            llCopyLink.setVisibility(View.VISIBLE);
        } else {
            llCopyLink.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    /**
     * Replaces any earlier listener; the one set last gets the callbacks.
     */
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onWechatClick();

        void onMomentClick();

        void onCopyLinkClick();
    }
}
