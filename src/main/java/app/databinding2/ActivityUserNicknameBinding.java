/*
 * Concrete binding for the nickname screen (activity_user_nickname): a LinearLayout root with the
 * included default title bar, the nickname input and the save button. setTitleData stores the title
 * and the next pass hands it to the title bar; invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach the title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Wraps an inflated nickname layout in typed fields and keeps one variable, titleData, flowing
 * into the included title bar. Construction goes through mapBindings, which fills a four-slot
 * array that the second constructor casts; the title bar arrives already bound as a child binding
 * in slot 1. setTitleData and invalidateAll only set bits in mDirtyFlags and request a pass;
 * executeBindings consumes the bits and then runs the title bar's own bindings.
 */
public class ActivityUserNicknameBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the title bar binding at 1, the nickname input at 2 and the
        // save view at 3.
        sIncludes = new IncludedLayouts(4);
        // The include is found under the root (index 0) and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_nickname, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final EditText nicknameInput;
    @NonNull
    public final TextView saveButton;
    // variables
    @Nullable
    public TitleData titleData;
    // dirty bits: 0x1 titleData, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityUserNicknameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityUserNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Making the title bar a contained binding links its rebinds to this binding.
        setContainedBinding(this.titleBar);
        this.nicknameInput = (EditText) bindings[2];
        this.saveButton = (TextView) bindings[3];
        setRootTag(root);
        // Sets the full-rebind bit 0x2 in place of the initializer's -1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, which loses nothing because 0x2 alone makes
            // executeBindings push the title.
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
        // The title bar may still have work of its own even when this binding has none.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is known; other ids give false, and a non-TitleData value fails the cast.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleData(@Nullable TitleData titleData) {
        // Stored before the dirty bit, so the pass that sees 0x1 reads this value; null is
        // forwarded as is.
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // The view is not touched here; the title reaches the bar in the next executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar shares this binding's lifecycle owner.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so bits set after this point start another
            // pass instead of being lost; flags of 0x2, 0x1 or 0x3 all satisfy the mask below.
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setTitle(titleData);
        }
        // Flushes the title bar's pending bindings after its title is set, within this same pass.
        executeBindingsOn(titleBar);
    }
}
