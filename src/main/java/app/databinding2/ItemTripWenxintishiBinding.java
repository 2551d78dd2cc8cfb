/*
 * Binds a list-item layout whose LinearLayout root holds a plain view and two text views. The
 * constructor maps the inflated views into an array, passes three of them to
 * TripWenxintishiBinding and schedules one binding pass. The only variable it accepts is a
 * ClassAndTrainBean, and no view reads it. As a result, executeBindings only clears the dirty
 * flags, and the views keep whatever the layout or outside code gave them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

public class ItemTripWenxintishiBinding extends TripWenxintishiBinding { 

    @Nullable 
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable 
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static { 
        sViewsWithIds.put(R.id.view_xvxian1, 1); 
        sViewsWithIds.put(R.id.tv_day_date, 2); 
        sViewsWithIds.put(R.id.tv_wenxintishi_text, 3); 
    } 
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the flags with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull 
    public final android.widget.LinearLayout rootLayout; 

    public ItemTripWenxintishiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    } 
    public ItemTripWenxintishiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives indices 2, 3 and 1 in that order: the tv_day_date text view,
        // then the tv_wenxintishi_text text view, then the view_xvxian1 view.
        super(bindingComponent, root, 0 
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0]; 
        // Clears the tag that mapBindings used to find the root. setRootTag then links the root
        // view to this binding.
        this.rootLayout.setTag(null); 
        setRootTag(root); 
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (4 == variableId) {
            setBean((hw.code.learningcloud.pojo.home.ClassAndTrainBean) variable);
        }
        else { 
            variableSet = false; 
        } 
            return variableSet;
    }
    public void setBean(@Nullable hw.code.learningcloud.pojo.home.ClassAndTrainBean Bean) {
        // no binding expression reads the bean
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
