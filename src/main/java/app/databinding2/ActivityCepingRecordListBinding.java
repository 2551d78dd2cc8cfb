/*
 * Concrete binding for the record list screen. It maps a five-slot layout that includes the
 * default title bar and fills the fields of RefreshRecyclerBinding2. setTitleData and
 * invalidateAll record changes in dirtyFlags and request a rebind. executeBindings clears the
 * flags and pushes the title into titleBar when the title bit or the full-rebind bit is set, then
 * runs the title bar's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all cascade to titleBar, so the parent and its child stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.EmptyLayout;

public class ActivityCepingRecordListBinding extends RefreshRecyclerBinding2 {

  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = new IncludedLayouts(5);
    INCLUDES
        .setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},new int[]{R.layout.layout_default_titlebar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.refresh_layout, 2);
    VIEWS_WITH_IDS.put(R.id.id_face_emptyLayout, 3);
    // Fixed slots for the remaining views: refresh layout 2, empty layout 3, recycler view 4.
    // These match the casts in the constructor.
    VIEWS_WITH_IDS.put(R.id.ceping_record_list_rv, 4);
  }

  @NonNull
  public final LinearLayout rootLayout;
  // 0x2: titleData, 0x4: full rebind
  public long dirtyFlags = -1L;

  public ActivityCepingRecordListBinding(@NonNull DataBindingComponent component, @NonNull
      View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 5,
        INCLUDES, VIEWS_WITH_IDS));
  }

  public ActivityCepingRecordListBinding(DataBindingComponent component, View view, Object[] bindings) {
    // One observable local field slot is reserved, although nothing in this class registers an
    // observer in it.
    super(component, view, 1
        , (RecyclerView) bindings[4]
        , (EmptyLayout) bindings[3]
        , (TitleBarBinding2) bindings[1]
        , (SmartRefreshLayout) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // This runs after the parent constructor has assigned titleBar, because invalidateAll calls
    // titleBar.invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 4 replaces the initial -1, so after construction only the full-rebind bit is
      // set.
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
    // 15 is the id that setTitleData notifies. Any other id is rejected with false.
    if (15 == variableId) {
      setTitleData((TitleData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleData(@Nullable TitleData titleData) {
    this.titleData = titleData;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested title bar gets the same lifecycle owner, so any LiveData it observes follows this
    // screen's lifecycle.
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

    // The 0x6 mask covers the title bit and the full-rebind bit, so the first bind pushes
    // titleData even if it is still null. After only setTitleData, the flags are 0x2, and 0x2 &
    // 0x6 = 0x2, so the title is set.
    if ((dirtyFlags & 0x6L) != 0) {
      titleBar.setTitle(titleData);
    }
    // Runs the title bar's bindings in the same pass, so the title set above shows without waiting
    // for a separate rebind.
    ViewDataBinding.executeBindingsOn(titleBar);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
