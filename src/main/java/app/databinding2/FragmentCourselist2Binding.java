/*
 * Binds the course-list fragment layout. Three toggle buttons send their clicks to a
 * CategoryClickHandler, and a refresh layout, an empty-state view and a RecyclerView are passed to
 * the base class. The constructor maps the inflated views into a seven-slot array, clears their
 * tags and creates one ClickCallback per toggle, each with its own source id. The first
 * executeBindings after invalidateAll attaches those callbacks to the toggles. Later clicks arrive
 * in _internalCallbackOnClick, which looks up the current listener at click time, so replacing the listener
 * needs no new pass over the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.CourseList2Fragment;

public class FragmentCourselist2Binding extends CourseListBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.course_list_rv, 6);
    }
    /**
     * Starts with every bit set so nothing counts as clean before the constructor's invalidateAll
     * replaces it with the single bit 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickListener2;
    @Nullable
    public final android.view.View.OnClickListener mClickListener3;
    @Nullable
    public final android.view.View.OnClickListener mClickListener1;

    public FragmentCourselist2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentCourselist2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ToggleButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (hw.code.learningcloud.view.EmptyLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.toggleA.setTag(null);
        this.toggleB.setTag(null);
        this.toggleC.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener2 = new ClickCallback(this, 2);
        mClickListener3 = new ClickCallback(this, 3);
        mClickListener1 = new ClickCallback(this, 1);
        // Marks the click wiring (bit 0x2) as pending and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable CourseList2Fragment.CategoryClickHandler Listener) {
        this.mListener = Listener;
        // Bit 0x1 is recorded under the lock, but executeBindings only acts on 0x2. A new listener
        // therefore takes effect only because _internalCallbackOnClick reads mListener on each click.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A change made
            // while the views are being updated then lands in a fresh set of flags rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll; once attached, the same callbacks stay on the toggles.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toggleA.setOnClickListener(mClickListener1);
            this.toggleB.setOnClickListener(mClickListener2);
            this.toggleC.setOnClickListener(mClickListener3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so every check in one click sees the same handler, even if
        // setListener runs concurrently. Example: a toggleB click has source id 2 and calls
        // onLevelCategoryClick; with no listener set, the click is ignored.
        CourseList2Fragment.CategoryClickHandler listener = mListener;
        boolean Listener1JavaLangObjectNull = (listener) != (null);
        switch(sourceId) {
            case 1: {
                if (Listener1JavaLangObjectNull) {
                    listener.onTopCategoryClick();
                }
                break;
            }
            case 2: {
                if (Listener1JavaLangObjectNull) {
                    listener.onLevelCategoryClick();
                }
                break;
            }
            case 3: {
                if (Listener1JavaLangObjectNull) {
                    listener.onSecondCategoryClick();
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 10 is accepted. Any other id returns false, so the caller knows the variable
            // does not belong to this layout.
            if (10 == variableId) {
                setListener((CourseList2Fragment.CategoryClickHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
