/*
 * Holds an input field and its submit text view, plus a TitleData that concrete bindings set
 * through the abstract setTitle. The constructor passes the binding component, root and field
 * count to ViewDataBinding and keeps both views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class EditTextBinding extends ViewDataBinding {

    public TitleData title;
    public abstract void setTitle(TitleData title);


    public EditTextBinding(Object bindingComponent, View root, int localFieldCount,
                              EditText editText, TextView textSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.textSubmit = textSubmit;
    }
    public final EditText editText;
    public final TextView textSubmit;

}
