/*
 * Binds a title bar with a RelativeLayout root, where a TitleData supplies the title text and the
 * back image's click listener. setTitle, or setVariable with id 15, stores the data, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings then copies title and onClick onto the views. The
 * back image and title text are found by their binding tags, while the share icon is found by id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class LayoutDefaultTitlebar2Binding extends TitleBarBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the share icon is listed. Slots 1 and 2 belong to views with expressions and slot 0
        // is the root, four slots in all.
        sViewsWithIds.put(R.id.iv_share, 3);
    }
    public final RelativeLayout relativeRoot;

    public LayoutDefaultTitlebar2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutDefaultTitlebar2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the views that were found by tag, here and for the root and
        // title text below.
        this.imageBack.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[0];
        this.relativeRoot.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale. setTitle adds 0x1, and executeBindings acts
                // on either bit through the mask 0x3.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 15 return false and leave the title unchanged.
        if (15 == variableId) {
                setTitle((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(TitleData Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so a setTitle arriving mid-pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData title = this.title;
        String titleTitle = null;
        View.OnClickListener titleOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no title, listener and text stay null, so the back image loses its click
                // listener and the title text is cleared.
                if (title != null) {
                    // read title.title
                    titleTitle = title.getTitle();
                    // read title.onClick
                    titleOnClick = title.getOnClick();
                }
        }
        // Example: flags 0x1 after setTitle give 0x1 & 0x3 = 1, so both views are rewritten. The
        // listener and text are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageBack.setOnClickListener(titleOnClick);
            TextViewBindingAdapter.setText(this.textTitle, titleTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
