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
        , @NonNull android.widget.TextView textView
        , @NonNull android.widget.TextView textView1
        , @NonNull android.widget.TextView textView2
        , @NonNull RichTextView richTextView
        , @NonNull android.widget.TextView skipView
    ) {
        // The view that lands in each field depends only on the argument order a subclass uses.
        // For example, ActivityIndexCepingBinding passes the tv_ceping_start view as titleView and
        // the tv_title view as skipView.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.richTextView = richTextView;
        this.skipView = skipView;
    } 
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final hw.code.learningcloud.view.richtextview.RichTextView richTextView;
    @NonNull
    public final android.widget.TextView skipView;

}
