/*
 * Hosts a live-session page in a WebView and reports the viewer's learning behaviour to a remote
 * endpoint. onCreate reads the page URL, title, page type, course id and live id from the intent,
 * configures the WebView, loads the page, posts a start report and starts a one-second timer that
 * posts a continue report every 300 ticks. onDestroy posts an end report, clears cookies and web
 * storage, and destroys the WebView and timer. Each report is built by reportBehavior from
 * courseId and liveId and sent by postBehaviorJson. The chrome client swaps the page for a
 * full-screen video container and flips orientation when the page shows or hides a custom view.
 */
package hw.code.learningcloud.page.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.databinding2.ActivityLiveWebBinding;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveWebActivity extends BaseActivity {

    public PlaceholderViewModel viewModel;

    public ActivityLiveWebBinding binding;

    /**
     * Read from the intent with a default of 0; the chrome client shows and dismisses the loading
     * indicator only when it is 0.
     */
    public int pageType;
    /**
     * Copied from the intent and placed into every behaviour report: courseId as the context
     * activity and liveId as the reported object.
     */
    public String courseId;
    public String liveId;

    // 直播上报使用
    public int learnSeconds = 0;

    // 每隔5分钟上报一次学习行为
    public CountDownTimer learnCountDownTimer = new CountDownTimer(1000 * 60 * 60 * 24 * 10, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each one-second tick adds one, so the counter tracks elapsed timer seconds; at 300,
            // 600, 900 and so on a continue report (flag 0) is sent, about every five minutes. The
            // timer spans 1000*60*60*24*10 = 864,000,000 ms, ten days, unless onDestroy cancels
            // it.
            learnSeconds++;
            if (learnSeconds > 0 && learnSeconds % 300 == 0) {
                // 学习行为上报
                reportBehavior(0);
            }
        }

        // When the ten-day span runs out nothing happens; ticks and continue reports simply stop.
        @Override
        public void onFinish() {
        }
    };

    // 横竖屏切换
    public final void switchOrientation() {
        // The direction is taken from the current configuration, so each call flips the screen:
        // portrait goes to full-screen landscape, anything else returns to windowed portrait.
        // onShowCustomView and onHideCustomView both call this and rely on the calls alternating.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // WebView 配置
    public final void configureWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages are fetched from the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // File and content access are turned off here and below, so the page cannot reach local
        // files or content-provider URIs.
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // Network images stay blocked until onPageFinished lifts the block, so text and layout
        // load first.
        settings.setBlockNetworkImage(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);

        // Mixed-content mode exists only from Lollipop on; compatibility mode lets an HTTPS page
        // load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewClient client = new WebViewClient() {
            // Runs after every finished load, including later navigations, so the image block is
            // lifted each time.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成后再加载网络图片
                binding.webView.getSettings().setBlockNetworkImage(false);
            }

            // Cancelling the handler stops the load on any certificate error instead of
            // proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, leaving the WebView to handle the navigation itself.
                if (url == null) return false;

                try {
                    // Any scheme other than http or https is handed to the system as an
                    // ACTION_VIEW intent in a new task; returning true keeps the WebView from
                    // trying to load it.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If parsing or starting the intent throws, for example when no app handles
                    // the scheme, the navigation is dropped instead of passed to the WebView.
                    return true;
                }

                // HTTP and HTTPS links load inside this same WebView instead of opening a browser.
                view.loadUrl(url);
                return true;
            }
        };
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(new CustomWebChromeClient());
    }

    // Back、返回上级页面、当前无上层页面则结束Activity
    public void goBackOrFinish() {
        // Used by the title bar's back action; it steps back through WebView history first and
        // closes the screen only when there is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    // 行为上报
    /* 1 开始直播，2 离开直播，0 学习中 */
    public final void reportBehavior(int flagAction) {
        // Builds a report from four parts: context (courseId as a course activity, platform
        // Android), object (liveId as a live), a verb chosen from flagAction, and a result with
        // multiple value 1 and section-complete flag 0. Gson serialises the whole bean and
        // postBehaviorJson sends it.
        BehaveBean bean = new BehaveBean();

        BehaveActivity activity = new BehaveActivity();
        activity.setId(courseId);
        activity.setObjectType("course");

        BehaveContext context = new BehaveContext();
        context.setContextActivities(activity);
        context.setPlatform("Android");

        bean.setContext(context);

        BehaveObj object = new BehaveObj();
        object.setId(liveId);
        object.setObjectType("live");

        bean.setObject(object);

        BehaveVerb verb = new BehaveVerb();

        // Only 0 and 1 are matched explicitly; every other value, including the 2 passed from
        // onDestroy, produces the end-of-live verb.
        if (flagAction == 0) {
            verb.setDisplay("持续学习");
            verb.setId("CW_LEARN_CONTINUE_COURSEWARE");
        } else if (flagAction == 1) {
            verb.setDisplay("开始直播");
            verb.setId("CW_START_LIVE_COURSEWARE");
        } else {
            verb.setDisplay("结束直播");
            verb.setId("CW_END_LIVE_COURSEWARE");
        }

        bean.setVerb(verb);

        BehaveResult result = new BehaveResult();

        BehaveExtension extension = new BehaveExtension();
        extension.setMultipleValue(1);
        extension.setSectionCompleteFlag(0);

        result.setExtensions(extension);

        bean.setResult(result);

        postBehaviorJson(new Gson().toJson(bean));
    }

    // JavaScript 交互辅助类
    public final class JsBridge {
        /**
         * Exposed to page scripts under the name js2java. Parses the key argument as a JSON object
         * and copies each top-level entry into a map as a string; malformed JSON is caught and
         * only printed.
         */
        @JavascriptInterface
        public void countClick(String key, String type, String event) {
            Map<String, String> map = new HashMap<>();

            try {
                JSONObject object = new JSONObject(key);
                Iterator<String> iterator = object.keys();

                while (iterator.hasNext()) {
                    String k = iterator.next();
                    map.put(k, object.getString(k));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityLiveWebBinding) getBinding();

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 获取【加载地址】、【直播间名称】、【来源页面】、【当前课程ID】、【当前直播ID】
        String pageUrl = getIntent().getStringExtra(ExtraKeys.IntentKeys.getUrlKey());
        String pageTitle = getIntent().getStringExtra(ExtraKeys.IntentKeys.getTitleKey());
        pageType = getIntent().getIntExtra(ExtraKeys.IntentKeys.getTypeKey(), 0);
        courseId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getCourseIdKey());
        liveId = getIntent().getStringExtra("nowId");

        // A missing or empty title becomes an empty string before it reaches the title bar.
        pageTitle = TextUtils.isEmpty(pageTitle) ? "" : pageTitle;

        TitleData data = new TitleData(pageTitle, v -> goBackOrFinish());
        binding.setTitleData(data);

        // Settings and clients must be in place before loadUrl so the first load already uses
        // them.
        configureWebView();

        // 加载 WebView 内容
        binding.webView.loadUrl(pageUrl);

        // 添加 JavaScript 支持
        binding.webView.addJavascriptInterface(new JsBridge(), "js2java");

        // 开始直播上报并启动学习计时
        reportBehavior(1);
        learnCountDownTimer.start();
    }

    /**
     * The end report is posted first, while courseId and liveId are still set; the request runs
     * asynchronously, so the screen closes without waiting for it.
     */
    @Override public void onDestroy() {
        // 结束直播学习行为上报
        reportBehavior(2);

        // Cookie clearing, WebView destruction and timer cancellation all sit inside this check,
        // so the timer is cancelled only when the binding still holds a WebView.
        if (binding.webView != null) {
            // 清空Cookie
            clearWebCookies(this);

            binding.webView.destroy();

            // 中止定时器
            learnCountDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with WebView history steps back and consumes the key; with no history the screen
        // finishes and the key still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override public ViewStore getDataBindingConfig() {
        // The layout is bound with the view model created in initViewModel.
        return new ViewStore(R.layout.activity_live_web, viewModel);
    }

    @Override public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    /* Video Content WebView */
    public class CustomWebChromeClient extends WebChromeClient {
        public CustomWebChromeClient() {

        }

        @Override public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Any progress below 100 shows the loading indicator and 100 dismisses it, but only
            // for pageType 0; other page types load without it.
            if (newProgress != 100) {
                // 加载中
                if (pageType == 0) {
                    showLoading();
                }
            } else {
                // 加载完毕
                if (pageType == 0) {
                    dismissLoading();
                }
            }
        }

        /**
         * Called when the page asks for full-screen video: the screen flips to landscape, the
         * title bar and WebView are hidden, and the supplied view is placed in videoContainer.
         */
        @Override public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");

            // 切换横竖屏
            switchOrientation();

            binding.titleLayout.titleBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
            binding.videoContainer.setVisibility(View.VISIBLE);

            binding.videoContainer.addView(view);

            super.onShowCustomView(view, callback);
        }

        /**
         * Reverses onShowCustomView: orientation flips back, title bar and WebView return, and the
         * container is emptied so the next full-screen view starts in an empty container.
         */
        @Override public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");

            // 切换横竖屏
            switchOrientation();

            binding.titleLayout.titleBar.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.VISIBLE);
            binding.videoContainer.setVisibility(View.GONE);

            binding.videoContainer.removeAllViews();

            super.onHideCustomView();
        }
    }

    // 移除已存在的Cookie
    public static void clearWebCookies(Context context) {
        // Static, so any Context can call it; createInstance prepares CookieSyncManager, which the
        // pre-Lollipop branch syncs through.
        CookieSyncManager.createInstance(context);
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.removeSessionCookie();

        // Lollipop and later remove cookies asynchronously with no callback, then flush to
        // storage; older versions use the older remove and sync calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.removeAllCookies(null);

            CookieManager.getInstance().flush();
        } else {
            manager.removeAllCookie();

            CookieSyncManager.getInstance().sync();
        }

        // Web storage is wiped as well as cookies.
        WebStorage.getInstance().deleteAllData();
    }

    // 行为上报
    public final void postBehaviorJson(String contextJson) {
        // Posts the JSON string as the request body; the response is expected to be JSON whose
        // status field is 1 on success, and both outcomes are only logged.
        OkGo
                .<String>post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors")
                .upJson(contextJson)
                .execute(new StringCallback() {
                    @Override public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());

                            // A missing status reads as 0 through optInt and logs failed; a body
                            // that is not JSON is caught below.
                            if (object.optInt("status") == 1) {
                                Log.e("behavior", "success");
                            } else {
                                Log.e("behavior", "failed");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
