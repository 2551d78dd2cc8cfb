/*
 * Shows the user and privacy terms in a dialog sized to 90% of the screen, with two tabs that
 * switch between web views, each filled by an HTTP GET built from the paths given to the
 * three-argument constructor. There is no countdown or scroll gate: an enabled agree button
 * notifies the listener, if set, and dismisses straight away, and disagree does the same through
 * onDisagree. Outside taps and the back key are both blocked, leaving the two buttons as the
 * user's way out. A failed fetch of either document disables agree.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.view.TermsWebView;

public class MyNewYinSi3DialogFragment extends DialogFragment {

    public TermsWebView contentWebView;
    public TermsWebView contentWebView2;
    public TextView disagreeButton;
    public LinearLayout agreeButton;
    public String userUrl;
    public String privacyUrl;
    public TextView userAgreementView;
    public TextView privacyAgreementView;

    public MyNewYinSi3DialogFragment() {
        super();
    }

    /**
     * The context argument is not kept. Only the two paths are stored, for the requests built in
     * onCreateView.
     */
    public MyNewYinSi3DialogFragment(Context context, String userUrl, String pritUrl) {
        super();
        this.userUrl = userUrl;
        this.privacyUrl = pritUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the system has lost its listener, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    public interface AgreeListener {
        void onDisagree();

        void onAgree();
    }

    /**
     * Read only when a button is clicked, so it can be set any time before then. When it is null,
     * the buttons only dismiss.
     */
    public AgreeListener listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Size the dialog to 90% of the screen
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // For example, a 1080 x 2340 display gives a 972 x 2106 window after the 0.9 factor and
        // int truncation.
        getDialog().getWindow().setLayout((int) (width * 0.9), (int) (height * 0.9));
        getDialog().setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog cannot be dismissed with it
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks both the down and up events of the back key as handled, so
                // the dialog never cancels on them. Any other key returns false and keeps its
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void setListener(AgreeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups below expect these ids in dialog_new_yinsi3. The first visible tab comes
        // from the layout, since no handler runs until a label is tapped.
        View contentView = inflater.inflate(R.layout.dialog_new_yinsi3, container);
        contentWebView = contentView.findViewById(R.id.content_wv);
        contentWebView2 = contentView.findViewById(R.id.content_wv2);

        disagreeButton = contentView.findViewById(R.id.disagree_btn);
        agreeButton = contentView.findViewById(R.id.ll_agree_btn);
        TextView timeTickView = contentView.findViewById(R.id.tv_time_tick);
        userAgreementView = contentView.findViewById(R.id.tv_user_xieyi);
        privacyAgreementView = contentView.findViewById(R.id.tv_yinsi_xieyi);

        // Each tab handler colours its own label red, greys the other, and shows only its own web
        // view.
        userAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userAgreementView.setTextColor(Color.parseColor("#ff4c4c"));
                userAgreementView.setBackgroundResource(R.drawable.shape_xieyileft_bg);
                privacyAgreementView.setTextColor(Color.parseColor("#666666"));
                privacyAgreementView.setBackgroundResource(R.drawable.shape_xieyiright2_bg);
                contentWebView.setVisibility(View.VISIBLE);
                contentWebView2.setVisibility(View.GONE);
            }
        });
        privacyAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyAgreementView.setTextColor(Color.parseColor("#ff4c4c"));
                privacyAgreementView.setBackgroundResource(R.drawable.shape_xieyiright_bg);
                userAgreementView.setTextColor(Color.parseColor("#666666"));
                userAgreementView.setBackgroundResource(R.drawable.shape_xieyileft2_bg);
                contentWebView.setVisibility(View.GONE);
                contentWebView2.setVisibility(View.VISIBLE);
            }
        });

        // Fetches the user terms by appending userUrl to the base address; exactly one of the
        // callbacks below handles the result.
        ObsHttp.getInstance()
                .url("https://public-cn.learning.example/" + userUrl)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Adds an inline break-all style to every anchor so long link text
                            // wraps. For example, "<a href=" becomes "<a
                            // style="word-break:break-all"  href=".
                            String strNew = response.replace("<a", "<a style=\"word-break:break-all\" ");
                            // The base URL lets relative links and resources in the fetched HTML
                            // resolve against that host.
                            contentWebView.loadDataWithBaseURL("https://cn.learning.example/", strNew.toString(), "text/html", "UTF-8", null);
                        } catch (Exception e) {
                            // A failure while rewriting or loading is only logged, and the web
                            // view stays empty.
                            Log.e("exception", e.toString());
                        }
                    }

                    // Nothing re-enables the button, so a failed fetch of either document leaves
                    // disagree as the only button that closes the dialog.
                    @Override
                    public void onError(int code) {
                        // Terms that could not be fetched can't be agreed to unseen.
                        agreeButton.setEnabled(false);
                        Toast.makeText(agreeButton.getContext(), R.string.data_error, Toast.LENGTH_SHORT).show();
                    }
                });

        // Mirrors the user-terms request, but builds the path from privacyUrl and fills
        // contentWebView2.
        ObsHttp.getInstance()
                .url("https://public-cn.learning.example/" + privacyUrl)
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            String strNew = response.replace("<a", "<a style=\"word-break:break-all\" ");
                            contentWebView2.loadDataWithBaseURL("https://cn.learning.example/", strNew.toString(), "text/html", "UTF-8", null);
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Terms that could not be fetched can't be agreed to unseen.
                        agreeButton.setEnabled(false);
                        Toast.makeText(agreeButton.getContext(), R.string.data_error, Toast.LENGTH_SHORT).show();
                    }
                });

        // The listener is optional. When set, it is notified before dismiss() runs.
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDisagree();
                }
                dismiss();
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No reading condition is checked here, so any click on the enabled button agrees,
                // even before either document has loaded.
                if (listener != null) {
                    listener.onAgree();
                }
                // Dismissal follows the listener call, so the listener runs while the dialog is
                // still showing.
                dismiss();

            }
        });

        return contentView;
    }
}
