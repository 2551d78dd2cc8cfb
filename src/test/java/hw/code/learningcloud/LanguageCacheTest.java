/*
 * Drives the Settings screen reached from the Me tab in Robolectric. The first test writes an
 * entry through OkGo's CacheManager, clears it through the confirm dialog, and taps the language
 * radio buttons to check that the main screen restarts in a cleared task in the chosen language.
 * firstBanner builds the main screen from a given start intent and stores it in the main field,
 * which tabs and settings then read, so firstBanner must run before either of them. The second
 * test seeds the stored language and starts from the splash screen to check that the choice
 * survives a new start.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.SPUtils;
import hw.code.learningcloud.page.FindFragment;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Me → Settings, language and cache. */
@Config(qualifiers = "w360dp-h1200dp")
public class LanguageCacheTest extends AppTestBase {

    /**
     * Set by firstBanner and read by tabs and settings; it stays null until firstBanner has run
     * once.
     */
    private MainActivity main;

    /** The home tab of the main screen the intent starts, once its banner is served. */
    private String firstBanner(Intent start) {
        main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        Fragment find = shownFragment(main, FindFragment.class);
        HomeFragment[] home = new HomeFragment[1];
        // Polls until the home fragment sits in the Find fragment's container and its banner
        // adapter holds at least one item; the one-slot array lets the lambda hand the fragment
        // back, because a lambda cannot assign a local variable.
        waitFor(() -> (home[0] = (HomeFragment) find.getChildFragmentManager().findFragmentById(R.id.fl_container)) != null
                && home[0].bannerAdapter != null && home[0].bannerAdapter.getRealCount() > 0);
        return home[0].bannerAdapter.getData(0).getName();
    }

    /** The main screen's tab labels. */
    private String tabs() {
        // allTexts separates texts with newlines; turning them into spaces gives one line, such as
        // the four tab labels the tests compare.
        return allTexts(main.findViewById(R.id.tab_bar)).replace('\n', ' ').trim();
    }

    /** The Settings screen the main screen's Me tab opens, with its title and a word of its layout. */
    private SettingActivity settings(String title, String followSystem) {
        SettingActivity setting = MeTab.start(SettingActivity.class, MeTab.menu(MeTab.open(main), R.string.Setting));
        String texts = allTexts(setting.getWindow().getDecorView());
        // The leading newline lets the title match as a whole line even when it is the very first
        // text; both the title and the follow-system label must each be a full line.
        assertTrue(texts, ("\n" + texts).contains("\n" + title + "\n") && texts.contains("\n" + followSystem + "\n"));
        return setting;
    }

    @Test
    public void switchingLanguageRestartsTheAppInItAndClearingTheCacheShowsZero() throws Exception {
        SettingActivity setting = MeTab.start(SettingActivity.class, MeTab.menu(MeTab.open(), R.string.Setting));
        CacheEntity<String> cached = new CacheEntity<>();
        cached.setKey("home-reply");
        cached.setData("a cached reply");
        // Gives the cache something to hold, so the shown size is not 0M before clearing.
        CacheManager.getInstance().replace(cached);

        TextView size = setting.findViewById(R.id.cache_tv);
        assertNotEquals("0M", size.getText().toString());
        MeTab.tap(setting, setting.getString(R.string.setting_clear_cache));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.MsgConfirmClearCache), shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The size label is updated after the confirm, not at once, so the test polls for 0M
        // instead of reading it a single time.
        waitFor(() -> "0M".contentEquals(size.getText()));
        assertNull(CacheManager.getInstance().get("home-reply"));

        setting.findViewById(R.id.zh_rb).performClick();
        Intent restart = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly these two flags, and no others, so the restarted main screen replaces the whole
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        assertEquals("秋季新课上线", firstBanner(restart));
        // Read from the Settings activity's own resources, which the switch must change as well as
        // the new main screen's.
        assertEquals("zh", setting.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("首页 学习 授课 我的", tabs());
        // Reopens Settings from the restarted main screen that firstBanner just stored in main.
        setting = settings("设置", "跟随系统");

        setting.findViewById(R.id.en_rb).performClick();
        assertEquals("Newautumncourses", firstBanner(shadowOf(setting).getNextStartedActivity()));
        assertEquals("en", setting.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Home Learning Teaching Me", tabs());
        settings("Setting", "Follow system");
    }

    @Test
    public void aNewStartOfTheAppKeepsTheChosenLanguage() {
        // the process starts on an English device with 中文 chosen before
        SPUtils.put(RuntimeEnvironment.getApplication(), "sp_language", "zh");
        // Clears the first-install flag, as MeTab.open also does before building the main screen.
        PreferenceUtil.commitBoolean("is_first_install", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen finishes after it has started the next screen; only then is that
        // intent read.
        waitFor(splash::isFinishing);
        assertEquals("秋季新课上线", firstBanner(shadowOf(splash).getNextStartedActivity()));
        assertEquals("首页 学习 授课 我的", tabs());
        assertTrue(((RadioButton) settings("设置", "跟随系统").findViewById(R.id.zh_rb)).isChecked());
    }
}
