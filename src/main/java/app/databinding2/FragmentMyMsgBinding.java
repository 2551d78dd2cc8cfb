/*
 * Binds the my-messages layout: the default title bar at index 1, an all-read LinearLayout at 2, a
 * SmartRefreshLayout at 3 and a RecyclerView at 4. titleData is tracked with bit 2 and the full
 * pass with bit 4. executeBindings() passes titleData to the title bar when either bit is set, then calls executeBindingsOn on
 * it. The lifecycle owner, invalidateAll() and hasPendingBindings() also reach the title bar, so invalidating or checking this
 * binding covers the included one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * 我的消息
 */
public class FragmentMyMsgBinding extends MessageBindingBase {

    /**
     * Five slots, matching the 5 passed to ViewDataBinding.mapBindings: the root, the title bar and three
     * views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        viewIds.put(R.id.ll_all_read, 2);
        viewIds.put(R.id.srl_message, 3);
        viewIds.put(R.id.rv_message, 4);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    // pending bindings: 2 titleData, 4 all
    public long dirtyFlags = -1;

    public FragmentMyMsgBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public FragmentMyMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parameter order of MessageBindingBase: the title bar, the LinearLayout at 2,
        // the RecyclerView at 4, then the SmartRefreshLayout at 3.
        super(bindingComponent, root, 1
                , (TitleBarBinding2) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 15: titleData
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        // Set under the lock, so the bit cannot be lost while executeBindings() clears the flags.
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the title bar alone also make this true.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-pass bit; the title bar is invalidated right after.
            dirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData titleData = this.titleData;


        // 0x6 is bit 2 | bit 4. After construction the flags are 0x4, so titleData, possibly still
        // null, is passed on.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBarBinding.setTitle(titleData);
        }
        executeBindingsOn(titleBarBinding);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
