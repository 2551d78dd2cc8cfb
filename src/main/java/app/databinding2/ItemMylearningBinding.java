/*
 * Binds a learning-record card: a CardView root with a progress view, a cover image and four text
 * views passed to MyLearningItemBinding. The only value executeBindings writes is the plan name
 * from the bean's training plan config, shown in textA. setBean sets bit 0x2 and invalidateAll
 * sets bit 0x4; the mask 0x6 in executeBindings lets either one trigger the same read-and-set
 * path. A MylearningList can also be passed, under variable id 11.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.my.MylearningList;

public class ItemMylearningBinding extends MyLearningItemBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is absent from this table because textA is found by its binding tag, which the
        // constructor clears.
        sViewsWithIds.put(R.id.home_hot_cover_iv, 2);
        sViewsWithIds.put(R.id.tv_course_type, 3);
        sViewsWithIds.put(R.id.tv_pay_item, 4);
        sViewsWithIds.put(R.id.tv_pay_price, 5);
        sViewsWithIds.put(R.id.circleProgressView, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView rootCardView;

    public ItemMylearningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMylearningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (hw.code.learningcloud.view.CircleProgressView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // textA carries data, so its tag was a binding tag and is cleared along with the root's.
        this.textA.setTag(null);
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // the list is accepted but not bound to any view
    public void setMyLearning(@Nullable MylearningList MyLearning) {
    }

    @Override
    public void setBean(@Nullable ClassAndTrainBean Bean) {
        // Stored before the flag is set, so the pass that reads mBean sees this value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of property id 4 on this binding that the bean changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.home.ClassAndTrainBean Bean = mBean;
        hw.code.learningcloud.pojo.home.TrainingPlanConfig beanTrainingPlanConfig = null;
        java.lang.String beanTrainingPlanConfigPlanName = null;

        // Example: after setBean only bit 0x2 is set, and 0x2 & 0x6 = 0x2, so the branch runs.
        // After invalidateAll, 0x4 & 0x6 = 0x4, so it runs as well.
        if ((dirtyFlags & 0x6L) != 0) {
                // Each link is checked for null. A null bean or a null config leaves the plan name
                // null, and textA then receives null.
                if (Bean != null) {
                    // read bean.trainingPlanConfig
                    beanTrainingPlanConfig = Bean.getTrainingPlanConfig();
                }

                if (beanTrainingPlanConfig != null) {
                    // read bean.trainingPlanConfig.planName
                    beanTrainingPlanConfigPlanName = beanTrainingPlanConfig.getPlanName();
                }
        }
        // Uses the same mask as above, so the text is set on exactly the passes where the name was
        // read.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textA, beanTrainingPlanConfigPlanName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 11 goes to setMyLearning and id 4 to setBean. Each value is cast to its setter's
            // type, so a value of the wrong type throws ClassCastException.
            if (11 == variableId) {
                setMyLearning((MylearningList) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
