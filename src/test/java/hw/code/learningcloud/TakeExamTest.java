/*
 * Walks a learner through an exam from the My exams list. seed restarts the backend with prior
 * sittings and scene edits, then logs in; host shows the list fragment; enterDialog taps the first
 * record; enter starts ExamActivity from the intent the dialog fires. choose, title and text then
 * act on the question pages by index. The tests cover answering, handing in and reviewing;
 * rebuilding the screen from saved state; and time-out, a passed deadline and exhausted attempts.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.EnterExamDialogFragment;
import hw.code.learningcloud.dialog.ExamResultDialogFragment;
import hw.code.learningcloud.dialog.ExamResultEndDialogFragment;
import hw.code.learningcloud.dialog.UnAnswerDialogFragment;
import hw.code.learningcloud.page.QuestionViewPagerFragment;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.page.mylearning.ExamChildFragment;
import hw.code.learningcloud.page.mylearning.MyExamFragment;

/**
 * My exams (MyExamFragment, which nothing in the running app hosts, started in a plain activity as
 * the host would) → a record → the enter dialog → ExamActivity: the seeded paper of two question
 * groups (q-1 A and q-2 B single choice, 40 points each; q-3 A,C multiple choice, 20 points).
 */
public class TakeExamTest extends AppTestBase {

    /** Restarts the backend with zhangsan's sittings of scene es-1 (failed with 50), the scene edited as given. */
    static void seed(int sittings, Consumer<JsonObject> scene) throws Exception {
        // Each sitting is a failed attempt (status 1, score 50), so the list shows "Score: 50.0"
        // and the dialog counts it as used.
        reseed(seed -> {
            for (int i = 0; i < sittings; i++) {
                JsonObject sitting = new JsonObject();
                sitting.addProperty("userId", "u1001");
                sitting.addProperty("sceneId", "es-1");
                sitting.addProperty("examPlanId", "EP2025001");
                sitting.addProperty("score", 50);
                sitting.addProperty("examStatus", 1);
                seed.getAsJsonArray("examAttempts").add(sitting);
            }
            // The callback edits the first exam scene in place before the restart, so tests can
            // change its duration, attempts or end time.
            scene.accept(seed.getAsJsonArray("examScenes").get(0).getAsJsonObject());
            return seed;
        });
        // Logs in only after the reseed, so the login runs against the restarted backend.
        loggedInAs("zhangsan", "Study@2024");
    }

    /** A plain activity showing the fragment, as the host starts a screen nothing in the app opens. */
    static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompat views are inflated during setup and need
        // an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        // commitNow attaches the fragment synchronously, so its child fragments exist once the
        // caller starts polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** My exams' first tab with its first record tapped: the enter dialog it opens. */
    static EnterExamDialogFragment enterDialog() {
        AppCompatActivity host = host(new MyExamFragment());
        // A one-element array lets the lambda below hand the found tab back, because captured
        // locals must be effectively final.
        ExamChildFragment[] tab = new ExamChildFragment[1];
        waitFor(() -> {
            // The first fragment is the My exams fragment added by host; its child manager holds
            // the tab fragments.
            for (Fragment f : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                // Only the resumed tab counts, so a tab that exists but is not resumed is not
                // picked.
                if (f instanceof ExamChildFragment && f.isResumed()) {
                    tab[0] = (ExamChildFragment) f;
                }
            }
            return tab[0] != null;
        });
        RecyclerView list = tab[0].getView().findViewById(R.id.course_list_rv);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(allTexts(list.getChildAt(0)).contains("Score: 50.0"));
        list.getChildAt(0).performClick();
        EnterExamDialogFragment[] dialog = new EnterExamDialogFragment[1];
        // The dialog counts as shown only once it has a view, because the caller reads its widgets
        // straight away.
        waitFor(() -> (dialog[0] = (EnterExamDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("enterExamDialog")) != null
                && dialog[0].getView() != null);
        return dialog[0];
    }

    /** Enters the exam from the dialog and waits for its three questions. */
    static ExamActivity enter(EnterExamDialogFragment dialog) {
        assertEquals("Enter the exam", dialog.enterButton.getText().toString());
        dialog.enterButton.performClick();
        // The click only records the started intent, so the exam screen is built from that intent
        // by hand.
        Intent next = shadowOf(dialog.getActivity()).getNextStartedActivity();
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, next).setup().get();
        // Waits until all three pages exist and the last has its "3." title, which means the paper
        // has loaded.
        waitFor(() -> exam.pageFragments.size() == 3 && title(exam, 2).startsWith("3."));
        return exam;
    }

