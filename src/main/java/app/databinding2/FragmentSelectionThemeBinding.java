/*
 * Concrete binding for the theme selection page (fragment_selection_theme): a LinearLayout root with
 * the two tabs that switch to the area and maintenance pages, handed to SelectThemeBinding. The
 * ThemeClickHandler (id 6, bit 0x1) is read at click time; bit 0x2 marks a full invalidation, on which
 * the two click callbacks are attached.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.courseselect.SelectThemeFragment.ThemeClickHandler;

public class FragmentSelectionThemeBinding extends SelectThemeBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, so the two
        // tabs take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_zero, 1);
        sViewsWithIds.put(R.id.tv_tab_two, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tabZero;
    @NonNull
    public final TextView tabTwo;
    // listeners
    @NonNull
    public final View.OnClickListener tabZeroClickListener;
    @NonNull
    public final View.OnClickListener tabTwoClickListener;
    // dirty bits: 0x1 selectedTheme, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentSelectionThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: the root in slot 0 plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentSelectionThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabZero = (TextView) bindings[1];
        this.tabTwo = (TextView) bindings[2];
        setRootTag(root);
        // Callback id 1 reaches onTabZeroClick.
        this.tabZeroClickListener = new ClickCallback(this, 1);
        // Callback id 2 reaches onTabTwoClick.
        this.tabTwoClickListener = new ClickCallback(this, 2);
        // Replaces the initial -1 in mDirtyFlags with 0x2 and requests a rebind, so the first
        // executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings acts only on bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that the setter and executeBindings use, so a
            // bit set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false, so the caller knows the variable is
        // not part of this layout. A non-null value that is not a ThemeClickHandler fails the cast
        // with ClassCastException, while null passes and clears the handler.
        if (6 == variableId) {
            setCallback((ThemeClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable ThemeClickHandler selectedTheme) {
        this.selectedTheme = selectedTheme;
        synchronized (this) {
            // Bit 0x1 alone makes hasPendingBindings return true but causes no view work in
            // executeBindings. The new handler still takes effect, because clicks read
            // selectedTheme when they happen.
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
            // Taking and clearing the flags in one locked step means a setter that runs after the
            // snapshot sets its bit for the next pass instead of losing it. Example: after
            // construction the flags are 0x2, so both listeners are attached; a later setCallback
            // leaves 0x1, and the next pass changes no views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks are attached on a full invalidation only; they read the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tabZero.setOnClickListener(this.tabZeroClickListener);
            this.tabTwo.setOnClickListener(this.tabTwoClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 is tabZero and 2 is tabTwo, matching the ids given to the ClickCallbacks in
        // the constructor. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // The field is copied to a local so that the null check and the call use the same
                // reference. With no handler set, the click is ignored.
                ThemeClickHandler selectedTheme = this.selectedTheme;
                if (selectedTheme != null) {
                    selectedTheme.onTabZeroClick();
                }
                break;
            }
            case 2: {
                ThemeClickHandler selectedTheme = this.selectedTheme;
                if (selectedTheme != null) {
                    selectedTheme.onTabTwoClick();
                }
                break;
            }
        }
    }
}
