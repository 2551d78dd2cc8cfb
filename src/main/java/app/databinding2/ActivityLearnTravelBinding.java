/*
 * Binds a screen whose title row, back, name, rule and share views and vertical pager are all
 * looked up by id, with no included layouts. The only state is dirtyFlags: invalidateAll() sets it to 0x2, hasPendingBindings()
 * reports any non-zero value as pending, and executeBindings() clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ActivityLearnTravelBinding extends VerticalPagerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 6 match the indices the constructor casts, and slot 0 is the root, so the count
     * passed below is 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.rl_title, 1);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_back, 2);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.title_name, 3);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_rule, 4);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_share, 5);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.verticalvp, 6);
    }

    public final LinearLayout root;

    /**
     * Starts at -1 and is replaced with 0x2 by the invalidateAll() call in the constructor.
     */
    public long dirtyFlags = -1;

    public ActivityLearnTravelBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only one accepted; any other id returns false.
        if (15 == variableId) {
            setData((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ActivityLearnTravelBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base class takes the views in its own parameter order, not slot order: slot 5 comes
        // first and slot 6 last.
        super(component, view, 0, (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (hw.code.learningcloud.view.VerticalViewPager) bindings[6]
                );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setData(hw.code.learningcloud.pojo.TitleData data) {
    }

    @Override
    public void executeBindings() {
        // Clears every bit, so hasPendingBindings() reports nothing pending until the flags are set again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
