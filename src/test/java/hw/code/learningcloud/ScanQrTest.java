/*
 * Feeds text to the QR scanner as if the camera had read it and checks which screen each text
 * opens. scan starts ScanActivity with a class item, reaches QRCodeView's private delegate by
 * reflection and calls its success callback. It then asserts that the scanner closed and returns
 * the intent it started. The test walks four links under one site prefix (sign-in, course,
 * in-training feedback and solution) plus one text outside it, then closes the error page.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.storage.ExtraKeys;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import hw.code.learningcloud.page.activity.ErrorWebActivity;
import hw.code.learningcloud.page.activity.MianShouFeedBackActivity;
import hw.code.learningcloud.page.activity.ScanActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.pojo.home.ClassItemBean;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The scanner's delegate gets the text the camera read, as the host's device hands it over. */
public class ScanQrTest extends AppTestBase {
    /**
     * The site prefix every link in this test shares; only the text after it changes between
     * scans.
     */
    private static final String SITE = "https://cn.learning.example/#/mainTenant/";

    /** Opens the scanner as FaceTeachFragment does (with the current class) and hands text to its delegate. */
    private static Intent scan(ClassItemBean classItem, String text) throws Exception {
        // The class item goes under the class item key, which is where the sign-in link later
        // takes its classId and signInTitle from.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra(ExtraKeys.IntentKeys.getClassItemKey(), classItem);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, open).setup().get();
        // The delegate is a private field of QRCodeView, so reflection is the only way to call the
        // success callback without a camera.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(scanner.binding.scanView)).onScanQRCodeSuccess(text);
        // Every scan here, whether recognised or not, finishes the scanner.
        assertTrue(scanner.isFinishing());
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void knownPrefixesOpenTheirScreensAndOtherTextTheErrorPage() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        ClassInfoVO info = new ClassInfoVO();
        info.setClassId("CLS2024001");
        info.setClassName("新员工培训班");
        ClassItemBean classItem = new ClassItemBean();
        classItem.setClassInfoVO(info);
        // A plan id list is set even though no assertion reads it.
        classItem.setTrainPlanConfigIdList(List.of("plan-1"));

        Intent signIn = scan(classItem, SITE + "SignIn");
        assertEquals(WebActivity.class.getName(), signIn.getComponent().getClassName());
        String url = ((WebData) signIn.getSerializableExtra(ExtraKeys.IntentKeys.webDataKey())).getUrl();
        // The class's id and name are appended as classId and signInTitle, with from=app;
        // startsWith allows more parameters after these.
        assertTrue(url, url.startsWith(SITE + "SignIn?classId=CLS2024001&signInTitle=新员工培训班&from=app"));

        Intent course = scan(classItem, SITE + "CourseDetail?id=c-1");
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        // The id query parameter c-1 becomes the course id extra.
        assertEquals("c-1", course.getStringExtra(ExtraKeys.IntentKeys.getCourseId()));

        Intent feedback = scan(classItem, SITE + "FeedbackInTraining?classid=CLS2024001");
        assertEquals(MianShouFeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback link's lower-case classid parameter becomes the class id extra.
        assertEquals("CLS2024001", feedback.getStringExtra(ExtraKeys.IntentKeys.getClassId()));

        Intent solution = scan(classItem, SITE + "SolutionDetail?id=s-1");
        assertEquals(WebActivity.class.getName(), solution.getComponent().getClassName());

        // Text without the site prefix opens the error page.
        Intent error = scan(classItem, "签到码 123");
        assertEquals(ErrorWebActivity.class.getName(), error.getComponent().getClassName());
        ErrorWebActivity page = Robolectric.buildActivity(ErrorWebActivity.class, error).setup().get();
        // The back view on the error page closes it.
        page.findViewById(hw.code.HiTrainingAcademy.R.id.tv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
