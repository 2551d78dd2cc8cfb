/*
 * Binds a picture screen made of an included title bar and a TouchImageView, both passed to the
 * TouchImageBinding parent. Title data is the only variable: setTitleData marks bit 0x2, and
 * executeBindings forwards the title to titleBar whenever that bit or the full-invalidation bit
 * 0x4 is set. The included title bar is kept in step for invalidation, pending checks, lifecycle
 * owner and binding execution.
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

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.TouchImageView;

public class ActivityPicShowBinding extends TouchImageBinding {

    /**
     * Three slots: the root at 0, the title bar include at 1 and the image view at 2.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"},
                new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 2);
    }

    // views
    public final LinearLayout rootLayout;

    public ActivityPicShowBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // mapBindings walks root once and returns the three-element array the next constructor
        // casts from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public ActivityPicShowBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
        // The title bar goes to the parent rather than a field of this class; later methods use
        // the parent's titleBar.
        super(bindingComponent, root, 1, (TitleBarBinding2) bindings[1], (TouchImageView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // titleBar is already set by the parent constructor, which invalidateAll needs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        boolean result = true;
        // Only id 15 is handled; other ids return false.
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
            // Assigns 0x4, which by itself makes the next pass reapply the title.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // Bit 0x2; mDirtyFlags is read and cleared under the same lock in executeBindings.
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
        // Snapshot and clear together, so a title set during this pass leaves bit 0x2 for the next
        // one.
        synchronized (this) {
            desired = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData title = titleData;
        // Example: flags 0x6 after an invalidation followed by setTitleData give 0x6 & 0x6
        // non-zero, so the title is applied once for both.
        if ((0x6L & desired) != 0) {
            titleBar.setTitle(title);
        }
        // Runs on every pass so titleBar flushes its own changes.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /**
     * All ones until invalidateAll in the constructor sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
