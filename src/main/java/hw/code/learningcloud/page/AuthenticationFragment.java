/*
 * Shows the qualification certification web page in a WebView and lets that page open other
 * screens through a JavaScript bridge. onViewCreated configures the WebView with setupWebView,
 * loads a language-specific start URL and registers JsBridge as js2java. The WebViewClient keeps
 * https links to the app's own host inside the WebView and hands other links to the system as view
 * intents. onPageStarted and the WebChromeClient drive the progress bar in binding. JsBridge turns
 * page calls into activity launches chosen by a type code.
 */
package hw.code.learningcloud.page;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.FragmentAuthenticationBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.WebData;

/**
 * 资质认证
 */
public class AuthenticationFragment extends BaseFragment {
    public FragmentAuthenticationBinding binding;

    @Override
    public void initViewModel() {

    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_authentication, null);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentAuthenticationBinding) getBinding();
        setupWebView(binding.webView);
        String mUrl;
        // Any language other than "zh" falls back to the English URL. Both branches append the
        // current time in milliseconds as a time parameter, so each start URL differs from the one
        // before.
        if (PubilcUitls.getLang().equals("zh")) {
            mUrl = "https://learning.example/#/tenant/Certification?from=app&language=zh-cn&lang=zh_CN" + "&time=" + System.currentTimeMillis();
            binding.webView.loadUrl(mUrl);
            Log.e("mUrl", "https://learning.example/#/tenant/Certification?from=app&language=zh-cn" + "&time=" + System.currentTimeMillis());
        } else {
            mUrl = "https://learning.example/#/tenant/Certification?from=app&language=en-us&lang=en_US" + "&time=" + System.currentTimeMillis();
            binding.webView.loadUrl(mUrl);
            Log.e("mUrl", "https://learning.example/#/tenant/Certification?from=app&language=en-us" + "&time=" + System.currentTimeMillis());
        }
        // Page scripts reach the bridge as js2java.openWebView(...).
        binding.webView.addJavascriptInterface(new JsBridge(), "js2java");

    }

    public final void setupWebView(WebView webView) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Network images stay blocked while the page loads. onPageFinished lifts the block and
        // nothing sets it again, so later pages in this WebView load images normally.
        webSetting.setBlockNetworkImage(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setSavePassword(false);
        // android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only https links whose host exactly matches the app's learning host load in this
                // WebView. For example, an http link or a link to a subdomain of that host goes to
                // another app through ACTION_VIEW, and if no app can open it the failure is only
                // logged. Returning true in both cases means the WebView never navigates on its
                // own.
                Uri uri = Uri.parse(url);
                if ("https".equals(uri.getScheme()) && "learning.example".equals(uri.getHost())) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("mUrl", "no handler for link");
                    }
                }
                return true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            // 证书校验失败时中止加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("onPageStarted" + url);
                // The bar becomes visible on each page start, which undoes the GONE set when a
                // previous load reached 100.
                binding.progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden rather than filled. Below 100 only the value changes,
                // so visibility comes back only through onPageStarted.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    public final class JsBridge {
        @JavascriptInterface
        public void openWebView(String url) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);

        }

        @JavascriptInterface
        public void openWebView(String url, String type) {
            // Dispatches on the type code. "001" opens ExcCourseActivity and ignores url; "002",
            // "005" and "006" open url through a view intent; "003" opens the exam page in
            // WebActivity; any other code does nothing.
            if ("001".equals(type)) {
                Intent intent = new Intent(getContext(), ExcCourseActivity.class);
                startActivity(intent);
            } else if ("002".equals(type) || "005".equals(type) || "006".equals(type)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            } else if ("003".equals(type)) {
                WebData webData = new WebData();
                String url2 = url;
                // The literal "CertificationExam" is replaced by the full exam URL in the current
                // language, and any other value is used as given.
                if ("CertificationExam".equals(url2)) {
                    if (PubilcUitls.getLang().equals("zh")) {
                        url2 = "https://learning.example/#/tenant/CertificationExam?language=zh-cn";
                    } else {
                        url2 = "https://learning.example/#/tenant/CertificationExam?language=en-us";
                    }
                }

                // from=app and a timestamp are appended with the right separator. For example, the
                // zh exam URL already contains "?language=zh-cn", so it becomes
                // "...?language=zh-cn&from=app&t=<millis>", while a URL without "?" gets
                // "?from=app&t=<millis>".
                if (url2.contains("?")) {
                    webData.setUrl(url2 + "&from=app&t=" + System.currentTimeMillis());
                } else {
                    webData.setUrl(url2 + "?from=app&t=" + System.currentTimeMillis());
                }
                webData.setTitle(getString(R.string.certification_examination));
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra(ExtraKeys.Companion.getWebDataKey(), webData);
                getActivity().startActivity(intent);
            }
        }
    }

}
