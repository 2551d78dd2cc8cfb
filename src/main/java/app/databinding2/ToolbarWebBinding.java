/*
 * Abstract binding that wraps an included toolbar binding and a WebView, plus a @Bindable
 * TitleData set through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ToolbarWebBinding extends ViewDataBinding {

    @NonNull
    public final TitleBarBinding2 toolbarView;
    @NonNull
    public final WebView webView;
    @Bindable
    public TitleData titleData;

    public ToolbarWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBinding2 toolbarView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarView = toolbarView;
        // Registers the toolbar as a contained binding of this one so that it follows this
        // binding's rebinds. The call reads the field, so it must come after the assignment above.
        setContainedBinding(this.toolbarView);
        this.webView = webView;
    }

    @Nullable
    public abstract void setTitleData(@Nullable TitleData TitleData);

}
