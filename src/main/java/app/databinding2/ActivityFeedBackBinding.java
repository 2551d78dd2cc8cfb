/*
 * Concrete binding for the feedback form. It maps a twelve-slot layout that includes the default
 * title bar, hands the form views to FeedBackBinding, and connects the submit button to the
 * submitter variable. setTitleData and setFeedBackItem store their value, set a dirty bit and
 * request a rebind. executeBindings pushes the title into the title bar and attaches the click
 * listener only on a full rebind. A click reaches _internalCallbackOnClick, which calls submit on
 * whatever feedBackItem holds at that moment. Lifecycle owner, invalidation and pending checks are
 * passed on to the nested title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityFeedBackBinding extends FeedBackBinding implements ClickCallback.Listener {

  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = new IncludedLayouts(12);
    INCLUDES
        .setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{2},new int[]{R.layout.layout_default_titlebar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.comp_edit, 3);
    VIEWS_WITH_IDS.put(R.id.email_edit, 4);
    VIEWS_WITH_IDS.put(R.id.phone_edit, 5);
    // This view becomes organizationScaleText, which the parent types as a TextView rather than an EditText.
    VIEWS_WITH_IDS.put(R.id.emp_num_edit, 6);
    VIEWS_WITH_IDS.put(R.id.area_edit, 7);
    VIEWS_WITH_IDS.put(R.id.train_object, 8);
    VIEWS_WITH_IDS.put(R.id.train_people_count, 9);
    VIEWS_WITH_IDS.put(R.id.name_edit, 10);
    // Slots 0, 1 and 2 are not listed here. The constructor reads them as the root layout, the
    // submit button and the title bar binding.
    VIEWS_WITH_IDS.put(R.id.fd_cb, 11);
  }

  @NonNull
  public final TitleBarBinding2 titleBar;
  @NonNull
  public final LinearLayout rootLayout;
  public final View.OnClickListener clickListener;
  // 0x1: titleData, 0x2: feedBackItem, 0x4: full rebind
  public long dirtyFlags = -1L;

  public ActivityFeedBackBinding(@NonNull DataBindingComponent component, @NonNull
      View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 12,
        INCLUDES, VIEWS_WITH_IDS));
  }

  public ActivityFeedBackBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The casts follow the parent's parameter order by slot: regionInput 7, departmentInput 3, emailInput 4,
    // organizationScaleText 6, agreeCheckBox 11, nameInput 10, phoneInput 5, submitButton 1, trainingObjectInput 8,
    // trainingNumberInput 9.
    super(component, view, 0
        , (EditText) bindings[7]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (TextView) bindings[6]
        , (AppCompatCheckBox) bindings[11]
        , (EditText) bindings[10]
        , (EditText) bindings[5]
        , (Button) bindings[1]
        , (EditText) bindings[8]
        , (EditText) bindings[9]
    );
    this.titleBar = (TitleBarBinding2) bindings[2];
    // Registers titleBar as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // submitButton was assigned by the super constructor, so its tag can be cleared here.
    this.submitButton.setTag(null);
    setRootTag(view);
    // Created before invalidateAll so that executeBindings finds a non-null listener to attach.
    // The 1 is the sourceId passed back on a click.
    clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 4 replaces the initial -1, leaving only the full-rebind bit set.
      dirtyFlags = 4;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding is clean, pending work in the title bar still counts, because
    // executeBindings runs it.
    return titleBar.hasPendingBindings() ;
  }

  @Override
  public boolean setVariable(int variableId,
      @Nullable Object variable) {
    boolean variableSet = true;
    // 15 selects the title data and 6 the submitter. Any other id returns false.
    if (15 == variableId) {
      setTitleData((TitleData) variable);
    } else if (6 == variableId) {
      setFeedBackItem((FeedBackActivity.FeedBackSubmitter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleData(@Nullable TitleData titleData) {
    this.titleData = titleData;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setFeedBackItem(@Nullable FeedBackActivity.FeedBackSubmitter feedBackItem) {
    this.feedBackItem = feedBackItem;
    synchronized (this) {
      // The submitter bit drives nothing in executeBindings, because the click handler reads the
      // field directly.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TitleData titleData = this.titleData;

    // The 0x5 mask is the title bit plus the full-rebind bit. For example, flags of 0x2 from
    // setFeedBackItem alone give 0x2 & 0x5 = 0, so the title is not pushed again.
    if ((dirtyFlags & 0x5L) != 0) {
      titleBar.setTitle(titleData);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is attached only on a full rebind, so it is set once and later variable
      // changes keep the same listener.
      submitButton.setOnClickListener(clickListener);

    }
    // Runs the title bar's pending bindings in the same pass, so the title set above shows
    // together with this binding's changes.
    ViewDataBinding.executeBindingsOn(titleBar);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    boolean feedBackItemJavaLangObjectNull = false;
    // The field is read into a local once, so the null check and the call use the same reference.
    // With no submitter set, a click is ignored.
    FeedBackActivity.FeedBackSubmitter feedBackItem = this.feedBackItem;

    // feedBackItem != null
    feedBackItemJavaLangObjectNull = (feedBackItem) != (null);
    if (feedBackItemJavaLangObjectNull) {
      feedBackItem.submit();
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
