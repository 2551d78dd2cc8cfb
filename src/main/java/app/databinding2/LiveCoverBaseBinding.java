/*
 * Base binding for the live player screen (activity_live_videoplay): the player container with its
 * cover image, back, play and share icons, the consult button and the WebView with the live page. The
 * views are kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LiveCoverBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final TextView detailButton;
    @NonNull
    public final WebView webView;

    public LiveCoverBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout playerContainer, ImageView coverImage, ImageView backButton, ImageView playButton, ImageView shareButton, TextView detailButton, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerContainer = playerContainer;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.detailButton = detailButton;
        this.webView = webView;
    }
}
