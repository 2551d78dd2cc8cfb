/*
 * Shows one of two static HTML documents in a WebView, with the screen title and the document
 * choice taken from the intent. loadAgreement asks the static contents service for the entries of
 * the chosen kind, sorts them and takes the content path of the last one. It then downloads that
 * HTML through ObsHttp, makes links wrap, and loads the result into the WebView. Failures at
 * either request are ignored, which leaves the page blank.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import app.net.callback.JsonCallback;
import app.databinding2.ActivityXieyiWebBinding;
import app.viewmodel.PlaceholderViewModel;

import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.YinSiResourceBean;
import hw.code.learningcloud.pojo.YuYueResourceBean;

import java.util.Collections;
import java.util.List;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class XieYiWebActivity extends BaseActivity {

    private PlaceholderViewModel presenter;

    private ActivityXieyiWebBinding binding;

    private String title;

    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityXieyiWebBinding) getBinding();
        // A missing title extra gives a null title.
        title = getIntent().getStringExtra("title");
        // 0 selects the first document; any other value selects the second. A missing extra gives
        // 0.
        type = getIntent().getIntExtra("type", 0);
        TitleData titleData = new TitleData(title, view -> finish());
        binding.setTitleData(titleData);
        loadAgreement();
    }

    /**
     * The two branches differ only in the query values: type 5 and scope 1 for type 0, type 6 and
     * scope 3 otherwise. Both use status 4.
     */
    private void loadAgreement() {
        if (type == 0) {
            HttpParams params = new HttpParams();
            params.put("type", 5);
            params.put("scope", 1);
            params.put("status", 4);
            OkGo.<YinSiResourceBean>get("https://api.training.example/api_gateway/mscms_msa/v0.1/staticcontents")
                    .params(params)
                    .execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {
                        @Override
                        public void onSuccess(Response<YinSiResourceBean> response) {
                            if (response != null && response.body() != null) {
                                List<YuYueResourceBean> list = response.body().getList();
                                // An empty list ends the load with nothing shown.
                                if (list.size() > 0) {
                                    // Sorts by YuYueResourceBean's own ordering, so the last
                                    // element is the greatest under that ordering.
                                    Collections.sort(list);
                                    String url = list.get(list.size() - 1).getContent();
                                    // The entry's content is a path relative to the public file
                                    // host.
                                    ObsHttp.getInstance().url("https://public-cn.training.example/" + url).method("GET").connect(new ObsHttp.CallBack<String>() {
                                        @Override
                                        public void onSuccess(String res) {
                                            // The download can finish after the screen has closed;
                                            // the binding's WebView must not be used then.
                                            if (XieYiWebActivity.this.isDestroyed()) {
                                                return;
                                            }
                                            try {
                                                // Adds the style to every "<a" in the page, so <a
                                                // href=x> becomes <a style="word-break:break-all"
                                                // href=x> and long link text wraps.
                                                String content = res.replace("<a", "<a style=\"word-break:break-all\" ");
                                                // The fixed base URL lets relative links and
                                                // resources in the page resolve against the site.
                                                binding.webView.loadDataWithBaseURL("https://cn.training.example/", content.toString(), "text/html", "UTF-8", null);
                                            } catch (Exception e) {
                                                Log.e("exception", e.toString());
                                            }
                                        }

                                        // A download error leaves the WebView empty.
                                        @Override
                                        public void onError(int errCode) {
                                        }
                                    });
                                }
                            }
                        }

                        // A failed list request shows nothing and reports nothing.
                        @Override
                        public void onError(Response<YinSiResourceBean> response) {
                        }
                    });
        } else {
            HttpParams params = new HttpParams();
            params.put("type", 6);
            params.put("scope", 3);
            params.put("status", 4);
            // Same request as above, for the second document.
            OkGo.<YinSiResourceBean>get("https://api.training.example/api_gateway/mscms_msa/v0.1/staticcontents")
                    .params(params)
                    .execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {
                        @Override
                        public void onSuccess(Response<YinSiResourceBean> response) {
                            if (response != null && response.body() != null) {
                                List<YuYueResourceBean> list = response.body().getList();
                                if (list.size() > 0) {
                                    Collections.sort(list);
                                    String url = list.get(list.size() - 1).getContent();
                                    ObsHttp.getInstance().url("https://public-cn.training.example/" + url).method("GET").connect(new ObsHttp.CallBack<String>() {
                                        @Override
                                        public void onSuccess(String res) {
                                            // Same destroyed-screen guard as in the first branch.
                                            if (XieYiWebActivity.this.isDestroyed()) {
                                                return;
                                            }
                                            try {
                                                String content = res.replace("<a", "<a style=\"word-break:break-all\" ");
                                                binding.webView.loadDataWithBaseURL("https://cn.training.example/", content.toString(), "text/html", "UTF-8", null);
                                            } catch (Exception e) {
                                                Log.e("exception", e.toString());
                                            }
                                        }

                                        @Override
                                        public void onError(int errCode) {
                                        }
                                    });
                                }
                            }
                        }

                        // As in the first branch, a failed list request leaves the page blank.
                        @Override
                        public void onError(Response<YinSiResourceBean> response) {
                        }
                    });
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // presenter is null until initViewModel runs.
        return new ViewStore(R.layout.activity_xieyi_web, presenter);
    }

    @Override
    public void initViewModel() {
        presenter = getViewModel(PlaceholderViewModel.class);
    }
}
