/*
 * Concrete binding for the payment result screen (activity_pay_result): a LinearLayout root with the
 * included default title bar, the state icon, state and info texts, the success row with the view
 * order and back buttons, and the button shown after a failed payment. setTitleData stores the title
 * and the next pass hands it to the title bar; invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach the title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityPayResultBinding extends ViewDataBinding {

    /**
     * Nine slots: the root in 0, the title bar include in 1, and the seven id views in 2 to 8.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps each of the seven view ids to a slot from 2 to 8; mapBindings puts each found view into
     * that entry of the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        // The include belongs to the root view at index 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pay_state, 2);
        sViewsWithIds.put(R.id.tv_pay_state, 3);
        sViewsWithIds.put(R.id.tv_pay_info, 4);
        sViewsWithIds.put(R.id.ll_pay_success, 5);
        sViewsWithIds.put(R.id.btn_view_order, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.btn_pay_failed, 8);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Included title bar binding from slot 1; it is the only view here that data binding writes
     * to.
     */
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final ImageView ivPayState;
    @NonNull
    public final TextView tvPayState;
    @NonNull
    public final TextView tvPayInfo;
    @NonNull
    public final LinearLayout llPaySuccess;
    /**
     * The three button fields are typed as TextView, so the casts in the constructor need TextView
     * instances at slots 6 to 8.
     */
    @NonNull
    public final TextView btnViewOrder;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnPayFailed;
    // variables
    @Nullable
    public TitleData titleData;
    // dirty bits: 0x1 titleData, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityPayResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces the nine-entry array in slot order, which the other constructor reads by fixed
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityPayResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Makes the title bar a contained binding of this screen's binding.
        setContainedBinding(this.titleBar);
        this.ivPayState = (ImageView) bindings[2];
        this.tvPayState = (TextView) bindings[3];
        this.tvPayInfo = (TextView) bindings[4];
        this.llPaySuccess = (LinearLayout) bindings[5];
        this.btnViewOrder = (TextView) bindings[6];
        this.btnBack = (TextView) bindings[7];
        this.btnPayFailed = (TextView) bindings[8];
        setRootTag(root);
        // Placed after all assignments because invalidateAll reaches into titleBar; called earlier
        // it would find the field still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit, which makes the next pass push the
            // title again whether or not it changed.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when only the title bar still has pending work.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles only variable id 15, the id setTitleData also notifies; every other id returns
        // false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // ORing preserves other bits, so a waiting full rebind plus a new title gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset atomically, so a title set during this pass marks new
            // work for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            // After one setTitleData the snapshot is 0x1; 0x1 & 0x3 is 1, so setTitle runs. The
            // first pass after construction sees 0x2 and runs it too.
            titleBar.setTitle(titleData);
        }
        // Flushes the title bar's pending bindings after the title was handed to it, in the same
        // frame as this pass.
        executeBindingsOn(titleBar);
    }
}
