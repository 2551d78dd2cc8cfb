/*
 * Abstract binding for a login form that exposes the account and password fields, an agreement
 * check box, a hint text and the login button. It also holds two slots, titleData and callback,
 * that subclasses fill through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.UniportalActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class UniportalBinding extends ViewDataBinding{
	
public final android.widget.Button btnLogin;
public final EditText etUserName;
public final EditText etPassword;
public final androidx.appcompat.widget.AppCompatCheckBox cbShowPassword;
public final TextView tvErrorTip;
public TitleData titleData;
/**
 * Holds the submitter for the form; the constructor leaves it null, so only setCallback in a
 * subclass gives it a value.
 */
public UniportalActivity.LoginSubmitter callback;
public UniportalBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etUserName, android.widget.ImageView ivIcon, android.widget.Button btnLogin, EditText etPassword, androidx.appcompat.widget.AppCompatCheckBox cbShowPassword, TextView tvErrorTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserName = etUserName;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.cbShowPassword = cbShowPassword;
    this.tvErrorTip = tvErrorTip;
}
  public abstract void setTitleData(TitleData data);
  public abstract void setCallback(UniportalActivity.LoginSubmitter data);
}
