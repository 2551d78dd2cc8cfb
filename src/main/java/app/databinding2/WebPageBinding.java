/*
 * Base binding for the web page screen (activity_web): the title row with back icon, title and share
 * icon, the progress bar, the web content layout and its WebView, the full-screen video container,
 * the load-error panel with its URL and close icon, and the invitation panel with its skip, class
 * and appointment links. The views are kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final WebView webView;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout videoContainer, ImageView imageView1, ImageView imageView2, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, RelativeLayout relativeLayout, TextView textView1, ImageView imageView3, TextView textView2, TextView textView3, TextView textView4, TextView textView5, FrameLayout frameLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoContainer = videoContainer;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.imageView3 = imageView3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }
}
