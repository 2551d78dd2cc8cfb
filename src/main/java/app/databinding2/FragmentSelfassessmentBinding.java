/*
 * Concrete binding for the self-assessment list (fragment_selfassessment): a FrameLayout root with the
 * filter button, the login prompt, a SmartRefreshLayout around the RecyclerView and the filter panel
 * with its close area, option texts and confirm button. The LoginClickHandler (id 6, bit 0x1) is read
 * at click time; bit 0x2 marks a full invalidation, on which the login prompt's click callback is
 * attached.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.SelfAssessmentFragment.LoginClickHandler;

/**
 * Of the sixteen mapped views, only loginView gets a listener from this binding. The filter
 * button, filter panel, refresh layout and list are only exposed as public fields.
 */
public class FragmentSelfassessmentBinding extends ViewDataBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 15 follow the ids in the order listed. Slot 0 is the root, so the array built
        // by mapBindings needs 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_filter, 1);
        sViewsWithIds.put(R.id.ll_login, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.ll_filter, 5);
        sViewsWithIds.put(R.id.view_filter_close, 6);
        sViewsWithIds.put(R.id.tv_ext0_zero, 7);
        sViewsWithIds.put(R.id.tv_ext0_one, 8);
        sViewsWithIds.put(R.id.tv_ext1_one, 9);
        sViewsWithIds.put(R.id.tv_ext1_two, 10);
        sViewsWithIds.put(R.id.tv_ext1_three, 11);
        sViewsWithIds.put(R.id.tv_ext1_four, 12);
        sViewsWithIds.put(R.id.tv_ext2_one, 13);
        sViewsWithIds.put(R.id.tv_ext2_two, 14);
        sViewsWithIds.put(R.id.tv_filter_confirm, 15);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView filterButton;
    @NonNull
    public final LinearLayout loginView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final View filterCloseView;
    @NonNull
    public final TextView ext0ZeroOption;
    @NonNull
    public final TextView ext0OneOption;
    @NonNull
    public final TextView ext1OneOption;
    @NonNull
    public final TextView ext1TwoOption;
    @NonNull
    public final TextView ext1ThreeOption;
    @NonNull
    public final TextView ext1FourOption;
    @NonNull
    public final TextView ext2OneOption;
    @NonNull
    public final TextView ext2TwoOption;
    @NonNull
    public final TextView filterConfirmButton;
    // listeners
    @NonNull
    public final View.OnClickListener loginViewClickListener;
    // variables
    @Nullable
    public LoginClickHandler clickHandler;
    // dirty bits: 0x1 clickHandler, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentSelfassessmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus the fifteen ids above. Adding a view id
        // means raising this count and adding the matching cast in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentSelfassessmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the type of the view found for that slot; an object of another type
        // fails here with ClassCastException during construction.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterButton = (TextView) bindings[1];
        this.loginView = (LinearLayout) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.filterLayout = (LinearLayout) bindings[5];
        // filterCloseView is held as a plain View, so any view type under view_filter_close fits
        // this cast.
        this.filterCloseView = (View) bindings[6];
        this.ext0ZeroOption = (TextView) bindings[7];
        this.ext0OneOption = (TextView) bindings[8];
        this.ext1OneOption = (TextView) bindings[9];
        this.ext1TwoOption = (TextView) bindings[10];
        this.ext1ThreeOption = (TextView) bindings[11];
        this.ext1FourOption = (TextView) bindings[12];
        this.ext2OneOption = (TextView) bindings[13];
        this.ext2TwoOption = (TextView) bindings[14];
        this.filterConfirmButton = (TextView) bindings[15];
        setRootTag(root);
        // Callback id 1 reaches onClick.
        this.loginViewClickListener = new ClickCallback(this, 1);
        // Overwrites the initial -1 with 0x2 and requests a rebind, so the first executeBindings
        // attaches the login click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1. Nothing is lost, since executeBindings reads
            // only bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from setClickHandler, even though that
            // bit alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one handled; others return false. null is accepted and clears
        // the handler, while a value of another type fails the cast.
        if (6 == variableId) {
            setClickHandler((LoginClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable LoginClickHandler clickHandler) {
        // The field is written before the flag is set and the rebind is requested. The listener
        // already attached reads this field at click time, so the next click uses the new handler
        // without the listener being reattached.
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passes a local field count of 0), so a
        // field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a setClickHandler that runs later
            // marks the next pass instead of being erased. Example: a handler set before the first
            // pass leaves the flags at 0x3, and its 0x2 bit attaches the listener; a later 0x1
            // alone leaves the views untouched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks are attached on a full invalidation only; they read the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginView.setOnClickListener(this.loginViewClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source id 1, the login view, is the only source. The local copy keeps the null check
            // and the call on the same reference, and with no handler the click is ignored.
            case 1: {
                LoginClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick();
                }
                break;
            }
        }
    }
}
