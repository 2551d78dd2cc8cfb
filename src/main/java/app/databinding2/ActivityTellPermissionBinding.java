/*
 * Binds the about/permission layout, which includes the default title bar at bindings index 1.
 * Unlike the other title-bar bindings, this class holds titleBarBinding as its own final field,
 * assigned right after the super call. titleData uses bit 1 and the full pass uses bit 2, so executeBindings()
 * forwards titleData to the title bar when flags & 0x3 is nonzero. The lifecycle owner, invalidateAll() and
 * hasPendingBindings() are forwarded to the title bar as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTellPermissionBinding extends AboutBindingBase {

    /**
     * Six slots, the same count passed to ViewDataBinding.mapBindings: the root, the title bar at 1 and four
     * views at 2 to 5.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        viewIds.put(R.id.tv_version_code, 2);
        viewIds.put(R.id.rl_version_record, 3);
        viewIds.put(R.id.rl_yhxy, 4);
        viewIds.put(R.id.rl_ysxy, 5);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public final TitleBarBinding2 titleBarBinding;

    // pending bindings: 1 titleData, 2 all
    public long dirtyFlags = -1;

    public ActivityTellPermissionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public ActivityTellPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four views in the order AboutBindingBase takes them: the three RelativeLayouts at 3, 4
        // and 5, then the TextView at 2.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
        );


        // Must be assigned before invalidateAll() at the end of the constructor, because invalidateAll() calls
        // titleBarBinding.invalidateAll(); a null field there would throw NullPointerException.
        this.titleBarBinding = (TitleBarBinding2) bindings[1];
        setContainedBinding(this.titleBarBinding);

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

    /**
     * Marks bit 1 only; the title bar receives the value later, in executeBindings().
     */
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Also true when only the title bar has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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


        // 0x3 combines bit 1 (titleData) and bit 2 (full pass). Flags of 0x1 after a set, or 0x2
        // after invalidateAll(), both forward titleData.
        if ((dirtyFlags & 0x3L) != 0) {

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
