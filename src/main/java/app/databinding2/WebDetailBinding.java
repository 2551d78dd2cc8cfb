/*
 * Base for a detail page that pairs native views with a WebView inside a scroll area. The
 * constructor takes the full set of layout views in a fixed order but keeps only the root
 * LinearLayout, the ScrollView and the WebView. The images, the twenty-five text views and the
 * extra view set no fields here.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebDetailBinding extends ViewDataBinding {


    /**
     * Arguments must come in the declared order. The many TextView parameters can be swapped among
     * themselves without a compile error, and each still counts toward the positions of the views
     * that follow.
     */
    public WebDetailBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView imageExtra1, ImageView imageExtra2, ImageView imageExtra3,
                               LinearLayout layoutRoot, ScrollView scrollView, TextView textExtra1,
                               TextView textExtra2, TextView textExtra3, TextView textExtra4,
                               TextView textExtra5, TextView textExtra6, TextView textExtra7,
                               TextView textExtra8, TextView textExtra9, TextView textExtra10,
                               TextView textExtra11, TextView textExtra12, TextView textExtra13,
                               TextView textExtra14, TextView textExtra15, TextView textExtra16,
                               TextView textExtra17, TextView textExtra18, TextView textExtra19,
                               TextView textExtra20, TextView textExtra21, TextView textExtra22,
                               TextView textExtra23, TextView textExtra24, TextView textExtra25,
                               View viewExtra, WebView webView) {
        // Binding component, root and observed-field count reach ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    public final LinearLayout layoutRoot;
    public final ScrollView scrollView;
    public final WebView webView;
}
