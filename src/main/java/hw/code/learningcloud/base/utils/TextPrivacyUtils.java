/*
 * Makes two bracketed titles in a TextView's text tappable; each tap opens a PrivacyDialog showing
 * a bundled HTML page in the app's language. fixText builds a SpannableStringBuilder and marks the
 * first 《…》 and the last 《…》 as ClickableSpans. It then installs LinkMovementMethod and sets the
 * text.
 */
package hw.code.learningcloud.base.utils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.PrivacyDialog;

public class TextPrivacyUtils {
    public static void fixText(final Context context, String string, TextView contentText, final FragmentManager fragmentManager) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string);

        // The span runs from the first "《" through the first "》", and end + 1 is needed because
        // setSpan's end is exclusive. With two titles in the string, this covers the first one and
        // the lastIndexOf pair below covers the second.
        int index = string.indexOf("《");
        int end = string.indexOf("》");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String lang = PubilcUitls.getLang();
                // Only "zh" is passed through as the page's lang parameter; every other language
                // code becomes "en".
                PrivacyDialog privacyDialog= PrivacyDialog.newInstance("file:///android_asset/protocol1.html?lang="+(lang.equals("zh") ?lang:"en"));
                privacyDialog.show(fragmentManager,"PrivacyDialog");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link colour comes from the hi_blue resource, and the underline is turned
                // off.
                ds.setColor(context.getResources().getColor(R.color.hi_blue));
                ds.setUnderlineText(false);
            }
        }, index, end + 1, 0);

        int index1 = string.lastIndexOf("《");
        int end1 = string.lastIndexOf("》");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String lang = PubilcUitls.getLang();
                PrivacyDialog privacyDialog= PrivacyDialog.newInstance("file:///android_asset/privacy2.html?lang="+(lang.equals("zh") ?lang:"en"));
                privacyDialog.show(fragmentManager,"PrivacyDialog");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.hi_blue));
                ds.setUnderlineText(false);
            }
        }, index1, end1 + 1, 0);

        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans. The
        // transparent2 highlight colour sets what the tapped span shows.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        contentText.setHighlightColor(ContextCompat.getColor(context, R.color.transparent2));
    }
}
