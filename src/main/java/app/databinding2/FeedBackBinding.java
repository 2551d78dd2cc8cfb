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
  public final EditText regionInput;

  @NonNull
  public final EditText departmentInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView organizationScaleText;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText trainingObjectInput;

  @NonNull
  public final EditText trainingNumberInput;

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
   * ActivityFeedBackBinding passes slot 7 as regionInput and slot 3 as departmentInput.
   */
  public FeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText regionInput, EditText departmentInput, EditText emailInput, TextView organizationScaleText,
      @NonNull AppCompatCheckBox agreeCheckBox,
      EditText nameInput, EditText phoneInput, Button submitButton, EditText trainingObjectInput,
      EditText trainingNumberInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regionInput = regionInput;
    this.departmentInput = departmentInput;
    this.emailInput = emailInput;
    this.organizationScaleText = organizationScaleText;
    this.agreeCheckBox = agreeCheckBox;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.trainingObjectInput = trainingObjectInput;
    this.trainingNumberInput = trainingNumberInput;
  }

  public abstract void setFeedBackItem(@Nullable FeedBackActivity.FeedBackSubmitter feedBackItem);

  public abstract void setTitleData(@Nullable TitleData titleData);
}
