/*
 * Binds a certificate layout of 17 slots: the root, an included title bar and fifteen views found
 * by id, which are handed to the superclass. Title data is the only variable. setTitleData stores
 * it, sets bit 0x1 and asks for a rebind. executeBindings later pushes the value into the title
 * bar and then runs the title bar's own pending bindings. invalidateAll also invalidates the title
 * bar, so a full refresh covers both levels.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class CertificateBinding2 extends CertificateBase {

    /**
     * Describes the one include: the title bar layout sits inside slot 0 and is bound into slot 1.
     * The array size, 17, equals the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 16. mapBindings uses this table to place each view that has
     * one of these ids.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding2 mTitleBar;

    public final LinearLayout mRoot;

    // 0x1: title data changed, 0x2: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_pic, 2);
        sViewsWithIds.put(R.id.iv_bg_pic, 3);
        sViewsWithIds.put(R.id.iv_user_head, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.iv_zhengshu, 6);
        sViewsWithIds.put(R.id.ll_xunzhang, 7);
        sViewsWithIds.put(R.id.iv_small_pic, 8);
        sViewsWithIds.put(R.id.tv_xz_name, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.ll_shuoming, 11);
        sViewsWithIds.put(R.id.tv_day1, 12);
        sViewsWithIds.put(R.id.fl_wechat, 13);
        sViewsWithIds.put(R.id.fl_wechat_moment, 14);
        sViewsWithIds.put(R.id.fl_save_file, 15);
        sViewsWithIds.put(R.id.fl_welink, 16);
    }

    public CertificateBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 17-entry array indexed by slot, which
        // the second constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public CertificateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order. For example, slot 15
        // comes second and slot 13 third, so each index must match the slot given to that id in
        // the table.
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (FrameLayout) bindings[15]
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[16]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
        );
        this.mTitleBar = (TitleBarBinding2) bindings[1];
        // Makes this binding the container of the title bar, so rebind requests from the include
        // are routed through this binding.
        setContainedBinding(mTitleBar);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root. setRootTag then tags the root with
        // this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with the full-invalidation bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit 0x2 also makes executeBindings() push the title data, since executeBindings() tests
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the binding variable id of the title data
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mTitleBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock. A setter that runs during the
            // pass sets a fresh bit that survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Example: the constructor leaves 0x2, and a later setTitleData adds 0x1, giving 0x3.
        // Either bit passes the mask, so setTitle runs once in that pass, with null if no title
        // data was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTitleBar.setTitle(titleData);
        }
        // Runs the include's pending bindings last, after it has received the title data in this
        // pass.
        executeBindingsOn(mTitleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
