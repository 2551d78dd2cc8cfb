/*
 * Declares the abstract data-binding base for a message-login view, keeping the head image, the
 * login-way and phone-name texts, and a LoginClickHandler from MsgLoginFragment.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.MsgLoginFragment;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * A public mutable field with no setter declared in this class, so it is assigned directly on
     * the binding.
     */
    public MsgLoginFragment.LoginClickHandler mHandler;

    public final ImageView head;
    public final TextView loginWay;
    public final TextView phoneName;

    public LoginBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout loginPhoneLy, EditText loginPhoneEt, TextView loginWay, TextView phoneName, TextView loginTypeName, ImageView head) {
        super(bindingComponent, root, localFieldCount);
        this.loginWay = loginWay;
        this.phoneName = phoneName;
        this.head = head;
    }

}
