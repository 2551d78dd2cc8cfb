/*
 * Abstract binding for a bar made of a LinearLayout and three TextViews. Its constructor forwards
 * only the component, root and field count to ViewDataBinding, and the class carries a public
 * @Bindable TitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class InfoBarBinding extends ViewDataBinding {

    @Bindable
    public TitleData titleData;

    public InfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root, TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
