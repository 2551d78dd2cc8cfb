/*
 * Dialog with a single text field, laid out through data binding, that passes non-empty input to a
 * caller-supplied listener. onCreateView inflates the binding and attaches a ClickHandler, whose
 * close and submit methods the layout calls. onStart sizes the window to 80% of the screen width
 * and blocks closing by tapping outside. The dialog does not close itself after submit; the
 * listener decides what happens next.
 */
package hw.code.learningcloud.dialog;

import androidx.databinding.DataBindingUtil;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding2.LayoutMembersActiveBinding;

import hw.code.HiTrainingAcademy.R;

import org.jetbrains.annotations.NotNull;

public class MemberDialog extends DialogFragment {
    /**
     * Must be assigned before the user can press submit, because submit calls it without a null
     * check.
     */
    public OnSubmitListener listener;

    public interface OnSubmitListener {
        void onSubmit(String text);
    }

    /**
     * Bound into the layout as its listener variable, so the layout's buttons call these methods
     * by name.
     */
    public class ClickHandler {
        public void close() {
            dismiss();
        }

        public void submit() {
            String str = binding.editText.getText().toString();
            // Empty text is ignored, so the listener is only ever called with at least one
            // character.
            if (TextUtils.isEmpty(str))
                return;

            listener.onSubmit(str);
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
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Set in onCreateView; ClickHandler.submit reads the edit text through it, so submit depends
     * on the view having been created.
     */
    public LayoutMembersActiveBinding binding;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_members_active, container, false);
        binding.setListener(new ClickHandler());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog stays fully opaque while the screen behind is dimmed to half strength;
        // FLAG_DIM_BEHIND is what makes dimAmount take effect.
        layoutParams.alpha = 1f;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
