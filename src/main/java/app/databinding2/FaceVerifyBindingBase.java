/*
 * Base binding for the face-to-face class page (fragment_face_root): the ViewPager and the three tab
 * texts (in progress, to start, completed). The views are kept in final fields; there are no
 * variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FaceVerifyBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView tabMiddle;
    @NonNull
    public final TextView tabLeft;
    @NonNull
    public final TextView tabRight;

    public FaceVerifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager viewPager, TextView tabMiddle, TextView tabLeft, TextView tabRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabMiddle = tabMiddle;
        this.tabLeft = tabLeft;
        this.tabRight = tabRight;
    }
}
