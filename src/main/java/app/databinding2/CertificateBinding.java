/*
 * Abstract data-binding holder for a certificate entry. It keeps three of the constructor's six
 * views and exposes a cerList model, which a subclass fills through setCerList.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.CerList;

public abstract class CertificateBinding extends ViewDataBinding {
  public final TextView textName;

  public final TextView textDate;

  public final TextView textScore;

  /**
   * Model slot for the bound certificate; only a subclass's setCerList can fill it, and nothing in
   * this class reads it.
   */
  public CerList cerList;

  /**
   * mark, info and image are not stored; the parameter named date is the one stored in textDate.
   */
  public CertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textName, TextView mark, TextView date, TextView textScore, TextView info,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
    this.textDate = date;
    this.textScore = textScore;
  }

  public abstract void setCerList(CerList cerList);
}
