/*
 * Shows a questionnaire web page in a WebView at the URL passed in the intent, with the user's
 * session sent as cookies. Before loading, syncCookies clears every cookie. If the user is logged
 * in and both tokens are stored, it decrypts them and sets them, with the token time, as cookies
 * for that URL. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 * While registered, a "LoginSuccess" event sets loggedIn, writes the cookies again and reloads the
 * page.
 */
package hw.code.learningcloud.page.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.WebPageBinding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.pojo.EventBusData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebExamActivity extends BaseActivity {
    public WebPageBinding binding;
    public PlaceholderViewModel viewModel;
    /**
     * Kept after onCreate so a later login event can reset cookies for the same address.
     */
    public String url;
    // 是否登录
    public boolean loggedIn;

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_web, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebPageBinding) getBinding();
        //订阅事件通知
        EventBus.getDefault().register(this);

        // Read once here; only the LoginSuccess event changes it later.
        loggedIn = PreferenceUtil.getBoolean("is_login", false);

        //返回
        binding.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every page opened here gets the questionnaire title, whatever the URL.
        binding.textView1.setText(getString(R.string.questionnaire));

        //初始化WebView
        configureWebView();
        //数据接收
        url = getIntent().getStringExtra(ExtraKeys.IntentKeys.getUrlKey());
        //同步Cookie
        syncCookies(url);
        //加载URL
        binding.webView.loadUrl(url);
    }

    /**
     * 初始化WebView
     */
    public final void configureWebView() {
        // Called before the URL is loaded, so every setting applies to the first page as well.
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        //禁止访问文件
        webSettings.setAllowFileAccess(false);
        //关闭缩放控件
        webSettings.setBuiltInZoomControls(false);
        // set database storage API through WebSettings.setDatabaseEnabled(true)
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setDomStorageEnabled(true);
        // 图片稍后加载
        webSettings.setBlockNetworkImage(true);

        // 禁止Https与Http混用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        binding.webView.setWebViewClient(new WebViewClient() {

            // Loading the new address in this same view and returning true keeps every link inside
            // the WebView instead of opening a browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //WebView在载入请求的URL时,自己处理
                view.loadUrl(url);
                return true;
            }

            // Any certificate error cancels the load, so such a page stays blank.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }

            // Images are blocked during load and unblocked here, so text shows first and images
            // load after the page is done.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载完成后再加载图片
                view.getSettings().setBlockNetworkImage(false);
            }
        });
    }

    /**
     * 同步Cookie：设置网页Cookie
     */
    public void syncCookies(String url) {
        // createInstance must run before CookieSyncManager.getInstance is used for the sync call
        // below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //删除所有Cookies
        cookieManager.removeAllCookie();

        // When not logged in, or either token is empty, the page loads with no cookies at all,
        // since they were all cleared above.
        if (loggedIn) {
            String accessToken = PreferenceUtil.getString("access_token_n", "");
            String refreshToken = PreferenceUtil.getString("refresh_token_n", "");
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
                // The tokens are stored encrypted and are decrypted with the key from ProperTies
                // before use.
                String accessTokenKey = AES.decrypt(accessToken, ProperTies.getAESKey(this));
                String refreshTokenKey = AES.decrypt(refreshToken, ProperTies.getAESKey(this));
                // The access token goes under "hiclc-protal" and the refresh token under
                // "refresh", both for this page's URL.
                cookieManager.setCookie(url, "hiclc-protal=" + accessTokenKey);
                cookieManager.setCookie(url, "refresh=" + refreshTokenKey);
                //新token有效时间
                String token_expires_in = PreferenceUtil.getString("tokenTime", "");
                // Set as long as both tokens exist, even if the stored time is the empty default.
                cookieManager.setCookie(url, "tokenTime=" + token_expires_in);
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除订阅事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventMessage接收
     * 登录成功后重新同步Cookie并刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData message) {

        // Other event keys are ignored. loggedIn must be set before syncCookies, or the token
        // cookies would be skipped.
        if (message.getKey().equals("LoginSuccess")) {

            loggedIn = true;
            syncCookies(url);
            binding.webView.reload();
        }
    }
}
