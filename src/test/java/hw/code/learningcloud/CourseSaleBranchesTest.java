/*
 * Drives VideoPlayActivity under Robolectric for three courses whose sale rules differ, and checks
 * which lesson taps and sign-ups succeed for each logged-in user. Every test opens a course with
 * openForSignUp, then combines signUp and tapLesson with wait helpers that poll the latest toast,
 * the latest alert dialog or the activity's currentSection. These toast and dialog checks look
 * only at the latest one, so each expectation must be awaited before the next action.
 * memberDialogShown dismisses its dialog so that a later call waits for a new one.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.CourseDetailTest.openCourse;
import static hw.code.learningcloud.CourseDetailTest.tapCatalogue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Lesson access and signing up on the free (tp-302), member (tp-301) and
 * activation (tp-303) courses; the priced course is CourseAccessTest's.
 */
@Config(qualifiers = "h800dp") // room below the player for the catalogue tab
public class CourseSaleBranchesTest extends AppTestBase {

    /**
     * Polls until the latest toast shows exactly this text; only the most recent toast is checked,
     * so a message that a later toast has replaced can't satisfy it.
     */
    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the course once its sign-up button is offered (the sale strategy's checks are done). */
    private static VideoPlayActivity openForSignUp(String name) {
        VideoPlayActivity play = openCourse(name);
        waitFor(() -> play.binding.signUpButton.getVisibility() == View.VISIBLE);
        return play;
    }

    private static void signUp(VideoPlayActivity play) {
        // PubilcUitls.lastClickTime is static and outlives each click; zeroing it makes every
        // sign-up start from the same state, however soon it follows the previous click.
        PubilcUitls.lastClickTime = 0;
        play.binding.signUpButton.performClick();
    }

    /** Opens the chapter and taps its second lesson (the first one is free to watch). */
    private static void tapLesson(VideoPlayActivity play) {
        tapCatalogue(play, "课程导学");
        tapCatalogue(play, "安全基础");
    }

    private static void waitPlaying(VideoPlayActivity play) {
        // A lesson counts as playing only when currentSection is set and its title ends with the
        // tapped lesson's title; a null section keeps the wait going rather than failing.
        waitFor(() -> play.currentSection != null && play.currentSection.getTitle().endsWith("安全基础"));
    }

    /** Waits for the activate-member dialog and closes it. */
    private static void memberDialogShown() {
        String message = RuntimeEnvironment.getApplication().getString(R.string.MsgConfirmActiveMember);
        // The dialog message is a CharSequence, hence contentEquals rather than equals.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Dismissing matters: the latest dialog then stops showing, so a second call waits for a
        // new dialog instead of passing on this one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    @Test
    public void freeCourseLessonOpensOnlyAfterSignUp() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity play = openForSignUp("云上数据安全防护");
        tapLesson(play);
        waitToast("Sign up to see this lesson");
        // Before signing up, the refused tap must not have started any lesson.
        assertEquals(null, play.currentSection);
        signUp(play);
        waitToast("Signed up");
        tapCatalogue(play, "安全基础"); // the chapter is open already
        waitPlaying(play);
    }

    @Test
    public void memberCourseNeedsVip() throws Exception {
        loggedInAs("lisi", "Teach@2024");
        VideoPlayActivity nonMember = openForSignUp("华为云安全实践");
        tapLesson(nonMember);
        memberDialogShown();
        signUp(nonMember);
        memberDialogShown();
        assertEquals(false, nonMember.isSignedUp);
        assertEquals(null, nonMember.currentSection);

        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity vip = openForSignUp("华为云安全实践");
        signUp(vip);
        waitToast("Signed up");
        tapLesson(vip);
        waitPlaying(vip);
    }

    @Test
    public void activationCourseNeedsAnActivationRecord() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity play = openForSignUp("企业网络安全防护");
        // For this user the activation course refuses sign-up with a toast, and a lesson tap
        // brings the same member dialog as the member course.
        signUp(play);
        waitToast("Please activate the course first");
        tapLesson(play);
        memberDialogShown();
        assertEquals(null, play.currentSection);

        loggedInAs("lisi", "Teach@2024");
        VideoPlayActivity activated = openForSignUp("企业网络安全防护");
        signUp(activated);
        waitToast("Signed up");
        tapLesson(activated);
        waitPlaying(activated);
    }
}
