/*
 * Shows one of two pages from the same web site in a WebView, chosen by the integer "type" extra:
 * 0 (the default) loads the first page, anything else the second. The title bar text comes from
 * the "title" extra, and its back action closes the screen. configureWebView turns on JavaScript
 * and DOM storage, never allows mixed content, and holds back network images until the page has
 * finished loading. It also keeps link clicks inside the same WebView, cancels loads with SSL
 * errors, and drives the progress bar from load progress.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding2.ActivityOnlyXieyiBinding;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;

public class OnlyXieYiWebActivity extends BaseActivity {
    public String title = "";
    public ActivityOnlyXieyiBinding binding;
    /**
     * 0 is also the value when the extra is missing.
     */
    public int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityOnlyXieyiBinding) getBinding();
        type = getIntent().getIntExtra("type", 0);
        // getStringExtra gives null when the extra is absent, and that value is passed to the
        // title bar as it is.
        title = getIntent().getStringExtra("title");
        TitleData titleData = new TitleData(title, v -> finish());
        binding.setTitleData(titleData);
        configureWebView(binding.webView);
        if (type == 0) {
            // The current time in milliseconds is appended as a query parameter, so each opening
            // asks for a different URL.
            binding.webView.loadUrl("https://www.training.example/#/appTenant/ShareThirdPartiesAndroid?from=app&time=" + System.currentTimeMillis());
        } else {
            binding.webView.loadUrl("https://www.training.example/#/appTenant/PersonalInformationAndroid?from=app&time=" + System.currentTimeMillis());
        }
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_only_xieyi, null);
    }

    /**
     * Must run before loadUrl in onCreate so the first page already uses these settings and
     * clients.
     */
    public final void configureWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        //可以操作数据库
        webSettings.setDatabaseEnabled(true);
        //webView的字符集
        webSettings.setDefaultTextEncodingName("utf-8");
        //可以对网页的图片进行阻塞操作
        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSavePassword(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖 WebViewClient对象
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Releases the images that were blocked in configureWebView.
                view.getSettings().setBlockNetworkImage(false);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("onPageStarted" + url);
                // The bar is shown again for each page start, including links followed inside the
                // view.
                binding.progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);

            }

            //6.0以上执行
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            //接收Http请求错误信息
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时不继续加载
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The bar is hidden at 100 and otherwise shows the current percentage.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }
        });

    }


}
