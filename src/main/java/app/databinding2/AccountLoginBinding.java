/*
 * Base binding for the account login form (fragment_account_login): account, password and code
 * inputs, the show-password and agreement check boxes, the error text, the register and forgot
 * password links, the privacy and agreement links, the WeChat button and the code row. The views
 * are kept in final fields; FragmentAccountLoginBinding supplies setListener and the click wiring.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.AccountLoginFragment;

public abstract class AccountLoginBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText editText1;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final AppCompatCheckBox appCompatCheckBox;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final ImageView wechat;
    @NonNull
    public final LinearLayout linearLayout;
    // variables
    @Nullable
    public AccountLoginFragment.LoginActions listener;

    /**
     * Parameters in slot order of the subclass: account input, agreement box, code input, login
     * button, password input, show-password box, error text, register link, forgot-password link,
     * privacy link, agreement link, WeChat button, code row.
     */
    public AccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editText1, CheckBox checkBox, EditText editText3, Button button,
            EditText editText2, AppCompatCheckBox appCompatCheckBox, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            ImageView wechat, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText1 = editText1;
        this.checkBox = checkBox;
        this.editText3 = editText3;
        this.button = button;
        this.editText2 = editText2;
        this.appCompatCheckBox = appCompatCheckBox;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.wechat = wechat;
        this.linearLayout = linearLayout;
    }

    public abstract void setListener(@Nullable AccountLoginFragment.LoginActions listener);
}
