/*
 * Binds a FrameLayout screen with five text views and a RichTextView, handing them to
 * RichTextDetailBinding. It accepts a TitleData variable, but no view reads it, so executeBindings
 * only clears the dirty flags. invalidateAll sets a flag and requests a pass, and
 * hasPendingBindings reports that flag until the pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityIndexCepingBinding extends RichTextDetailBinding { 

    @Nullable 
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable 
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static { 
        // There are seven indices in all: 0 is the FrameLayout root, and these ids fill 1 to 6.
        sViewsWithIds.put(R.id.tv_title, 1); 
        sViewsWithIds.put(R.id.tv_text, 2); 
        sViewsWithIds.put(R.id.tv_text1, 3); 
        sViewsWithIds.put(R.id.tv_text2, 4); 
        sViewsWithIds.put(R.id.tv_skip, 5); 
        sViewsWithIds.put(R.id.tv_ceping_start, 6); 
    } 
    public long mDirtyFlags = -1L;
    @NonNull 
    public final android.widget.FrameLayout layout; 

    public ActivityIndexCepingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    } 
    public ActivityIndexCepingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fields get the indices in this order: titleView 1 (tv_title),
        // backButton 5 (tv_skip), ext3View 2 (tv_text), ext4View 3 (tv_text1), richEditor 4
        // (tv_text2) and detailButton 6 (tv_ceping_start).
        super(bindingComponent, root, 0 
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (hw.code.learningcloud.view.richtextview.RichTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.layout = (android.widget.FrameLayout) bindings[0]; 
        this.layout.setTag(null); 
        setRootTag(root); 
        invalidateAll();
    }

    @Override 
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for the title id even though setTitleData keeps nothing, so a caller that
        // sets the title sees it accepted.
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else { 
            variableSet = false; 
        } 
            return variableSet;
    }
    public void setTitleData(@Nullable TitleData titleData) {
        // no binding expression reads the title data
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there are no expressions to evaluate.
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
