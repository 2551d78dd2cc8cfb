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
public final androidx.cardview.widget.CardView cvPic;
public final android.widget.FrameLayout flBg;
public final android.widget.FrameLayout flSaveFile;
public final android.widget.FrameLayout flWechat;
public final android.widget.FrameLayout flWechatMoment;
public final android.widget.ImageView ivUserHead;
public final android.widget.ImageView ivZhengshu;
public final android.widget.LinearLayout llXunzhang;
public final android.widget.TextView tvNickname;
public ShareInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cv_pic, android.widget.FrameLayout flBg, android.widget.FrameLayout flSaveFile, android.widget.FrameLayout flWechat, android.widget.FrameLayout flWechatMoment, android.widget.FrameLayout flWelink, android.widget.ImageView ivSmallPic, android.widget.ImageView ivUserHead, android.widget.ImageView ivZhengshu, android.widget.LinearLayout llXunzhang, android.widget.TextView tvDesc, android.widget.TextView tvNickname, android.widget.TextView tvXzName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPic = cv_pic;
    this.flBg = flBg;
    this.flSaveFile = flSaveFile;
    this.flWechat = flWechat;
    this.flWechatMoment = flWechatMoment;
    this.ivUserHead = ivUserHead;
    this.ivZhengshu = ivZhengshu;
    this.llXunzhang = llXunzhang;
    this.tvNickname = tvNickname;
}
  /**
   * The shown subclass stores the value in titleData, sets a dirty bit and requests a rebind.
   */
  public abstract void setTitleData(TitleData data);
}
