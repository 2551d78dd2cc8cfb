/*
 * Fetches two static texts one after the other and shows them together in a consent dialog. The
 * first request (type 5, scope 1, status 4) supplies the privacy text, and only when it succeeds
 * with a non-empty list does the second request (type 6, scope 3, status 4) run to fetch the
 * agreement text. In each list the entries are sorted and the last one is used. The dialog reports
 * back through the AgreeListener methods. Agreeing stores a false is_first_install flag and
 * restarts MainActivity with a cleared task, while disagreeing only closes this screen. A failure
 * in either request shows an error toast and closes the screen.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import app.ui.util.ViewStore;
import app.net.callback.JsonCallback;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.MyNewYinSi3DialogFragment;
import hw.code.learningcloud.pojo.YinSiResourceBean;
import hw.code.learningcloud.pojo.YuYueResourceBean;

import java.util.Collections;
import java.util.List;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ProtocolActivity extends BaseActivity implements MyNewYinSi3DialogFragment.AgreeListener {

    public PlaceholderViewModel viewModel;
    /**
     * Both text fields start empty and are overwritten only when their request returns at least
     * one entry.
     */
    public String agreementContent ="";
    public String privacyContent = "";
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_protocol, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadProtocol();
    }

    public final void loadProtocol() {
        HttpParams params = new HttpParams();
        // The type, scope and status values are query filters sent as they are; they pick which
        // static-content records the server returns.
        params.put("type", 5);
        params.put("scope", 1);
        params.put("status", 4);
        OkGo.get("https://api.training.example/api_gateway/mscms_msa/v0.1/staticcontents")
                .params(params)
                .execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {

                    @Override
                    public void onSuccess(Response<YinSiResourceBean> httpResponse) {
                        if (httpResponse != null) {
                            YinSiResourceBean body = httpResponse.body();
                            if (body != null) {
                                List<YuYueResourceBean> list = body.getList();
                                // An empty list ends the chain here: no dialog appears and the
                                // activity stays open with nothing shown.
                                if (list.size() > 0) {
                                    // Sorting uses the natural order of YuYueResourceBean, so the
                                    // last element is the greatest entry by that order.
                                    Collections.sort(list);
                                    YuYueResourceBean resourceBean = list.get(list.size() - 1);
                                    privacyContent = resourceBean.getContent();
                                    // Calling this here is what puts the two requests in order:
                                    // the agreement request starts only after the privacy text has
                                    // been read.
                                    showPrivacyDialog(privacyContent);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<YinSiResourceBean> httpResponse) {
                        showToast(getString(R.string.get_data_error));
                        ProtocolActivity.this.finish();
                    }

                });
    }

    public final void showPrivacyDialog(String yinsi) {
        HttpParams params = new HttpParams();
        params.put("type", 6);
        params.put("scope", 3);
        params.put("status", 4);
        OkGo.get("https://api.training.example/api_gateway/mscms_msa/v0.1/staticcontents")
                .params(params)
                .execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {

                    @Override
                    public void onSuccess(Response<YinSiResourceBean> httpResponse) {
                        // Any exception raised while reading the response or building and showing
                        // the dialog is caught and logged, so the screen simply shows no dialog.
                        try {
                            if (httpResponse != null) {
                                YinSiResourceBean body = httpResponse.body();
                                if (body != null) {
                                    List<YuYueResourceBean> list = body.getList();
                                    if (list.size() > 0) {
                                        Collections.sort(list);
                                        YuYueResourceBean resourceBean = list.get(list.size() - 1);
                                        agreementContent = resourceBean.getContent();
                                        MyNewYinSi3DialogFragment dialogFragment = new MyNewYinSi3DialogFragment(ProtocolActivity.this,
                                                yinsi, agreementContent);
                                        dialogFragment.setListener(ProtocolActivity.this);
                                        // The response can arrive after the activity has been
                                        // destroyed, and a fragment cannot be shown on a destroyed
                                        // activity, so the dialog is skipped in that case.
                                        if (!ProtocolActivity.this.isDestroyed()) {
                                            dialogFragment.show(ProtocolActivity.this.getSupportFragmentManager(), "myNewYinSiDialogFragment");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<YinSiResourceBean> httpResponse) {
                        showToast(getString(R.string.get_data_error));
                        ProtocolActivity.this.finish();
                    }

                });
    }



    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onAgree() {
        // The flag is saved before navigation so that the consent is recorded even if the screens
        // that follow do not finish starting.
        PreferenceUtil.commitBoolean("is_first_install", false);
        // The main screen starts with its task cleared, and this activity also finishes itself.
        MainActivity.startMainActivityClearTask(this);
        finish();
    }

    @Override
    public void onDisagree() {
        // Disagreeing leaves the is_first_install flag unchanged.
        finish();
    }
}
