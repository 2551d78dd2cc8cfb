/*
 * Runs two storage-dependent VideoPlayActivity actions, video playback through playM3u8 and PDF
 * preparation through preparePdfFile, once read and write external storage permissions are held.
 * If PermissionUtils.hasSelfPermissions already reports them granted, the action runs at once.
 * Otherwise its arguments go into a static pending action and permission is requested with code 7
 * or 8. The activity has to forward its permission result to onPermissionResult, which runs the
 * stored action when verifyPermissions passes or shows the activity's storage dialog when it
 * fails.
 */
package app.activity.callbacks;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * VideoPlayActivity 的权限请求逻辑
 */
public final class VideoPlayPermissionHelper {

    /**
     * Read and write external storage, checked and requested with code 7 before playback.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Same two permissions as storagePermissions, used for the PDF path with code 8.
     */
    public static final String[] storagePermissionsAlt = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * One static slot per action kind: a new request of the same kind replaces the stored one, and
     * onPermissionResult empties it after the result. The stored actions keep the activity only
     * through a WeakReference.
     */
    public static GrantableRequest pendingPlayAction, pendingCatagoryAction;

    /**
     * When PermissionUtils.a returns true, the video plays at once and pendingPlayAction is not touched.
     * Otherwise the arguments are kept until the result for code 7 arrives.
     */
    public static void startPlayWithPermission(VideoPlayActivity act, CatagoryBean bean, String courseActivityId, String courseActivityName, String CourseNo, String url, int current, String Outlines) {
        if (PermissionUtils.hasSelfPermissions(act, storagePermissions)) {
            act.playM3u8(bean, courseActivityId, courseActivityName, CourseNo, url, current, Outlines);
        } else {
            pendingPlayAction = new PendingPlayAction(act, bean, courseActivityId, courseActivityName, CourseNo, url, current, Outlines);
            ActivityCompat.requestPermissions(act, storagePermissions, 7);
        }
    }

    /**
     * Same flow as startPlayWithPermission with storagePermissionsAlt and code 8; the PDF is
     * prepared at once, or after the grant arrives through onPermissionResult.
     */
    public static void startCatagoryWithPermission(VideoPlayActivity act, CatagoryBean category, String courseID, int position) {
        if (PermissionUtils.hasSelfPermissions(act, storagePermissionsAlt)) {
            act.preparePdfFile(category, courseID, position);
        } else {
            pendingCatagoryAction = new PendingCatagoryAction(act, category, courseID, position);
            ActivityCompat.requestPermissions(act, storagePermissionsAlt, 8);
        }
    }

    /**
     * The codes here must match the ones passed to requestPermissions above; any other code is
     * ignored. The slot is cleared whatever the outcome, so an action whose result fails PermissionUtils.a is
     * dropped, not retried.
     */
    public static void onPermissionResult(VideoPlayActivity act, int requestCode, int[] grantResults) {
        // Case labels must match the codes used in requestPermissions here and in each proceed
        // method.
        switch (requestCode) {
            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingPlayAction != null) pendingPlayAction.grant();
                } else {
                    // A denial shows the activity's storage dialog, and the stored arguments are
                    // not used.
                    act.showSdcardPermissionDialog();
                }
                pendingPlayAction = null;
                break;
            case 8:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCatagoryAction != null) pendingCatagoryAction.grant();
                } else {
                    act.showSdcardPermissionDialog();
                }
                pendingCatagoryAction = null;
                break;
            default:
                break;
        }
    }

    /**
     * Captures the playM3u8 arguments so playback can resume unchanged after the permission
     * result.
     */
    public static final class PendingPlayAction implements GrantableRequest {
        public final WeakReference<VideoPlayActivity> activityRef;
        public final CatagoryBean category;
        public final String courseActivityId, courseActivityName, CourseNo, url, Outlines;
        public final int current;

        public PendingPlayAction(VideoPlayActivity act, CatagoryBean bean, String courseActivityId, String courseActivityName, String CourseNo, String url, int current, String Outlines) {
            this.activityRef = new WeakReference<>(act);
            this.category = bean;
            this.courseActivityId = courseActivityId;
            this.courseActivityName = courseActivityName;
            this.CourseNo = CourseNo;
            this.url = url;
            this.current = current;
            this.Outlines = Outlines;
        }

        @Override
        public void grant() {
            // If the activity has been collected in the meantime, the grant does nothing and the
            // stored arguments are lost.
            VideoPlayActivity act = activityRef.get();
            if (act == null) return;
            act.playM3u8(category, courseActivityId, courseActivityName, CourseNo, url, current, Outlines);
        }

        @Override
        public void proceed() {
            // Requests again with code 7, so the result comes back to the same case in
            // onPermissionResult.
            VideoPlayActivity act = activityRef.get();
            if (act == null) return;
            ActivityCompat.requestPermissions(act, storagePermissions, 7);
        }

        /**
         * A denial is handled in onPermissionResult, so there is nothing to do here.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Captures the preparePdfFile arguments; the courseID from startCatagoryWithPermission is
     * stored as categoryId.
     */
    public static final class PendingCatagoryAction implements GrantableRequest {
        public final WeakReference<VideoPlayActivity> activityRef;
        public final CatagoryBean category;
        public final String categoryId;
        public final int position;

        public PendingCatagoryAction(VideoPlayActivity act, CatagoryBean category, String categoryId, int position) {
            this.activityRef = new WeakReference<>(act);
            this.category = category;
            this.categoryId = categoryId;
            this.position = position;
        }

        @Override
        public void grant() {
            VideoPlayActivity act = activityRef.get();
            if (act == null) return;
            act.preparePdfFile(category, categoryId, position);
        }

        @Override
        public void proceed() {
            // Same weak lookup as grant: if the activity has been collected, no new request is
            // made.
            VideoPlayActivity act = activityRef.get();
            if (act == null) return;
            ActivityCompat.requestPermissions(act, storagePermissionsAlt, 8);
        }

        /**
         * A denial is handled in onPermissionResult, so there is nothing to do here.
         */
        @Override
        public void cancel() {
        }
    }
}
