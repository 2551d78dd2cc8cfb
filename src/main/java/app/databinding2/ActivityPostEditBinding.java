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
    public final EditText titleEdit;
    public final RichTextEditor richTextEditor;
    public final LayoutDefaultTitlebarBinding titleBar;
    public final ImageView imageView;
    public final TextView textView;

    public ActivityPostEditBinding(Object component, View view, int localFieldCount, EditText titleEdit,
            RichTextEditor richTextEditor, LayoutDefaultTitlebarBinding titleBar, ImageView imageView, LinearLayout layout,
            TextView textView, View view1, View view2) {
        super(component, view, localFieldCount);
        this.titleEdit = titleEdit;
        this.richTextEditor = richTextEditor;
        this.titleBar = titleBar;
        // The title bar comes from an included layout, so its binding is registered as a child as
        // soon as it is stored.
        setContainedBinding(titleBar);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setTitleData(TitleData titleData);
}
