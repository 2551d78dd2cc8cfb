/*
 * Binds a video bookmark row to a BookMarkBean: mapBindings collects five slots using
 * sViewsWithIds, LinearTextBinding receives the delete layout and three text views, and slot 0 is
 * kept as rootLayout. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock. The constructor ends by marking the binding dirty and requesting a
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;

public class ItemVideoBookmarkBinding extends LinearTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bookmark_title, 1);
        sViewsWithIds.put(R.id.tv_bookmark_content, 2);
        sViewsWithIds.put(R.id.tv_content_index, 3);
        sViewsWithIds.put(R.id.ll_delete, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemVideoBookmarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemVideoBookmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parent order, not slot order: ll_delete (4), tv_bookmark_content (2),
        // tv_bookmark_title (1), tv_content_index (3).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings; requestRebind is called only after the lock is released.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // A null value passes the cast, but any object that is not a BookMarkBean throws
            // ClassCastException.
            setBookmark((BookMarkBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookmark(@Nullable BookMarkBean BookMark) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since the constructor passes 0, so every localFieldId
        // reports no change.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
