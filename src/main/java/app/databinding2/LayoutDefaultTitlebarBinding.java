/*
 * Binds a title bar driven by one TitleData value: an icon, a title text, a divider line and a
 * right-side text inside a ConstraintLayout root. setTitle stores the value and sets bit 0x1, and invalidateAll sets bit
 * 0x2. Either one makes executeBindings copy the title text into textName and the click listener
 * onto backIcon. A null TitleData clears both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class LayoutDefaultTitlebarBinding extends TitleBarBinding2  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the divider is found by id. The icon, title text and root carry binding tags and
        // are found through them, which is why the constructor clears those three tags.
        sViewsWithIds.put(R.id.view_line_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }
    public long mDirtyFlags = -1L;

    public LayoutDefaultTitlebarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title text 1, icon 2, divider 3, right text 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutDefaultTitlebarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.backIcon.setTag(null);
        this.titleBar.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable TitleData title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 15 before scheduling the pass.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read from the field once so the text and listener come from the same TitleData, even if
        // setTitle runs again during the pass.
        hw.code.learningcloud.pojo.TitleData title = this.title;
        java.lang.String titleTitle = null;
        android.view.View.OnClickListener titleOnClick = null;

        // Mask 0x3 = 0x1 | 0x2. Example: after setTitle only 0x1 is set, and 0x1 & 0x3 = 0x1, so
        // both values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (title != null) {
                // read title.onClick
                titleOnClick = title.getOnClick();
                // read title.title
                titleTitle = title.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves the icon with no click action, so with a TitleData that has
            // no onClick, tapping the icon does nothing.
            this.backIcon.setOnClickListener(titleOnClick);
            TextViewBindingAdapter.setText(this.textName, titleTitle);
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
            // Only id 15 maps to setTitle; other ids return false.
            if (15 == variableId) {
                setTitle((TitleData) variable);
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
