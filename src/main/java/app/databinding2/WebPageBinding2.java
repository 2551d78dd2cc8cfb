/*
 * Abstract binding pairing a ProgressBar with a WebView, both fixed at construction, and carrying
 * a @Bindable TitleData that subclasses receive through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class WebPageBinding2 extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    @Bindable
    public TitleData titleData;

    /**
     * After the field count the order is the progress bar, then the web view; because their types
     * differ, swapping them fails at compile time.
     */
    public WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setTitleData(@Nullable TitleData TitleData);
}
