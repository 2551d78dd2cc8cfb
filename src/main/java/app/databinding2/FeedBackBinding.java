/*
 * Base for the feedback form binding. It exposes the form's edit fields, the checkbox, the
 * employee number view and the submit button, plus two variables: the title data and the submitter
 * that a click on submit calls. Subclasses implement the setters that store these variables and
 * schedule a rebind. ActivityFeedBackBinding is the subclass that wires submitButton to
 * feedBackItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class FeedBackBinding extends ViewDataBinding {

  @NonNull
  public final EditText areaEdit;

  @NonNull
  public final EditText compEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView empNumView;

  @NonNull
  public final AppCompatCheckBox fdCb;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText trainObject;

  @NonNull
  public final EditText trainPeopleCount;

  /**
   * Set through setTitleData in the subclass, which also marks it dirty. Assigning it directly
   * skips the rebind.
   */
  public TitleData titleData;

  /**
   * The subclass click handler reads this at click time. If it is null, a click on submit does
   * nothing.
   */
  public FeedBackActivity.FeedBackSubmitter feedBackItem;

  /**
   * The view arguments are positional, and a subclass must pass them in this order. For example,
   * ActivityFeedBackBinding passes slot 7 as areaEdit and slot 3 as compEdit.
   */
  public FeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText areaEdit, EditText compEdit, EditText emailEdit, TextView empNumView,
      @NonNull AppCompatCheckBox fdCb,
      EditText nameEdit, EditText phoneEdit, Button submitButton, EditText trainObject,
      EditText trainPeopleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaEdit = areaEdit;
    this.compEdit = compEdit;
    this.emailEdit = emailEdit;
    this.empNumView = empNumView;
    this.fdCb = fdCb;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.submitButton = submitButton;
    this.trainObject = trainObject;
    this.trainPeopleCount = trainPeopleCount;
  }

  public abstract void setFeedBackItem(@Nullable FeedBackActivity.FeedBackSubmitter feedBackItem);

  public abstract void setTitleData(@Nullable TitleData titleData);
}