    static TextView text(ExamActivity exam, int page, int id) {
        return exam.pageFragments.get(page).getView().findViewById(id);
    }

    static String title(ExamActivity exam, int page) {
        return text(exam, page, R.id.title_text).getText().toString();
    }

    static void choose(ExamActivity exam, int page, int option) {
        ListView options = ((QuestionViewPagerFragment) exam.pageFragments.get(page)).getView().findViewById(R.id.option_list);
        // Builds a row from the adapter and passes the option index as both position and id, as a
        // real tap on that row would.
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
    }

    @Test
    public void takeExamFromMyExamsHandInAndReviewAnswers() throws Exception {
        seed(1, scene -> { });
        EnterExamDialogFragment dialog = enterDialog();
        // "1/2": one seeded sitting out of two allowed, because this test leaves the scene's
        // attempt limit unchanged.
        assertEquals("1/2", dialog.examTimesView.getText().toString());
        ExamActivity exam = enter(dialog);
        assertEquals("1.哪项服务按负载自动增减云服务器？(40分)", title(exam, 0));
        String groups = allTexts(exam.binding.llQuestionGroups);
        assertTrue(groups, groups.contains("一、单选题") && groups.contains("二、多选题"));

        choose(exam, 0, 0);
        // One of the three questions is answered, leaving two.
        assertEquals("1", exam.binding.tvAnsweredCount.getText().toString());
        assertEquals("2", exam.binding.tvUnansweredCount.getText().toString());
        // leaving an answered question sends its answer
        exam.binding.llNext.performClick();
        waitFor(() -> exam.presenter.behaviorData.getData().getValue() != null
                && "q-1".equals(exam.presenter.behaviorData.getData().getValue().getCurrentQuestionId()));
        // Option 0 is A, but q-2's answer is B, so this answer is wrong.
        choose(exam, 1, 0);
        // Jumps to q-3 without answering it, so the hand-in warns about one unanswered question.
        exam.binding.viewPager.setCurrentItem(2);
        exam.binding.tvSubmit.performClick();
        UnAnswerDialogFragment warning = shownFragment(exam, UnAnswerDialogFragment.class);
        assertEquals("You have 1 unanswered question(s). Submit anyway?", warning.tipView.getText().toString());
        // Waits for the presenter to record q-3 as the current question before confirming.
        waitFor(() -> "q-3".equals(exam.presenter.behaviorData.getData().getValue().getCurrentQuestionId()));
        warning.sureButton.performClick();

        ExamResultDialogFragment result = shownFragment(exam, ExamResultDialogFragment.class);
        // Score 40: q-1 right (40), q-2 wrong (0), q-3 blank (0). That is not a pass.
        assertEquals("40", result.examScoreText.getText().toString());
        assertEquals("Not passed", result.resultTextView.getText().toString());

        tapShown(result.lookAnswerAltButton);
        waitFor(() -> exam.resultShown);
        assertEquals("1", exam.binding.tvAnsweredCount.getText().toString());
        assertEquals("2", exam.binding.tvUnansweredCount.getText().toString());
        assertEquals("1", exam.binding.tvDoubtCount.getText().toString());
        assertEquals("弹性伸缩按负载自动增减实例。", text(exam, 0, R.id.resolve_text).getText().toString());
        // The review page shows the correct answer B, although A was chosen.
        assertEquals("B", text(exam, 1, R.id.answer_text).getText().toString());
        assertEquals("公有云与私有云都属于部署模式。", text(exam, 2, R.id.resolve_text).getText().toString());
    }

