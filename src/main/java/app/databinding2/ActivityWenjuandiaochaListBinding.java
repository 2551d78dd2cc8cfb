/*
 * Binds the questionnaire-list layout: the default title bar at index 1, a SmartRefreshLayout at 2
 * and a RecyclerView at 3. titleData is the one variable, and its setter marks bit 2. invalidateAll() marks
 * the full-pass bit 4 and also invalidates the title bar. executeBindings() hands titleData to the title bar
 * when either bit is set. hasPendingBindings() counts pending work in the title bar as well as in this binding's
 * own flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityWenjuandiaochaListBinding extends QuestionnaireListBindingBase {

    /**
     * Four slots: the root, the title bar and the two views in viewIds; the same 4 is passed to
     * ViewDataBinding.mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        viewIds.put(R.id.srl_wenjuan_list, 2);
        viewIds.put(R.id.rv_wenjuan_list, 3);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    // pending bindings: 2 titleData, 4 all
    public long dirtyFlags = -1;

    public ActivityWenjuandiaochaListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public ActivityWenjuandiaochaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView (index 3) comes before the SmartRefreshLayout (index 2) in the
        // parameter order of QuestionnaireListBindingBase.
        super(bindingComponent, root, 1
                , (TitleBarBinding2) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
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
        // Any id other than 15 returns false.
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
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * The title bar gets the same lifecycle owner.
     */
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
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full pass, and titleBarBinding.invalidateAll() below invalidates the included
            // binding along with this one.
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


        // Example: setTitleData followed by executeBindings() gives flags 0x2, and 0x2 & 0x6 = 0x2, so the title
        // bar receives the new titleData.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBarBinding.setTitle(titleData);
        }
        // Called on every pass, including passes where no bit was set.
        executeBindingsOn(titleBarBinding);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
