/*
 * Builds the live class home screen: a banner carousel, one grid of lives and a second grid of
 * ended lives, with login required before any banner or grid item opens. The two grid requests are
 * split by the same date value, sent once as trainEndTimeStart and once as trainEndTimeEnd. The
 * login flag is read from preferences in onCreate and set to true by a LoginSuccess event, so the
 * activity registers with EventBus in onCreate and unregisters in onDestroy. The banner needs a
 * stored live id: if none is stored, loadLiveConfig fetches config and saves the id before
 * loadLiveCourse runs; otherwise loadLiveCourse runs at once.
 */
package hw.code.learningcloud.page.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;

import app.learning.adapter.HomeBannerAdapter;
import app.learning.adapter.LiveHomeAdapter;
import app.databinding2.ActivityLiveHomeBinding;
import app.ui.util.ViewStore;
import app.viewmodel.DataViewModel;
import app.viewmodel.NoticeViewModel;
import app.storage.ExtraKeys;
import app.learning.core.widget.GridSpacingItemDecoration;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.dialog.HiTipsDialog;
import hw.code.learningcloud.page.activity.LiveVideoPlayerActivity;
import hw.code.learningcloud.page.activity.LiveWebActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.ConfigData;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.videoplay.LiveBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import org.greenrobot.eventbus.ThreadMode;

/**
 * Live class main page
 */
