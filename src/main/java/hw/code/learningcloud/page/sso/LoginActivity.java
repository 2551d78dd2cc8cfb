/*
 * Hosts the login screen. It loads login strategies from AuthManageViewModel, hides the Uniportal
 * and WeChat buttons a LOGIN strategy doesn't list, and passes LOGIN and REGISTER strategies on as
 * sticky EventBus events. Two tabs hold the message-login and account-login fragments, and
 * EventBus events show or hide a white background overlay. EventBus registration happens in
 * onCreate and is undone in onDestroy.
 */
package hw.code.learningcloud.page.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.learning.adapter.FragmentTabAdapter;
import app.ui.util.ViewStore;
import app.databinding2.LoginBinding2;
import app.viewmodel.auth.AuthManageViewModel;
import app.wechat.WeChatHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.page.activity.XieYiWebActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.sso.Strategies;
import hw.code.learningcloud.pojo.sso.StrategiesData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    public LoginBinding2 binding;

    public AuthManageViewModel viewModel;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_login, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AuthManageViewModel.class);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a login screen already on the stack and closes the
     * activities above it instead of opening a second copy.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LoginBinding2) getBinding();
        // Registered before anything else so stored sticky EventBusData events reach
        // onEventMainThread straight away.
        EventBus.getDefault().register(this);
        binding.setListener(new LoginClickHandler());
        // Only successful results are handled; the other outcomes do nothing.
        viewModel.strategiesData.observeAll(this, strategiesData -> {
            applyStrategies(strategiesData);
            return null;
        }, () -> null, onFail -> null, () -> null);
        viewModel.getStrategies();
        setupTabs();

        binding.privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, XieYiWebActivity.class);
                intent.putExtra("title",getString(R.string.huawei_ysxy));
                // type 1 opens the privacy text and type 0 (below) the user agreement, each with a
                // matching title.
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        binding.userAgreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, XieYiWebActivity.class);
                intent.putExtra("title",getString(R.string.huawei_yhxy));
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 300 from any activity started for a result closes the login screen too.
        if (resultCode == 300) {
            finish();
        }
    }

    /**
     * Also receives the sticky LoginStrategies and RegisterStrategies events this activity posts;
     * their keys match neither check, so they change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("LoginWhiteBg")) {
            binding.whiteBg.setVisibility(View.VISIBLE);
        }
        if (event.getKey().equals("LoginNotWhiteBg")) {
            binding.whiteBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing on a null or empty list; strategies with other modes are skipped.
     */
    public final void applyStrategies(StrategiesData strategiesData) {
        List<Strategies> strategy = strategiesData.getStrategies();
        if (strategy != null && strategy.size() > 0) {
            for (Strategies strategies : strategy) {
                if (strategies.getStrategyMode().equals("LOGIN")) {
                    String strategyContent = strategies.getStrategyContent();
                    // The match ignores case; e.g. content "WeiXin,UniPortal" keeps both buttons,
                    // while "weixin" alone hides the Uniportal button.
                    if (!strategyContent.toLowerCase().contains("uniportal")) {
                        binding.uniportalButton.setVisibility(View.GONE);
                    }
                    if (!strategyContent.toLowerCase().contains("weixin")) {
                        binding.weixinButton.setVisibility(View.GONE);
                    }

                    // Posted as sticky so subscribers that register later still get the latest
                    // strategy.
                    EventBus.getDefault().postSticky(new EventBusData("LoginStrategies", strategies));
                } else if (strategies.getStrategyMode().equals("REGISTER")) {
                    EventBus.getDefault().postSticky(new EventBusData("RegisterStrategies", strategies));
                }
            }
        }
    }

    /**
     * Tab titles and fragments are added in the same order, so message login is the first tab and
     * account login the second.
     */
    public final void setupTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.MsgLogin));
        tabList.add(getString(R.string.AccountLogin));
        fragmentList.add(new MsgLoginFragment());
        fragmentList.add(new AccountLoginFragment());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 1, fragmentList, tabList);
        binding.viewPager.setAdapter(adapter);

        // A limit of 3 is above the two pages, so both fragments stay alive when switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size() + 1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public class LoginClickHandler {
        public void openUniportal() {
            // Request code 200; onActivityResult reacts only to the result code.
            startActivityForResult(new Intent(LoginActivity.this, UniportalActivity.class), 200);
        }

        public void onWeixinLogin() {
            WeChatHelper.login(LoginActivity.this);
        }
    }
}
