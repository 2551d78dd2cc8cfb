/*
 * Concrete binding for a card list screen with an included title bar and a refreshable
 * RecyclerView. mapBindings fills four slots, and the constructor passes the title bar binding,
 * list and refresh layout to MyCardListBaseBinding. titleData travels from setTitleData through
 * bit 0x2 of mDirtyFlags to setTitle on the included title bar. The included binding is
 * invalidated, polled, given the lifecycle owner and executed along with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityMyCardBinding extends MyCardListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    public final LinearLayout llRoot;
    static {
        // Slot 0 is the root, slot 1 the included layout_default_titlebar, and slots 2 and 3 the
        // refresh layout and list from VIEW_ID_MAP.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(
                0,
                new String[] {"layout_default_titlebar"},
                new int[] {1},
                new int[] {R.layout.layout_default_titlebar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.srl_mycard_list, 2);
        VIEW_ID_MAP.put(R.id.rv_mycard_list, 3);
    }

    public ActivityMyCardBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, INCLUDES,
                VIEW_ID_MAP));
    }

    public ActivityMyCardBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 3, the list, precedes slot 2, the refresh layout, to match the base constructor's
        // parameter order.
        super(_bindingComponent, root, 1
                , (TitleBarBinding2) bindings[1]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which the 0x6 mask in executeBindings catches, so an
                // invalidation reapplies the current title.
                mDirtyFlags = 0x4L;
        }
        includedTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(TitleData TitleData) {
        this.titleData = TitleData;
        synchronized(this) {
            // Bit 0x2 records a title change and falls inside the 0x6 mask checked in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included title bar so both bindings follow one lifecycle.
        includedTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // The mask 0x6 covers both the title bit and the invalidate bit. Example: flags 0x2 give
        // 0x2 & 0x6 = 0x2, so setTitle runs; flags 0 skip it, but executeBindingsOn still runs the
        // title bar's own pending work.
        if ((dirtyFlags & 0x6L) != 0) {
        	this.includedTitlebar.setTitle(titleData);
        }
        ViewDataBinding.executeBindingsOn(includedTitlebar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): titleData
        flag 2 (0x4L): null
    flag mapping end*/
}
