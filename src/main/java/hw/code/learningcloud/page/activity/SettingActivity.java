/*
 * Runs the settings screen. It shows or hides the logout row by login state, lets the user pick
 * automatic, English or Chinese language, shows the size of the HTTP cache database, and handles
 * row taps through ClickHandler, which the layout calls via data binding. loggedIn is read from
 * preferences at creation and then updated by a sticky login event; the handlers check it to send
 * signed-out users to login. Logout clears stored data and the auth header, then broadcasts
 * LogoutSuccess for other screens.
 */
package hw.code.learningcloud.page.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import app.ui.util.ViewStore;
import app.databinding2.SettingBinding;
import app.learning.core.dialog.DialogCancelListener;
import app.learning.core.dialog.DialogConfirmListener;
import app.learning.core.dialog.Dialogs;
import app.viewmodel.UserViewModel;

import com.lzy.okgo.db.CacheManager;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.SPUtils;
import hw.code.learningcloud.base.utils.VersionUtils;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    private SettingBinding binding;
    private UserViewModel viewModel;
    /**
     * Snapshot of "is_login" taken in onCreate and set true by the LoginSuccess event; logout
     * closes the screen rather than resetting this flag.
     */
    private boolean loggedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (SettingBinding) getBinding();
        EventBus.getDefault().register(this);
        loggedIn = PreferenceUtil.getBoolean("is_login", false);
        binding.setSettingItem(new ClickHandler());
        TitleData titleData = new TitleData(getString(R.string.Setting), v -> SettingActivity.this.finish());
        if (loggedIn) {
            binding.logoutView.setVisibility(View.VISIBLE);
        } else {
            binding.logoutView.setVisibility(View.GONE);
        }
        //查看语言sp是否是默认 en 或者zh
        String languagePre = (String) SPUtils.get(this, "sp_language", "default");
        // A stored value other than default, en or zh leaves every language button unchecked.
        if (null != languagePre) {
            if (languagePre.equals("default")) {
                binding.autoRb.setChecked(true);
            } else if (languagePre.equals("en")) {
                binding.enRb.setChecked(true);
            } else if (languagePre.equals("zh")) {
                binding.zhRb.setChecked(true);
            }
        }
        // Attached after the initial check, so restoring the saved choice does not switch the
        // language. Each real change applies the new language and then starts the main activity.
        binding.languageGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.auto_rb:
                    PubilcUitls.switchLanguage("default", this);
                    break;
                case R.id.en_rb:
                    PubilcUitls.switchLanguage("en", this);
                    break;
                case R.id.zh_rb:
                    PubilcUitls.switchLanguage("zh", this);
                    break;
                default:
                    break;
            }
            MainActivity.startMainActivity((Context) this);
        });
        SQLiteDatabase db = CacheManager.getInstance().getReadableDatabase();
        File dbFile = new File(db.getPath());
        // Converts bytes to megabytes as a float; for example, 3,145,728 bytes gives 3.0, which
        // the format below shows as "3.00M".
        float dbSize = dbFile.length() / (0.0f + 1024) / 1024;
        //设置保留俩位小数
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        String strDouble=decimalFormat.format(dbSize);
        binding.cacheSizeText.setText(strDouble+"M");
        binding.setTitleData(titleData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the latest EventBusData posted before registration
     * arrives right after register in onCreate. A login that has just happened therefore still
     * shows the logout row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("LoginSuccess")) {
            loggedIn = true;
            binding.logoutView.setVisibility(View.VISIBLE);
        }
        if (event.getKey().equals("zhuxiao_close")) {
            finish();
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(UserViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_setting_h, viewModel);
    }

    /**
     * Methods called from the layout through setSettingItem. Each open* handler except openAbout
     * sends a signed-out user to login instead of its screen.
     */
    public class ClickHandler {
        public void openUserInfo() {
            if (!loggedIn) {
                LoginActivity.start((Context) SettingActivity.this);
            } else {
                startActivity(new Intent(SettingActivity.this, UserInfoActivity.class));
            }
        }

        public void openLearnTravel() {
            if (!loggedIn) {
                LoginActivity.start((Context) SettingActivity.this);
            } else {
                startActivity(new Intent(SettingActivity.this, LearnTravelActivity.class));
            }
        }

        public void openAuthManage() {
            if (!loggedIn) {
                LoginActivity.start((Context) SettingActivity.this);
            } else {
                startActivity(new Intent(SettingActivity.this, AuthManageActivity.class));
            }
        }

        public void checkVersion() {
            /*设置检测更新返回数据*/
            VersionUtils versionUtils = new VersionUtils();
            versionUtils.init(SettingActivity.this);
            versionUtils.getNewVersion(1);
        }

        public void clearCache() {
            Dialogs.CommonDialogBuilder builder = new Dialogs.CommonDialogBuilder(SettingActivity.this);
            builder.setTitle(getString(R.string.Tips));
            builder.setMessage(getString(R.string.MsgConfirmClearCache));
            builder.setPositiveButton(getString(R.string.OK), new DialogConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Empties the cache and then shows 0M without measuring the file again.
                    CacheManager.getInstance().clear();
                   binding.cacheSizeText.setText("0M");
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.Cancel), (DialogCancelListener) Dialog::dismiss);
            builder.create().show();
        }

        public void openAbout() {
            startActivity(new Intent(SettingActivity.this, AboutActivity.class));
        }

        public void logout() {
            Dialogs.CommonDialogBuilder builder = new Dialogs.CommonDialogBuilder(SettingActivity.this);
            builder.setTitle(getString(R.string.Tips));
            builder.setMessage(getString(R.string.MsgConfirmLogOut));
            builder.setPositiveButton(getString(R.string.OK), new DialogConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Clears all preferences, including is_login, the ACache store with the saved
                    // search list, and the Authorization header shared by OkGo requests. It then
                    // notifies other screens with LogoutSuccess before closing.
                    PreferenceUtil.removeAll();
                    ACache.get(SettingActivity.this).clear();
                    HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
                    headers.remove("Authorization");
                    EventBus.getDefault().post(new EventBusData("LogoutSuccess", ""));
                    dialog.dismiss();
                    SettingActivity.this.finish();
                }
            });
            builder.setNegativeButton(getString(R.string.Cancel), (DialogCancelListener) Dialog::dismiss);
            builder.create().show();
        }
    }
}
