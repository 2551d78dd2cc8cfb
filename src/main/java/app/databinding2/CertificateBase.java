/*
 * Base binding for the share-card screen (activity_share_info): the card captured for sharing with its
 * background, avatar, nickname and the certificate, medal and description labels, and the share
 * buttons (save, WeChat, Moments, WeLink). The subclass keeps the included title bar, stores
 * titleData and forwards it to the title bar.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

/**
 * The class holds view references and one titleData field and binds nothing itself. The concrete
 * subclass stores titleData and forwards it to the title bar.
 */
public abstract class CertificateBase extends ViewDataBinding {
    // views
    @NonNull
    public final CardView shareContent;
    /**
     * The four FrameLayouts are the share targets named in the header; this class only keeps
     * references to them.
     */
    @NonNull
    public final FrameLayout saveToAlbum;
    @NonNull
    public final FrameLayout shareWechat;
    @NonNull
    public final FrameLayout shareMoments;
    @NonNull
    public final FrameLayout shareWelink;
    /**
     * Three ImageViews are stored as passed: background, small picture and avatar.
     */
    @NonNull
    public final ImageView shareBackground;
    @NonNull
    public final ImageView smallPic;
    @NonNull
    public final ImageView avatar;
    /**
     * The three label views differ in type. certShareLabel is an ImageView, while zxShareLabel and
     * xzShareLabel are LinearLayouts.
     */
    @NonNull
    public final ImageView certShareLabel;
    @NonNull
    public final LinearLayout zxShareLabel;
    @NonNull
    public final LinearLayout xzShareLabel;
    /**
     * Four TextViews follow the label views in the constructor's parameter order.
     */
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView medalNameText;
    // variables
    @Nullable
    public TitleData titleData;

    /**
     * The subclass passes views from its slot array in this parameter order. Swapping two of the
     * same type, such as two FrameLayouts or two TextViews, would compile and wire the wrong view.
     */
    public CertificateBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView shareContent, FrameLayout saveToAlbum, FrameLayout shareWechat, FrameLayout shareMoments, FrameLayout shareWelink, ImageView shareBackground, ImageView smallPic, ImageView avatar, ImageView certShareLabel, LinearLayout zxShareLabel, LinearLayout xzShareLabel, TextView dayText, TextView descText, TextView nickname, TextView medalNameText) {
        // super receives the subclass's local field count. The view arguments are stored as given,
        // and the NonNull annotations are not checked here.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareContent = shareContent;
        this.saveToAlbum = saveToAlbum;
        this.shareWechat = shareWechat;
        this.shareMoments = shareMoments;
        this.shareWelink = shareWelink;
        this.shareBackground = shareBackground;
        this.smallPic = smallPic;
        this.avatar = avatar;
        this.certShareLabel = certShareLabel;
        this.zxShareLabel = zxShareLabel;
        this.xzShareLabel = xzShareLabel;
        this.dayText = dayText;
        this.descText = descText;
        this.nickname = nickname;
        this.medalNameText = medalNameText;
    }

    /**
     * The method is abstract, so each concrete layout defines how a new title reaches its views
     * and when a rebind is scheduled.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);
}
