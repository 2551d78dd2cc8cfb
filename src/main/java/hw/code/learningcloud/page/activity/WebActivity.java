/*
 * Shows one web page from the intent's WebData in a configured WebView and acts as the native side
 * of that page. onCreate reads the launch extras into fields that later decide the toolbar, back,
 * share and error behaviour, then writes login cookies and loads the URL. Pages call JsBridge over
 * "js2java" to open further WebActivity screens, download PDFs, save share images or close the
 * screen. The WebViewClient sends non-web and some file links to outside apps and loads every
 * other http(s) link itself. Share images come back from a worker thread through messageHandler,
 * which reads pendingSaveType set by the share dialog.
 */
package hw.code.learningcloud.page.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.WebPageBinding;
import app.learning.core.widget.LoadingDialog;
import app.viewmodel.PlaceholderViewModel;
import app.wechat.WeChatHelper;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.dialog.ExitExamDialogFragment;
import hw.code.learningcloud.dialog.ShareDialog2Fragment;
import hw.code.learningcloud.dialog.ShareDialog3Fragment;
import hw.code.learningcloud.page.mylearning.FaceTeachFragment;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.home.ClassItemListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Needs a WebData extra under webDataKey; onCreate reads its title and URL with no null check. All
 * other extras fall back to 0 or null.
 */
public class WebActivity extends BaseActivity {

