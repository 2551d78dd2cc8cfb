/*
 * Holds the views of a user-centre fragment: five text views and an avatarImage view stored as final
 * fields, plus a click-handler variable set through the abstract setClickHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.UserCenterFragment;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {
    public UserCenterFragment.HeaderClickHandler mClickHandler;
    public final TextView memberStatusText;
    public final TextView memberTipsText;
    public final TextView vipView;
    public final ImageView avatarImage;
    public final TextView nicknameText;
    public final TextView pointsText;

    public FragmentUserCenterBinding(Object component, View view, int localFieldCount, CardView view1,
            TextView memberStatusText, TextView view2, TextView memberTipsText, TextView vipView, ImageView avatarImage,
            TextView nicknameText, TextView pointsText) {
        super(component, view, localFieldCount);
        // Fields are filled by parameter name, not by position. The parameter list opens with a
        // CardView and has another TextView between memberStatusText and memberTipsText, so callers must
        // follow the parameter order.
        this.memberStatusText = memberStatusText;
        this.memberTipsText = memberTipsText;
        this.vipView = vipView;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.pointsText = pointsText;
    }

    public abstract void setClickHandler(UserCenterFragment.HeaderClickHandler clickHandler);
}
