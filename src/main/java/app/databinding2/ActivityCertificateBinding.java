/*
 * Binds a layout holding an included title bar, a refresh layout, an empty-state view and a
 * RecyclerView, and hands the last three to the RefreshListBinding2 parent. Title data is the only
 * variable: setTitleData stores it and sets a dirty bit, and executeBindings later pushes it into
 * the included title bar. mDirtyFlags is guarded by synchronizing on this, where 0x1 marks a title
 * change and 0x2 a full invalidation. Invalidation, pending checks, the lifecycle owner and
 * binding execution are all forwarded to titleBar, so the two bindings stay in step.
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

public class ActivityCertificateBinding extends RefreshListBinding2 {

    /**
     * Five binding slots: the root at 0, the included title bar at 1 (from
     * layout_default_titlebar), and the three id-mapped views at 2 to 4.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"},
                new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.id_userexam_emptyLayout, 3);
        sViewsWithIds.put(R.id.course_list_rv, 4);
    }

    // views
    public final TitleBarBinding2 titleBar;
    public final LinearLayout rootLayout;

    public ActivityCertificateBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // mapBindings walks root and fills a five-element array from sIncludes and sViewsWithIds,
        // so the indices match the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public ActivityCertificateBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (EmptyLayout) bindings[3], (SmartRefreshLayout) bindings[2]);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after titleBar is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        boolean result = true;
        // 15 is the id this binding uses for the title, the same one passed to
        // notifyPropertyChanged in setTitleData; any other id returns false so the caller knows it
        // was not consumed.
        if (15 == index) {
            setTitleData((TitleData) data);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-invalidation bit on its own already makes
            // executeBindings apply the title.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long desired = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // during this pass leaves its bit for the next pass.
        synchronized (this) {
            desired = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData title = titleData;
        // Example: after construction the flags are 0x2, and setTitleData makes them 0x3; 0x3 &
        // 0x3 is non-zero, so the title, even a null one, reaches titleBar.
        if ((0x3L & desired) != 0) {
            titleBar.setTitle(title);
        }

        // Runs on every pass, so titleBar applies its own pending changes even when this binding
        // had none.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
