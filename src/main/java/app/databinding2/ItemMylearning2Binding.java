/*
 * Binds a learning-item card: a CardView root, five views found by id, and the plan-name TextView
 * found by its binding tag, all passed to CourseItemBinding. Callers hand it a ClassAndTrainBean
 * through setBean or setVariable(4, ...). That sets dirty bit 0x2 and asks for a rebind, and
 * executeBindings later copies bean.trainingPlanConfig.planName into the plan-name text. Bit 0x4
 * stands for a full invalidation, so the text is written on the first pass and after invalidateAll
 * even with no bean. Flags are read and cleared under the instance lock, while the view work
 * happens outside it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.pojo.my.MylearningList;

public class ItemMylearning2Binding extends CourseItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed because that view carries a binding expression and is found by its
        // tag. The root is slot 0.
        sViewsWithIds.put(R.id.home_hot_cover_iv, 2);
        sViewsWithIds.put(R.id.tv_course_type, 3);
        sViewsWithIds.put(R.id.tv_pay_item, 4);
        sViewsWithIds.put(R.id.tv_pay_price, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    public final CardView cardRoot;

    public ItemMylearning2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMylearning2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tag this view was located by, so the tag is free once mapping is done.
        this.textPlanName.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 and 4 are binding variable ids. Any other id returns false, telling the caller the
        // value was not consumed.
        if (11 == variableId) {
                setLearningList((MylearningList) variable);
        }
        else if (4 == variableId) {
                setBean((ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(ClassAndTrainBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            // Bit 0x2 marks the bean as changed. executeBindings tests it together with 0x4
            // through the mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 4 before scheduling the rebind that applies the new bean.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setLearningList(MylearningList LearningList) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setBean arriving during this pass sets
        // a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanTrainingPlanConfigPlanName = null;
        ClassAndTrainBean bean = this.bean;
        TrainingPlanConfig beanTrainingPlanConfig = null;

        // Example: after setBean alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the name is
        // read. The initial -1 gives 0x6. With flags 0 nothing is touched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean or a null plan config leaves the name null, which clears the text
                // instead of throwing.
                if (bean != null) {
                    // read bean.trainingPlanConfig
                    beanTrainingPlanConfig = bean.getTrainingPlanConfig();
                }


                if (beanTrainingPlanConfig != null) {
                    // read bean.trainingPlanConfig.planName
                    beanTrainingPlanConfigPlanName = beanTrainingPlanConfig.getPlanName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textPlanName, beanTrainingPlanConfigPlanName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
