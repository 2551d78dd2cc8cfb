/*
 * Concrete binding for the drop-off appointment form (fragment_songji): a FrameLayout root with the
 * form ScrollView (flight, time, departure, destination, name and phone), the driver detail rows, the
 * two notice rows, the submit button and the after-submit panel with its back link; the views go to
 * FormBinding. No variables are bound, so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hw.code.HiTrainingAcademy.R;

public class FragmentSongjiBinding extends FormBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_before, 1);
        sViewsWithIds.put(R.id.et_hangban, 2);
        sViewsWithIds.put(R.id.rl_appoint_time, 3);
        sViewsWithIds.put(R.id.dd_time, 4);
        sViewsWithIds.put(R.id.tv_arrive_time, 5);
        sViewsWithIds.put(R.id.et_address, 6);
        sViewsWithIds.put(R.id.et_dest_hotel, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_phone_number, 9);
        sViewsWithIds.put(R.id.rl_chexing, 10);
        sViewsWithIds.put(R.id.tv_chexing, 11);
        sViewsWithIds.put(R.id.rl_chepai, 12);
        sViewsWithIds.put(R.id.tv_chepaihao, 13);
        sViewsWithIds.put(R.id.rl_siji, 14);
        sViewsWithIds.put(R.id.tv_driver, 15);
        sViewsWithIds.put(R.id.ll_tixing1, 16);
        sViewsWithIds.put(R.id.ll_tixing2, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
        sViewsWithIds.put(R.id.ll_after, 19);
        sViewsWithIds.put(R.id.tv_return_back_class, 20);
    }

    // views
    @NonNull
    public final FrameLayout mRoot;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public FragmentSongjiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public FragmentSongjiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[18]
                , (ImageView) bindings[4]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[2]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[14]
                , (ScrollView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
        );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
