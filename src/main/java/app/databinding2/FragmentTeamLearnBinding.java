/*
 * Binds a layout of a date selector, a ScrollView, three RecyclerViews and their surrounding rows,
 * none of which takes a bound value. The constructor resolves sixteen views and passes them all to
 * ScrollListBinding. After that the binding keeps only the one-bit refresh flag that
 * executeBindings clears.
 */
package app.databinding2;

import android.view.View;

import hw.code.HiTrainingAcademy.R;

public class FragmentTeamLearnBinding extends ScrollListBinding {

    /**
     * Null because no included layout here needs a nested binding.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 15, leaving slot 0 for the tagged root. Each slot must agree with the
     * cast at that index in the second constructor: sv_team_learn at 4, for example, is cast to
     * ScrollView.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_select_date, 1);
        sViewsWithIds.put(R.id.iv_calender, 2);
        sViewsWithIds.put(R.id.tv_select_time1, 3);
        sViewsWithIds.put(R.id.sv_team_learn, 4);
        sViewsWithIds.put(R.id.tv_course_count, 5);
        sViewsWithIds.put(R.id.ll_choose_type1, 6);
        sViewsWithIds.put(R.id.tv_select_time2, 7);
        sViewsWithIds.put(R.id.rv_learn_stu_count, 8);
        sViewsWithIds.put(R.id.ll_see_more1, 9);
        sViewsWithIds.put(R.id.ll_choose_type2, 10);
        sViewsWithIds.put(R.id.tv_select_time3, 11);
        sViewsWithIds.put(R.id.rv_learn_stu_time, 12);
        sViewsWithIds.put(R.id.ll_see_more2, 13);
        sViewsWithIds.put(R.id.rv_learn_detail, 14);
        sViewsWithIds.put(R.id.ll_see_more3, 15);
    }

    /**
     * 16 slots: the root at 0 plus the id entries up to 15.
     */
    public FragmentTeamLearnBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot, including the root at 0, is handed to the superclass in its parameter order. The
     * 0 is the count of observable local fields.
     */
    public FragmentTeamLearnBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tag on the inherited layoutBottom view once the reference is held.
        this.layoutBottom.setTag(null);
        // Stores this binding on the root's tag so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit this class defines. Assigning it marks a full refresh and schedules a
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flags.
     */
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing here is bound to data, so a pass only resets the flags to 0.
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
        flag 0 (0x1L): all, set by invalidateAll
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
