/*
 * Base binding that holds five text views and a RichTextView from a detail layout, each stored
 * exactly as given. Subclasses decide which mapped view goes to each parameter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.richtextview.RichTextView;

public abstract class RichTextDetailBinding extends ViewDataBinding { 

    public RichTextDetailBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.TextView titleView
        , @NonNull android.widget.TextView backButton
        , @NonNull android.widget.TextView ext3View
        , @NonNull android.widget.TextView ext4View
        , @NonNull RichTextView richEditor
        , @NonNull android.widget.TextView detailButton
    ) {
        // The view that lands in each field depends only on the argument order a subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.backButton = backButton;
        this.ext3View = ext3View;
        this.ext4View = ext4View;
        this.richEditor = richEditor;
        this.detailButton = detailButton;
    } 
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView backButton;
    @NonNull
    public final android.widget.TextView ext3View;
    @NonNull
    public final android.widget.TextView ext4View;
    @NonNull
    public final hw.code.learningcloud.view.richtextview.RichTextView richEditor;
    @NonNull
    public final android.widget.TextView detailButton;

}
