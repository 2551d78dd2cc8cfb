/*
 * Connects a GestureCover to its layout. The constructor looks up eight views under the given root
 * and stores them in the cover's volume, brightness and fast-forward fields. unbind() later sets
 * those same fields to null. The two calls pair up once per binding, and a second unbind() throws.
 */
package hw.code.learningcloud.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.HiTrainingAcademy.R;

public class GestureCover_ViewBinding implements Unbinder {
    public GestureCover target;

    /**
     * Each lookup is required: if an id is missing from source, the Utils call fails with an
     * exception that carries the quoted field description, so the layout must contain all eight
     * ids. The AsType variants also check that the view found is an ImageView or a TextView.
     */
    public GestureCover_ViewBinding(GestureCover target, View source) {
        this.target = target;

        target.mVolumeBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_volume_box, "field 'mVolumeBox'");
        target.mBrightnessBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_brightness_box, "field 'mBrightnessBox'");
        target.mVolumeIcon = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_icon, "field 'mVolumeIcon'", ImageView.class);
        target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_text, "field 'mVolumeText'", TextView.class);
        target.mBrightnessText = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_brightness_text, "field 'mBrightnessText'", TextView.class);
        target.mFastForwardBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_fast_forward_box, "field 'mFastForwardBox'");
        target.mFastForwardStepTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_step_time, "field 'mFastForwardStepTime'", TextView.class);
        target.mFastForwardProgressTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time, "field 'mFastForwardProgressTime'", TextView.class);
    }

    @Override
    public void unbind() {
        GestureCover target = this.target;
        // The target field doubles as the bound flag, and it is cleared before the views are
        // released, so a repeat call fails here instead of touching a released cover.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVolumeBox = null;
        target.mBrightnessBox = null;
        target.mVolumeIcon = null;
        target.mVolumeText = null;
        target.mBrightnessText = null;
        target.mFastForwardBox = null;
        target.mFastForwardStepTime = null;
        target.mFastForwardProgressTime = null;
    }
}
