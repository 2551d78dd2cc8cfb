/*
 * Follows the home tab's class card to its park link and checks that ParkActivity's editor shows
 * the served text about the training location.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.activity.ParkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The class card's park link shows the served content of the class's training location. */
public class ParkTest extends AppTestBase {
    @Test
    public void parkPageShowsServedContent() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        HomeFragment home = homeTab();
        waitFor(() -> allTexts(home.binding.cardSecond).contains("华为云计算入门培训班"));
        home.binding.textFifth.performClick();
        ParkActivity park = Robolectric.buildActivity(ParkActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> allTexts(park.binding.contentEditor).contains("学院培训中心位于学院路1号"));
        String shown = allTexts(park.binding.contentEditor);
        // The shown text must not contain a literal backslash-n, so escaped line breaks in the
        // served content have to be turned into real ones.
        assertTrue(shown, shown.contains("访客请在东门登记") && !shown.contains("\\n"));
    }
}
