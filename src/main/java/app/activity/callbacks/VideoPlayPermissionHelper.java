package app.activity.callbacks;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;

import java.lang.ref.WeakReference;

import k.a.a_2;
import k.a.b_2;

/**
 * VideoPlayActivity 的权限请求逻辑
 */
public final class VideoPlayPermissionHelper {

    /**
     * Same entries as storagePermissionsAlt. Each array goes with its own request code: 7 here, 8
     * for the other.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] storagePermissionsAlt = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * One slot per request code. A second request made before the result arrives replaces the
     * stored action, so only the latest one runs. The actions hold the activity through a
     * WeakReference, so these static fields do not keep it from being collected.
     */
    public static a_2 pendingPlayAction, pendingCatagoryAction;

    /**
     * When b_2.a returns true, the video plays at once and pendingPlayAction is not touched.
     * Otherwise the arguments are kept until the result for code 7 arrives.
     */
    public static void startPlayWithPermission(VideoPlayActivity act, CatagoryBean bean, String courseActivityId, String courseActivityName, String CourseNo, String url, int current, String Outlines) {
        if (b_2.a(act, storagePermissions)) {
            act.playM3u8Video(bean, courseActivityId, courseActivityName, CourseNo, url, current, Outlines);
        } else {
            pendingPlayAction = new PendingPlayAction(act, bean, courseActivityId, courseActivityName, CourseNo, url, current, Outlines);
            ActivityCompat.requestPermissions(act, storagePermissions, 7);
        }
    }

    public static void startCatagoryWithPermission(VideoPlayActivity act, CatagoryBean category, String courseID, int position) {
        if (b_2.a(act, storagePermissionsAlt)) {
            act.downloadAndOpenPdf(category, courseID, position);
        } else {
            pendingCatagoryAction = new PendingCatagoryAction(act, category, courseID, position);
            ActivityCompat.requestPermissions(act, storagePermissionsAlt, 8);
        }
    }

    /**
     * The codes here must match the ones passed to requestPermissions above; any other code is
     * ignored. The slot is cleared whatever the outcome, so an action whose result fails b_2.a is
     * dropped, not retried.
     */
    public static void onPermissionResult(VideoPlayActivity act, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 7:
                if (b_2.a(grantResults)) {
                    // Null when no action is stored for this code; then nothing runs.
                    if (pendingPlayAction != null) pendingPlayAction.a();
                } else {
                    act.showSdcardPermissionDialog();
                }
                pendingPlayAction = null;
                break;
            case 8:
                if (b_2.a(grantResults)) {
                    if (pendingCatagoryAction != null) pendingCatagoryAction.a();
                } else {
                    act.showSdcardPermissionDialog();
                }
                pendingCatagoryAction = null;
                break;
            default:
                break;
        }
    }

    public static final class PendingPlayAction implements a_2 {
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
        public void a() {
            // Returns without doing anything if the activity has been collected.
            VideoPlayActivity act = activityRef.get();
            if (act == null) return;
            act.playM3u8Video(category, courseActivityId, courseActivityName, CourseNo, url, current, Outlines);
        }
    }

    public static final class PendingCatagoryAction implements a_2 {
        public final WeakReference<VideoPlayActivity> activityRef;
        public final CatagoryBean category;
        /**
         * Holds the courseID that startCatagoryWithPermission passes in.
         */
        public final String categoryId;
        public final int position;

        public PendingCatagoryAction(VideoPlayActivity act, CatagoryBean category, String categoryId, int position) {
            this.activityRef = new WeakReference<>(act);
            this.category = category;
            this.categoryId = categoryId;
            this.position = position;
        }

        @Override
        public void a() {
            VideoPlayActivity act = activityRef.get();
            if (act == null) return;
            act.downloadAndOpenPdf(category, categoryId, position);
        }
    }
}
