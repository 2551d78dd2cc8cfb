/*
 * Shows a live course in a 16:9 header area that holds a WebView with the course description, plus
 * back, share and detail buttons. The course comes in as a serialized ClassAndTrainBean extra,
 * with a plain URL extra used when no bean is present. The description HTML is resolved in steps:
 * the plan's objective JSON gives a file id, the file service turns it into a link, and ObsHttp
 * fetches the HTML that loadHtmlContent wraps in a page. The detail button asks the view model for
 * the live list, and its observer picks a stream or recording URL by end time and opens it in
 * LiveWebActivity. The landscape flag, updated on configuration changes, drives both the layout
 * and the back button.
 */
package hw.code.learningcloud.page.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.databinding2.LiveCoverBaseBinding;
import app.viewmodel.LiveViewModel;
import app.wechat.WeChatHelper;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PUtil;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.StatusBarUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.dialog.HiTipsDialog;
import hw.code.learningcloud.dialog.ShareDialogFragment;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.pojo.videoplay.LiveBean;
import hw.code.learningcloud.pojo.videoplay.LiveBeanList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 直播页面
 */
public class LiveVideoPlayerActivity extends BaseActivity {

    /**
     * Replaced by the intent extra in onCreate, so it is null there when no bean was passed; the
     * button handlers check it before use.
     */
    public ClassAndTrainBean trainBean = new ClassAndTrainBean();
    /**
     * True only after a configuration change reports landscape; it starts out false.
     */
    public boolean landscape;
    public LiveViewModel presenter;
    /**
     * Created on the first share and reused afterwards; it is also dismissed when the orientation
     * changes.
     */
    public ShareDialogFragment shareDialog;
    public LiveCoverBaseBinding binding;
    /**
     * URL extra that the detail button opens when no bean was passed.
     */
    public String liveUrl;
    /**
     * Id of the plan config, used to build the share link; it stays null when no bean was passed.
     */
    public String courseId;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_live_videoplay, presenter);
    }

    @Override
    public void initViewModel() {
        presenter = getViewModel(LiveViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏背景
        StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.black), 1f);
        StatusBarUtil.darkMode(this, false);
        boolean isLoginState = PreferenceUtil.getBoolean("is_login", false);
        binding = (LiveCoverBaseBinding) getBinding();
        // Sizes the player container for portrait before any content loads, which is why the
        // binding must be assigned first.
        adjustPlayerLayout(false);
        // JavaScript is enabled here, before any page loads; the width script in loadHtmlContent
        // needs it.
        setupWebView();
        trainBean = (ClassAndTrainBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.trainBeanKey());
        liveUrl = getIntent().getStringExtra(ExtraKeys.IntentKeys.urlKey());
        if (trainBean != null) {
            courseId = trainBean.getTrainingPlanConfig().getId();
            loadCourseLink();
        }
        // Runs when the detail button's loadLiveList delivers a result. Only the first LiveBean is
        // used, an empty list does nothing, and the error function ignores its message.
        presenter.liveList.observe(this, new Function1<LiveBeanList, Unit>() {
            @Override
            public Unit invoke(LiveBeanList liveBeanList) {
                if (liveBeanList.getLiveCcConfigList().size() > 0) {
                    String flowUrl = "", flvUrl = "", hlsUrl = "", rimpUrl = "", recordUrl = "";
                    LiveBean liveBean = liveBeanList.getLiveCcConfigList().get(0);
                    flowUrl = liveBean.getFlowUrl();
                    flvUrl = liveBean.getFlvUrl();
                    hlsUrl = liveBean.getHlsUrl();
                    rimpUrl = liveBean.getRimpUrl();
                    recordUrl = liveBean.getRecordUrl();//录播地址
                    String endTime = liveBeanList.getEndTime();//结束时间
                    // Picks the first non-empty URL in the order flow, flv, hls, rimp, record,
                    // else empty, and a missing recording then falls back to that stream URL. For
                    // example, with only hlsUrl set to h, both flowUrl and recordUrl become h, so
                    // either branch below opens h.
                    if (TextUtils.isEmpty(flowUrl)) {
                        if (!TextUtils.isEmpty(flvUrl)) {
                            flowUrl = flvUrl;
                        } else if (!TextUtils.isEmpty(hlsUrl)) {
                            flowUrl = hlsUrl;
                        } else if (!TextUtils.isEmpty(rimpUrl)) {
                            flowUrl = rimpUrl;
                        } else if (!TextUtils.isEmpty(recordUrl)) {
                            flowUrl = recordUrl;
                        } else {
                            flowUrl = "";
                        }
                    }
                    if (TextUtils.isEmpty(recordUrl)) {
                        recordUrl = flowUrl;
                    }
                    // Teaching method "8" only shows a tips dialog and opens nothing.
                    if ("8".equals(liveBeanList.getTeachingMethod())) {
                        HiTipsDialog dialog = new HiTipsDialog(LiveVideoPlayerActivity.this, getString(R.string.hip_tips2));
                        dialog.show(getSupportFragmentManager(), "HiTipsDialog");
                    } else {
                        // With no end time nothing is opened. Otherwise the recording is opened
                        // once the current time reaches the end time from TimeUtils.getTime2, and
                        // the live stream is opened before that. A URL containing "class." is not
                        // opened at all.
                        if (!TextUtils.isEmpty(endTime)) {
                            long endC = TimeUtils.getTime2(endTime);//直播结束时间
                            long remC = System.currentTimeMillis();//现在时间
                            Intent live = new Intent(LiveVideoPlayerActivity.this, LiveWebActivity.class);
                            if (remC >= endC) {
                                //录播链接
                                if (!recordUrl.contains("class.")) {
                                    live.putExtra(ExtraKeys.IntentKeys.urlKey(), recordUrl);
                                    startActivity(live);
                                }
                            } else {
                                //直播链接
                                if (!flowUrl.contains("class.")) {
                                    live.putExtra(ExtraKeys.IntentKeys.urlKey(), flowUrl);
                                    startActivity(live);
                                }
                            }
                        }
                    }
                }
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        });

        // In landscape the first press only forces portrait; a second press, after a configuration
        // change has reset the flag, finishes the page.
        binding.backButton.setOnClickListener(v -> {
            // 关闭播放页
            if (isLandscape(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        });
        binding.shareButton.setOnClickListener(v -> {
            if (getTrainBean(this) != null) {
                shareCourse(this);
            } else {
                showToast(getString(R.string.unable_to_share));
            }

        });
        // With a bean, the live list is requested by the live detail id and the observer above
        // decides what to open; without a bean, the URL extra is opened directly.
        binding.detailButton.setOnClickListener(v -> {
            if (getTrainBean(this) != null) {
                if (getTrainBean(this).getLiveDetailList() != null) {
                    getPresenter(this).loadLiveList(getTrainBean(LiveVideoPlayerActivity.this).getLiveDetailList().getId(), this);
                } else {
                    showToast(getString(R.string.no_live_content));
                }
            } else {
                Intent live = new Intent(LiveVideoPlayerActivity.this, LiveWebActivity.class);
                live.putExtra(ExtraKeys.IntentKeys.urlKey(), getLiveUrl(LiveVideoPlayerActivity.this));
                startActivity(live);
            }

        });
    }

    /**
     * Pinch zoom stays on while the on-screen zoom buttons are hidden, and text renders at 85
     * percent.
     */
    public final void setupWebView() {
        WebSettings webSetting = binding.webView.getSettings();
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);//webview支持
        webSetting.setTextZoom(85);//设置字体大小
    }

    /**
     * Builds the page in order: the HTML-encoded plan name in bold (a null name prints the word
     * null), then a row with the icon from app assets and the enrollment count, then desc appended
     * raw. The onload script sets img index 1 to the window width minus 15 pixels. Index 0 is the
     * count icon, so index 1 is the first image from desc; a 375-pixel window gives it a width of
     * 360px.
     */
    public final void loadHtmlContent(String desc) {
        String planName = trainBean.getTrainingPlanConfig().getPlanName();
        String image = "<span style=\"font-weight: bold;\">" + (planName == null ? "null" : TextUtils.htmlEncode(planName)) + "</span>";
        String html = "<p style=\"font-size: 20px;\">" + image + "</p>";
        String browserCount = "" + trainBean.getTrainingPlanConfig().getEnrollment();
        String browserImage = "<img width=\"13px\" height=\"13px\" src=\"file:///android_asset/html/icon_see_count.png\"/>";
        String header = "<!DOCTYPE html><html><head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1," +
                "maximum-scale=1,user-scalable=no\" />\n" +
                "<title></title>\n" +
                "<script type=\"text/javascript\">" +
                "window.onload = function(){" +
                "var width = window.innerWidth - 15;" +
                "document.getElementsByTagName(\"img\")[1].setAttribute(\"style\",\"width:\"+width+\"px;\");" +
                "}" +
                "</script>" +
                "</head>\n<style>" +
                "figure {margin-inline-start:0px;} " +
                "</style>\n" +
                "<body width=\"100%\">" +
                html +
                "<p style=\"font-size: 15px;\">" + browserImage + "&nbsp;&nbsp;" + browserCount + "</p>" +
                desc;
        // The https base URL makes relative links inside the description resolve against that
        // site; no history URL is kept.
        binding.webView.loadDataWithBaseURL("https://cn.learning.example/", header, "text/html", "UTF-8", null);
    }

    /**
     * 配置摘要及目标
     */
    public final void loadCourseLink() {
        // A null config skips the description entirely, and a trainObjective that is not JSON is
        // caught and logged, leaving the WebView empty.
        TrainingPlanConfig trainingPlanConfig = trainBean.getTrainingPlanConfig();
        if (trainingPlanConfig != null) {
            try {
                JSONObject json = new JSONObject(trainingPlanConfig.getTrainObjective());
                // The logged values mark the branch taken: 1 for no desc key, 2 for an empty desc,
                // and 3 for a remote fetch.
                if (json.has("desc")) {
                    String father = json.getString("desc");
                    if (TextUtils.isEmpty(father)) {
                        Log.e("hhsResult", "2");
                        loadHtmlContent("");
                    } else {
                        Log.e("hhsResult", "3");
                        // desc holds a file id; the file service answers with JSON whose data
                        // field is the URL of the description file.
                        OkGo.get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + father + "/command/getLink")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null && response.body() != null) {
                                            try {
                                                JSONObject json = new JSONObject(response.body());
                                                if (json.has("data")) {//获取到文件url
                                                    String url = json.getString("data");
                                                    //请求对应的文件 转字符串
                                                    ObsHttp.getInstance().url(url).method("GET")
                                                            .connect(new ObsHttp.CallBack<String>() {
                                                                @Override
                                                                public void onSuccess(String htmlContent) {
                                                                    // The content arrives after a network round trip, so
                                                                    // rendering is skipped once the activity is
                                                                    // destroyed, because onDestroy has already destroyed
                                                                    // the WebView. Fetch errors leave the view blank.
                                                                    if (LiveVideoPlayerActivity.this != null && !LiveVideoPlayerActivity.this.isDestroyed()) {
                                                                        renderDescription(LiveVideoPlayerActivity.this, htmlContent);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(int errorCode) {

                                                                }
                                                            });
                                                }
                                            } catch (Exception e) {
                                                Log.e("exception", e.toString());
                                            }
                                        }
                                    }
                                });
                    }
                } else {
                    Log.e("hhsResult", "1");
                    loadHtmlContent("");
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the WebView, detaches it from the player container, and only then destroys it.
        binding.webView.freeMemory();
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.playerContainer.removeView(binding.webView);
        binding.webView.removeAllViews();//移除WebView上的所有控件
        if (binding.webView != null) {
            binding.webView.destroy();
        }
    }

    /**
     * In portrait, width is the screen width and height is width times 9 over 16 in integer math:
     * a 1080-pixel width gives 9720 / 16, truncated to 607. Landscape fills the parent, and
     * margins are zero in both cases.
     */
    public final void adjustPlayerLayout(boolean landscape) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.playerContainer.getLayoutParams();
        if (landscape) {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            //竖屏方向，播放器窗口的高度为屏幕宽度的 9/16 倍
            layoutParams.width = PUtil.getScreenW(this);
            layoutParams.height = layoutParams.width * 9 / 16;
            layoutParams.setMargins(0, 0, 0, 0);
        }
        binding.playerContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A visible share dialog is dismissed before the layout changes.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        // Only ORIENTATION_LANDSCAPE counts as landscape; any other orientation resets the flag
        // and restores the 16:9 portrait size.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landscape = true;
            adjustPlayerLayout(true);
        } else {
            this.landscape = false;
            adjustPlayerLayout(false);
        }
    }

    public final void showShareDialog() {
        // The share link carries courseId. The text comes from the description's desc key, or
        // stays empty when the description has no such key or is not JSON.
        String url = "https://cn.learning.example/#/tenant/CourseDetail?id=" + courseId;
        String description = trainBean.getTrainingPlanConfig().getDescription();
        String desc = "";
        try {
            JSONObject json = new JSONObject(description);
            if (json.has("desc")) {
                desc = json.getString("desc");
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        // The dialog and its listener are built once and reused by later calls, so the url and
        // text captured on the first call stay in place.
        if (shareDialog == null) {
            shareDialog = new ShareDialogFragment(this, true, 0);
            String finalDesc = desc;
            shareDialog.setListener(new ShareDialogFragment.ShareListener() {
                @Override
                public void onWechatClick() {
                    // Both share buttons pass the plan name as title and the app icon as
                    // thumbnail; the last argument is 0 here and 1 for the moments button.
                    WeChatHelper.shareWebpage(LiveVideoPlayerActivity.this, url,
                            getTrainBean(LiveVideoPlayerActivity.this).getTrainingPlanConfig().getPlanName(),
                            finalDesc, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app), 0);
                    getShareDialog(LiveVideoPlayerActivity.this).dismiss();
                }

                @Override
                public void onMomentClick() {
                    WeChatHelper.shareWebpage(LiveVideoPlayerActivity.this, url,
                            getTrainBean(LiveVideoPlayerActivity.this).getTrainingPlanConfig().getPlanName(),
                            finalDesc, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app), 1);
                    getShareDialog(LiveVideoPlayerActivity.this).dismiss();
                }

                @Override
                public void onCopyLinkClick() {
                    // Copies only the link, under the label Label, then closes the dialog and
                    // confirms with a toast.
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("Label", url);
                    myClipboard.setPrimaryClip(myClip);
                    getShareDialog(LiveVideoPlayerActivity.this).dismiss();
                    Toast.makeText(LiveVideoPlayerActivity.this, R.string.copy_link_success, Toast.LENGTH_SHORT).show();
                }
            });
        }
        shareDialog.show(getSupportFragmentManager(), "ShareDialogFragment");
    }

    /**
     * Entry point for callers holding a bean; no URL extra is set, so the detail button takes the
     * bean path.
     */
    public static void start(final Context context, ClassAndTrainBean trainBean) {
        Intent intent = new Intent(context, LiveVideoPlayerActivity.class);
        intent.putExtra(ExtraKeys.IntentKeys.trainBeanKey(), trainBean);
        context.startActivity(intent);
    }

    /**
     * These static helpers let the lambdas and inner listeners above reach the instance's fields
     * and methods by passing the activity explicitly.
     */
    public static void renderDescription(LiveVideoPlayerActivity activity, String description) {
        activity.loadHtmlContent(description);
    }

    public static boolean isLandscape(LiveVideoPlayerActivity activity) {
        return activity.landscape;
    }

    public static ClassAndTrainBean getTrainBean(LiveVideoPlayerActivity activity) {
        return activity.trainBean;
    }

    public static void shareCourse(LiveVideoPlayerActivity activity) {
        activity.showShareDialog();
    }

    public static LiveViewModel getPresenter(LiveVideoPlayerActivity activity) {
        return activity.presenter;
    }

    public static String getLiveUrl(LiveVideoPlayerActivity activity) {
        return activity.liveUrl;
    }

    public static ShareDialogFragment getShareDialog(LiveVideoPlayerActivity activity) {
        return activity.shareDialog;
    }
}
