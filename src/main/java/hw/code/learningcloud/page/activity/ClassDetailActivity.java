/*
 * Class detail screen with a video header and a row of entries that open related screens for the
 * ClassItemBean passed in the intent. initPlayer wires a receiver group, an event handler and this
 * activity as player listener. The play button builds a DataSource with a Referer header, and
 * startPlayback decides whether to start based on the mobile-network setting and network state.
 * Orientation changes arrive in onConfigurationChanged, which stores landscape, resizes the player
 * through applyLayoutMode and publishes the flag to the receiver group. The back button and
 * handler events read that flag to return to portrait. Lifecycle callbacks pause, resume or stop
 * playback, honouring the keepPlaying flag set by handler events.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.utils.NetworkUtils;

import app.databinding2.ActivityClassDetailBinding;
import app.viewmodel.PlaceholderViewModel;
import app.activity.callbacks.ClassDetailPermissions;
import app.player.VideoPlayerManager;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PUtil;
import hw.code.learningcloud.base.utils.StatusBarUtil;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.home.ClassItemBean;

import java.util.HashMap;

public class ClassDetailActivity extends BaseActivity implements OnPlayerEventListener {

    private ReceiverGroup receiverGroup;

    private boolean landscape;

    private ActivityClassDetailBinding binding;
    private PlaceholderViewModel viewModel;

    private ClassItemBean classItem;
    /**
     * URL that the play button feeds to the player; an empty value shows a toast instead of
     * playing.
     */
    public String videoUrl="https://videos.courses.example:443/Video/FormatFactoryPart2.mp4?AccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1617733005&response-content-disposition=inline&x-obs-security-token=YOUR_SECURITY_TOKEN&Signature=YOUR_SIGNATURE";
    /**
     * Set by player assist events and read in onResume to skip resuming playback.
     */
    private boolean keepPlaying;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_class_detail, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityClassDetailBinding) getBinding();
        // Every entry click below reads ids from this item, so it must be present in the launching
        // intent.
        classItem = (ClassItemBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.getClassItemKey());

        initPlayer();
        bindClickListeners();
    }

    private void initPlayer() {

        int defaultMargin = PUtil.dip2px(this, 2);
        // The shared player manager builds the receiver group; the same group later receives the
        // landscape flag.
        receiverGroup = VideoPlayerManager.getInstance().createReceiverGroup(this);

        // 如果要动态设置某些属性值
        receiverGroup.getGroupValue().putBoolean("controller_top_enable",
                true);
        // 设置接收组合
        binding.videoView.setReceiverGroup(receiverGroup);
        // 设置事件处理器
        binding.videoView.setEventHandler(eventHandler);
        // 事件监听器
        binding.videoView.setOnPlayerEventListener(this);

        // 竖屏
        applyLayoutMode(false);
    }

    private void bindClickListeners() {

        binding.videoPlayEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aboutIntent =
                        new Intent(ClassDetailActivity.this, VideoPlayActivity.class);
                // The video list screen gets the class's training plan config id.
                aboutIntent.putExtra(ExtraKeys.IntentKeys.getPlanConfigIdKey(), classItem.getTrainPlanConfigId());
                startActivity(aboutIntent);
            }
        });
        binding.parkEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aboutIntent =
                        new Intent(ClassDetailActivity.this, ParkActivity.class);
                // The park screen receives the training location id, which its own onCreate reads
                // under the same key.
                aboutIntent.putExtra(ExtraKeys.IntentKeys.getLocationIdKey(),classItem.getClassInfoVO().getTrainLocationId());
                startActivity(aboutIntent);
            }
        });
        binding.scanEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning is not opened directly; the camera permission helper runs first with
                // this activity.
                ClassDetailPermissions.requestCameraPermission(ClassDetailActivity.this);
            }
        });
        binding.tripEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent =
                        new Intent(ClassDetailActivity.this, TripActivity.class);
                // The trip screen receives both the whole item and the class plan id separately.
                detailIntent.putExtra(ExtraKeys.IntentKeys.getClassItemKey(), classItem);
                detailIntent.putExtra(ExtraKeys.IntentKeys.getClassPlanIdKey(),
                        classItem.getClassInfoVO().getTrainClassPlanId());
                startActivity(detailIntent);
            }
        });
        binding.appointmentEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent taxiIntent =
                        new Intent(ClassDetailActivity.this, MakeAppointmentNewActivity.class);
                taxiIntent.putExtra(ExtraKeys.IntentKeys.getClassIdKey(), classItem.getClassInfoVO().getClassId());
                startActivity(taxiIntent);
            }
        });
        binding.questionnaireEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent taxiIntent =
                        new Intent(ClassDetailActivity.this, WenJuanInvestigationActivity.class);
                startActivity(taxiIntent);

            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(videoUrl)) {
                   showToast(getString(R.string.no_video_now));
                   return;
                }
                // The cover is hidden before the source is set so the video surface shows through.
                binding.videoCover.setVisibility(View.GONE);
                DataSource dataSource = new DataSource(videoUrl);
                HashMap<String, String> header = new HashMap<>();
                // The Referer header travels in the DataSource extras so the player can send it
                // with the video request.
                header.put("Referer", "https://cn.courses.example/");
                dataSource.setExtra(header);

                binding.videoView.setDataSource(dataSource);
                startPlayback();
            }
        });

    }

    public void openScan() {
        Intent scanIntent =
                new Intent(ClassDetailActivity.this, ScanActivity.class);
        scanIntent.putExtra(ExtraKeys.IntentKeys.getClassItemKey(), classItem);
        startActivity(scanIntent);
    }

    public void showPermissionDialog(){
        new PermissionDialogFragment(this, getString(R.string.unuser_qrcode), getString(R.string.get_permission_scan), 0).show(getSupportFragmentManager(), "permissionDialogFragment");
    }

    private OnVideoViewEventHandler eventHandler = new OnVideoViewEventHandler() {
        @Override
        public void requestRetry(BaseVideoView videoView, Bundle bundle) {
            // A retry is only passed on while this activity is in front, so a background screen
            // does not restart loading.
            if (PUtil.isTopActivity(ClassDetailActivity.this))
                super.requestRetry(videoView, bundle);
        }

        @Override
        public void onAssistHandle(BaseVideoView videoView, int eventCode,
                                            Bundle bundle) {
            // Default handling runs first; the cases below only add to it.
            super.onAssistHandle(videoView, eventCode, bundle);
            Object obj;
            switch (eventCode) {
                case -66001:
                    // While keepPlaying is true, onResume leaves the player alone instead of
                    // calling resume.
                    keepPlaying = true;
                    break;
                case -66003:
                    keepPlaying =
                            false;
                    break;
                case -120:
                    // 播放倍数改变后，这里做下处理
                    obj = bundle.get("float_data");
                    // The bundle must hold a Float under float_data; a missing value would fail
                    // when unboxed.
                    float speed = (float) obj;
                    binding.videoView.setSpeed(speed);
                    break;
                case -111:
                    binding.videoView.stop();
                    break;
                case -100:
                    // 全屏状态下的返回事件处理
                    if (isLandscape())
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    else
                        finish();
                    break;
                // Only requests the opposite orientation; the layout itself changes later in
                // onConfigurationChanged once the system reports the new orientation.
                case -104:
                    setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
            }
        }
    };

    /**
     * 竖屏和横屏时对view进行大小调整
     *
     * @param fullScreen
     */
    private void applyLayoutMode(boolean fullScreen) {
        // The cast requires the video view to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
        // The manager's screen mode is reset before either branch enters or exits full screen.
        VideoPlayerManager.getInstance().resetScreenMode();
        if (fullScreen) {
            binding.detailContent.setVisibility(View.GONE);
            StatusBarUtil.darkMode(this,
                    ContextCompat.getColor(this, R.color.black),
                    1.0f);
            StatusBarUtil.darkMode(this,
                    false);

            VideoPlayerManager.getInstance().enterFullScreen();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            StatusBarUtil.darkMode(this,
                    ContextCompat.getColor(this, R.color.white),
                    1.0f);
            StatusBarUtil.darkMode(this, true);
            binding.detailContent.setVisibility(View.VISIBLE);
            VideoPlayerManager.getInstance().exitFullScreen();
            int mScreenWidth = PUtil.getScreenW(
                    this);
            layoutParams.width = mScreenWidth;
            // Keeps a 16:9 box at full screen width, e.g. width 1080 gives 1080 * 9 / 16 = 607
            // after integer division.
            layoutParams.height = layoutParams.width * 9 / 16;
            layoutParams.setMargins(0, 0, 0, 0);
        }
        binding.videoView.setLayoutParams(layoutParams);
        // The cover shares the same layout parameters so it overlays the player exactly.
        binding.videoCover.setLayoutParams(layoutParams);
    }

    /**
     * The flag is only updated in onConfigurationChanged, so it lags a requested orientation until
     * the system applies it.
     */
    private boolean isLandscape() {
        return this.landscape;
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the player state equals 6 it is neither paused nor stopped.
        if (binding.videoView
                .getState() ==
                6) {
            return;
        }
        // A player in a playback state is paused so it can resume later; otherwise it is stopped.
        if (binding.videoView.isInPlaybackState()) {
            binding.videoView.pause();
        } else {
            binding.videoView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (binding.videoView
                .getState() ==
                6) {
            return;
        }

        // A playing or paused player resumes unless keepPlaying is set; otherwise the player is
        // asked to replay with 0.
        if (binding.videoView.isInPlaybackState()) {
            if (!keepPlaying) {
                binding.videoView.resume();
            }
        } else {
            binding.videoView.rePlay(0);
        }

    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the receivers are cleared and the base class is torn down.
        binding.videoView.stopPlayback();
        if (receiverGroup != null) {
            receiverGroup.clearReceivers();
        }
        receiverGroup = null;
        super.onDestroy();
    }

    @Override
    public void onPlayerEvent(int event, Bundle bundle) {
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait instead of leaving the screen.
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏啦
            landscape = true;
            applyLayoutMode(true);
        } else {
            // 竖屏啦
            landscape = false;
            applyLayoutMode(false);
        }
        // Publishes the current orientation in the group values shared with the player's
        // receivers.
        receiverGroup.getGroupValue().putBoolean(
                "isLandscape", landscape);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Result handling is delegated to the same helper that made the camera request.
        ClassDetailPermissions.handlePermissionResult(this, requestCode, grantResults);



    }

    private void startPlayback() {
        // With playOnMobileNetwork set, playback starts without calling NetworkUtils.a.
        if (BaseApplication.playOnMobileNetwork) {
            Log.e("hhs1111", "3333");
            binding.videoView.start();
            return;
        }
        // Starting depends on the returned value: any value of 0 or below starts playback, 1
        // starts it, and any other positive value returns without starting.
        int error = NetworkUtils.getNetworkState(this);
        if (error > 0) {
            if (error != 1) {
                Log.e("hhs1111", "1111");
                return;
            }else{
                Log.e("hhs1111", "2222");
                binding.videoView.start();
                return;
            }
        }

        Log.e("hhs1111", "2222");
        binding.videoView.start();
    }

}
