/*
 * Binds a layout of two EditText fields and two TextViews that includes a title bar with its own
 * binding, TitleBarBinding2. A TitleData set through setTitle is handed on to that nested binding.
 * Invalidation, pending-work checks, the lifecycle owner and execution are forwarded to it as
 * well, so the two bindings refresh together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;

public class ActivityAccountCancel3Binding extends DoubleEditBinding {

    /**
     * Sized for all six slots of the layout, including the one that holds the nested binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the view in slot 0 contains an include of
        // layout_default_titlebar, whose binding goes into slot 1. So bindings[1] holds a binding
        // object, not a View.
        sIncludes.setIncludes(0
            , new String[] {"layout_default_titlebar"}
            , new int[] {1}
            , new int[] {R.layout.layout_default_titlebar});
        // Slots 2 to 5 are views found by id. Each must agree with the cast at that index in the
        // second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_yzm, 3);
        sViewsWithIds.put(R.id.tv_send_sms, 4);
        sViewsWithIds.put(R.id.sure_to_zhuxiao, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final TitleBarBinding2 layoutTitleBar;

    /**
     * Six slots: the root at 0, the included title bar at 1 and the four id-mapped views.
     */
    public ActivityAccountCancel3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityAccountCancel3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Cast to the nested binding type that matches the include registered in the static block.
        this.layoutTitleBar = (TitleBarBinding2) bindings[1];
        // Links the title bar binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutTitleBar);
        // Slot 0 is the root LinearLayout. Its binding tag is cleared once the reference is held.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts too, so callers get one answer for both bindings.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 15 is accepted, as a TitleData; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitle((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title, sets bit 0x1, reports property 15 as changed and schedules a rebind. The
     * title bar receives the value in the next pass, not here.
     */
    @Override
    public void setTitle(@Nullable hw.code.learningcloud.pojo.TitleData Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Besides setting this class's refresh bit 0x2, also invalidates the title bar so both redo
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Forwarded so the nested binding uses the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData title = this.title;

        // Mask 0x3 covers title (0x1) and a full refresh (0x2). After setTitle alone the flags are
        // 0x1, and 0x1 & 0x3 is 0x1, so the title, possibly null, is pushed to the title bar.
        if ((dirtyFlags & 0x3L) != 0) {
                this.layoutTitleBar.setTitle(title);
        }
        // Runs after the child's title is set, so the title bar applies it in this same pass.
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): all, set by invalidateAll
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
