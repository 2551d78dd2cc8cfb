/*
 * Holds a terms screen: a TermsWebView and three text views captured in the constructor, plus a
 * title-data variable set through the abstract setTitleData. No included title-bar binding is
 * passed to this constructor, so none is registered as a child here.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.TermsWebView;

public abstract class ActivityTermsBinding extends ViewDataBinding {
    public TitleData titleData;
    public final TermsWebView termsWebView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ActivityTermsBinding(Object component, View view, int localFieldCount, TermsWebView termsWebView,
            TextView firstText, TextView secondText, TextView thirdText) {
        super(component, view, localFieldCount);
        this.termsWebView = termsWebView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setTitleData(TitleData titleData);
}
