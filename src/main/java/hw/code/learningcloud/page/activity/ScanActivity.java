/*
 * Shows a camera QR scanner and turns each decoded text into navigation. onCreate takes the
 * binding and an optional serialized class item from the launching intent, then wires the scanner
 * delegate, a flashlight checkbox and a close icon. onStart starts the camera and recognition and
 * onStop stops the camera, so scanning follows the visible lifecycle. On a decode,
 * onScanQRCodeSuccess tests the text against a fixed sign-in address and then a chain of site
 * prefixes in order, opening an in-app page, the login screen, a toast or an external viewer, and
 * afterwards vibrates and closes the activity.
 */
package hw.code.learningcloud.page.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import app.databinding2.QrScanBinding;

import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ToolUtils;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.home.ClassItemBean;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreate; every lifecycle method and callback here dereferences it, so they all
     * rely on onCreate having run first.
     */
    public QrScanBinding binding;
    /**
     * Read from the launching intent and null when none was passed, in which case a sign-in scan
     * ends in one of the two toasts instead of a page.
     */
    public ClassItemBean classItem;

    @Override
    public ViewStore getDataBindingConfig() {
        // The layout gets no view model; onCreate casts the resulting binding to QrScanBinding.
        return new ViewStore(R.layout.activity_scan, null);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initData() {

    }

    private void bindListeners() {
        // Without the delegate the scanner never reports decodes back to this activity.
        if (binding.scanView != null) {
            binding.scanView.setDelegate(this);
        }
        binding.agreeBox.setOnCheckedChangeListener(this);
        // This icon closes the screen; the flashlight itself is switched by agreeBox through
        // onCheckedChanged.
        binding.flashIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 手机震动2
     */
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        result = result + "";
        Intent intent;
        // Only the exact sign-in address matches here; the same address with any query text fails
        // the equality test and is handled by the later branches.
        if ("https://cn.learning.example/#/mainTenant/SignIn".equals(result)) {
            // A page opens only when the class item has class info and a non-empty train plan
            // config list; otherwise the stored is_login flag picks which toast explains why.
            if (classItem != null && classItem.getClassInfoVO() != null && classItem.getTrainPlanConfigIdList() != null && classItem.getTrainPlanConfigIdList().size() != 0) {
                WebData webData = new WebData();
                // Adds class id, class name as the sign-in title, from=app, language and the
                // current millisecond time, so each opened address differs from the last.
                webData.setUrl(result + "?classId=" + classItem.getClassInfoVO().getClassId() + "&signInTitle=" + classItem.getClassInfoVO().getClassName() + "&from=app" + "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis());
                webData.setTitle(ScanActivity.this.getString(R.string.sign_in));
                intent = new Intent(this, WebActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getWebData(), webData);
                startActivity(intent);
            } else if (PreferenceUtil.getBoolean("is_login", false)) {
                showToast(ScanActivity.this.getString(R.string.now_no_class_data));
            } else {
                showToast(ScanActivity.this.getString(R.string.no_class_login_first));
            }
        } else if (!ToolUtils.isHttpUrl(result)) {
            intent = new Intent(this, ErrorWebActivity.class);
            startActivity(intent);
            showToast(ScanActivity.this.getString(R.string.only_open_website));
        } else if (result.startsWith("https://cn.learning.example/#/mainTenant/CourseDetail?id=")) {
            // Stripping the prefix leaves the rest as the course id, e.g. ".../CourseDetail?id=42"
            // passes "42".
            result = result.replace("https://cn.learning.example/#/mainTenant/CourseDetail?id=", "");
            intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getCourseId(), result);
            startActivity(intent);
        } else if (result.startsWith("https://cn.learning.example/#/mainTenant/FeedbackInTraining?classid=")) {
            // Without the stored login flag the user gets a toast and the login screen instead of
            // the feedback page.
            if (PreferenceUtil.getBoolean("is_login", false)) {
                result = result.replace("https://cn.learning.example/#/mainTenant/FeedbackInTraining?classid=", "");
                intent = new Intent(this, MianShouFeedBackActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getClassId(), result);
                startActivity(intent);
            } else {
                showToast(ScanActivity.this.getString(R.string.login_first));
                LoginActivity.start((Context) this);
            }
        } else if (result.startsWith("https://cn.learning.example/#/mainTenant/TechnicalTraining")) {
            // The suffix depends on the existing query: text with from=app gets only lang and t,
            // text like ".../TechnicalTraining?x=1" gets "&from=app&lang=...&t=...", and text with
            // no "?" starts a query with "?from=app".
            if (result.contains("from=app")) {
                result += "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
            } else if (result.contains("?")) {
                result += "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
            } else {
                result += "?from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
            }
            intent = new Intent(this, LiveWebActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getTitle(), ScanActivity.this.getString(R.string.jishu_collage));
            intent.putExtra(ExtraKeys.IntentKeys.getPageType(), 1);
            intent.putExtra(ExtraKeys.IntentKeys.getUrl(), result);
            startActivity(intent);
        } else if (result.startsWith("https://cn.learning.example/#/mainTenant/LeadershipDevelopment")) {
            // Same suffix rule as above; this page opens in WebActivity with result-required set
            // to 1.
            if (result.contains("from=app")) {
                result += "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
            } else if (result.contains("?")) {
                result += "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
            } else {
                result += "?from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
            }
            WebData webData = new WebData();
            webData.setUrl(result);
            webData.setTitle(ScanActivity.this.getString(R.string.guanli_collage));
            intent = new Intent(this, WebActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getWebData(), webData);
            intent.putExtra(ExtraKeys.IntentKeys.getResultRequired(), 1);
            startActivity(intent);
        } else if (result.startsWith("https://cn.learning.example/#/mainTenant/SolutionDetail")) {
            // The suffix is skipped only when both "&from=app&lang=" and "&t=" are already
            // present; any other mix goes through the usual three cases.
            if (!(result.contains("&from=app&lang=") && result.contains("&t="))) {
                if (result.contains("from=app")) {
                    result += "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                } else if (result.contains("?")) {
                    result += "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                } else {
                    result += "?from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                }
            }
            WebData webData = new WebData();
            webData.setUrl(result);
            webData.setTitle(ScanActivity.this.getString(R.string.excellent_scheme));
            intent = new Intent(this, WebActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getWebData(), webData);
            startActivity(intent);
        } else if (result.startsWith("https://cn.learning.example/#/mainTenant/LightConsultationExam")) {
            // Logged-out users only get a toast here; unlike the feedback branch, no login screen
            // opens.
            if (PreferenceUtil.getBoolean("is_login", false)) {
                if (result.contains("from=app")) {
                    result += "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                } else if (result.contains("?")) {
                    result += "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                } else {
                    result += "?from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                }
                WebData webData = new WebData();
                webData.setUrl(result);
                webData.setTitle(ScanActivity.this.getString(R.string.self_assessment));
                intent = new Intent(this, WebActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getWebData(), webData);
                intent.putExtra(ExtraKeys.IntentKeys.getResultRequired(), 0);
                intent.putExtra(ExtraKeys.IntentKeys.getReportType(), 2);
                intent.putExtra("dealReturnButton", 1);
                startActivity(intent);
            } else {
                showToast(ScanActivity.this.getString(R.string.login_first));
            }
        } else if (result.startsWith("https://cn.learning.example/#/mainTenant/LightConsultationQuestionnaire")) {
            // Matches the exam branch above except for the title and a dealReturnButton value of 0
            // instead of 1.
            if (PreferenceUtil.getBoolean("is_login", false)) {
                if (result.contains("from=app")) {
                    result += "&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                } else if (result.contains("?")) {
                    result += "&from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                } else {
                    result += "?from=app&lang=" + PubilcUitls.getLang2() + "&t=" + System.currentTimeMillis();
                }
                WebData webData = new WebData();
                webData.setUrl(result);
                webData.setTitle(ScanActivity.this.getString(R.string.questionnaire));
                intent = new Intent(this, WebActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getWebData(), webData);
                intent.putExtra(ExtraKeys.IntentKeys.getResultRequired(), 0);
                intent.putExtra(ExtraKeys.IntentKeys.getReportType(), 2);
                intent.putExtra("dealReturnButton", 0);
                startActivity(intent);
            } else {
                showToast(ScanActivity.this.getString(R.string.login_first));
            }
        } else {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            if (result.startsWith("www.")) {
                String uri = "http://" + result;
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            } else {
                intent.setData(Uri.parse(result));
                startActivity(intent);
            }
        }
        // Runs after every branch, including the toast and error cases.
        vibrate2();
        // Recognition is scheduled to resume after 2000 ms, but finish closes the activity right
        // after.
        binding.scanView.startSpotDelay(2000);
        finish();
    }

    /**
     * Required by the scanner library's Delegate; the camera stays closed and nothing is scanned.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state maps straight onto the flashlight: checked turns it on, unchecked
        // turns it off.
        if (isChecked) {
            binding.scanView.openFlashlight();
        } else {
            binding.scanView.closeFlashlight();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (QrScanBinding) getBinding();
        // getSerializableExtra returns null when the extra is absent, leaving classItem null.
        classItem = (ClassItemBean) getIntent().getSerializableExtra(ExtraKeys.IntentKeys.getClassItem());
        bindListeners();
    }

    @Override
    public void onDestroy() {
        // The scanner view is released before the base class tears down the activity.
        binding.scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 打开后置摄像头开始预览，但是并未开始识别
        binding.scanView.startCamera();
        // Starts recognition with the scan frame shown; onStop stops the camera, so coming back to
        // the screen starts scanning again.
        binding.scanView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        binding.scanView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }
}
