/*
 * Concrete binding for the first account cancellation step (activity_account_cancel): a LinearLayout
 * root with the included default title bar, the five reason options (security, privacy, content,
 * feature, other) with their check marks, the other-reason input with its word count, and the next
 * button. setTitle stores the title and the next pass hands it to the title bar; invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach the title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Maps sixteen slots of the cancellation form into final fields and binds only the title variable.
 * The options, check marks, input and word count are held as references, and no pass ever writes
 * to them. A title set through setTitle or through setVariable with id 15 raises dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings copies and clears mDirtyFlags under
 * synchronized(this), forwards the title to the included bar when either bit is set, then runs the
 * bar's pass.
 */
public class ActivityAccountCancelBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: 0 is the root, 1 the included title bar and 2 to 15 the id'd views;
        // mapBindings must be given the same size.
        sIncludes = new IncludedLayouts(16);
        // The root in slot 0 includes layout_default_titlebar, and that layout's binding goes to
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Options and check marks alternate: each option sits at an even slot from 2 to 10 and its
        // check mark in the next odd slot, for example privacy_option at 4 and privacy_check at 5.
        sViewsWithIds.put(R.id.security_option, 2);
        sViewsWithIds.put(R.id.security_check, 3);
        sViewsWithIds.put(R.id.privacy_option, 4);
        sViewsWithIds.put(R.id.privacy_check, 5);
        sViewsWithIds.put(R.id.content_option, 6);
        sViewsWithIds.put(R.id.content_check, 7);
        sViewsWithIds.put(R.id.feature_option, 8);
        sViewsWithIds.put(R.id.feature_check, 9);
        sViewsWithIds.put(R.id.other_option, 10);
        sViewsWithIds.put(R.id.other_check, 11);
        // The other-reason container, its input and its word count follow the option pairs in
        // slots 12 to 14, and the next button ends the table at 15.
        sViewsWithIds.put(R.id.other_reason_layout, 12);
        sViewsWithIds.put(R.id.et_other_reason, 13);
        sViewsWithIds.put(R.id.word_count, 14);
        sViewsWithIds.put(R.id.next_button, 15);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final LinearLayout securityOption;
    @NonNull
    public final ImageView securityCheck;
    @NonNull
    public final LinearLayout privacyOption;
    @NonNull
    public final ImageView privacyCheck;
    @NonNull
    public final LinearLayout contentOption;
    @NonNull
    public final ImageView contentCheck;
    @NonNull
    public final LinearLayout featureOption;
    @NonNull
    public final ImageView featureCheck;
    @NonNull
    public final LinearLayout otherOption;
    @NonNull
    public final ImageView otherCheck;
    @NonNull
    public final RelativeLayout otherReasonLayout;
    @NonNull
    public final EditText etOtherReason;
    @NonNull
    public final TextView wordCount;
    @NonNull
    public final TextView nextButton;
    // variables
    @Nullable
    public TitleData title;
    // dirty bits: 0x1 title, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityAccountCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once with the tables above and returns the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityAccountCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root; setRootTag below then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Registers the title bar as a child, so its rebind requests run through this binding.
        setContainedBinding(this.titleBar);
        this.securityOption = (LinearLayout) bindings[2];
        // Each cast follows the slot table, and a layout view of another type throws
        // ClassCastException here at inflation.
        this.securityCheck = (ImageView) bindings[3];
        this.privacyOption = (LinearLayout) bindings[4];
        this.privacyCheck = (ImageView) bindings[5];
        this.contentOption = (LinearLayout) bindings[6];
        this.contentCheck = (ImageView) bindings[7];
        this.featureOption = (LinearLayout) bindings[8];
        this.featureCheck = (ImageView) bindings[9];
        this.otherOption = (LinearLayout) bindings[10];
        this.otherCheck = (ImageView) bindings[11];
        this.otherReasonLayout = (RelativeLayout) bindings[12];
        this.etOtherReason = (EditText) bindings[13];
        this.wordCount = (TextView) bindings[14];
        this.nextButton = (TextView) bindings[15];
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass pushes the title even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since a full rebind covers the title bit.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar too, so its own views rebind in the next pass.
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
        // This binding's bits are checked first; when they are clear, the answer comes from the
        // title bar.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted; any other id returns false and leaves the title alone, and a
        // value of another type fails the cast with ClassCastException.
        if (15 == variableId) {
            setTitle((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable TitleData title) {
        // Stored without a check; null is allowed and reaches the title bar as null.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Schedules the pass rather than binding now, so repeated setTitle calls before it
        // collapse into one push of the latest title.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setTitle that runs during the pass sets
            // its bit after the copy and schedules the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the flags are 0x2 after construction, 0x1 after setTitle and 0x3 after both;
        // each is nonzero under the 0x3 mask, so the title is pushed, while flags 0 skip it.
        TitleData title = this.title;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setTitle(title);
        }
        // Runs the title bar's pending bindings after its title has been set, in this same pass.
        executeBindingsOn(titleBar);
    }
}