    @Test
    public void examRestoredAfterItsProcessWentShowsItsQuestionsAgain() throws Exception {
        seed(0, scene -> { });
        // Starts the exam directly with only the scene and plan ids, skipping the list and dialog.
        Intent intent = new Intent().putExtra("sceneId", "es-1").putExtra("examPlanId", "EP2025001");
        ActivityController<ExamActivity> screen = Robolectric.buildActivity(ExamActivity.class, intent).setup();
        waitFor(() -> screen.get().pageFragments.size() == 3 && title(screen.get(), 2).startsWith("3."));
        Bundle saved = new Bundle();
        // Saving state and then destroying the activity mimics the system killing it. The saved
        // Bundle is then handed to a new instance.
        screen.pause().saveInstanceState(saved).stop().destroy();
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup(saved).get();
        // Page 2's view is checked first, so title() is only called once that page has a view.
        waitFor(() -> exam.pageFragments.size() == 3 && exam.pageFragments.get(2).getView() != null
                && title(exam, 2).startsWith("3."));
        // The counter still moving shows the restored pages are wired to the new activity.
        choose(exam, 0, 0);
        assertEquals("1", exam.binding.tvAnsweredCount.getText().toString());
    }

    @Test
    public void timeOutHandsInPastDeadlineEndsAndNoAttemptsLeftRefuses() throws Exception {
        // a one-minute exam hands itself in when its time runs out
        seed(1, scene -> {
            // The duration is in minutes, per the comment above.
            scene.addProperty("durationTime", 1);
            // With three attempts allowed, one seeded sitting plus this one leaves one attempt for
            // "Try again".
            scene.getAsJsonObject("examRule4BaseVO").addProperty("studentExamTimes", "3");
        });
        ExamActivity exam = enter(enterDialog());
        // q-1 gets A and q-2 gets B, both right, so the time-out hand-in scores 40 + 40 = 80, a
        // pass.
        choose(exam, 0, 0);
        choose(exam, 1, 1);
        // Moves the main looper's clock 61 s ahead without real waiting, past the 60 s limit, so
        // the exam's timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ExamResultDialogFragment result = shownFragment(exam, ExamResultDialogFragment.class);
        assertEquals("80", result.examScoreText.getText().toString());
        assertEquals("Passed", result.resultTextView.getText().toString());
        // "Try again" (one attempt left) opens the exam anew
        tapShown(result.againButton);
        // "Try again" starts a new ExamActivity from the exam screen; that intent is built here to
        // check the paper loads again.
        ExamActivity again = Robolectric.buildActivity(ExamActivity.class, shadowOf(exam).getNextStartedActivity()).setup().get();
        waitFor(() -> again.pageFragments.size() == 3 && title(again, 2).startsWith("3."));

        // the scene ends while the exam is open: its hand-in is refused and the exam-ended dialog shows
        LocalDateTime end = LocalDateTime.now().plusSeconds(3);
        // The backend gets the end time to the second. The intent gets it only to the minute, so
        // the screen's own deadline may lie up to a minute earlier.
        seed(0, scene -> scene.addProperty("endTime", end.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        Intent intent = new Intent().putExtra("sceneId", "es-1").putExtra("examPlanId", "EP2025001")
                .putExtra("endTime", end.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        ExamActivity late = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        // started in time; its clock (2 s at most, the end trimmed to minutes) runs only once the deadline has passed
        Thread.sleep(Math.max(0, Duration.between(LocalDateTime.now(), end).toMillis() + 500));
        shownFragment(late, ExamResultEndDialogFragment.class);
        // The exam-ended dialog replaces the result, so no answer review is shown.
        assertFalse(late.resultShown);

        // no attempts left: the dialog refuses entry, and so does the backend
        seed(2, scene -> { });
        EnterExamDialogFragment dialog = enterDialog();
        // Two seeded sittings use up both attempts allowed by default.
        assertEquals("2/2", dialog.examTimesView.getText().toString());
        assertEquals("No attempts left", dialog.enterButton.getText().toString());
        assertFalse(dialog.enterButton.isEnabled());
        // Starting the exam directly bypasses the disabled button; the backend's refusal must then
        // close the screen.
        ExamActivity refused = Robolectric.buildActivity(ExamActivity.class,
                new Intent().putExtra("sceneId", "es-1").putExtra("examPlanId", "EP2025001")).setup().get();
        waitFor(refused::isFinishing);
    }
}
