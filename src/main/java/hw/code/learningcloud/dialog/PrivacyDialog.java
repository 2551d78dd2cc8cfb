/*
 * Shows a web page in a data-bound card whose two buttons call the inner handler, and both answers
 * simply close the dialog. The page address travels in the arguments bundle set by newInstance, so
 * it survives re-creation, and onCreateView reads it back to load the web view.
 */
package hw.code.learningcloud.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding2.LayoutPrivacyBinding2;
import hw.code.HiTrainingAcademy.R;

/**
 * Shows an agreement page (the "url" argument) in a card; either button closes it.
 */
public class PrivacyDialog extends DialogFragment {

    private static final String KEY_URL = "url";

    /**
     * Use this factory rather than the bare constructor: onCreateView calls requireArguments(),
     * which throws when no arguments were set.
     */
    public static PrivacyDialog newInstance(String url) {
        PrivacyDialog dialog = new PrivacyDialog();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        dialog.setArguments(arguments);
        return dialog;
    }

    public class PrivacyClickHandler {
        public void onDisagree() {
            dismiss();
        }

        public void onAgree() {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutPrivacyBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.layout_privacy, container, false);
        binding.setHandler(new PrivacyClickHandler());
        WebView webView = binding.getRoot().findViewById(R.id.content_wv);
        webView.loadUrl(requireArguments().getString(KEY_URL));
        return binding.getRoot();
    }
}
