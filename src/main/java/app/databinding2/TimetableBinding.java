/*
 * Abstract data-binding holder for one timetable entry. It keeps the time and content text views,
 * and a subclass binds a TmsTimetableEntity through setTimetable.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TmsTimetableEntity;

public abstract class TimetableBinding extends ViewDataBinding {
  public final TextView textTime;

  public final TextView textContent;

  /**
   * tvAddress comes first in the parameter list but is not stored.
   */
  public TimetableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvTime, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTime = tvTime;
    this.textContent = tvContent;
  }

  /**
   * Unlike the other holders, no model field is declared here, so implementations keep the entity
   * themselves.
   */
  public abstract void setTimetable(TmsTimetableEntity timetable);
}
