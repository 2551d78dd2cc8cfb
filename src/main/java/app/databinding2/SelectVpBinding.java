package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.BanViewPager;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class SelectVpBinding extends TitleBarBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 3 is the number of bound views: the container at index 0, the included title bar at 1
        // and the BanViewPager at 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The container at index 0 includes layout_default_titlebar, whose binding lands in
        // bindings[1].
        INCLUDES.setIncludes(0,
                new String[]{"layout_default_titlebar"},
                new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // select_vp maps to index 2, which the constructor casts to BanViewPager.
        VIEWS_WITH_IDS.put(R.id.select_vp, 2);
    }

    public final TitleBarBinding2 includedLayout;
    public final LinearLayout container;

    /**
     * Starts with every bit set; invalidateAll() in the constructor replaces this with 2.
     */
    public long dirtyFlags = -1;

    public SelectVpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public SelectVpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BanViewPager) bindings[2]
        );
        this.includedLayout = (TitleBarBinding2) bindings[1];
        // The included binding is passed to setContainedBinding() after assignment, so it is never null there.
        setContainedBinding(this.includedLayout);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, after all fields exist, because invalidateAll() reaches includedLayout.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the included title bar is.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, as distinct from bit 0x1 set by setTitle.
            dirtyFlags = 2;
        }
        // The included layout is reset as well, so both rebind together.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the binding variable id of the title
        if (15 == variableId) {
            setTitle((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(TitleData title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x1 records a title change for the next pass of executeBindings().
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe together.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock, so a setTitle during this pass sets a fresh flag
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleData title = this.mTitle;

        // Mask 0x3 covers both bits: after invalidateAll() the flags are 2, and 2 & 3 = 2, so the title is
        // pushed even without a setTitle call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedLayout.setTitle(title);
        }
        // The included binding is run after its title has been set.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
