/*
 * Covers access to the priced course 华为云计算入门培训班 through its catalogue. A guest is sent to login, a
 * logged-in user who has not bought it is told to buy first, and the lisi account signs up and
 * plays a lesson. It also adds the course to the cart twice and taps Buy, expecting the pay screen
 * with an order id. Courses open through CourseDetailTest.openCourse, and each pair of catalogue
 * taps first opens the chapter, then taps its lesson.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.CourseDetailTest.openCourse;
import static hw.code.learningcloud.CourseDetailTest.tapCatalogue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.SafePayActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Access to the priced course's lessons, signing up for it, adding it to the cart and buying it. */
@Config(qualifiers = "h800dp") // room below the player for the catalogue tab
public class CourseAccessTest extends AppTestBase {

    private static void waitToast(String text) {
        // Matches only when the latest toast has exactly that text, so an earlier toast with other
        // text does not end the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lessonsNeedLoginAndAPurchase() throws Exception {
        VideoPlayActivity guest = openCourse("华为云计算入门培训班");
        tapCatalogue(guest, "云计算概述");
        tapCatalogue(guest, "华为云服务");
        // The guest's lesson tap starts LoginActivity.
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity play = openCourse("华为云计算入门培训班");
        // The lesson taps wait until the price and Buy label show, which means the course detail
        // has loaded.
        waitFor(() -> "¥99.0 Buy".contentEquals(play.binding.tvBuy.getText()) && play.binding.tvBuy.isShown());
        tapCatalogue(play, "云计算概述");
        tapCatalogue(play, "华为云服务");
        waitToast("Please buy the course first");
    }

    @Test
    public void buyerSignsUpAndTheLessonPlays() throws Exception {
        loggedInAs("lisi", "Teach@2024");
        VideoPlayActivity play = openCourse("华为云计算入门培训班");
        waitFor(() -> play.binding.signUpButton.getVisibility() == View.VISIBLE);
        PubilcUitls.lastClickTime = 0;
        play.binding.signUpButton.performClick();
        waitToast("Signed up");
        tapCatalogue(play, "云计算概述");
        tapCatalogue(play, "华为云服务");
        // The lesson counts as playing once currentSection is a section whose title ends with the
        // lesson name.
        waitFor(() -> play.currentSection != null && play.currentSection.getTitle().endsWith("华为云服务"));
        // stored: the course opened again knows the sign-up
        VideoPlayActivity again = openCourse("华为云计算入门培训班");
        // A new activity reads the sign-up back, so isSignedUp turns true.
        waitFor(() -> again.isSignedUp);
    }

    @Test
    public void cartTakesTheCourseOnceAndBuyOpensThePayScreen() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity play = openCourse("华为云计算入门培训班");
        waitFor(() -> "¥99.0 Buy".contentEquals(play.binding.tvBuy.getText()) && play.binding.tvBuy.isShown());
        tapShown(play.binding.tvAddCart);
        // After the first add the label reads In cart.
        waitFor(() -> "In cart".contentEquals(play.binding.tvAddCart.getText()));
        VideoPlayActivity again = openCourse("华为云计算入门培训班");
        waitFor(() -> "¥99.0 Buy".contentEquals(again.binding.tvBuy.getText()) && again.binding.tvBuy.isShown());
        tapShown(again.binding.tvAddCart);
        // A second add from a newly opened course is refused with this toast.
        waitToast("该商品已在购物车中");

        tapShown(again.binding.tvBuy);
        Intent[] pay = new Intent[1];
        // The pay screen starts only after the order reply, so its Intent is polled for.
        waitFor(() -> (pay[0] = shadowOf(again).getNextStartedActivity()) != null);
        assertEquals(SafePayActivity.class.getName(), pay[0].getComponent().getClassName());
        // Order ids begin with ord-.
        assertEquals(true, pay[0].getStringExtra("order_id").startsWith("ord-"));
    }
}
