/*
 * Hosts the main tabbed screen: a ViewPager of fragments supplied by MainViewModel, switched by a
 * radio-group tab bar, plus a closable bulletin banner and a teacher entry shown by role. Setup
 * starts a four-minute countdown whose finish sends the stored refresh token for new tokens and
 * restarts the countdown once the request ends, while the user is logged in. Setup also checks the
 * app version, fetches bulletins and, for logged-in users, loads user info. EventBus messages from
 * other screens switch tabs and pass a follow-up event to the fragments, or show and hide the
 * teacher entry. A second back press within two seconds finishes the activity.
 */
package hw.code.learningcloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.learning.adapter.FragmentListPagerAdapter;
import app.ui.util.ViewStore;
import app.databinding2.ActivityMainHBinding;
import app.viewmodel.MainViewModel;
import app.viewmodel.MemberViewModel;
import app.viewmodel.PlaceholderViewModel;
import app.viewmodel.auth.AuthManageViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.base.utils.StatusBarUtil;
import hw.code.learningcloud.base.utils.VersionUtils;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.BulletinBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.sso.LoginData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Generated binding for activity_main_h, cast from getBinding in onCreate; every view change
     * in this class goes through it.
     */
    public ActivityMainHBinding binding;
    public MainViewModel viewModel;
    public AuthManageViewModel userViewModel;
    /**
     * Epoch milliseconds of the last back press that showed the exit toast; starting at zero makes
     * the first press always show the toast.
     */
    public long lastBackPressTime = 0;
    // Refreshes the login token every four minutes
    public CountDownTimer exitTimer = new CountDownTimer(4 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            refreshToken();
        }
    };

    /**
     * Final flags are CLEAR_TASK with NEW_TASK, so MainActivity becomes the root of a fresh task
     * with every other activity in it removed; NEW_TASK also allows calling this from a
     * non-activity context.
     */
    public static void startMainActivity(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP makes an existing MainActivity in the task drop the activities
     * above it and receive the intent instead of being recreated; SplashActivity navigates here
     * through this method.
     */
    public static void startMainActivityClearTask(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_main_h, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MainViewModel.class);
        userViewModel = getViewModel(AuthManageViewModel.class);
        MemberViewModel memberViewModel = getViewModel(MemberViewModel.class);
        PlaceholderViewModel
                otherViewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.transparent), 0f);
        binding = (ActivityMainHBinding) getBinding();
        // Registered here and unregistered in onDestroy; onEventMainThread receives the posts
        // while the activity exists.
        EventBus.getDefault().register(this);
        // Hiding is not saved anywhere, so a new instance shows the banner again whenever
        // loadBulletins finds content.
        binding.bulletinClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bulletinLayout.setVisibility(View.GONE);
            }
        });
        setupMainView();
    }

    public final void setupMainView() {
        // The first token refresh therefore happens four minutes after this screen is set up, not
        // at startup.
        exitTimer.start();
        Log.e("hhsTestTime", "4分钟开始");
        // The observer is set before initFragments so the first list is not missed. Each new list
        // replaces both the adapter and the tab listener.
        viewModel.getFragments().observe(this, tabFragments -> {
            FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),
                    0, tabFragments);
            binding.viewPager.setAdapter(pagerAdapter);
            // A limit of 5 exceeds the four tabs, so every tab fragment stays created while
            // switching pages.
            binding.viewPager.setOffscreenPageLimit(5);
            binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each radio id maps to a fixed page index, e.g. checking tab_my shows page 3;
                    // any other id leaves the current page unchanged.
                    switch (checkedId) {
                        case R.id.tab_home:
                            binding.viewPager.setCurrentItem(0);
                            break;
                        case R.id.tab_course:
                            binding.viewPager.setCurrentItem(1);
                            break;
                        case R.id.tab_my_learning:
                            binding.viewPager.setCurrentItem(2);
                            break;
                        case R.id.tab_my:
                            binding.viewPager.setCurrentItem(3);
                            break;
                        default:
                            break;
                    }
                }
            });
        });
        viewModel.initFragments();
        checkAppVersion();
        loadBulletins();
        // The login flag defaults to false, so user info is fetched only when a login has been
        // recorded.
        boolean login = PreferenceUtil.getBoolean("is_login", false);
        if (login) {
            loadUserInfo();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled here and the event is always consumed, for both down and up, so the
        // default back handling never runs; only the first down event counts, so holding the key
        // cannot exit.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                handleBackPress();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public final void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 (gap
        // 1500) finishes; a press at 12500 instead (gap 2500) shows the toast again and restarts
        // the window.
        if (currentTime - lastBackPressTime > 2000) {
            showToast(getString(R.string.ClickAgainExit));
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }

    public final void checkAppVersion() {
        // Version checking is left to VersionUtils, initialised with this activity as its context.
        VersionUtils versionUtils = new VersionUtils();
        versionUtils.init(this);
        versionUtils.getNewVersion(0);
    }

    public final void loadBulletins() {
        // The banner is driven only by a response with status 1 and a data array, and only by the
        // first parsed entry, whose content must be non-empty.
        OkGo.<String>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v1.0/notices/commands/getBulletins")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String jsonStr = response.body();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.has("status")) {
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            if (jsonObject.has("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                List<BulletinBean> bulletinList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    BulletinBean bulletinBean = new BulletinBean();
                                    JSONObject dataObj = jsonArray.getJSONObject(i);
                                    if (dataObj.has("content")) {
                                        // Prefixing with "" makes the stored value a string built
                                        // from the field text.
                                        bulletinBean.setContent("" + dataObj.getString("content"));
                                    }
                                    if (dataObj.has("startTime")) {
                                        bulletinBean.setStartTime("" + dataObj.getString("startTime"));
                                    }
                                    if (dataObj.has("endTime")) {
                                        bulletinBean.setEndTime("" + dataObj.getString("endTime"));
                                    }
                                    bulletinList.add(bulletinBean);
                                }
                                if (bulletinList.size() > 0) {
                                    BulletinBean
                                            bulletinBean = bulletinList.get(0);
                                    if (bulletinBean != null && !TextUtils.isEmpty(bulletinBean.getContent())) {
                                        String content = bulletinBean.getContent();
                                        binding.bulletinLayout.setVisibility(View.VISIBLE);
                                        // Trailing spaces keep a gap in the scrolling text
                                        binding.bulletinText.setText(content
                                                + "                                                             ");
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
            }
        });
    }

    public final void refreshToken() {
        boolean login = PreferenceUtil.getBoolean("is_login", false);
        // Returning here also ends the cycle, because the timer is restarted only from the
        // request's onFinish; a logged-out user gets no further refresh while this activity lives.
        if (!login) {
            return;
        }
        String refreshToken = PreferenceUtil.getString("refresh_token_n", "");
        // Stored tokens are AES-encrypted with the key from ProperTies; when nothing is stored,
        // the header sent is just "Basic " with no token.
        if (!TextUtils.isEmpty(refreshToken)) {
            refreshToken = AES.decrypt(refreshToken, ProperTies.getAESKey(this));
        }
        String refreshTokenVal = refreshToken;
        GetRequest<String> refreshTokenRequest =
                OkGo.get("https://api.training.example/api_gateway/uams_msa/v0.1/accounts/commands/refreshtoken");
        // The decrypted refresh token goes in a Basic Authorization header, with source=2 as a
        // query parameter.
        refreshTokenRequest.headers("Authorization", "Basic " + refreshTokenVal);
        refreshTokenRequest.params("source", 2);

        refreshTokenRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String resultStr = response.body();
                if (resultStr != null) {
                    Gson gson = new Gson();
                    BaseBean<LoginData> loginDataBaseBean =
                            gson.fromJson(resultStr, new TypeToken<BaseBean<LoginData>>() {
                            }.getType());
                    // Status 1 means the refresh succeeded; any other status leaves the stored
                    // tokens untouched.
                    if (loginDataBaseBean.getStatus() == 1) {
                        LoginData loginData = loginDataBaseBean.getData();
                        // Both new tokens are re-encrypted with the same key under the same
                        // preference keys, and tokenTime records the refresh time in epoch
                        // milliseconds as text.
                        PreferenceUtil.commitString("access_token_n",
                                AES.encrypt(loginData.getAccessToken(),
                                        ProperTies.getAESKey(MainActivity.this)));
                        PreferenceUtil.commitString("refresh_token_n",
                                AES.encrypt(loginData.getRefresh(),
                                        ProperTies.getAESKey(MainActivity.this)));
                        PreferenceUtil.commitString("tokenTime",
                                System.currentTimeMillis() + "");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so the next refresh starts four minutes after this
                // request ends, unless the activity has been destroyed meanwhile.
                if (!MainActivity.this.isDestroyed()) {
                    exitTimer.start();
                }
            }
        });
    }

    public final void loadUserInfo() {
        // The observer is attached before requestUserInfo so the result is delivered to it; the
        // user data is also cached under "UserInfo" for other screens, and both lambdas return
        // null to satisfy the callback type.
        userViewModel.userInfoResult.observe(this, userData1 -> {
            ACache.get(MainActivity.this).put("UserInfo", userData1);
            List<String> roleNames = userData1.getRoleNames();
            if (roleNames != null && roleNames.size() > 0) {
                for (String roleName : roleNames) {
                    // Each lowercased role name is compared with a fixed JSON-formatted label
                    // string; the first match shows the teacher entry. Nothing here hides it,
                    // which happens only on a LogoutSuccess event.
                    if (roleName != null && "{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(roleName.toLowerCase())) {
                        binding.teacherEntry.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            return null;
        }, error -> null);
        userViewModel.requestUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending countdown from refreshing after destruction; a request
        // already in flight is covered by the isDestroyed check in its onFinish.
        exitTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    public void turnToZxcp() {
        // Each turnTo method selects the page without animation, checks the matching tab, then
        // posts a key for the fragments on that page; none of these posted keys is handled in
        // onEventMainThread, so they do not loop back here.
        binding.viewPager.setCurrentItem(0, false);
        binding.tabHome.setChecked(true);
        EventBus.getDefault().post(new EventBusData("turnZXCP", ""));
    }

    public void turnToIndex() {
        binding.viewPager.setCurrentItem(0, false);
        binding.tabHome.setChecked(true);
        EventBus.getDefault().post(new EventBusData("turnIndex", ""));
    }

    public void turnToActive() {
        binding.viewPager.setCurrentItem(1, false);
        binding.tabCourse.setChecked(true);
        EventBus.getDefault().post(new EventBusData("turn_to_active", ""));
    }

    public void turnToActive2() {
        binding.viewPager.setCurrentItem(1, false);
        binding.tabCourse.setChecked(true);
        EventBus.getDefault().post(new EventBusData("turn_to_active2", ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData eventBusData) {
        if (eventBusData.getKey().equals("turnToClass")) {
            turnToActive();
        }
        if (eventBusData.getKey().equals("turn_to_my_learn")) {
            turnToActive2();
        }
        if (eventBusData.getKey().equals("turn_to_ceping_step1")) {
            turnToZxcp();
        }
        if (eventBusData.getKey().equals("turn_to_shouye_index")) {
            turnToIndex();
        }
        if (eventBusData.getKey().equals("LogoutSuccess")) {
            binding.teacherEntry.setVisibility(View.GONE);
        }
        if (eventBusData.getKey().equals("isTeacherRole")) {
            binding.teacherEntry.setVisibility(View.VISIBLE);
        }
    }
}
