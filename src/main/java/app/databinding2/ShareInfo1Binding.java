/*
 * Abstract data-binding holder for a share screen. It keeps the views it exposes to callers in
 * public final fields, plus a titleData slot that concrete subclasses fill through setTitleData.
 * The constructor first passes the binding component, root and local field count up to
 * ViewDataBinding, then stores the view references.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ShareInfo1Binding extends ViewDataBinding{
	
/**
 * Holds the last value given to setTitleData by a subclass. The constructor never assigns it, so
 * it is null until a title is set.
 */
public TitleData titleData;
public final androidx.cardview.widget.CardView shareContent;
public final android.widget.FrameLayout shareBackground;
public final android.widget.FrameLayout saveToAlbum;
public final android.widget.FrameLayout shareWechat;
public final android.widget.FrameLayout shareMoments;
public final android.widget.ImageView avatar;
public final android.widget.ImageView certShareLabel;
public final android.widget.LinearLayout xzShareLabel;
public final android.widget.TextView nickname;
public ShareInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView shareContent, android.widget.FrameLayout shareBackground, android.widget.FrameLayout saveToAlbum, android.widget.FrameLayout shareWechat, android.widget.FrameLayout shareMoments, android.widget.FrameLayout flWelink, android.widget.ImageView ivSmallPic, android.widget.ImageView avatar, android.widget.ImageView certShareLabel, android.widget.LinearLayout xzShareLabel, android.widget.TextView tvDesc, android.widget.TextView nickname, android.widget.TextView tvXzName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareContent = shareContent;
    this.shareBackground = shareBackground;
    this.saveToAlbum = saveToAlbum;
    this.shareWechat = shareWechat;
    this.shareMoments = shareMoments;
    this.avatar = avatar;
    this.certShareLabel = certShareLabel;
    this.xzShareLabel = xzShareLabel;
    this.nickname = nickname;
}
  /**
   * The shown subclass stores the value in titleData, sets a dirty bit and requests a rebind.
   */
  public abstract void setTitleData(TitleData data);
}
