/*
 * Declares the holder for an edit screen: a title edit text, a rich text editor, an included title
 * bar, an image view and a text view, plus a title-data variable. The constructor stores the views
 * named by the final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

public abstract class ActivityPostEditBinding extends ViewDataBinding {
    public TitleData titleData;
    public final EditText titleInput;
    public final RichTextEditor editor;
    public final LayoutDefaultTitlebarBinding titleBar;
    public final ImageView imageButton;
    public final TextView submitButton;

    public ActivityPostEditBinding(Object component, View view, int localFieldCount, EditText titleInput,
            RichTextEditor editor, LayoutDefaultTitlebarBinding titleBar, ImageView imageButton, LinearLayout layout,
            TextView submitButton, View view1, View view2) {
        super(component, view, localFieldCount);
        this.titleInput = titleInput;
        this.editor = editor;
        this.titleBar = titleBar;
        // The title bar comes from an included layout, so its binding is registered as a child as
        // soon as it is stored.
        setContainedBinding(titleBar);
        this.imageButton = imageButton;
        this.submitButton = submitButton;
    }

    public abstract void setTitle(TitleData titleData);
}
