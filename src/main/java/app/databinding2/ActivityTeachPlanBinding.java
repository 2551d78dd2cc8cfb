/*
 * Concrete binding for the teaching plan detail screen (activity_teach_plan): a LinearLayout root with
 * the included default title bar, the course, customer, time, address, quota, headmaster and contact
 * texts, the attachment link, the timetable container and the reject/pass operation row. setTitle
 * stores the title and the next pass hands it to the title bar; invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach the title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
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
 * Turns an inflated teaching plan layout into typed view fields and keeps its one variable, the
 * title, in step with the included title bar. The two-argument constructor has mapBindings fill a
 * fourteen-slot array, and the second constructor casts each slot into a field. Setters and
 * invalidations only mark bits in mDirtyFlags and ask for a rebind; executeBindings later reads
 * and clears those bits and forwards the title. The title bar is a child binding, so
 * invalidations, pending checks and lifecycle changes are passed on to it.
 */
public class ActivityTeachPlanBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen is the slot count: slot 0 is the root, slot 1 the included title bar and slots
        // 2 to 13 the views with ids.
        sIncludes = new IncludedLayouts(14);
        // The include sits under the root (index 0) and its binding lands in slot 1, which the
        // constructor casts to TitleBarBinding2.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        // Each id maps to the slot its view is stored in; changing a slot here needs the matching
        // bindings index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_name, 2);
        sViewsWithIds.put(R.id.tv_customer, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_trainee_quota, 6);
        sViewsWithIds.put(R.id.tv_headmaster, 7);
        sViewsWithIds.put(R.id.tv_contacts, 8);
        sViewsWithIds.put(R.id.tv_attachment, 9);
        sViewsWithIds.put(R.id.ll_timetable, 10);
        sViewsWithIds.put(R.id.ll_operation, 11);
        sViewsWithIds.put(R.id.tv_reject, 12);
        sViewsWithIds.put(R.id.tv_pass, 13);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvTraineeQuota;
    @NonNull
    public final TextView tvHeadmaster;
    @NonNull
    public final TextView tvContacts;
    @NonNull
    public final TextView tvAttachment;
    @NonNull
    public final LinearLayout llTimetable;
    @NonNull
    public final LinearLayout llOperation;
    @NonNull
    public final TextView tvReject;
    @NonNull
    public final TextView tvPass;
    // variables
    @Nullable
    public TitleData title;
    // dirty bits: 0x1 title, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityTeachPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled array, sized 14 to
        // match the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityTeachPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Registering the title bar as a contained binding ties its rebinds to this binding's
        // passes.
        setContainedBinding(this.titleBar);
        this.tvCourseName = (TextView) bindings[2];
        this.tvCustomer = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        this.tvAddress = (TextView) bindings[5];
        this.tvTraineeQuota = (TextView) bindings[6];
        this.tvHeadmaster = (TextView) bindings[7];
        this.tvContacts = (TextView) bindings[8];
        this.tvAttachment = (TextView) bindings[9];
        this.llTimetable = (LinearLayout) bindings[10];
        this.llOperation = (LinearLayout) bindings[11];
        this.tvReject = (TextView) bindings[12];
        this.tvPass = (TextView) bindings[13];
        setRootTag(root);
        // mDirtyFlags starts at -1 from its initializer; invalidateAll replaces it with the
        // full-rebind bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending title bit is replaced; 0x2 alone already makes
            // executeBindings push the title.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views are refreshed in the same pass through
        // executeBindingsOn.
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
        // With no local bits set, pending work can still sit in the title bar, so its answer is
        // returned.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the id used for the title here and in notifyPropertyChanged; any other id returns
        // false, and a value of another type fails the cast with ClassCastException.
        if (15 == variableId) {
            setTitle((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable TitleData title) {
        // The field is written before the bit is set, so the pass that sees 0x1 reads the new
        // title; null is stored and later passed on as given.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 15 on this binding are told the title changed.
        notifyPropertyChanged(15);
        // Only schedules a pass; the title bar sees the new title once executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included title bar uses the same lifecycle as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock hands this pass every bit set so far; a setter
            // running after the block sets its bit anew and requests another pass. Example:
            // setTitle right after construction leaves 0x2|0x1 = 0x3, which passes the mask below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData title = this.title;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setTitle(title);
        }
        // Runs the title bar's pending bindings after its title has been set, so it shows this
        // pass's value.
        executeBindingsOn(titleBar);
    }
}
