/*
 * Drives a course's share flow after logging in and opening a priced course. The share icon is
 * tapped twice, once to copy the course link and once to open the poster screen. The clipboard
 * text and the poster's QR image, decoded with ZXing, must both end with the detail link for the
 * same course id. With storage mounted and storage permissions granted, the poster's save button
 * must show the album toast and create the LearnImage directory. The scroll view capture must also
 * reach below the QR image.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.dialog.ShareDialog3Fragment;
import hw.code.learningcloud.page.activity.ShareThreeActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The course's share dialog copies its link; the poster shows its QR and saves. */
@Config(qualifiers = "h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster draws its QR through a Canvas
public class ShareCourseTest extends AppTestBase {

    @Test
    public void shareCopiesCourseLinkAndPosterShowsQrAndSaves() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity play = CourseDetailTest.openCourse("华为云计算入门培训班");
        // Waiting for the price label means the course detail has loaded, so courseId and the
        // share icon are ready before the click.
        waitFor(() -> "¥99.0 Buy".contentEquals(play.binding.tvBuy.getText()));
        play.binding.ivShare.performClick();
        ShareDialog3Fragment dialog = shownFragment(play, ShareDialog3Fragment.class);
        // The copy-link row writes to the system clipboard, and the first clip item's text must
        // end with the detail path for this course's id.
        tapShown(dialog.getView().findViewById(R.id.ll_copy_link));
        ClipboardManager cm = (ClipboardManager) play.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith("CourseDetail?id=" + play.courseId));

        // Share is tapped again to reopen the dialog, this time choosing the poster row.
        play.binding.ivShare.performClick();
        tapShown(shownFragment(play, ShareDialog3Fragment.class).getView().findViewById(R.id.ll_generate_haibao));
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is built and set up by hand.
        ShareThreeActivity poster = Robolectric.buildActivity(ShareThreeActivity.class,
                shadowOf(play).getNextStartedActivity()).setup().get();
        // The QR drawable is scaled to 240 by 240 with filtering off, keeping module edges hard.
        // Its ARGB pixels are then read into an int array for an RGBLuminanceSource.
        Bitmap qr = Bitmap.createScaledBitmap(((BitmapDrawable) poster.binding.ivQrCode.getDrawable()).getBitmap(), 240, 240, false);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader that the image holds only an unrotated code with a plain
        // border, which fits a generated QR bitmap.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertTrue(link, link.endsWith("CourseDetail?id=" + play.courseId));

        // The save is tried with external storage reported as mounted and with both read and write
        // storage permissions granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(poster.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shared lastClickTime is cleared before the tap so that an earlier click's timestamp
        // does not bear on this one.
        PubilcUitls.lastClickTime = 0;
        poster.binding.btnSave.performClick();
        assertEquals("Downloaded to the photo album", ShadowToast.getTextOfLatestToast());
        // The album directory LearnImage is expected directly under the external storage root.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "LearnImage").isDirectory());
        // the saved and shared picture is the poster, QR code included
        assertTrue(ScreenUtils.getBitmapByScrollView(poster.binding.scrollView).getHeight() > poster.binding.ivQrCode.getBottom());
    }
}
