/*
 * Holds the views of a user-centre fragment: five text views and an image view stored as final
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
    public UserCenterFragment.ClickHandler clickHandler;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final ImageView image;
    public final TextView fourthText;
    public final TextView fifthText;

    public FragmentUserCenterBinding(Object component, View view, int localFieldCount, CardView view1,
            TextView firstText, TextView view2, TextView secondText, TextView thirdText, ImageView image,
            TextView fourthText, TextView fifthText) {
        super(component, view, localFieldCount);
        // Fields are filled by parameter name, not by position. The parameter list opens with a
        // CardView and has another TextView between firstText and secondText, so callers must
        // follow the parameter order.
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.image = image;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public abstract void setClickHandler(UserCenterFragment.ClickHandler clickHandler);
}