    /**
     * Obtained in initViewModel; getDataBindingConfig passes it into the ViewStore with the
     * layout.
     */
    public PlaceholderViewModel viewModel;
    /**
     * Cast from getBinding() in onCreate; every view reference in this class goes through it, so
     * it must be set before configureWebView runs.
     */
    public WebPageBinding binding;
    /**
     * Holds only the latest window opened by page script; onCreateWindow replaces it and
     * onCloseWindow removes it from frameLayout.
     */
    public WebView childWebView;
    /**
     * Set once from webData in onCreate; the error layout shows it, and showShareDialogLite builds
     * its link from it.
     */
    public String baseUrl = "";
    public WebData webData;
    /**
     * Starts from the stored "is_login" flag and becomes true on a LoginSuccess event; syncCookies
     * writes token cookies only while it is true.
     */
    public boolean isLoggedIn;
    /**
     * 0 lets back on the first page close the screen; any other value shows
     * ExitExamDialogFragment. startAssessment passes 1 for assessmentType 2 and 0 for type 5.
     */
    public int dealReturnButton;
    /**
     * Last URL seen by shouldOverrideUrlLoading; it stays null until a navigation goes through
     * that callback, and both back handlers test it for payment result pages.
     */
    public String currentUrl;
    /**
     * Only the value 1 shows textView4 and linearLayout3; any other value hides them.
     */
    public int isFromYqh;
    /**
     * When 1, configureWebView leaves window.open and multiple windows off, so onCreateWindow is
     * never reached for that page.
     */
    public int pageType;
    /**
     * When 1, closing from the first page sets RESULT_OK before finish.
     */
    public int resultRequired = 0;
    /**
     * Chooses the share dialog for imageView2: 1 picture sharing, 2 link sharing built from
     * baseUrl, 3 link and poster sharing built from examPlan; 0 hides the button.
     */
    public int shareMode;
    /**
     * When 1, a load or HTTP error swaps in the error layout showing baseUrl.
     */
    public int errorMode;
    /**
     * Only 2 and 5 make startAssessment open a page; other values make that call do nothing.
     */
    public int assessmentType;
    /**
     * Report flow marker: viewReport maps 1 to 4 and 2 to 5 for the next screen, viewMoreReports
     * acts on 3, 4 and 5, and a turnToCePing event closes this screen for 1 or 2.
     */
    public int reportType;
    /**
     * Replaced in onCreate by the intent extra, so it is null when the extra is absent.
     */
    public String classId = "";
    /**
     * Read by showShareDialogFull for the share title, text and poster; shareMode 3 needs it
     * present.
     */
    public ExamPlan4BaseVOBean examPlan;
    /**
     * Used by showShareDialogFull for the shared and copied link and the poster screen.
     */
    public String shareUrl;
    public String shareTitle;
    public String shareContent;
    /**
     * Created on first use in showShareDialog2 and reused; the image handler also dismisses it
     * after sharing.
     */
    public ShareDialog2Fragment shareDialog2;
    /**
     * Shared by showShareDialogLite and showShareDialogFull; whichever builds it first keeps its
     * listener, and shareMode is fixed per screen, so only one of them runs.
     */
    public ShareDialog3Fragment shareDialog3;
    /**
     * One field for every loading dialog here: downLoadPic and each PDF download's pending
     * callback replace it, and the image handler and download callbacks dismiss whatever it holds
     * at that moment.
     */
    public LoadingDialog progressDialog;
    /**
     * Set in the textView5 trip check and never cleared, so a true value from an earlier click
     * carries into later clicks.
     */
    public boolean hasPickupTrip;
    public boolean hasSendTrip;
    //1.分享到微信好友 2.分享到朋友圈 -1.不分享
    public int pendingSaveType = -1;
    /**
     * Created on the main thread in the no-argument form, so its messages run on the main looper;
     * the image-saving thread in downLoadPic posts what == 1 with the saved File here so gallery
     * and UI work run on the main thread.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 is the only code handled; other messages are ignored after the super call.
            switch (msg.what) {
                case 1:
                    // The dialog is dismissed only while the screen is alive, but saving to the
                    // gallery still goes ahead after the screen is destroyed.
                    if (!isDestroyed()){
                        if (progressDialog!=null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    //将文件插入系统相册
                    File appDir = (File) msg.obj;
                    try {
                        // If the gallery insert throws FileNotFoundException, the switch breaks
                        // out: no success toast and no share, and the pending share choice is
                        // dropped.
                        MediaStore.Images.Media.insertImage(getContentResolver(), appDir.getAbsolutePath(), appDir.getName(), null);
                    } catch (FileNotFoundException e) {
                        Log.e("exception",e.toString());
                        pendingSaveType = -1;
                        break;
                    }
                    //通知系统刷新相册
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(appDir)));
                    showToast(getString(R.string.download_success_file_in_photo_album));
                    // 1 and 2 are the choices set by the picture share dialog; with -1, the value
                    // left by the download-only button, the image is only saved.
                    if (pendingSaveType == 1 || pendingSaveType == 2) {
                        FileInputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(appDir.getAbsoluteFile());
                            Bitmap img = BitmapFactory.decodeStream(inputStream);
                            // pendingSaveType 1 is sent with last argument 0 and 2 with last
                            // argument 1.
                            if (pendingSaveType == 1) {
                                WeChatHelper.shareImage(WebActivity.this, img, 0);
                            } else if (pendingSaveType == 2) {
                                WeChatHelper.shareImage(WebActivity.this, img, 1);
                            }
                            // Clearing pendingSaveType after a share keeps a later download-only
                            // save from also starting a share.
                            shareDialog2.dismiss();
                            pendingSaveType = -1;
                        } catch (FileNotFoundException e) {
                            Log.e("exception",e.toString());
                            pendingSaveType = -1;
                        } finally {
                            // The stream is closed in finally so it is released whether decoding
                            // succeeded or the file was missing.
                            if (inputStream!=null){
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    Log.e("exception",e.toString());
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void initViewModel() {
        // Runs before getDataBindingConfig, which hands this viewModel to the layout.
        this.viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Pairs the activity_web layout with the view model; getBinding() in onCreate returns the
        // binding built from this.
        return new ViewStore(R.layout.activity_web, this.viewModel);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class sets up the binding inside super.onCreate, so getBinding() is only read
        // after it.
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the screen and unregistered in onDestroy; events arrive
        // in onEventMainThread.
        EventBus.getDefault().register(this);
        binding = (WebPageBinding) getBinding();
        // Read before the first syncCookies call, which uses it to decide whether to write token
        // cookies.
        isLoggedIn = PreferenceUtil.getBoolean("is_login", false);
        webData = (WebData) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.webDataKey());
        isFromYqh = getIntent().getIntExtra("isfromYqh", 0);
        dealReturnButton= getIntent().getIntExtra("dealReturnButton", 0);
        pageType = getIntent().getIntExtra(ExtraKeys.IntentKeys.pageTypeKey(), 0);
        resultRequired = getIntent().getIntExtra(ExtraKeys.IntentKeys.resultRequiredKey(), 0);
        shareMode = getIntent().getIntExtra(ExtraKeys.IntentKeys.shareModeKey(), 0);
        reportType = getIntent().getIntExtra(ExtraKeys.IntentKeys.reportTypeKey(), 0);
        errorMode = getIntent().getIntExtra(ExtraKeys.IntentKeys.errorModeKey(), 0);
        assessmentType = getIntent().getIntExtra(ExtraKeys.IntentKeys.assessmentTypeKey(), 0);
        examPlan = (ExamPlan4BaseVOBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.examPlanKey());
        shareUrl = getIntent().getStringExtra(ExtraKeys.IntentKeys.shareUrlKey());
        shareTitle = getIntent().getStringExtra(ExtraKeys.IntentKeys.shareTitleKey());
        shareContent = getIntent().getStringExtra(ExtraKeys.IntentKeys.shareContentKey());
        classId = getIntent().getStringExtra(ExtraKeys.IntentKeys.classIdKey());
        // The two views are shown only for isFromYqh == 1, and their click handlers further down
        // assume they can be seen.
        if (isFromYqh == 1) {
            binding.textView4.setVisibility(View.VISIBLE);
            binding.linearLayout3.setVisibility(View.VISIBLE);
        } else {
            binding.textView4.setVisibility(View.GONE);
            binding.linearLayout3.setVisibility(View.GONE);
        }
        // With shareMode 0 the share icon keeps its layout visibility and gets no listener.
        if (shareMode != 0) {
            binding.imageView2.setVisibility(View.VISIBLE);
            binding.imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PubilcUitls.isFastClick drops quick repeated taps so one tap opens one
                    // dialog.
                    if (PubilcUitls.isFastClick()){
                        return;
                    }
                    if (shareMode == 1) {
                        showShareDialog2();
                    } else if (shareMode == 2) {
                        showShareDialogLite();
                    } else if (shareMode == 3) {
                        showShareDialogFull();
                    }
                }
            });
        }
        // The title comes from the WebData extra; a missing extra fails here before the page
        // loads.
        binding.textView1.setText(webData.getTitle());
        binding.imageView1.setOnClickListener(v -> finish());
        // Long press on the error text copies the failed URL, which the error handlers set to
        // baseUrl.
        binding.textView2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clip.setText(binding.textView2.getText().toString());
                showToast(getString(R.string.copy_success));
                // Returning false leaves the long click unconsumed, so other long-click handling
                // still runs.
                return false;
            }
        });
        binding.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A URL holding the success payment result markers closes the screen at once
                // instead of going back through the payment history. onKeyDown makes the same
                // checks in the same order.
                if (currentUrl!=null && currentUrl.contains("https://portal.learning.example/?orderNo")
                        && currentUrl.contains("PayResult?orderNo=")
                        && currentUrl.contains("&result=success")) {
                    finish();
                }  else if ((currentUrl!=null && currentUrl.contains("PayResult?result=failure"))) {
                    finish();
                }else {
                    if (binding.webView.canGoBack()) {//当webView不是处于第一页面时，返回上一个页面
                        binding.webView.goBack();
                    } else {//当webView处于第一页面时
                        // Reached only when the WebView has no history left; dealReturnButton then
                        // chooses between closing and asking first.
                        if (dealReturnButton==0){
                            if (resultRequired == 1) {
                                setResult(RESULT_OK);
                            }
                            finish();
                        }else {
                            // The second argument 1 is passed as is; what the dialog does with it
                            // lies outside this class.
                            ExitExamDialogFragment dialogFragment = new ExitExamDialogFragment(WebActivity.this,1);
                            dialogFragment.show(getSupportFragmentManager(), "exitExamDialogFragment");
                        }
                    }
                }
            }
        });
        // Settings and clients must be in place before loadUrl so the first page already uses
        // them.
        configureWebView(binding.webView);
        // baseUrl is taken before loading; it is later used for the error text and link sharing.
        baseUrl = webData.getUrl();
        // Cookies are written before loadUrl so the first request already carries the login tokens
        // when logged in.
        syncCookies(webData.getUrl());
        binding.webView.loadUrl(webData.getUrl());
        // Page scripts reach JsBridge through the name js2java; its methods are called from a
        // WebView background thread, not the main thread.
        binding.webView.addJavascriptInterface(new JsBridge(), "js2java");
        binding.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()){
                    return;
                }
                finish();
            }
        });
        binding.textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()){
                    return;
                }
                // Asks for up to 500 of this user's classes from page 1 in one request, so classes
                // beyond the first 500 are not checked.
                HttpParams params = new HttpParams();
                params.put("pageSize", 500);
                params.put("curPage", 1);
                params.put("source", 1);
                params.put("classClassification", 1);
                //同学的ID
                String userId = PreferenceUtil.getString("user_id", "");
                params.put("userId", userId);
                // The request runs asynchronously; the JsonCallback parses the body into
                // ClassItemListBean for onSuccess.
                GetRequest<ClassItemListBean> request = OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/classes/forMyself");
                request.params(params);
                request.execute(new JsonCallback<ClassItemListBean>(ClassItemListBean.class) {
                    @Override
                    public void onError(Response<ClassItemListBean> response) {
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<ClassItemListBean> response) {
                        // A missing body or an empty list goes straight to the class details
                        // screen in the else branch.
                        if (response != null && response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {
                            boolean isSuccess = false;
                            // The time is taken once so every class is compared against the same
                            // moment.
                            long nowTime = System.currentTimeMillis();
                            List<ClassItemBean> mListData = response.body().getList();
                            Iterator<ClassItemBean> iterator = mListData.iterator();
                            while (iterator.hasNext()) {
                                ClassItemBean bean = iterator.next();
                                String endTime = bean.getClassInfoVO().getTrainEndTime();
                                //如果结束时间不空并且现在的时间-结束时间>86400000*2 删除，不显示
                                if (!TextUtils.isEmpty(endTime)) {
                                    // Only the date part before the first space is kept and set to
                                    // midnight. For end time "D 15:30:00" the limit is midnight of
                                    // D plus 2 × 86400000 ms, so the class is removed once 48
                                    // hours past that midnight have gone by.
                                    endTime = endTime.split(" ")[0];
                                    endTime += " 00:00:00";
                                    long endTimeLong = TimeUtils.getTime22(endTime);
                                    // 86400000 * 2 is 172800000, which still fits in an int, so
                                    // the sum with the long end time is exact.
                                    if (endTimeLong + 86400000 * 2 < nowTime) {
                                        iterator.remove();
                                    }
                                }
                            }
                            // Membership is checked only after ended classes are removed, so a
                            // class that ended over two days ago counts as absent.
                            for (int k = 0; k < mListData.size(); k++) {
                                if (classId.equals(mListData.get(k).getClassInfoVO().getClassId())) {
                                    isSuccess = true;
                                    break;
                                }
                            }
                            // When the class is found, its id goes through the static
                            // FaceTeachFragment.selectedClassId before MyLearningActivity starts,
                            // and this screen closes; otherwise the details screen opens on top.
                            if (isSuccess) {
                                //如果这个同学有这个班级，直接跳转到这个班级
                                FaceTeachFragment.selectedClassId = classId;
                                Intent it = new Intent(WebActivity.this, MyLearningActivity.class);
                                startActivity(it);
                                finish();
                            } else {
                                //没有这个班级。直接跳转至班级介绍
                                Intent intent = new Intent(WebActivity.this, HisClasDetailActivity.class);
                                intent.putExtra(ExtraKeys.IntentKeys.classIdKey(), classId);
                                startActivity(intent);
                            }
                        } else {
                            //没有班级，直接跳转至班级介绍
                            Intent intent = new Intent(WebActivity.this, HisClasDetailActivity.class);
                            intent.putExtra(ExtraKeys.IntentKeys.classIdKey(), classId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
            }
        });
        binding.textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()){
                    return;
                }
                // Fetches up to 50 trips for this user and class.
                HttpParams params = new HttpParams();
                params.put("pageSize", 50);
                params.put("curPage", 1);
                //同学的ID
                String userId = PreferenceUtil.getString("user_id", "");
                params.put("userId", userId);
                params.put("classId", classId);
                // As with the class request, the result is handled asynchronously in the callback
                // below.
                GetRequest<TripData> request = OkGo.get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trips");
                request.params(params);
                request.execute(new JsonCallback<TripData>(TripData.class) {
                    @Override
                    public void onError(Response<TripData> response) {
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<TripData> response) {
                        // With no body or an empty trip list, nothing opens and no message is
                        // shown.
                        if (response != null && response.body() != null) {
                            TripData data = response.body();
                            if (data != null && data.getList() != null && data.getList().size() > 0) {
                                // Trip type 2 sets hasPickupTrip and type 1 sets hasSendTrip;
                                // other types change neither flag.
                                for (TripBean tripBean : data.getList()) {
                                    if (tripBean.getTripType() == 2){
                                        hasPickupTrip = true;
                                    }
                                    if (tripBean.getTripType() == 1){
                                        hasSendTrip = true;
                                    }
                                }
                                // isFromWebActivity 1 and the class id are passed along with the
                                // trip flag.
                                Intent entry = new Intent(WebActivity.this, MakeAppointmentNewActivity.class);
                                entry.putExtra("isFromWebActivity",1);
                                entry.putExtra(ExtraKeys.IntentKeys.classIdKey(),classId);
                                // The four branches come down to one rule: jiejiandsongji is 1
                                // when hasSendTrip is true and 0 otherwise, whatever hasPickupTrip
                                // holds.
                                if (!hasSendTrip && !hasPickupTrip) {
                                    entry.putExtra("jiejiandsongji", 0);
                                } else if (hasSendTrip && !hasPickupTrip) {
                                    entry.putExtra("jiejiandsongji", 1);
                                } else if (!hasSendTrip && hasPickupTrip) {
                                    entry.putExtra("jiejiandsongji", 0);
                                } else {
                                    entry.putExtra("jiejiandsongji", 1);
                                }
                                startActivity(entry);
                            }
                        }
                    }

                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate so no events reach a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventbusData) {
        // Keys are compared separately, so one event could match more than one branch, though each
        // key differs.
        if (eventbusData.getKey().equals("LoginSuccess")) {
            isLoggedIn = true;
            // After login, cookies are rewritten for the original URL and the page reloads so it
            // picks up the new tokens.
            syncCookies(webData.getUrl());
            binding.webView.reload();
        }
        if (eventbusData.getKey().equals("turnToClass")) {
            finish();
        }
        if (eventbusData.getKey().equals("turnToCePing")){
            // This screen closes for turnToCePing only when opened with reportType 1 or 2;
            // viewMoreReports posts it from screens whose reportType is 4 or 5.
            if (reportType==1 || reportType==2){
                finish();
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key goes straight to super.onKeyDown.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The payment success and failure checks repeat the toolbar back button's order so
            // both ways of going back act the same.
            if (currentUrl!=null && currentUrl.contains("https://portal.learning.example/?orderNo")
                    && currentUrl.contains("PayResult?orderNo=")
                    && currentUrl.contains("&result=success")) {
                finish();
            } else  if ((currentUrl!=null && currentUrl.contains("PayResult?result=failure"))) {
                finish();
            } else {
                // Going back inside the page returns true so the activity does not also close.
                if (binding.webView.canGoBack()) {//当webView不是处于第一页面时，返回上一个页面
                    binding.webView.goBack();
                    return true;
                } else {//当webView处于第一页面时
                    // With dealReturnButton 0 the method falls through to super.onKeyDown after
                    // finish(); otherwise the exit dialog is shown and the key is consumed.
                    if (dealReturnButton==0){
                        if (resultRequired == 1) {
                            setResult(RESULT_OK);
                        }
                        finish();
                    }else {
                        ExitExamDialogFragment dialogFragment = new ExitExamDialogFragment(WebActivity.this,1);
                        dialogFragment.show(getSupportFragmentManager(), "exitExamDialogFragment");
                        return true;
                    }
                }
            }
        }
        // Reached for non-back keys and for the payment-result and dealReturnButton 0 cases, which
        // have already called finish().
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each method runs on the WebView's JavaScript thread, so work that must touch views is posted
     * to the main thread, as downLoadPic does.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void checkOrder(String courseId) {
            // payToIndex is posted to other subscribers before VideoPlayActivity starts, and this
            // screen then closes.
            EventBus.getDefault().post(new EventBusData("payToIndex", ""));
            Intent it = new Intent(WebActivity.this, VideoPlayActivity.class);
            it.putExtra(ExtraKeys.IntentKeys.courseIdKey(), courseId);
            startActivity(it);
            finish();
        }

        @JavascriptInterface
        public void openWebView(String url) {
            // Null or empty URLs are ignored.
            if (!TextUtils.isEmpty(url)){
                // URLs starting with http(s)://welink go to an outside app through ACTION_VIEW;
                // all others open in a new WebActivity.
                if (url.startsWith("https://welink") || url.startsWith("http://welink")){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }else {
                    WebData b = new WebData();
                    // The separator depends on whether a query already exists: a URL with no '?'
                    // gets "?from=app&lang=…&t=…", one with a query gets "&from=app…". The
                    // timestamp makes every opened URL different.
                    if (url.contains("?")){
                        b.setUrl(url+"&from=app&lang="+ PubilcUitls.getLang2()+"&t="+System.currentTimeMillis());
                    }else {
                        b.setUrl(url+"?from=app&lang="+ PubilcUitls.getLang2()+"&t="+System.currentTimeMillis());
                    }
                    b.setTitle(getString(R.string.authentication));
                    Intent it = new Intent(WebActivity.this, WebActivity.class);
                    it.putExtra(ExtraKeys.IntentKeys.webDataKey(), b);
                    startActivity(it);
                }
            }
        }

        @JavascriptInterface
        public void startAssessment(String implementId,String sceneId){
            // Both branches build the same kind of page URL from the two ids and pass on
            // reportType.
            if (assessmentType==2){
                WebData b = new WebData();
                b.setUrl("https://portal.learning.example/#/tenant/LightConsultationExam?implementId="+implementId+"&sceneId="+sceneId+"&lang="+PubilcUitls.getLang2()+"&from=app&t="+System.currentTimeMillis());
                b.setTitle(getString(R.string.self_assessment));
                Intent it = new Intent(WebActivity.this, WebActivity.class);
                it.putExtra(ExtraKeys.IntentKeys.webDataKey(), b);
                it.putExtra(ExtraKeys.IntentKeys.pageTypeKey(), 0);
                it.putExtra(ExtraKeys.IntentKeys.reportTypeKey(), reportType);
                // Opened with dealReturnButton 1, so back on the exam's first page asks before
                // leaving.
                it.putExtra("dealReturnButton", 1);
                startActivity(it);
            }else  if (assessmentType==5){
                WebData b = new WebData();
                b.setUrl("https://portal.learning.example/#/tenant/LightConsultationQuestionnaire?implementId="+implementId+"&sceneId="+sceneId+"&lang="+PubilcUitls.getLang2()+"&from=app&t="+System.currentTimeMillis());
                b.setTitle(getString(R.string.questionnaire));
                Intent it = new Intent(WebActivity.this, WebActivity.class);
                it.putExtra(ExtraKeys.IntentKeys.webDataKey(), b);
                it.putExtra(ExtraKeys.IntentKeys.pageTypeKey(), 0);
                it.putExtra(ExtraKeys.IntentKeys.reportTypeKey(), reportType);
                it.putExtra("dealReturnButton", 0);
                startActivity(it);
            }
        }

        @JavascriptInterface
        public void viewReport(String id){
            WebData b = new WebData();
            // type=0 is fixed in the report URL.
            b.setUrl("https://portal.learning.example/#/tenant/EvaluationReport?id="+id+"&type=0&from=app&lang="+PubilcUitls.getLang2()+"&t="+System.currentTimeMillis());
            b.setTitle(getString(R.string.evaluation_report));
            Intent it = new Intent(WebActivity.this, WebActivity.class);
            it.putExtra(ExtraKeys.IntentKeys.webDataKey(), b);
            it.putExtra(ExtraKeys.IntentKeys.pageTypeKey(), 0);
            // shareMode 1 gives the report screen the picture share dialog from showShareDialog2.
            it.putExtra(ExtraKeys.IntentKeys.shareModeKey(), 1);
            // This screen's reportType is updated too, though it closes right after. Values other
            // than 1 and 2 put no extra, so the report screen reads 0.
            if (reportType==1){
                reportType=4;
                it.putExtra(ExtraKeys.IntentKeys.reportTypeKey(), reportType);
            }else if (reportType==2){
                reportType=5;
                it.putExtra(ExtraKeys.IntentKeys.reportTypeKey(), reportType);
            }
            startActivity(it);
            finish();
        }

        @JavascriptInterface
        public void viewMoreReports(){
            // Each report type posts its own events before closing; any other value leaves the
            // call with no effect.
            if (reportType==3){
                EventBus.getDefault().post(new EventBusData("turn_to_ceping_step1", ""));
                EventBus.getDefault().post(new EventBusData("close_ceping_list_act", ""));
                finish();
            }else if (reportType==4){
                EventBus.getDefault().post(new EventBusData("turnToCePing", ""));
                EventBus.getDefault().post(new EventBusData("turn_to_ceping_step1", ""));
                finish();
            }else if (reportType==5) {
                EventBus.getDefault().post(new EventBusData("turnToCePing", ""));
                finish();
            }
        }

        @JavascriptInterface
        public void closeExam(String message) {
            // The page's message is shown before the screen closes.
            WebActivity.this.showToast(message);
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void goVideoPlayActivity(String courseId) {
            Log.e("webUrl", "进来了" + courseId);
            // An empty id shows a toast and opens nothing.
            if (TextUtils.isEmpty(courseId)) {
                Toast.makeText(WebActivity.this, R.string.CourseIDcannotbeempty, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent it = new Intent(WebActivity.this, VideoPlayActivity.class);
            it.putExtra(ExtraKeys.IntentKeys.courseIdKey(), courseId);
            startActivity(it);
        }

        @JavascriptInterface
        public void goToLogin(){
            // This screen stays open; after login a LoginSuccess event makes it rewrite cookies
            // and reload.
            Intent it = new Intent(WebActivity.this, LoginActivity.class);
            startActivity(it);
        }

        @JavascriptInterface
        public void finishActivity() {
            finish();
        }

        @JavascriptInterface
        public void downLoadPdf2(String pdfPath) {
            // pdfPath is used twice: appended to the public file host for the download and as the
            // file name inside HWPDF.
            String path = "https://public.learning.example/"+pdfPath;
            // When external storage is not mounted, nothing happens and no message is shown.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Files go to an HWPDF folder at the root of external storage, created if missing.
                String pdf_path = Environment.getExternalStorageDirectory() + "/" + "HWPDF" + "/";
                File file = new File(pdf_path);
                if (!file.exists()) {//如果文件夹不存在
                    file.mkdirs();//创建文件夹
                }
                //判断下载文件夹是否存在该名字的PDF文件
                File pdfIsExist = new File(pdf_path, pdfPath);
                // isInsideFolder stops the call when pdfPath resolves outside HWPDF, for example
                // through "..".
                if (!isInsideFolder(file, pdfIsExist)) {
                    return;
                }
                // A file already present under that name is opened at once and not downloaded
                // again.
                if (!pdfIsExist.exists()) {
                    // The task is created on a new thread; progress and results come back through
                    // the listener below.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BaseDownloadTask task = FileDownloader.getImpl().create(path);
                            task.setPath(pdfIsExist.getAbsolutePath());
                            // The portal Referer header is sent with the download request.
                            task.addHeader("Referer", "https://portal.learning.example/");
                            task.setListener(new FileDownloadListener() {
                                @Override
                                public void error(BaseDownloadTask task5, Throwable e) {
                                    Log.e("pdfprogress", "出错了");
                                    if (!isDestroyed() && progressDialog!=null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    showToast(getString(R.string.DownloadFailed));
                                }

                                @Override
                                public void pending(BaseDownloadTask task5, int soFarBytes, int totalBytes) {
                                    // A fresh LoadingDialog replaces progressDialog when the task
                                    // becomes pending, and error and completed dismiss this same
                                    // field.
                                    progressDialog = new LoadingDialog(WebActivity.this,getString(R.string.pdf_downloading),true,null);
                                    if (!isDestroyed() && progressDialog!=null && !progressDialog.isShowing()) {
                                        progressDialog.show();
                                    }
                                }

                                @Override
                                public void progress(BaseDownloadTask task5, int soFarBytes, int totalBytes) {
                                    Log.e("pdfprogress", soFarBytes + "---" + totalBytes);
                                }

                                @Override
                                public void completed(BaseDownloadTask task5) {
                                    // The viewer opens only if the screen is still alive; the
                                    // success toast is shown in both cases.
                                    if (!isDestroyed()) {
                                        if (progressDialog!=null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        Intent it = new Intent(WebActivity.this, PDFShowActivity.class);
                                        it.putExtra("pdfUrl", pdfPath);
                                        startActivity(it);
                                    }
                                    showToast(getString(R.string.download_success) + getString(R.string.file_is_in) + "sdcard/HWPDF/");
                                }

                                @Override
                                public void blockComplete(BaseDownloadTask task5) {

                                }

                                @Override
                                public void paused(BaseDownloadTask task5, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                public void connected(BaseDownloadTask task5, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                public void retry(BaseDownloadTask task5, Throwable ex, int retryingTimes, int soFarBytes) {

                                }

                                @Override
                                public void warn(BaseDownloadTask task5) {

                                }
                            });
                            task.start();
                        }
                    }).start();
                } else {
                    // The existing file opens in PDFShowActivity with the same relative path a
                    // finished download would pass.
                    showToast(getString(R.string.file_is_exit));
                    Intent it = new Intent(WebActivity.this, PDFShowActivity.class);
                    it.putExtra("pdfUrl", pdfPath);
                    startActivity(it);
                }
            }
        }

        @JavascriptInterface
        public void downLoadPdf(final String pdfPath) {
            // pdfPath is URL-encoded as the object key; the service answers with JSON whose status
            // 1 carries a download link in "data".
            OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey="+Uri.encode(pdfPath)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.body() != null) {

                        // A response arriving after the screen is destroyed is dropped before any
                        // file work.
                        if (isDestroyed()) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt gives 0 when "status" is absent, which falls to the "msg"
                            // branch.
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                // getString throws when "data" is missing; the catch below only
                                // logs it.
                                final String downloadUrl = jsonObject.getString("data");
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    String pdf_path = Environment.getExternalStorageDirectory() + "/" + "HWPDF" + "/";
                                    File file = new File(pdf_path);
                                    if (!file.exists()) {//如果文件夹不存在
                                        file.mkdirs();//创建文件夹
                                    }
                                    //判断下载文件夹是否存在该名字的PDF文件
                                    File pdfIsExist = new File(pdf_path, pdfPath);
                                    // Same folder and path check as downLoadPdf2; the file is
                                    // named after the object key, not the returned link.
                                    if (!isInsideFolder(file, pdfIsExist)) {
                                        return;
                                    }
                                    // Unlike downLoadPdf2, this path never opens the viewer: a
                                    // finished download only shows a toast.
                                    if (!pdfIsExist.exists()) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                BaseDownloadTask task = FileDownloader.getImpl().create(downloadUrl);
                                                task.setPath(pdfIsExist.getAbsolutePath());
                                                task.addHeader("Referer", "https://portal.learning.example/");
                                                task.setListener(new FileDownloadListener() {
                                                    @Override
                                                    public void error(BaseDownloadTask task5, Throwable e) {
                                                        Log.e("pdfprogress", "出错了");
                                                        if (!isDestroyed() && progressDialog!=null && progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                        }
                                                        showToast(getString(R.string.DownloadFailed));
                                                    }

                                                    @Override
                                                    public void pending(BaseDownloadTask task5, int soFarBytes, int totalBytes) {
                                                        progressDialog = new LoadingDialog(WebActivity.this, getString(R.string.pdf_downloading),true, null);
                                                        if (!isDestroyed() && progressDialog!=null && !progressDialog.isShowing()) {
                                                            progressDialog.show();
                                                        }
                                                    }

                                                    @Override
                                                    public void progress(BaseDownloadTask task5, int soFarBytes, int totalBytes) {
                                                        Log.e("pdfprogress", soFarBytes + "---" + totalBytes);
                                                    }

                                                    @Override
                                                    public void completed(BaseDownloadTask task5) {
                                                        if (!isDestroyed() && progressDialog!=null && progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                        }
                                                        showToast(getString(R.string.download_success) + getString(R.string.file_is_in) + "sdcard/HWPDF/");
                                                    }

                                                    @Override
                                                    public void blockComplete(BaseDownloadTask task5) {

                                                    }

                                                    @Override
                                                    public void paused(BaseDownloadTask task5, int soFarBytes, int totalBytes) {

                                                    }

                                                    @Override
                                                    public void connected(BaseDownloadTask task5, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                                    }

                                                    @Override
                                                    public void retry(BaseDownloadTask task5, Throwable ex, int retryingTimes, int soFarBytes) {

                                                    }

                                                    @Override
                                                    public void warn(BaseDownloadTask task5) {

                                                    }
                                                });
                                                task.start();
                                            }
                                        }).start();
                                    } else {
                                        // An existing file only shows this toast and is not
                                        // opened.
                                        showToast(getString(R.string.file_is_exit));
                                    }
                                }
                            } else if (jsonObject.has("msg")) {
                                // Any status other than 1 shows the server's msg when present and
                                // is silent otherwise.
                                String message = jsonObject.getString("msg");
                                showToast(message);
                            }
                        } catch (Exception e) {
                            // Parse errors and missing fields end here with only a log entry.
                            Log.e("exception",e.toString());
                        }

                    }
                }

            });
        }

        @JavascriptInterface
        public void downLoadPic(final String bitImg) {
            // The bridge thread cannot show dialogs, so the work moves to the main thread first.
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog shares the progressDialog field; messageHandler dismisses it
                    // after the save.
                    progressDialog = new LoadingDialog(WebActivity.this, getString(R.string.image_is_download),true,null);
                    if (!isDestroyed() && progressDialog!=null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    //此方法在主线程内
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //此方法在子线程
                            //保存图片
                            String savePath = BitmapUtil.saveBitmap(BitmapUtil.stringToBitmap(bitImg));
                            File file = new File(savePath);
                            Message msg = new Message();
                            // what = 1 is the only case messageHandler handles; it inserts the
                            // file into the gallery and runs any pending share.
                            msg.what = 1;
                            msg.obj = file;
                            messageHandler.sendMessage(msg);
                        }
                    }).start();
                }
            });
        }

        @JavascriptInterface
        public void returnMember() {
            // Posts payToIndex1 before closing.
            EventBus.getDefault().post(new EventBusData("payToIndex1", ""));
            finish();
        }

        @JavascriptInterface
        public void backHome() {
            EventBus.getDefault().post(new EventBusData("payToIndex", ""));
            // payToIndex and then turn_to_shouye_index are posted before closing.
            EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));
            finish();
        }

        @JavascriptInterface
        public void rePay(String orderNo) {
            // orderNo is not used; the call only closes the screen.
            finish();
        }
    }

    /**
     * Takes canonical paths of both files, which removes ".." parts and links, then tests by
     * prefix.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            // The trailing separator means "/x/HWPDF" gives base "/x/HWPDF/", so "/x/HWPDF2/a.pdf"
            // and the folder itself fail while "/x/HWPDF/a.pdf" passes.
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            Log.e("exception", e.toString());
            return false;
        }
    }

    /**
     * 把登录令牌写入该URL的cookie
     *
     * @param url 要写入cookie的URL
     */
    public void syncCookies(String url) {
        // createInstance must run before getInstance().sync() below, so it comes first.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Every stored cookie is cleared, not only those for this URL, so when not logged in or
        // lacking tokens the WebView ends with no cookies.
        cookieManager.removeAllCookie();
        if (isLoggedIn) {
            String accessToken = PreferenceUtil.getString("access_token_n", "");
            String refreshToken = PreferenceUtil.getString("refresh_token_n", "");
            // Cookies are written only when both stored tokens are non-empty.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
                // The stored tokens go through AES.decrypt with the key from ProperTies before
                // they become cookie values.
                cookieManager.setCookie(url, "hiclc-protal=" + AES.decrypt(accessToken, ProperTies.getAESKey(this)));
                cookieManager.setCookie(url, "refresh=" + AES.decrypt(refreshToken, ProperTies.getAESKey(this)));
                // tokenTime is copied as stored, with no decryption.
                cookieManager.setCookie(url, "tokenTime=" + PreferenceUtil.getString("tokenTime", ""));
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    /**
     * Used for the main WebView and for each child window from onCreateWindow, so both get the
     * same settings and clients.
     */
    public final void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //打开本地缓存提供JS调用
        webSettings.setAppCacheEnabled(true);
        //根据cache-control决定是否从网络上取数据
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage APIa功能
        webSettings.setDomStorageEnabled(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许webview使用File协议
        webSettings.setAllowFileAccess(true);
        //设置是否使用内置的缩放机制
        webSettings.setBuiltInZoomControls(false);
        //开启数据库存储API权限
        webSettings.setDatabaseEnabled(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //页面加载完成前先不加载网络图片
        webSettings.setBlockNetworkImage(true);
        // Images load automatically, but network images stay blocked by the earlier setting until
        // onPageFinished lifts it.
        webSettings.setLoadsImagesAutomatically(true);
        //当webview调用window.open时, WebChromeClient的onCreateWindow回调被触发
        if (pageType != 1) {
            // Only when pageType is not 1 can script open windows, which is what makes
            // onCreateWindow run.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
        }
//        设置在保存密码表单时是否保存数据。已废弃
        webSettings.setSavePassword(false);
        // Mixed content mode exists only from Lollipop on, so older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //开启硬件加速
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        // shouldOverrideUrlLoading always returns true, so this client decides every navigation
        // that passes through it.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.e("myLoadUrlSource", "" + url);
                TextView title = WebActivity.this.findViewById(R.id.title_name);
            }

            // Lifts the network image block set in configureWebView once the page has loaded.
            @Override
            public void onPageFinished(WebView view, String url) {
                WebSettings webSettings = view.getSettings();
                webSettings.setBlockNetworkImage(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("onPageStarted" + url);
                // The progress bar is shown on every page start and hidden by onProgressChanged at
                // 100.
                binding.progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // With errorMode 1, both error callbacks hide linearLayout2, show linearLayout1
                // and put baseUrl, not the failing URL, into the error text.
                super.onReceivedError(view, request, error);
                //加载错误页面
                if (errorMode == 1) {
                    binding.linearLayout2.setVisibility(View.GONE);
                    binding.linearLayout1.setVisibility(View.VISIBLE);
                    binding.textView2.setText(baseUrl);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                //拦截HTTP错误
                if (errorMode == 1) {
                    binding.linearLayout2.setVisibility(View.GONE);
                    binding.linearLayout1.setVisibility(View.VISIBLE);
                    binding.textView2.setText(baseUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Recorded before any branch, so the back handlers see the URL even when it opens
                // elsewhere.
                currentUrl = url;
                Log.e("myLoadUrl", "" + url);
                // Landing on a payment result page rewrites the login cookies for that URL before
                // it loads.
                if (url.startsWith("https://portal.learning.example/#/tenant/PayResult?")) {
                    syncCookies(url);
                }
                //当加载的网页需要重定向时回调，决定是否由应用接管加载
                //返回true表示应用程序自己处理
                if (url.contains("https://gtsls-lcms") || url.contains(".pdf") || url.contains("https://home.pearsonvue.com/Policies/1S/Chinese/")) {
                    // File service links, URLs containing ".pdf" and the listed policies page open
                    // in an outside app; the screen also closes for the last two.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        // File service links leave this screen open; only PDFs and the policies
                        // page close it.
                        if (url.contains("https://home.pearsonvue.com/Policies/1S/Chinese/") || url.contains(".pdf")) {
                            finish();
                        }
                    } catch (Exception e) {
                        Log.e("exception",e.toString());
                    }
                } else if (url.contains("alipays://platformapi")) {
                    // The payment app scheme opens only when PubilcUitls.checkAliPayInstalled says
                    // the app is present; otherwise a toast asks for it.
                    if (PubilcUitls.checkAliPayInstalled(WebActivity.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        showToast(getString(R.string.install_alipay));
                    }
                } else {
                    try {
                        // Any scheme other than http and https goes to an outside app in a new
                        // task.
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                    }
                    // Plain http(s) links are loaded into the same view that asked, so a child
                    // window keeps its links in the child.
                    view.loadUrl(url);
                }
                // Returning true in every branch means the WebView never loads a URL on its own
                // here.
                return true;
            }
        });
        // The chrome client shows window.open pages in a child WebView over the main page and
        // tracks loading progress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // Shows the main page area again, which onCreateWindow hid.
                binding.relativeLayout.setVisibility(View.VISIBLE);
                if (childWebView != null) {
                    binding.frameLayout.removeView(childWebView);
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The child gets the same settings and clients, so its links and bridge calls act
                // as in the main page.
                childWebView = new WebView(WebActivity.this);
                WebActivity.this.configureWebView(childWebView);
                binding.frameLayout.addView(childWebView);
                // The transport in resultMsg must receive the new view before sendToTarget, or the
                // new window gets no view.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childWebView);
                resultMsg.sendToTarget();
                // Hides the main page area while the child window is shown; onCloseWindow reverses
                // this.
                binding.relativeLayout.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and the last value is not written; lower values update
                // the bar.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Builds the picture share dialog once and shows it each time.
     */
    public final void showShareDialog2() {
        // The listener is set only at first creation and reused on later calls.
        if (shareDialog2 == null) {
            shareDialog2 = ShareDialog2Fragment.newInstance();
            shareDialog2.setListener(new ShareDialog2Fragment.Share2Listener() {
                @Override
                public void onWechatClick() {
                    // pendingSaveType is set before the page script runs, so messageHandler knows
                    // the share choice when the saved image arrives.
                    pendingSaveType = 1;
                    binding.webView.evaluateJavascript("javascript:generateShareImage()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }

                @Override
                public void onMomentClick() {
                    pendingSaveType = 2;
                    binding.webView.evaluateJavascript("javascript:generateShareImage()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }

                @Override
                public void onDownloadPicClick() {
                    // The download button leaves pendingSaveType as it is, which is -1 unless an
                    // earlier share choice is still pending.
                    binding.webView.evaluateJavascript("javascript:generateShareImage()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            });
        }
        // Each call shows the same dialog instance with the same tag.
        shareDialog2.show(getSupportFragmentManager(), "ShareDialog2Fragment");
    }

    /**
     * Shares a link to the page this screen loaded, with the shareTitle and shareContent extras.
     */
    public final void showShareDialogLite() {
        // Drops only the exact text "&from=app" from baseUrl; a URL with "?from=app" keeps it.
        String url = baseUrl.replace("&from=app", "");
        // url is captured when the listener is first built; baseUrl does not change after
        // onCreate, so later calls share the same link.
        if (shareDialog3 == null) {
            shareDialog3 = new ShareDialog3Fragment(this,1);
            shareDialog3.setListener(new ShareDialog3Fragment.Share3Listener() {
                @Override
                public void onWechatClick() {
                    WeChatHelper.shareWebpage(WebActivity.this,
                            url,
                            shareTitle,
                            shareContent,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app),
                            0);
                    shareDialog3.dismiss();
                }

                @Override
                public void onMomentClick() {
                    WeChatHelper.shareWebpage(WebActivity.this,
                            url,
                            shareTitle,
                            shareContent,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app),
                            1);
                    shareDialog3.dismiss();
                }

                @Override
                public void onCopyLinkClick() {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", url);
                    cm.setPrimaryClip(mClipData);
                    shareDialog3.dismiss();
                    android.widget.Toast.makeText(WebActivity.this, R.string.copy_link_success, android.widget.Toast.LENGTH_SHORT).show();
                }

                // The poster option does nothing in this dialog.
                @Override
                public void onPosterClick() {

                }
            });
        }
        shareDialog3.show(getSupportFragmentManager(), "ShareDialogFragment");
    }

    /**
     * Shares shareUrl with the exam plan's name and ext3 text, and offers a poster screen.
     */
    public final void showShareDialogFull() {
        // examPlan must be present the first time this runs, since ext3 is read while the dialog
        // is built.
        if (shareDialog3 == null) {
            shareDialog3 = new ShareDialog3Fragment(this, 0);
            // content is read once when the dialog is built and reused on later shows.
            String content = examPlan.getExt3();
            shareDialog3.setListener(new ShareDialog3Fragment.Share3Listener() {
                @Override
                public void onWechatClick() {
                    WeChatHelper.shareWebpage(WebActivity.this,
                            shareUrl,
                            examPlan.getName(),
                            content,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app),
                            0);
                    shareDialog3.dismiss();
                }

                @Override
                public void onMomentClick() {
                    WeChatHelper.shareWebpage(WebActivity.this,
                            shareUrl,
                            examPlan.getName(),
                            content,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app),
                            1);
                    shareDialog3.dismiss();
                }

                @Override
                public void onCopyLinkClick() {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
                    cm.setPrimaryClip(mClipData);
                    shareDialog3.dismiss();
                    android.widget.Toast.makeText(WebActivity.this, R.string.copy_link_success, android.widget.Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPosterClick() {
                    // shareType 2, the exam plan and shareUrl are passed to the poster screen;
                    // this dialog stays open.
                    Intent it = new Intent(WebActivity.this, ShareThreeActivity.class);
                    it.putExtra("shareType", 2);
                    it.putExtra("shareBean", examPlan);
                    it.putExtra(ExtraKeys.IntentKeys.shareUrlKey(), shareUrl);
                    startActivity(it);
                }
            });
        }
        // Shown with the same tag as showShareDialogLite, since both use the one shareDialog3
        // field.
        shareDialog3.show(getSupportFragmentManager(), "ShareDialogFragment");

    }
}
