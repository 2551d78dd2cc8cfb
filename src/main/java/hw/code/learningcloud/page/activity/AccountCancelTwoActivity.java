/*
 * Shows the second account-cancellation step: a notice fetched as JSON from a public file and
 * rendered as a title plus HTML, with buttons to quit or continue. Next starts
 * AccountCancelThreeActivity, passing on the cancelRn this screen received in its intent. Cancel
 * and the title-bar action post zhuxiao_close and turn_to_shouye_index. This screen subscribes to
 * zhuxiao_close and finishes on it, so a close from either step ends both screens.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.ActivityAccountCancel2Binding;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.ZhuXiaoYinSiBigBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountCancelTwoActivity extends BaseActivity {

    public ActivityAccountCancel2Binding binding;

    public PlaceholderViewModel viewModel;


    /**
     * Read from the intent in onCreate and handed unchanged to the next step.
     */
    public String cancelRn;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_account_cancel2, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    /**
     * Delivered on the main thread for every EventBusData; only zhuxiao_close finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("zhuxiao_close")) {
            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityAccountCancel2Binding) getBinding();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        TitleData data = new TitleData(getString(R.string.account_cancellation),
                v -> {
                    EventBus.getDefault().post(new EventBusData("zhuxiao_close", ""));
                    EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));
                });
        binding.setTitleData(data);
        cancelRn = getIntent().getStringExtra(ExtraKeys.IntentKeys.getCancelRnKey());

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusData("zhuxiao_close", ""));
                EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));
            }
        });

        // Does not finish this screen; it stays underneath until zhuxiao_close arrives.
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountCancelTwoActivity.this,AccountCancelThreeActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getCancelRnKey(),cancelRn);
                startActivity(intent);
            }
        });
        loadNotice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the notice through ObsHttp and shows only the first entry of its content list. The
     * language from PubilcUitls.getLang picks the fields: zh uses title and cont, anything else
     * uses title_en and cont_en.
     */
    public final void loadNotice() {
        String server = "https://public.learningcloud.example/";
        String policyFile = "tenant_logout_notification_Android.json";
        ObsHttp.getInstance().url(server+policyFile).method("GET").connect(new ObsHttp.CallBack<String>() {

            @Override
            public void onSuccess(String result) {
                if(result != null){
                    try{
                        Gson gson = new Gson();
                        ZhuXiaoYinSiBigBean bean = gson.fromJson(result,ZhuXiaoYinSiBigBean.class);
                        // A missing or empty list leaves the title and the WebView untouched.
                        if(bean != null && bean.getContent() != null && bean.getContent().size()>0){
                            if(PubilcUitls.getLang().equals("zh")) {
                                String titleCn = bean.getContent().get(0).getTitle();
                                String valueCn = bean.getContent().get(0).getCont();
                                binding.titleText.setText(titleCn);
                                // The base URL lets relative links and images inside the HTML
                                // resolve against it.
                                binding.contentWebView.loadDataWithBaseURL("https://www.learningcloud.example/", valueCn.toString(),  "text/html", "UTF-8", null);
                            }else {
                                String titleEn = bean.getContent().get(0).getTitle_en();
                                String valueEn = bean.getContent().get(0).getCont_en();
                                binding.titleText.setText(titleEn);
                                binding.contentWebView.loadDataWithBaseURL("https://www.learningcloud.example/", valueEn.toString(),  "text/html", "UTF-8", null);
                            }
                        }
                    }catch (Exception e){
                        // Parse errors and missing fields land here and are only logged.
                        Log.e("exception",e.toString());
                    }
                }
            }

            @Override
            public void onError(int code) {
                // Failures only log the status code; the screen keeps its initial content.
                Log.e("logloh",code+"");
            }
        });
    }
}
