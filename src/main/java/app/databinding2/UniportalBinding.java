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
public final EditText etAccount;
public final EditText etPassword;
public final androidx.appcompat.widget.AppCompatCheckBox cbAgree;
public final TextView tvHint;
public TitleData titleData;
/**
 * Holds the submitter for the form; the constructor leaves it null, so only setCallback in a
 * subclass gives it a value.
 */
public UniportalActivity.LoginSubmitter callback;
public UniportalBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAccount, android.widget.ImageView ivIcon, android.widget.Button btnLogin, EditText etPassword, androidx.appcompat.widget.AppCompatCheckBox cbAgree, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.cbAgree = cbAgree;
    this.tvHint = tvHint;
}
  public abstract void setTitleData(TitleData data);
  public abstract void setCallback(UniportalActivity.LoginSubmitter data);
}
