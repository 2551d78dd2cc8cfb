/*
 * Starts ClassCarActivity as the host would, with training location tl-1, after logging in. It
 * then waits until the WebView has been handed HTML that holds that location's shuttle-bus text.
 */
package hw.code.learningcloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ClassCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The shuttle-bus page (started as the host would) shows its training location's bus info. */
public class TripDriverTest extends AppTestBase {

    @Test
    public void classCarShowsTheLocationsBusInfo() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassCarActivity.class)
                .putExtra(ExtraKeys.IntentKeys.getLocationIdKey(), "tl-1");
        ClassCarActivity car = Robolectric.buildActivity(ClassCarActivity.class, intent).setup().get();
        WebView web = car.findViewById(R.id.web_view);
        // The page arrives through loadDataWithBaseURL, so the shadow's last data stays null until
        // the served text is loaded.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("班车每天07:30从学院东门发车"));
    }
}
