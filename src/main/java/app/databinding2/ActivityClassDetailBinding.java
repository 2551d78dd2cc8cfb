/*
 * Concrete binding for the class detail screen (activity_class_detail): a LinearLayout root with the
 * class video view, its cover with the play button, the back icon and the detail content with the
 * scan, trip, appointment, parking, questionnaire and video entries. No variables are bound, so
 * executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kk.taurus.playerbase.widget.BaseVideoView;

import hw.code.HiTrainingAcademy.R;

/**
 * Maps twelve slots of the class detail layout into final fields, with the root at slot 0. Its
 * dirty state is a single full-rebind bit that invalidateAll sets and executeBindings clears, both
 * under synchronized(this). After a pass, hasPendingBindings reports false until invalidateAll
 * runs again. There are no included layouts or variables, so setVariable and onFieldChange always
 * return false.
 */
public class ActivityClassDetailBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings gets null here and only the id table guides it.
        sIncludes = null;
        // The eleven id'd views take slots 1 to 11, the same indexes the constructor reads, and
        // the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.video_cover, 2);
        sViewsWithIds.put(R.id.play_button, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.detail_content, 5);
        sViewsWithIds.put(R.id.scan_entry, 6);
        sViewsWithIds.put(R.id.trip_entry, 7);
        sViewsWithIds.put(R.id.appointment_entry, 8);
        sViewsWithIds.put(R.id.park_entry, 9);
        sViewsWithIds.put(R.id.questionnaire_entry, 10);
        sViewsWithIds.put(R.id.video_play_entry, 11);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final BaseVideoView videoView;
    @NonNull
    public final FrameLayout videoCover;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout detailContent;
    @NonNull
    public final LinearLayout scanEntry;
    @NonNull
    public final LinearLayout tripEntry;
    @NonNull
    public final LinearLayout appointmentEntry;
    @NonNull
    public final LinearLayout parkEntry;
    @NonNull
    public final LinearLayout questionnaireEntry;
    @NonNull
    public final LinearLayout videoPlayEntry;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ActivityClassDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root slot plus the eleven id'd slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityClassDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root; setRootTag below then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        // Each cast follows the slot table, and a layout view of another type throws
        // ClassCastException here.
        this.videoView = (BaseVideoView) bindings[1];
        this.videoCover = (FrameLayout) bindings[2];
        this.playButton = (ImageView) bindings[3];
        this.backButton = (ImageView) bindings[4];
        this.detailContent = (LinearLayout) bindings[5];
        this.scanEntry = (LinearLayout) bindings[6];
        this.tripEntry = (LinearLayout) bindings[7];
        this.appointmentEntry = (LinearLayout) bindings[8];
        this.parkEntry = (LinearLayout) bindings[9];
        this.questionnaireEntry = (LinearLayout) bindings[10];
        this.videoPlayEntry = (LinearLayout) bindings[11];
        setRootTag(root);
        // Sets the only dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass; nothing is written to any view when it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings, so nothing else can be pending.
        return false;
    }

    /**
     * Every id returns false, so setting any variable on this binding stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the same lock as invalidateAll, so a concurrent invalidateAll either lands before
        // this clear or sets the bit again afterwards and schedules another pass.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
