/*
 * Concrete binding for the area selection page (fragment_selection_area): a LinearLayout root with the
 * tab that switches to the theme page. The AreaClickHandler (id 6, bit 0x1) is read at click time;
 * bit 0x2 marks a full invalidation, on which the click callback is attached.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.courseselect.SelectionAreaFragment.AreaClickHandler;

public class FragmentSelectionAreaBinding extends ViewDataBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_one, 1);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tabOne;
    // listeners
    @NonNull
    public final View.OnClickListener tabOneClickListener;
    // variables
    @Nullable
    public AreaClickHandler callback;
    // dirty bits: 0x1 callback, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentSelectionAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentSelectionAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabOne = (TextView) bindings[1];
        setRootTag(root);
        // Callback id 1 reaches onTabOneClick.
        this.tabOneClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setCallback((AreaClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable AreaClickHandler callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks are attached on a full invalidation only; they read the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tabOne.setOnClickListener(this.tabOneClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                AreaClickHandler callback = this.callback;
                if (callback != null) {
                    callback.onTabOneClick();
                }
                break;
            }
        }
    }
}
