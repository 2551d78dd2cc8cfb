/*
 * Shows a park's page: the title bar gets a back action, the park id is read from the launching
 * intent, and the view model is asked for that park's info. When the view model's park state
 * changes, the observer works out the static-content id, which may hold one id per language. It
 * then issues a GET for that content and hands the response to a ParkResourceLoadCallback bound to
 * this activity. The observer is attached in loadContent before getParkInfo runs, so the result of
 * that request has a listener waiting for it.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.TitleBarContentBase;
import app.activity.callbacks.ParkResourceLoadCallback;
import app.viewmodel.ParkViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.LangBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.YuYueResourceBean;

import java.util.ArrayList;
import java.util.List;
import com.lzy.okgo.OkGo;

public class ParkActivity extends BaseActivity {

    public ParkViewModel viewModel;
    public List<String> items = new ArrayList<String>();
    public String parkId;
    public TitleBarContentBase binding;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_park, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (TitleBarContentBase) getBinding();
        TitleData titleData = new TitleData(getString(R.string.park), view -> finish());
        binding.setTitleData(titleData);


        // The extra may be absent, in which case parkId is null and is passed on to getParkInfo
        // unchanged.
        parkId = getIntent().getStringExtra(ExtraKeys.IntentKeys.getParkIdKey());
        initView();
        loadContent();
        // Comes after loadContent so that the park state this request produces reaches the
        // observer already registered.
        viewModel.getParkInfo(parkId);

    }

    public final void initView() {

    }

    public final void loadContent() {
        viewModel.parkState.observe(this, newsBean -> {
            // A null park state leaves this empty and skips the request below entirely, so nothing
            // is fetched.
            String staticContentId = "";
            if (newsBean != null) {
                staticContentId = newsBean.getStaticContentId();
                // The id may be a JSON object holding one id per language
                if (!TextUtils.isEmpty(staticContentId) && staticContentId.contains("zh_CN") && staticContentId.contains("en_US")) {
                    // For example, {"zh_CN":"a1","en_US":"b2"} parses into a LangBean whose two
                    // getters return "a1" and "b2".
                    LangBean langBean = new Gson().fromJson(staticContentId, LangBean.class);
                    // Only a language of exactly "zh" picks the Chinese id; any other language
                    // falls back to the English one.
                    if (PubilcUitls.getLang().equals("zh")) {
                        staticContentId = langBean.getZh_CN();
                    } else {
                        staticContentId = langBean.getEn_US();
                    }
                }
                // The resolved id is appended as the last path segment, so a plain, non-JSON id is
                // used exactly as it was received.
                OkGo.get("https://api.training.example/api_gateway/mscms_msa/v0.1/staticcontents/" + staticContentId)
                        .execute( new ParkResourceLoadCallback(ParkActivity.this, YuYueResourceBean.class));

            }
            // Both handlers passed to observe return null; the second ignores its argument and
            // does nothing.
            return null;
        }, Integer -> null);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ParkViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
