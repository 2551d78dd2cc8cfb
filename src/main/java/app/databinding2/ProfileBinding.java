/*
 * Declares the abstract data-binding base for a user profile layout with head image, arrow,
 * project, responsibility and user rows and their name and value texts. The constructor passes
 * only the component, root and field count to ViewDataBinding and keeps no view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {

    public ProfileBinding(Object bindingComponent, View root, int localFieldCount, ImageView userHeadImg, ImageView userRightArrow, LinearLayout projectsView, LinearLayout responsibilityView, LinearLayout userView, TextView aptitudeName, TextView powerName, TextView powerText, TextView projectsName, TextView projectsText, TextView responsibilityName, TextView responsibilityText, TextView roleInfo, TextView roleName, TextView taskName, TextView taskText, TextView userName) {
        super(bindingComponent, root, localFieldCount);
    }

}
