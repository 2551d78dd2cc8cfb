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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.view.TermsWebView;

/**
 * The privacy policy shown at sign-in when the account has not agreed to its current version. The
 * user must agree or disagree: back and outside taps do not close it.
 */
public class MyNewYinSiDialogFragment extends DialogFragment {

    public interface YinSiListener {
        void onDisagree2();

        void onAgree2();
    }

    public TermsWebView contentWebView;
    public TextView disagreeButton;
    public TextView agreeButton;
    /**
     * The policy's path on the public host (a static content's "content"), fetched when shown.
     */
    public String content;
    public YinSiListener listener;

    public MyNewYinSiDialogFragment() {
        super();
    }

    /**
     * type is 1 at every call site.
     */
    public MyNewYinSiDialogFragment(Context context, int type, String content) {
        super();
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

    public void setListener(YinSiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), (int) (dm.heightPixels * 0.7));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        View contentView = inflater.inflate(R.layout.dialog_new_yinsi, container);
        contentWebView = contentView.findViewById(R.id.content_wv);
        disagreeButton = contentView.findViewById(R.id.disagree_btn);
        agreeButton = contentView.findViewById(R.id.agree_btn);
        if (content != null) {
            ObsHttp.getInstance()
                    .url("https://public-cn.learning.example/" + content)
                    .method("GET")
                    .connect(new ObsHttp.CallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            // Long links wrap inside the view, as in the other agreement dialogs.
                            String html = response.replace("<a", "<a style=\"word-break:break-all\" ");
                            contentWebView.loadDataWithBaseURL("https://cn.learning.example/", html, "text/html", "UTF-8", null);
                        }

                        @Override
                        public void onError(int code) {
                            // A policy that could not be fetched can't be agreed to unseen.
                            agreeButton.setEnabled(false);
                            Toast.makeText(agreeButton.getContext(), R.string.data_error, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        disagreeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDisagree2();
            }
            dismiss();
        });
        agreeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree2();
            }
            dismiss();
        });
        return contentView;
    }
}
