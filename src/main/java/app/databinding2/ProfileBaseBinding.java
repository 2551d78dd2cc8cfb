/*
 * Abstract binding for a profile card that exposes avatar, badge, share and cover images, five
 * item rows, three panels, and name, school, score, date and status texts. Its constructor passes
 * the binding component, root and local field count to ViewDataBinding first, as Java requires. It
 * then stores each view in a public final field, so subclasses and screens can reach the views
 * directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding{
	
public final ImageView ivAvatar;
public final ImageView ivBadge;
public final ImageView ivShare;
public final ImageView ivCover;
public final LinearLayout llItem1;
public final LinearLayout llItem2;
public final LinearLayout llItem3;
public final LinearLayout llItem4;
public final LinearLayout llItem5;
public final LinearLayout llRoot;
public final RelativeLayout rlPanel1;
public final RelativeLayout rlPanel2;
public final RelativeLayout rlPanel3;
public final TextView tvDate;
public final TextView tvName;
public final TextView tvSchool;
public final TextView tvScore;
public final TextView tvStatus;
/**
 * A subclass must match this fixed positional order; the text views arrive as name, school, score,
 * date, status, which differs from the order the fields are declared in.
 */
public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, ImageView ivAvatar, ImageView ivBadge, ImageView ivExtra1, ImageView ivExtra2, ImageView ivExtra3, ImageView ivShare, ImageView ivCover, LinearLayout llItem1, LinearLayout llItem2, LinearLayout llItem3, LinearLayout llItem4, LinearLayout llItem5, RelativeLayout rlPanel1, RelativeLayout rlPanel2, RelativeLayout rlPanel3, TextView tvName, TextView tvSchool, TextView tvScore, TextView tvDate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivShare = ivShare;
    this.ivCover = ivCover;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
    this.rlPanel1 = rlPanel1;
    this.rlPanel2 = rlPanel2;
    this.rlPanel3 = rlPanel3;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.tvScore = tvScore;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
}
}
