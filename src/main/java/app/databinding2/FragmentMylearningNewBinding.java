/*
 * Binds a layout whose views take no bound values. The constructor resolves sixteen views, passes
 * fifteen to ListLayoutBinding and keeps the root FrameLayout here. After that the binding tracks
 * a single refresh bit, which each executeBindings pass simply clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

public class FragmentMylearningNewBinding extends ListLayoutBinding {

    /**
     * Null because no included layout in this tree needs a nested binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 15, leaving slot 0 for the tagged root. Each slot must agree
     * with the cast at that index in the second constructor: fl_jifen at 2, for example, is cast
     * to FrameLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.learningLayout, 1);
        sViewsWithIds.put(R.id.fl_jifen, 2);
        sViewsWithIds.put(R.id.tv_jifen, 3);
        sViewsWithIds.put(R.id.fl_xunzhang, 4);
        sViewsWithIds.put(R.id.tv_xunzhang, 5);
        sViewsWithIds.put(R.id.fl_zhengshu, 6);
        sViewsWithIds.put(R.id.tv_zhengshu, 7);
        sViewsWithIds.put(R.id.tv_seemore, 8);
        sViewsWithIds.put(R.id.rv_learn_new, 9);
        sViewsWithIds.put(R.id.layout_no_result_dks1, 10);
        sViewsWithIds.put(R.id.id_text_noresult_defult1, 11);
        sViewsWithIds.put(R.id.rv_dks_learn_new, 12);
        sViewsWithIds.put(R.id.layout_no_result_dks, 13);
        sViewsWithIds.put(R.id.id_text_noresult_defult, 14);
        sViewsWithIds.put(R.id.login_layout, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout layoutFragment;

    /**
     * 16 slots: the root at 0 plus the id entries, the highest of which is 15.
     */
    public FragmentMylearningNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields and the fifteen id-mapped views in the order
     * ListLayoutBinding's constructor declares them.
     */
    public FragmentMylearningNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root. Its binding tag is cleared once the reference is held.
        this.layoutFragment = (android.widget.FrameLayout) bindings[0];
        this.layoutFragment.setTag(null);
        // Stores this binding on the root's tag so it can be found from that view.
        setRootTag(root);
        // Sets 0x2 so hasPendingBindings reports work until the first pass runs.
        invalidateAll();
    }

    /**
     * Only id 6 is accepted; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((hw.code.learningcloud.page.mylearning.MyLearningFragment.LoginRedirector) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * True from construction until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with 0x2, the only bit this class defines, and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable hw.code.learningcloud.page.mylearning.MyLearningFragment.LoginRedirector ViewModel) {
    }

    /**
     * No view takes a bound value, so a pass only resets mDirtyFlags to 0. After that,
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): all, set by invalidateAll
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
