/*
 * Concrete binding for the second account cancellation step (activity_account_cancel2): a
 * LinearLayout root with the included default title bar, the notice title, the WebView with the
 * notice content and the cancel and next buttons. setTitleData stores the title and the next pass
 * hands it to the title bar; invalidateAll, hasPendingBindings and setLifecycleOwner reach the title
 * bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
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
 * Keeps all six mapped slots in its own final fields, with titleData as the only bound variable. A
 * title set through setTitleData or through setVariable with id 15 raises dirty bit 0x1, and
 * invalidateAll sets bit 0x2 instead. executeBindings copies and clears mDirtyFlags under
 * synchronized(this), forwards the title to the included bar when either bit is set, then runs
 * that bar's pass. The title text, WebView and buttons are only referenced here and never written
 * by a pass.
 */
public class ActivityAccountCancel2Binding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the included title bar at 1 and the four id'd views at 2 to 5.
        sIncludes = new IncludedLayouts(6);
        // The include hangs off the root in slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor casts from.
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.content_web_view, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.next_button, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView contentWebView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView nextButton;
    // variables
    @Nullable
    public TitleData titleData;
    // dirty bits: 0x1 titleData, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityAccountCancel2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the next constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAccountCancel2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Makes the title bar a child binding, so its rebind requests go through this one.
        setContainedBinding(this.titleBar);
        this.titleText = (TextView) bindings[2];
        // A view whose type differs from its cast fails here with ClassCastException.
        this.contentWebView = (WebView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
        this.nextButton = (TextView) bindings[5];
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so the title is pushed even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, since a full rebind already includes the title.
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
        // Reports true if either this binding or the title bar has work waiting.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 15 returns false with nothing stored; a non-TitleData value fails the
        // cast with ClassCastException.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleData(@Nullable TitleData titleData) {
        // Null is stored and later handed to the title bar unchanged.
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Schedules a pass rather than binding now, so several setters before it share one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setTitleData from being lost,
        // because its bit lands after the copy and triggers the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 after setTitleData or 0x2 after invalidateAll are both nonzero under
        // the 0x3 mask and push the title, while flags 0 skip it.
        TitleData titleData = this.titleData;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setTitle(titleData);
        }
        // Runs the title bar's pending work in this same pass, after the new title has been handed
        // to it.
        executeBindingsOn(titleBar);
    }
}
