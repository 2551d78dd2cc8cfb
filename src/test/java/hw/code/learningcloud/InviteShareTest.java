/*
 * Goes through the Me tab's share screens and checks each one twice: saving adds an image to the
 * media store, and sharing to WeChat gives the toast asking to install it. albumPictures counts
 * inserts into the external images collection recorded by the shadow content resolver. That count
 * grows across the test, so each expected total, from 1 to 4, depends on the saves before it.
 * Native graphics mode gives the screens real drawing for their posters, and storage permissions
 * are granted before any save.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;


import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.page.activity.InviteFriendActivity;
import hw.code.learningcloud.page.activity.LearnTravelActivity;
import hw.code.learningcloud.page.activity.SettingActivity;
import hw.code.learningcloud.page.activity.ShareInfo1Activity;
import hw.code.learningcloud.page.activity.ShareInfoActivity;
import hw.code.learningcloud.page.activity.TellPermissionActivity;
import hw.code.learningcloud.page.activity.WeChatGZHActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Me → Invite Friends, WeChat official account, the share posters. */
@Config(qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteShareTest extends AppTestBase {

    /** Pictures put into the album so far. */
    private static long albumPictures() {
        // Counts every insert whose URI starts with the external images URI, over the whole
        // application rather than per screen.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())).count();
    }

    /** A tap after the app's fast-click pause, and the toast it gives. */
    private static String tapToToast(View button) {
        // Resetting the fast-click time and the toast record makes the returned toast come from
        // this tap alone.
        PubilcUitls.lastClickTime = 0;
        ShadowToast.reset();
        button.performClick();
        return MeTab.toast();
    }

    /**
     * pictures is the running total expected after this save, not the number this save adds.
     */
    private static void savesAndHasNoWeChat(Activity screen, View save, View weChat, long pictures) {
        assertEquals(screen.getString(R.string.download_success_file_in_photo_album), tapToToast(save));
        assertEquals(pictures, albumPictures());
        assertEquals(screen.getString(R.string.install_wechat_first), tapToToast(weChat));
    }

    @Test
    public void postersAndTheOfficialQrSaveToTheAlbumAndWeChatShareSaysThereIsNoWeChat() throws Exception {
        MeTab.logIn("zhangsan", "Study@2024");
        // Both storage permissions are granted before the first save so the save path runs instead
        // of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserCenterFragment me = MeTab.open();
        InviteFriendActivity invite = MeTab.start(InviteFriendActivity.class, MeTab.menu(me, R.string.Invite_friends));
        savesAndHasNoWeChat(invite, invite.binding.saveButton, invite.binding.shareSessionButton, 1);

        WeChatGZHActivity qr = MeTab.start(WeChatGZHActivity.class, MeTab.menu(me, R.string.wechat_official_account));
        assertEquals(qr.getString(R.string.download_success_file_in_photo_album), tapToToast(qr.binding.saveButton));
        // The QR screen is checked for saving only; its total rises from 1 to 2.
        assertEquals(2, albumPictures());

        // the learning journey's share poster, with the served nickname
        SettingActivity setting = MeTab.start(SettingActivity.class, MeTab.menu(me, R.string.Setting));
        MeTab.tap(setting, setting.getString(R.string.setting_learn_travel));
        LearnTravelActivity journey = MeTab.next(setting, LearnTravelActivity.class);
        journey.binding.leftImage.performClick();
        ShareInfoActivity poster = MeTab.next(journey, ShareInfoActivity.class);
        // The nickname is awaited because the poster fills it from a reply, not at start.
        waitFor(() -> "张三".contentEquals(poster.binding.nickname.getText()));
        assertEquals(View.VISIBLE, poster.binding.zxShareLabel.getVisibility());
        savesAndHasNoWeChat(poster, poster.binding.saveToAlbum, poster.binding.shareWechat, 3);

        // the certificate poster and the about page, started as the host would
        ShareInfo1Activity card = Robolectric.buildActivity(ShareInfo1Activity.class,
                new Intent().putExtra(ExtraKeys.IntentKeys.getShareTypeKey(), 1)).setup().get();
        waitFor(() -> "张三".contentEquals(card.binding.nickname.getText()));
        assertEquals(View.VISIBLE, card.binding.certShareLabel.getVisibility());
        savesAndHasNoWeChat(card, card.binding.saveToAlbum, card.binding.shareMoments, 4);
        TellPermissionActivity about = Robolectric.buildActivity(TellPermissionActivity.class).setup().get();
        // The about screen must show the app's version text.
        assertTrue(MeTab.texts(about), MeTab.texts(about).contains("V2.3.0"));
    }
}
