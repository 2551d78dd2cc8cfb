/*
 * Binds a layout made of an included title bar and a RecyclerView, both handed to
 * TitleListBinding. Title data is the only variable: setTitleData sets bit 0x2, and
 * executeBindings passes the title to titleBar when bit 0x2 or the full-invalidation bit 0x4 is
 * set. Invalidation, pending checks, the lifecycle owner and binding execution are forwarded to
 * the included title bar, so both bindings refresh together.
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

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityMyMessageNewBinding extends TitleListBinding {

    /**
     * Three slots: the root at 0, the included title bar at 1 and the RecyclerView at 2.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"},
                new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_message_type, 2);
    }

    // views
    public final LinearLayout rootLayout;

    public ActivityMyMessageNewBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // mapBindings fills the three slots by walking root with the include and id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public ActivityMyMessageNewBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root, @NonNull Object[] bindings) {
        // titleBar is passed to the parent and not kept as a field here; the methods below reach
        // it through the parent.
        super(bindingComponent, root, 1, (TitleBarBinding2) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Safe to call here because the parent constructor has already set titleBar, which
        // invalidateAll dereferences.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        boolean result = true;
        if (15 == index) {
            // 15 routes to setTitleData; any other id returns false so the caller knows it was not
            // consumed.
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
            // Assigns 0x4, the bit that alone makes executeBindings reapply the title.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // Sets bit 0x2; the 0x6 mask in executeBindings covers this bit and the 0x4
            // invalidation bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long desired = 0;
        synchronized (this) {
            desired = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData title = titleData;
        // Example: after construction the flags are 0x4 and 0x4 & 0x6 = 0x4, so the title is
        // pushed even while still null; a later setTitleData gives 0x2 & 0x6 = 0x2, and it is
        // pushed again.
        if ((0x6L & desired) != 0) {
            titleBar.setTitle(title);
        }
        // Runs on every pass so titleBar applies its own pending changes.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