public class LiveHomeActivity extends BaseActivity {
    public NoticeViewModel homeViewModel;
    public DataViewModel liveListViewModel;
    /**
     * Read once in onCreate and afterwards only raised to true by a LoginSuccess event. Click
     * handlers check it at click time, so logging in takes effect without recreating the screen.
     */
    public boolean isLoggedIn;


    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_live_home, homeViewModel);
    }

    @Override
    public void initViewModel() {
        homeViewModel = getViewModel(NoticeViewModel.class);

        liveListViewModel = getViewModel(DataViewModel.class);
    }

    public ActivityLiveHomeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        binding = (ActivityLiveHomeBinding) getBinding();
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        if (null != binding) {
            TitleData title = new TitleData(getString(R.string.Live), view -> {
                finish();
            });
            binding.setTitleData(title);

            // Carousel
            binding.banner.setLoopTime(5000);
            binding.banner.setBannerRound(20);
            binding.banner.setBannerGalleryMZ(20);
            // The adapter and click listener are rebuilt each time banner data arrives. The
            // listener reads from this delivery's list, so each position matches the items being
            // shown.
            liveListViewModel.bannerData.observe(this, banner -> {
                binding.banner.setAdapter(new HomeBannerAdapter(banner, false)).start();
                binding.banner.setOnBannerListener((data, position) -> {
                    // When not logged in, the login page opens. When logged in, a banner whose
                    // name is empty does nothing; otherwise the name is passed as the URL extra to
                    // the live player.
                    if (!isLoggedIn) {
                        LoginActivity.start((Context) LiveHomeActivity.this);
                    } else {
                        if (!TextUtils.isEmpty(banner.get(position).getName())) {
                            Intent intent = new Intent(this, LiveVideoPlayerActivity.class);
                            intent.putExtra(ExtraKeys.IntentKeys.getUrlKey(), banner.get(position).getName());
                            startActivity(intent);
                        }
                    }
                });
                return null;
            }, s -> {
                return null;
            });


            // get live id
            if (TextUtils.isEmpty(PreferenceUtil.getString("live_id", ""))) {
                // With no stored live_id, the config lookup must run first, since loadLiveCourse
                // sends that id as nameLV1.
                loadLiveConfig();
            } else {
                loadLiveCourse();
            }

            // live class set
            LiveHomeAdapter liveAdapter = new LiveHomeAdapter();
            liveAdapter.setOnItemClickListener(itemClickListener);
            binding.currentRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.currentRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(this, 10f), true));
            binding.currentRecyclerView.setAdapter(liveAdapter);

            // Each observer is registered before its request is sent, and each delivery replaces
            // the grid's list through setList.
            homeViewModel.currentLives.observe(this, liveHomeBeans -> {
                liveAdapter.setList(liveHomeBeans);
                return null;
            }, s -> {
                return null;
            });
            HttpParams liveHomeParam = new HttpParams();
            liveHomeParam.put("pageSize", "100", new boolean[0]);
            liveHomeParam.put("curPage", "1", new boolean[0]);
            liveHomeParam.put("trainType", "4", new boolean[0]);
            // Here the date bounds the end time from below; in the ended request further down, it
            // bounds it from above. Each request asks for one page of 100 items of train type "4".
            liveHomeParam.put("trainEndTimeStart", TimeUtils.getCurrierDate(), new boolean[0]);
            homeViewModel.loadCurrentLives(liveHomeParam);

            // Live classes that have ended
            LiveHomeAdapter trainingAdapter = new LiveHomeAdapter();
            trainingAdapter.setOnItemClickListener(itemClickListener);
            binding.endedRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.endedRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(this, 10f), true));
            binding.endedRecyclerView.setAdapter(trainingAdapter);

            homeViewModel.endedLives.observe(this, trainingBeans -> {
                trainingAdapter.setList(trainingBeans);
                return null;
            }, s -> null);
            HttpParams selectLiveParam = new HttpParams();
            selectLiveParam.put("pageSize", "100", new boolean[0]);
            selectLiveParam.put("curPage", "1", new boolean[0]);
            selectLiveParam.put("trainType", "4", new boolean[0]);
            selectLiveParam.put("trainEndTimeEnd", TimeUtils.getCurrierDate(), new boolean[0]);
            homeViewModel.loadEndedLives(selectLiveParam);

            // observe: live video
            homeViewModel.liveInfo.observe(this, noticeBean -> {
                // Only the first live config entry is used, and an empty config list makes the
                // delivery do nothing.
                if (noticeBean.getLiveCcConfigList().size() > 0) {
                    LiveBean liveCcConfig = noticeBean.getLiveCcConfigList().get(0);
                    String frontFlowUrl = liveCcConfig.getFlowUrl();
                    String frontFlvUrl = liveCcConfig.getFlvUrl();
                    String frontHlsUrl = liveCcConfig.getHlsUrl();
                    String frontRtmpUrl = liveCcConfig.getRimpUrl();
                    String frontRecordUrl = liveCcConfig.getRecordUrl();
                    String endTime = noticeBean.getEndTime();

                    // Picks the first non-empty URL in the order flow, flv, hls, rtmp, record, and
                    // otherwise an empty string. For example, an empty flow URL and an flv URL of
                    // "a" give "a".
                    String frontMediaUrl;
                    if (TextUtils.isEmpty(frontFlowUrl)) {
                        if (!TextUtils.isEmpty(frontFlvUrl)) {
                            frontMediaUrl = frontFlvUrl;
                        } else if (!TextUtils.isEmpty(frontHlsUrl)) {
                            frontMediaUrl = frontHlsUrl;
                        } else if (!TextUtils.isEmpty(frontRtmpUrl)) {
                            frontMediaUrl = frontRtmpUrl;
                        } else if (!TextUtils.isEmpty(frontRecordUrl)) {
                            frontMediaUrl = frontRecordUrl;
                        } else {
                            frontMediaUrl = "";
                        }
                    } else {
                        frontMediaUrl = frontFlowUrl;
                    }

                    // With no record URL, the chosen media URL stands in, so after the end time
                    // the same URL is opened; in the example above both become "a".
                    if (TextUtils.isEmpty(frontRecordUrl)) {
                        frontRecordUrl = frontMediaUrl;
                    }

                    // Teaching method "8" shows a tips dialog instead of opening anything, and an
                    // empty end time opens nothing either.
                    if ("8".equals(noticeBean.getTeachingMethod())) {
                        new HiTipsDialog(this, getString(R.string.hip_tips2)).show(getSupportFragmentManager(), "HiTipsDialog");
                    } else if (!TextUtils.isEmpty(endTime)) {
                        long endTimeStamp = TimeUtils.getTime2(endTime);
                        long currentTimeStamp = System.currentTimeMillis();
                        Intent intent = new Intent();
                        // At or after the end time the record URL is opened in the web page, and
                        // before it the media URL is opened. A URL containing "class." is not
                        // opened at all.
                        if (currentTimeStamp >= endTimeStamp) {
                            if (!frontRecordUrl.contains("class.")) {
                                intent.setClass(this, LiveWebActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.getUrlKey(), frontRecordUrl);
                                startActivity(intent);
                            }
                        } else {
                            if (!frontMediaUrl.contains("class.")) {
                                intent.setClass(this, LiveWebActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.getUrlKey(), frontMediaUrl);
                                startActivity(intent);
                            }
                        }
                    }
                }
                return null;
            }, s -> {
                return null;
            });

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Any event key other than LoginSuccess is ignored, and no event sets
     * the flag back to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("LoginSuccess")) {
            isLoggedIn = true;
        }
    }


    /**
     * Shared by both grids. A tap checks login first, then hands the tapped item, cast to
     * ClassAndTrainBean, to the live player.
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            if (!isLoggedIn) {
                LoginActivity.start((Context) LiveHomeActivity.this);
            } else {
                ClassAndTrainBean bean = (ClassAndTrainBean) adapter.getItem(position);
                LiveVideoPlayerActivity.start(LiveHomeActivity.this, bean);
            }

        }
    };

    /**
     * Registers the config observer, then requests config. Each entry with url "live" saves its id
     * and starts loadLiveCourse, so with two matches the later id stays stored. Empty or missing
     * data leaves the banner unloaded, and the message callback shows a toast.
     */
    public final void loadLiveConfig() {
        liveListViewModel.configData.observe(this, data -> {
            if (data.getData() != null && data.getData().size() > 0) {
                for (ConfigData configData : data.getData()) {
                    if (configData.getUrl().equals("live")) {
                        PreferenceUtil.commitString("live_id", configData.getId());
                        loadLiveCourse();
                    }
                }
            }
            return null;
        }, s -> {
            showToast(s);
            return null;
        });
        liveListViewModel.loadConfig();
    }

    /**
     * Requests one banner item (pageNum 1, pageSize 1) of type 1 and status 4 for the stored live
     * id. The id is sent both as nameLV1 and as loadBanner's second argument. Scope is 1 when the
     * app language is "zh" and 2 otherwise, and the blank fields are sent as empty strings.
     */
    public final void loadLiveCourse() {
        String id = PreferenceUtil.getString("live_id", "");

        // live course
        HttpParams liveParams = new HttpParams();
        liveParams.put("content", "", new boolean[0]);
        liveParams.put("pageNum", "1", new boolean[0]);
        liveParams.put("pageSize", "1", new boolean[0]);
        liveParams.put("contentCode", "", new boolean[0]);
        liveParams.put("type", 1, new boolean[0]);
        liveParams.put("nameLV1", id, new boolean[0]);
        liveParams.put("nameLV2", "", new boolean[0]);
        liveParams.put("quantity", "", new boolean[0]);
        liveParams.put("sort", "", new boolean[0]);
        liveParams.put("title", "", new boolean[0]);
        liveParams.put("status", 4, new boolean[0]);
        liveParams.put("scope", PubilcUitls.getLang().equals("zh") ? 1 : 2, new boolean[0]);
        liveListViewModel.loadBanner(liveParams, id);
    }
}
