/*
 * Checks that the login screen's agreement and privacy links, the account tab's own links and the
 * first-run dialog all show the texts the backend serves. It also checks that OnlyXieYiWebActivity
 * picks its page by the type extra. served polls the shadow WebView until content was loaded with
 * a base URL and returns that content. page asserts that the intent targets XieYiWebActivity,
 * builds that screen, checks that the title extra is shown and returns the served text.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.MyNewYinSi3DialogFragment;
import hw.code.learningcloud.page.activity.OnlyXieYiWebActivity;
import hw.code.learningcloud.page.activity.ProtocolActivity;
import hw.code.learningcloud.page.activity.XieYiWebActivity;
import hw.code.learningcloud.page.sso.AccountLoginFragment;
import hw.code.learningcloud.page.sso.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The agreement and privacy links open their texts as served. */
@Config(qualifiers = "w393dp-h851dp")
public class ReadTermsTest extends AppTestBase {

    private static String served(WebView web) {
        // The text arrives through loadDataWithBaseURL, so the shadow's last such call holds it;
        // the wait covers a load that ends after setup.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The text the XieYiWebActivity started by the intent shows, with its title. */
    private static String page(Intent intent) {
        assertEquals(XieYiWebActivity.class.getName(), intent.getComponent().getClassName());
        XieYiWebActivity page = Robolectric.buildActivity(XieYiWebActivity.class, intent).setup().get();
        String texts = allTexts(page.getWindow().getDecorView());
        assertTrue(texts, texts.contains(intent.getStringExtra("title")));
        return served(page.findViewById(R.id.xieyiWeb));
    }

    @Test
    public void loginLinksOpenTheServedAgreementAndCurrentPolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapShown(login.binding.userAgreementLink);
        // Each tap records one started intent, so reading it right after the tap ties each text to
        // its link.
        String agreement = page(shadowOf(login).getNextStartedActivity());
        tapShown(login.binding.privacyLink);
        String privacy = page(shadowOf(login).getNextStartedActivity());
        assertTrue(agreement, agreement.contains("培训学院用户协议"));
        // the policy in force (V2.0.0), not the retired V1.0.0
        assertTrue(privacy, privacy.contains("我们重视您的个人信息保护") && !privacy.contains("停止使用"));

        // the account tab's own links open the same texts
        AccountLoginFragment tab = null;
        // If several AccountLoginFragments are attached, the last one found is used.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountLoginFragment) {
                tab = (AccountLoginFragment) f;
            }
        }
        tapShown(tab.binding.textView5);
        // Equal strings show that the account tab's links open the same served texts as the login
        // screen's links.
        assertEquals(agreement, page(shadowOf(login).getNextStartedActivity()));
        tapShown(tab.binding.textView4);
        assertEquals(privacy, page(shadowOf(login).getNextStartedActivity()));
    }

    @Test
    public void firstRunTabsSwitchBetweenTheServedTexts() {
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        MyNewYinSi3DialogFragment dialog = shownFragment(protocol, MyNewYinSi3DialogFragment.class);
        // Both web views are loaded when the dialog shows, so each holds its text before any tab
        // is tapped.
        assertTrue(served(dialog.contentWebView).contains("培训学院用户协议"));
        assertTrue(served(dialog.contentWebView2).contains("我们重视您的个人信息保护"));

        // Each tab tap makes its own web view visible and sets the other to GONE.
        tapShown(dialog.privacyAgreementView);
        assertEquals(View.VISIBLE, dialog.contentWebView2.getVisibility());
        assertEquals(View.GONE, dialog.contentWebView.getVisibility());
        tapShown(dialog.userAgreementView);
        assertEquals(View.VISIBLE, dialog.contentWebView.getVisibility());
        assertEquals(View.GONE, dialog.contentWebView2.getVisibility());
    }

    @Test
    public void sharingAndPersonalInformationPagesOpenByType() {
        // Types 0 and 1 each load a different page by URL rather than by data. For both, the title
        // extra must be shown and the screen must not finish.
        for (int type = 0; type <= 1; type++) {
            Intent intent = new Intent().putExtra("title", "T" + type).putExtra("type", type);
            OnlyXieYiWebActivity page = Robolectric.buildActivity(OnlyXieYiWebActivity.class, intent).setup().get();
            String url = shadowOf(page.binding.webView).getLastLoadedUrl();
            assertTrue(url, url.contains(type == 0 ? "ShareThirdPartiesAndroid" : "PersonalInformationAndroid"));
            assertTrue(allTexts(page.getWindow().getDecorView()).contains("T" + type));
            assertFalse(page.isFinishing());
        }
    }
}
