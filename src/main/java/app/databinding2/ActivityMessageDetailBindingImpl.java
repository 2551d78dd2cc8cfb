/*
 * Binds a message-detail screen: a 3-slot array holds the root, the included title bar and a
 * RichTextView. The title data is the only variable. Its changes use bit 1 and a full rebind uses
 * bit 2, and executeBindings pushes the title into the title-bar binding whenever either bit is
 * set, then runs that child's bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextView;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {
    /**
     * Three slots: root layout at 0, the include's binding at 1, and the message content view at
     * 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray VIEW_IDS;
    // bit 1: title data changed, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_message_content, 2);
    }

    public ActivityMessageDetailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 15 routes to setTitleData; every other id is rejected with false.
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
            // The full-rebind bit here is 4, not 2, because the title-change bit is 2. For
            // example, 4 & 6 = 4, so the title is pushed.
            dirtyFlags = 4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivityMessageDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The title bar comes from slot 1 and the rich text view from slot 2, and both are handed
        // to the base constructor along with a local field count of 1.
        super(component, view, 1, (LayoutDefaultTitlebarBinding) bindings[1], (RichTextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // Sets bit 1 (value 2). For example, flags 0 become 2, and 2 & 6 is nonzero, so the
            // next pass rebinds the title.
            dirtyFlags |= 2L;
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
            // Swapping the flags out under the lock lets a setter that runs on another thread
            // during this pass queue its change for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TitleData titleData = this.titleData;
        if ((flags & 6L) != 0L) {
            titleBar.setTitle(titleData);
        }
        // This always runs, even when no bit was set, so the child can still flush work it has
        // queued on its own.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
