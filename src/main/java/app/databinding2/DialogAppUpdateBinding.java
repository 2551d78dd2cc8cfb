/*
 * Concrete binding for the app update dialog (dialog_app_update): a LinearLayout root with the icon,
 * the description, version, status, size and file info texts, the update log, the download layout
 * with its NumberProgressBar and speed and size texts, and the pause, retry, update and background
 * buttons, handed to DownloadProgressBinding. Each of the six string variables has its own dirty bit
 * and is written to its text view on the next pass; bit 0x40 marks a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.view.NumberProgressBar;

/**
 * Extends DownloadProgressBinding, which receives the download views through its constructor; this
 * class adds the root field, the dirty-bit bookkeeping and the code that writes six string
 * variables to their texts.
 */
public class DialogAppUpdateBinding extends DownloadProgressBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 15 with no gaps, so together with the root they fill the 16 slots asked
        // for below.
        sViewsWithIds.put(R.id.tv_update_log, 1);
        sViewsWithIds.put(R.id.tv_app_description, 2);
        sViewsWithIds.put(R.id.tv_version_number, 3);
        sViewsWithIds.put(R.id.tv_update_status, 4);
        sViewsWithIds.put(R.id.tv_target_size, 5);
        sViewsWithIds.put(R.id.tv_file_info, 6);
        sViewsWithIds.put(R.id.iv_update_icon, 7);
        sViewsWithIds.put(R.id.ll_download, 8);
        sViewsWithIds.put(R.id.number_progress_bar, 9);
        sViewsWithIds.put(R.id.tv_data_speed, 10);
        sViewsWithIds.put(R.id.tv_data_size, 11);
        sViewsWithIds.put(R.id.btn_pause, 12);
        sViewsWithIds.put(R.id.btn_retry, 13);
        sViewsWithIds.put(R.id.btn_update, 14);
        sViewsWithIds.put(R.id.tv_background, 15);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    // dirty bits: 0x1 fileName, 0x2 speed, 0x4 fileSize, 0x8 status, 0x10 percent, 0x20 remainTime, 0x40 full rebind
    public long mDirtyFlags = -1L;

    public DialogAppUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-element array: the root at index
        // 0 and each id view at the index given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public DialogAppUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked. The casts pick views by slot,
        // so the argument order must match the parameter order of the DownloadProgressBinding
        // constructor; a swapped index gives a ClassCastException or a view in the wrong field.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (NumberProgressBar) bindings[9]
                , (TextView) bindings[11]
                , (Button) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (Button) bindings[14]
                , (Button) bindings[13]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[1]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all six texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit, which is part of every mask checked in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because the flags
            // start non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 18 to 23 are the ones each setter passes to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable was not taken. A value that is not a
        // String throws ClassCastException on the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setFileName((String) variable);
        } else if (19 == variableId) {
            setSpeed((String) variable);
        } else if (20 == variableId) {
            setFileSize((String) variable);
        } else if (21 == variableId) {
            setStatus((String) variable);
        } else if (22 == variableId) {
            setPercent((String) variable);
        } else if (23 == variableId) {
            setRemainTime((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFileName(@Nullable String fileName) {
        // Each setter stores the value in the inherited field, sets its own bit under the lock,
        // notifies listeners of its id and schedules a rebind, so several calls before the next
        // frame merge into one pass.
        this.mFileName = fileName;
        synchronized (this) {
            // Only OR-ing in the bit keeps bits already set by other setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSpeed(@Nullable String speed) {
        this.mSpeed = speed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setFileSize(@Nullable String fileSize) {
        this.mFileSize = fileSize;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable String status) {
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPercent(@Nullable String percent) {
        this.mPercent = percent;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setRemainTime(@Nullable String remainTime) {
        this.mRemainTime = remainTime;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared in one locked step, so a setter running during this pass
        // sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared; a value set in between is written now and
        // again on the next pass.
        String fileName = this.mFileName;
        String speed = this.mSpeed;
        String fileSize = this.mFileSize;
        String status = this.mStatus;
        String percent = this.mPercent;
        String remainTime = this.mRemainTime;
        // Each mask is the variable's bit plus 0x40. After setSpeed alone the flags are 0x2: 0x42
        // & 0x2 is non-zero, so dataSpeed is updated, while 0x41 & 0x2 is 0, so fileNameText is
        // left alone. After invalidateAll the flags are 0x40, which matches all six masks.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, fileName);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.dataSpeed, speed);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.dataSize, fileSize);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.percentText, percent);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.remainTimeText, remainTime);
        }
    }
}
