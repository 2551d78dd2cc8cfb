package app.learning.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.view.CircleProgressView;

/**
 * The app's loading dialog: a progress ring and a message. Callers that know the progress update
 * the ring and the message through getProgressView and getMessageView.
 */
public class LoadingDialog extends Dialog {

    private final View content;
    private final CircleProgressView progressView;
    private final TextView messageView;

    /**
     * cancelable: whether Back or a touch outside closes it; cancelListener (may be null) is told
     * when it does.
     */
    public LoadingDialog(Context context, String message, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context);
        content = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        progressView = content.findViewById(R.id.loading_progress);
        messageView = content.findViewById(R.id.loading_message);
        messageView.setText(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public CircleProgressView getProgressView() {
        return progressView;
    }

    public TextView getMessageView() {
        return messageView;
    }
}
