/*
 * Binds an ErrorCover's message and retry text views and routes retry clicks to the cover's
 * onViewClick. unbind clears both fields and the listener, and throws if it is called a second
 * time.
 */
package hw.code.learningcloud.cover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hw.code.HiTrainingAcademy.R;

public class ErrorCover_ViewBinding implements Unbinder {
  public ErrorCover target;

  public View viewRetry;

  public ErrorCover_ViewBinding(final ErrorCover target, View source) {
    this.target = target;

    View view;
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mInfo'", TextView.class);
    // mRetry is the only clickable view, so onViewClick here receives clicks from this view alone.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mRetry' and method 'onViewClick'");
    target.mRetry = Utils.castView(view, R.id.tv_retry, "field 'mRetry'", TextView.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorCover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfo = null;
    target.mRetry = null;

    // viewRetry is kept separately because target.mRetry was already nulled above.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
