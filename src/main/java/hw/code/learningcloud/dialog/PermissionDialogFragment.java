/*
 * Shows a card with a title and a message, then either closes it or opens the app's own details
 * screen in system settings and closes. The constructor stores the context and both texts in
 * public fields, onCreateView puts the texts into the layout and wires the two buttons, and
 * onStart sizes the window. The settings button uses the stored context, so the dialog relies on
 * that constructor having run.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
 * Tells the user a permission was refused and offers to open the app's system settings to grant it.
 */
public class PermissionDialogFragment extends DialogFragment {

    public Context hostContext;
    public String title;
    public String content;

    public PermissionDialogFragment() {
        super();
    }

    /**
     * type is 0 at every call site.
     */
    public PermissionDialogFragment(Context context, String title, String content, int type) {
        this.hostContext = context;
        this.title = title;
        this.content = content;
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
        // The window is sized here because getDialog() has a window by now: 80% of the screen
        // width, so a 1080 px wide display gives 864 px, and the height wraps the content.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // A transparent window background leaves only the layout's own card shape visible, not the
        // default dialog background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission, container);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView contentView = view.findViewById(R.id.tv_content);
        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        TextView settingButton = view.findViewById(R.id.tv_sure);
        titleView.setText(title);
        contentView.setText(content);
        cancelButton.setOnClickListener(v -> dismiss());
        settingButton.setOnClickListener(v -> {
            // The "package" URI built from the context's package name targets this app's details
            // page, where a refused permission can be switched on; dismiss() runs after the
            // activity is started.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", hostContext.getPackageName(), null));
            hostContext.startActivity(intent);
            dismiss();
        });
        return view;
    }
}
