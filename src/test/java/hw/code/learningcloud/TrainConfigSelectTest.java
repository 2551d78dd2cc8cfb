/*
 * Checks a started class that has two training plans. After HomeClassCardTest.approve, tapping the
 * class-started card on the home tab opens the plan chooser instead of a course. The chooser must
 * list both plans, and tapping the second, which has no picture, must start VideoPlayActivity with
 * that plan's id.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.TrainConfigSelectActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A started class with several plans lists them; a tap opens that plan's course, with or without a picture. */
public class TrainConfigSelectTest extends AppTestBase {
    @Test
    public void severalPlansAreListedAndThePickedOneOpens() throws Exception {
        HomeClassCardTest.approve(loggedInAs("zhangsan", "Study@2024"), 5);
        Intent chooser = HomeClassCardTest.tapCard(homeTab(), "class_started");
        assertEquals(TrainConfigSelectActivity.class.getName(), chooser.getComponent().getClassName());

        TrainConfigSelectActivity select = Robolectric.buildActivity(TrainConfigSelectActivity.class, chooser).setup().get();
        // Exactly two rows: one for each of the class's plans.
        waitFor(() -> select.binding.recyclerView.getChildCount() == 2);
        String shown = allTexts(select.binding.recyclerView);
        assertTrue(shown, shown.contains("华为云计算入门：理论课") && shown.contains("华为云计算入门：实验课"));

        // Clears the shared last-click time, so the tap below is not measured against a click
        // recorded earlier.
        PubilcUitls.lastClickTime = 0;
        tapShown(select.binding.recyclerView.getChildAt(1).findViewById(R.id.ll_item)); // tp-202 has no picture
        Intent course = shadowOf(select).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), course.getComponent().getClassName());
        // The plan id travels under the key from ExtraKeys, which VideoPlayActivity reads.
        assertEquals("tp-202", course.getStringExtra(ExtraKeys.IntentKeys.getPlanIdKey()));
    }
}
