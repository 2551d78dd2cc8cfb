/*
 * Binds the my-report layout: five views found through viewIds are passed to MyReportBindingBase,
 * and index 0 is kept as rootLayout. setVariable accepts only id 15. Pending work is a single bit,
 * 0x2, which invalidateAll() sets during construction. executeBindings() writes to no view and only clears the flags, so hasPendingBindings()
 * is true only between invalidateAll() and the next executeBindings().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import androidx.databinding.DataBindingComponent;

/**
 * 我的报告
 */
public class ActivityMyReportBinding extends MyReportBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_export_report, 3);
        viewIds.put(R.id.my_report_tab, 4);
        viewIds.put(R.id.my_report_vp, 5);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public ActivityMyReportBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root, and indices 1 to 5 come from the viewIds entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public ActivityMyReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    /**
     * Returns false for every id except 15.
     */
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

    public void setTitleData(TitleData titleData) {

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used; setting it here replaces the initial -1 in the
            // constructor.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    /**
     * No view depends on a variable, so a pass only clears the pending bits.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
