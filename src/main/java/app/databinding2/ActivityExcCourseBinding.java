/*
 * Concrete binding that routes clicks from five views to an ExcCourseActivity.ClickHandler.
 * mapBindings fills ten slots: the root in 0, five views the constructor later untags in 1 to 5,
 * and the ids from sViewsWithIds in 6 to 9. Each clickable view gets a ClickCallback carrying a
 * source id, and _internalCallbackOnClick switches on that id and reads mCourseCallback at click time. Listeners
 * are attached only during a full rebind, while setCourseCallback just stores the handler.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.view.EmptyLayout;

public class ActivityExcCourseBinding extends ExcCourseBinding implements ClickCallback.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final LinearLayout rootLayout0;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final android.view.View.OnClickListener mCallback4;
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.emptyLayout, 8);
        sViewsWithIds.put(R.id.course_list_rv, 9);
    }

    public ActivityExcCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
    }

    public ActivityExcCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are all cast to ToggleButton. They must stay in the order the
        // ExcCourseBinding constructor expects, because a swap compiles and silently exchanges the
        // buttons.
        super(bindingComponent, root, 0, (ToggleButton) bindings[3], (ToggleButton) bindings[4],
                (ToggleButton) bindings[5], (RecyclerView) bindings[9], (EmptyLayout) bindings[8],
                (ImageView) bindings[1], (EditText) bindings[2], (LinearLayout) bindings[6],
                (SmartRefreshLayout) bindings[7]);
        // Clears the tags mapBindings used to locate the five clickable views and the root.
        // setRootTag then records this binding on the root view.
        this.tvSubCategory.setTag(null);
        this.tvCategory.setTag(null);
        this.tvTrainType.setTag(null);
        this.commonTitleBackIv.setTag(null);
        this.courseSearchEt.setTag(null);
        this.rootLayout0 = ((LinearLayout) bindings[0]);
        this.rootLayout0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted, and its value must be an ExcCourseActivity.ClickHandler or the
        // cast throws ClassCastException. Any other id returns false.
        if (10 == variableId) {
            setCourseCallback((ExcCourseActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after construction the flags are 2, so the first pass attaches all five
            // listeners. A later setCourseCallback gives 1, and 1 & 0x2 = 0, so nothing is
            // reattached. The installed listeners still reach the new handler because _internalCallbackOnClick
            // reads the field at click time.
            this.tvSubCategory.setOnClickListener(mCallback3);
            this.tvCategory.setOnClickListener(mCallback4);
            this.tvTrainType.setOnClickListener(mCallback5);
            this.commonTitleBackIv.setOnClickListener(mCallback1);
            this.courseSearchEt.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids map to views as set above: 3 is the first-level toggle, 4 the second-level
        // toggle, 5 the train-type toggle (tvTrainType), 1 the back icon and 2 the search field. An id with no case does
        // nothing.
        switch (sourceId) {
            case 5: {
                // Reading the field into a local means the null check and the call see the same
                // handler. When no handler is set, the click is silently dropped.
                ExcCourseActivity.ClickHandler courseCallback = mCourseCallback;
                boolean courseCallbackJavaLangObjectNull = false;
                courseCallbackJavaLangObjectNull = (courseCallback) != (null);
                if (courseCallbackJavaLangObjectNull) {
                    courseCallback.onTypeClick();
                }
                break;
            }
            case 3: {
                boolean courseCallbackJavaLangObjectNull = false;
                ExcCourseActivity.ClickHandler courseCallback = mCourseCallback;
                courseCallbackJavaLangObjectNull = (courseCallback) != (null);
                if (courseCallbackJavaLangObjectNull) {
                    courseCallback.onFirstLevelClick();
                }
                break;
            }
            case 4: {
                boolean courseCallbackJavaLangObjectNull = false;
                ExcCourseActivity.ClickHandler courseCallback = mCourseCallback;
                courseCallbackJavaLangObjectNull = (courseCallback) != (null);
                if (courseCallbackJavaLangObjectNull) {
                    courseCallback.onSecondLevelClick();
                }
                break;
            }
            case 1: {
                boolean courseCallbackJavaLangObjectNull = false;
                ExcCourseActivity.ClickHandler courseCallback = mCourseCallback;
                courseCallbackJavaLangObjectNull = (courseCallback) != (null);
                if (courseCallbackJavaLangObjectNull) {
                    courseCallback.onBackClick();
                }
                break;
            }
            case 2: {
                boolean courseCallbackJavaLangObjectNull = false;
                ExcCourseActivity.ClickHandler courseCallback = mCourseCallback;
                courseCallbackJavaLangObjectNull = (courseCallback) != (null);
                if (courseCallbackJavaLangObjectNull) {
                    courseCallback.onSearchClick();
                }
                break;
            }
        }
    }

    @Override
    public void setCourseCallback(@Nullable ExcCourseActivity.ClickHandler courseCallback) {
        // Stores the handler that _internalCallbackOnClick reads, sets bit 0x1 and requests a rebind.
        // executeBindings tests only 0x2, so this pass attaches no listeners.
        this.mCourseCallback = courseCallback;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
