/*
 * Slider-puzzle captcha dialog: a background image, a piece image moved horizontally by a SeekBar,
 * and a refresh button. The caller passes both bitmaps and a container width through the
 * constructor and receives results through a CaptchaListener set with setCallback. While the user
 * drags, the piece's left margin follows the bar's progress. On release, the margin is converted
 * to a number passed to onVerified, then the bar and the piece return to the start. The tracking
 * and slideReady fields carry state between the SeekBar callbacks.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.luozm.captcha.Utils;

import hw.code.HiTrainingAcademy.R;

public class MyCaptchaDialogFragment extends DialogFragment {
    /**
     * tracking marks the first progress change after a touch begins; slideReady records whether
     * that touch began near the left end and stays in force for the rest of the drag.
     */
    public boolean tracking = false;
    public boolean slideReady = false;
    public Context context;
    public ImageView bgView;
    public ImageView blockView;
    public SeekBar seekBar;
    public ImageView refreshView;
    public Bitmap bgBitmap;
    public Bitmap blockBitmap;
    public CaptchaListener callback;
    /**
     * Used only to place the piece vertically in onCreateView.
     */
    public int containerWidth;

    public MyCaptchaDialogFragment() {
        super();
    }

    /**
     * Supplies the context, the width used for the piece's top margin and both bitmaps, all read
     * in onCreateView.
     */
    public MyCaptchaDialogFragment(Context context, int containerWidth, Bitmap bgBitmap, Bitmap blockBitmap) {
        this.context = context;
        this.containerWidth = containerWidth;
        this.bgBitmap = bgBitmap;
        this.blockBitmap = blockBitmap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Unlike the confirmation dialogs, this one can be closed by tapping outside.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * onVerified receives the slide distance computed on release; onRefresh is called when the
     * user taps the refresh icon, leaving the caller to supply new images.
     */
    public interface CaptchaListener {
        void onVerified(int result);

        void onRefresh();
    }

    public void setCallback(CaptchaListener callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_my_captcha, container);

        bgView = view.findViewById(R.id.iv_bg);
        blockView = view.findViewById(R.id.iv_block);
        seekBar = view.findViewById(R.id.sb_seek);
        refreshView = view.findViewById(R.id.iv_refresh);

        bgView.setImageBitmap(bgBitmap);
        blockView.setImageBitmap(blockBitmap);

        // Integer division runs first: a containerWidth of 300 gives 300 / 3 * 2 = 200, which is
        // then converted from dp to pixels for the piece's top margin.
        final int topMargin = Utils.dp2px(context, (containerWidth / 3) * 2);
        FrameLayout.LayoutParams blockLayoutParams = (FrameLayout.LayoutParams) blockView.getLayoutParams();
        blockLayoutParams.topMargin = topMargin;
        blockView.setLayoutParams(blockLayoutParams);

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onRefresh();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the first change after a touch decides the drag: progress 10 or less allows
                // sliding, while a jump straight to 40 by tapping further along the bar blocks it.
                if (tracking) {
                    tracking = false;
                    slideReady = (progress <= 10);
                }
                if (slideReady) {
                    // 总滑动距离 203.3dp
                    int maxSlideWidth = Utils.dp2px(context, 203.3f);
                    FrameLayout.LayoutParams blockLayoutParams = (FrameLayout.LayoutParams) blockView.getLayoutParams();
                    // progress is treated as a percentage of the full slide, so progress 50 places
                    // the piece halfway across maxSlideWidth.
                    blockLayoutParams.leftMargin = (int) ((progress / 100f) * maxSlideWidth);
                    Log.e("progress", progress + "-" + maxSlideWidth + "-" + blockLayoutParams.leftMargin);
                    blockView.setLayoutParams(blockLayoutParams);
                } else {
                    // A drag that did not start near the left end snaps the bar back, so the piece
                    // cannot be moved by tapping.
                    seekBar.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FrameLayout.LayoutParams blockLayoutParams = (FrameLayout.LayoutParams) blockView.getLayoutParams();
                int width = blockLayoutParams.leftMargin;
                // Converts the piece's offset back to dp, halves it and multiplies by 3 in integer
                // steps, so an offset of 101 dp gives 50 * 3 = 150.
                int progressResult = (Utils.px2dp(getContext(), width) / 2) * 3;
                Log.e("progressResult", progressResult + "");
                if (callback != null)
                    callback.onVerified(progressResult);
                // The bar and the piece are reset after every release, so each attempt starts
                // again from zero.
                seekBar.setProgress(0);
                FrameLayout.LayoutParams blockResetParams = (FrameLayout.LayoutParams) blockView.getLayoutParams();
                blockResetParams.leftMargin = 0;
                blockView.setLayoutParams(blockResetParams);
            }
        });
        return view;
    }
}
