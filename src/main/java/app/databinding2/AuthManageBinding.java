/*
 * Holds a settings row with four images, a row layout and a SwitchButton, plus a TitleData that
 * concrete bindings set through setTitle. The constructor forwards the binding component, root and
 * field count to ViewDataBinding. It keeps the images, row and switch in final fields; the
 * RelativeLayout argument gets no field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

import hw.code.learningcloud.pojo.TitleData;

public abstract class AuthManageBinding extends ViewDataBinding {

    public TitleData title;
    /**
     * Concrete bindings implement this. The title field stays null until it or a direct assignment
     * sets it.
     */
    public abstract void setTitle(TitleData title);


    public AuthManageBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
                                ImageView fourthIcon, LinearLayout hintView,
                                RelativeLayout layoutExtra, SwitchButton authSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.hintView = hintView;
        this.authSwitch = authSwitch;
    }
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final LinearLayout hintView;
    public final SwitchButton authSwitch;

}
