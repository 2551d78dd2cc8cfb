/*
 * Binds the secure-pay layout, which includes the default title bar at bindings index 1 as a
 * TitleBarBinding2. Each step is passed on to that title bar: the lifecycle owner, full
 * invalidation in invalidateAll() and the pending check in hasPendingBindings(). titleData is the only variable, and setting it
 * marks bit 2. executeBindings() pushes titleData into the title bar whenever bit 2 or the full-pass bit 4 is
 * set, then calls executeBindingsOn on the title bar on every pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.ExpandListView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * 确认支付-页面
 */
public class ActivitySafePayBinding2 extends ActivitySafePayBinding {

    /**
     * 20 slots, matching the size passed to ViewDataBinding.mapBindings. The title bar is described here
     * with index 0, the name "layout_default_titlebar", index 1 and its layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0
                , new String[]{"layout_default_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.layout_default_titlebar});
        // Indices 2 to 19 name views in this layout; index 0 (the root) and index 1 (the included
        // title bar) do not appear here.
        viewIds.put(R.id.tv_order_number, 2);
        viewIds.put(R.id.ll_show_one_good, 3);
        viewIds.put(R.id.iv_course_cover, 4);
        viewIds.put(R.id.tv_course_name, 5);
        viewIds.put(R.id.tv_course_price, 6);
        viewIds.put(R.id.ll_show_multi_goods, 7);
        viewIds.put(R.id.elv_multi_goods, 8);
        viewIds.put(R.id.ll_collape_and_expand, 9);
        viewIds.put(R.id.tv_shen_suo, 10);
        viewIds.put(R.id.iv_shen_suo, 11);
        viewIds.put(R.id.elv_pay_channels, 12);
        viewIds.put(R.id.rl_active_code, 13);
        viewIds.put(R.id.iv_active_code_pay, 14);
        viewIds.put(R.id.tv_text1, 15);
        viewIds.put(R.id.tv_text2, 16);
        viewIds.put(R.id.tv_text3, 17);
        viewIds.put(R.id.tv_total_pay, 18);
        viewIds.put(R.id.tv_pay_now, 19);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    // pending bindings: 2 titleData, 4 all
    public long dirtyFlags = -1;

    public ActivitySafePayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIds));
    }

    public ActivitySafePayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must follow the parameter order of ActivitySafePayBinding, and index 1 must
        // hold a TitleBarBinding2 for its cast to succeed.
        super(bindingComponent, root, 1
                , (ExpandListView) bindings[8]
                , (ExpandListView) bindings[12]
                , (TitleBarBinding2) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    /**
     * Only id 15 is taken; any other id returns false.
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

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        // Set under the lock, so a concurrent executeBindings() either sees bit 2 or leaves it for the next
        // pass.
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Gives the included title bar the same lifecycle owner as this binding.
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
        // A change pending only in the title bar still counts, so this returns true even when the
        // outer flags are 0.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-pass bit. Calling titleBarBinding.invalidateAll() as well invalidates the
            // included binding too.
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


        // 0x6 covers bit 2 (titleData set) and bit 4 (full pass). Example: the first pass after
        // construction has flags 0x4, and 0x4 & 0x6 = 0x4, so the title bar receives titleData
        // even if it is still null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBarBinding.setTitle(titleData);
        }
        // Called on every pass, whether or not any bit was set.
        executeBindingsOn(titleBarBinding);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
