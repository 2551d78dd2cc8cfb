/*
 * Hosts AuthenticationFragment through TakeExamTest.host, checks the certification page address it
 * loads, then calls its js2java bridge directly with three kinds of target. A page name opens
 * WebActivity on that page, an empty name opens the course list, and a full address goes out as a
 * view Intent; each case is read from the host's next started Intent.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.storage.ExtraKeys;

import hw.code.learningcloud.page.AuthenticationFragment;
import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.WebData;

import org.junit.Test;

/**
 * AuthenticationFragment, which no screen hosts, started in a plain
 * activity as the host would. Its list is the certification web page; the page's links call the
 * js2java bridge.
 */
public class CertificationPageTest extends AppTestBase {

    @Test
    public void pageShowsTheCertificationsAndItsLinksOpenTheirScreens() {
        AuthenticationFragment page = new AuthenticationFragment();
        AppCompatActivity host = TakeExamTest.host(page);
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        // Only the part up to time= is compared, so the value after it is left unchecked.
        assertTrue(url, url.startsWith("https://learning.example/#/tenant/Certification?from=app&language=en-us&lang=en_US&time="));

        // The object the page registered under js2java is taken from the WebView's shadow and
        // called as the page's links would call it.
        AuthenticationFragment.JsBridge bridge = (AuthenticationFragment.JsBridge) shadowOf(page.binding.webView).getJavascriptInterface("js2java");
        bridge.openWebView("CertificationExam", "003");
        Intent exam = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), exam.getComponent().getClassName());
        // The target address travels inside a WebData extra, not as the Intent's data.
        String examUrl = ((WebData) exam.getSerializableExtra(ExtraKeys.IntentKeys.getWebDataKey())).getUrl();
        assertTrue(examUrl, examUrl.startsWith("https://learning.example/#/tenant/CertificationExam?language=en-us&from=app&t="));
        bridge.openWebView("", "001");
        assertEquals(ExcCourseActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // A full address is handed out as an ACTION_VIEW Intent carrying that address as its data.
        bridge.openWebView("https://certification.example/hcip-datacom", "002");
        Intent outside = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://certification.example/hcip-datacom", outside.getDataString());
    }
}
