/*
 * Shows a shuttle-bus description for the location id passed in the intent. onCreate asks
 * ParkViewModel.getParkInfo for the location record. The parkState observer parses that record's
 * descriptionUrl value as JSON into ClassCarData and picks the Chinese or English entry list by
 * app language. It then fetches the first entry's details path over ObsHttp with a
 * ClassCarCallback bound to this activity. The static showDescription hands HTML to
 * loadHtmlContent, which wraps it in a page and loads it into the WebView configured in
 * setWebSettings.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;

import app.databinding2.ActivityClasscarBinding;
import app.viewmodel.ParkViewModel;
import app.activity.callbacks.ClassCarCallback;
import app.storage.ExtraKeys;
import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.ClassCarBean;
import hw.code.learningcloud.pojo.ClassCarData;
import hw.code.learningcloud.pojo.TitleData;

import java.util.List;


public class ClassCarActivity extends BaseActivity {

    private ActivityClasscarBinding binding;
    private ParkViewModel viewModel;
    private String extraId;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_classcar, viewModel);
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(ParkViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityClasscarBinding) getBinding();

        TitleData titleData = new TitleData(getString(R.string.shuttle_bus),
                v -> finish());
        binding.setTitleData(titleData);
        // The location id is read before the request below, which passes it straight to the view
        // model.
        extraId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getLocationIdKey());
        setWebSettings();
        subscribeClassCarBeans();

        // Issued after subscribeClassCarBeans so the result is received by the observer.
        viewModel.getParkInfo(extraId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's memory, cache (true also clears disk files), history and child
        // views before destroying it.
        binding.webView.freeMemory();
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.removeAllViews();
        if (binding.webView != null) {
            binding.webView.destroy();
        }

    }

    /**
     * 设置字体
     */
    private void setWebSettings() {

        // Zoom gestures stay enabled with the on-screen controls hidden; JavaScript is needed for
        // the onload script that loadHtmlContent embeds, and text is drawn at 85% of normal size.
        WebSettings wSettings = binding.webView.getSettings();
        // - 开启页面缩放，这个默认开启
        wSettings.setBuiltInZoomControls(true);
        wSettings.setSupportZoom(true);
        // - 隐藏缩放控件
        wSettings.setDisplayZoomControls(false);
        wSettings.setJavaScriptEnabled(true);
        // 设置字体大小百分比
        wSettings.setTextZoom(85);

    }

    private void subscribeClassCarBeans() {
        viewModel.parkState.observe(this, classCarBean -> {
            if (classCarBean != null) {
                String descriptionUrl = classCarBean.getDescriptionUrl();
                if (!TextUtils.isEmpty(descriptionUrl)) {
                    // The field's value is treated as a JSON document, not a URL; nothing further
                    // happens if it parses to null.
                    ClassCarData obj = new Gson().fromJson(descriptionUrl,
                            ClassCarData.class);
                    if (obj != null) {
                        List<ClassCarBean> datas = null;
                        // Only the exact language code "zh" selects the zh_CN list; every other
                        // language falls back to en_US.
                        if (PubilcUitls.getLang().equals("zh")) {
                            datas = obj.getZh_CN();

                        } else {
                            datas = obj.getEn_US();
                        }
                        if (datas != null && datas.size() > 0) {
                            // Only the first entry of the chosen list is used, and its details
                            // value is appended as a path to a fixed host.
                            ClassCarBean classCarBean2 = datas.get(0);
                            if (classCarBean2 != null) {
                                ObsHttp.getInstance().url("https://public-cn.courses.example/"+classCarBean2.getDetails()).method("GET")
                                        .connect(new ClassCarCallback(ClassCarActivity.this));
                            }
                        }
                    }

                }
            }
            return null;
        }, throwable -> {

            // Load errors are ignored, so the page simply stays empty.
            return null;
        });
    }

    /**
     * Static entry point that takes an explicit activity, letting a caller outside the class reach
     * the private loader.
     */
    public static void showDescription(ClassCarActivity activity, String descriptionUrl) {
        activity.loadHtmlContent(descriptionUrl);
    }

    private void loadHtmlContent(String descriptionUrl) {
        // Removes "&nbsp;" entities before the fragment is wrapped in the page.
        descriptionUrl = descriptionUrl.replace("&nbsp;", "");
        // The embedded script sets every img and figure to the window width minus 15 px once the
        // page loads, and the viewport meta fixes the scale at 1 with user scaling disabled.
        String data = "<!DOCTYPE html><html><head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />\n" +
                "<title></title>\n" +
                "<script type=\"text/javascript\">            \n" +
                " window.onload = function(){var width = window.innerWidth - 15;\n" +
                " var imgs = document.getElementsByTagName(\"img\");\n" +
                " for(i = 0 ; i <imgs.length; i++){\n" +
                " imgs[i].setAttribute(\"style\",\"width:\"+width+\"px;\");\n" +
                " }\n" +
                " var figures = document.getElementsByTagName(\"figure\");\n" +
                " for(i = 0 ; i <figures.length; i++){\n" +
                " figures[i].setAttribute(\"style\",\"width:\"+width+\"px;\");\n" +
                " }\n" +
                " }\n" +
                " </script></head>\n" +
                "<style>figure {margin-inline-start:0px;} </style>\n" +
                "<body width=\"100%\">" +
                "<p style=\"font-size: 20px;\"><span style=\"font-weight: bold;\"></span></p>" +
                "<p style=\"font-size: 15px;\">&nbsp;&nbsp;</p>" + descriptionUrl + "</body>" + "</html>\n";


        // The base URL lets relative links and image paths in the fragment resolve against that
        // host; no history URL is recorded.
        binding.webView.loadDataWithBaseURL("https://cn.courses.example/", data, "text/html", "UTF-8", null);

    }
}
