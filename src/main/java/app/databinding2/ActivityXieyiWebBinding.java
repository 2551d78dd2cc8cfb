/*
 * Binds a web page screen whose title bar is a contained binding that the superclass holds as
 * toolbarView. The constructor passes the title bar binding and the WebView to the superclass,
 * with 1 as the third argument, then schedules a full pass. setTitleData stores the title and a
 * dirty bit; executeBindings forwards it to toolbarView and flushes that binding in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on toolbarView.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityXieyiWebBinding extends ToolbarWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout layoutRoot;

    public long mDirtyFlags = -1L;

    static {
        // The include of layout_default_titlebar is declared under slot 0, and its binding lands
        // in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xieyiWeb, 2);
    }

    public ActivityXieyiWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityXieyiWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the title bar binding, so the superclass takes it directly as toolbarView
        // instead of this class keeping its own field.
        super(bindingComponent, root, 1, (TitleBarBinding2) bindings[1], (WebView) bindings[2]);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind is bit 4 here, and setTitleData uses bit 2; both fall in the 0x6 mask
            // checked in executeBindings.
            mDirtyFlags = 4L;
        }
        // toolbarView is invalidated too so its views are redrawn in the same pass.
        toolbarView.invalidateAll();
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unfinished work in toolbarView counts as pending for this binding.
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is titleData; any other id returns false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so toolbarView observes the same lifecycle as this screen.
        toolbarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Example: after construction flags are 4 and 4 & 6 is nonzero, so the title is set; after
        // setTitleData alone flags are 2, which also passes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarView.setTitle(titleData);
        }
        // Runs toolbarView's pending bindings right after setTitle.
        ViewDataBinding.executeBindingsOn(toolbarView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
