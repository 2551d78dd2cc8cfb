/*
 * Binds a share screen, forwarding its single title-data variable to an included title-bar
 * binding. mapBindings fills a 7-slot array using the static tables, the constructor takes the
 * card view, four frame layouts and the title bar from it, and invalidateAll schedules the first
 * full pass. Later title changes set bit 0, and executeBindings consumes the bits under the lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivitySharePosterBindingImpl extends ActivitySharePosterBinding {
    /**
     * Seven slots: the root at 0, the included title bar at 1, and the five views listed in
     * VIEW_IDS at 2 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEW_IDS;
    // bit 0: title data changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    public final LayoutDefaultTitlebarBinding titleBar;
    public final LinearLayout rootLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        VIEW_IDS = new SparseIntArray();
        // Slot 2 is cast to CardView and slots 3 to 6 to FrameLayout in the second constructor, so
        // these positions must keep those view types.
        VIEW_IDS.put(R.id.cv_pic, 2);
        VIEW_IDS.put(R.id.fl_wechat, 3);
        VIEW_IDS.put(R.id.fl_wechat_moment, 4);
        VIEW_IDS.put(R.id.fl_save_file, 5);
        VIEW_IDS.put(R.id.fl_welink, 6);
    }

    public ActivitySharePosterBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // An unknown variable id leaves the value unused and returns false.
        if (15 == variableId) {
            setTitleData((TitleData) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
            // The full-rebind bit also cascades to the child through titleBar.invalidateAll, so
            // both bindings redraw on the next pass.
            dirtyFlags = 2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivitySharePosterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (CardView) bindings[2], (FrameLayout) bindings[5], (FrameLayout) bindings[3],
                (FrameLayout) bindings[4], (FrameLayout) bindings[6]);
        titleBar = (LayoutDefaultTitlebarBinding) bindings[1];
        setContainedBinding(titleBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // OR-ing keeps a pending full-rebind bit. For example, flags 2 become 3, and one pass
            // then handles both.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TitleData titleData = this.titleData;
        // Mask 3 covers both the title bit and the full-rebind bit, so a first pass pushes the
        // title even if setTitleData was never called, leaving the child with null.
        if ((flags & 3L) != 0L) {
            titleBar.setTitle(titleData);
        }
        // The child's pending work is flushed synchronously here rather than waiting for its own
        // scheduled rebind.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
