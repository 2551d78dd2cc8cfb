/*
 * Declares the abstract data-binding base for an information update form with email, name and
 * phone inputs, a TitleData title and a ConfirmHandler from InforUpdateActivity.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.InforUpdateActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class InforUpdateBinding extends ViewDataBinding {

    /**
     * title and handler are public mutable fields, unlike the final input views, so they can
     * change after construction.
     */
    public TitleData title;
    public InforUpdateActivity.ConfirmHandler handler;

    public final EditText emailInput;
    public final EditText nameInput;
    public final EditText phoneInput;

    public InforUpdateBinding(Object bindingComponent, View root, int localFieldCount, EditText emailInput, EditText nameInput, EditText phoneInput) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
    }

    /**
     * Both setters are abstract, so the subclass decides how title and handler are stored and
     * applied.
     */
    public abstract void setTitle(TitleData title);

    public abstract void setHandler(InforUpdateActivity.ConfirmHandler handler);

}
