/*
 * Tests the activation-code path that starts on the pay screen. A code is typed into the
 * activation dialog: an unknown code gives a toast and starts nothing. A valid code starts
 * ActiveCourseActivity, which lists the plans it covers, and activating them leaves records on the
 * backend. Using the same code a second time finds nothing left to activate. enterCode drives the
 * dialog and returns the started intent, which the test then builds into the next activity.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.ShoppingCartPayTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.ActiveCodeDialogFragment;
import hw.code.learningcloud.dialog.ActiveCourseDialogFragment;
import hw.code.learningcloud.page.activity.ActiveCourseActivity;
import hw.code.learningcloud.page.activity.SafePayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The pay screen's activation dialog and the course activation it opens. */
@Config(qualifiers = "w360dp-h2000dp") // room for every row
public class ActivationCodeTest extends AppTestBase {

    /** Types the code into the pay screen's activation dialog and taps activate. */
    static Intent enterCode(SafePayActivity pay, String code) {
        // Clears the tap guard so that a second call made moments after the first is not dropped
        // as a double tap.
        PubilcUitls.lastClickTime = 0;
        pay.binding.activeCodeButton.performClick();
        ActiveCodeDialogFragment dialog = shownFragment(pay, ActiveCodeDialogFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.et_input_active_code)).setText(code);
        dialog.getView().findViewById(R.id.tv_go_active).performClick();
        // Returns null when nothing was started, which the wrong-code check relies on. It also
        // consumes the intent, so the next call sees only its own.
        return shadowOf(pay).getNextStartedActivity();
    }

    @Test
    public void courseCodeListsItsPlansAndActivatesTheRest() throws Exception {
        // The stored login lets the screens call the backend, and the returned token is used for
        // the direct records query below.
        String token = loggedInAs("zhangsan", "Study@2024");
        SafePayActivity pay = Robolectric.buildActivity(SafePayActivity.class, new Intent().putExtra("order_id", "ord-1001")).setup().get();
        // One character short of the valid code, so the backend does not know it and no activity
        // is started.
        assertEquals(null, enterCode(pay, "C7K2Q"));
        assertEquals("Wrong activation code", ShadowToast.getTextOfLatestToast());

        ActiveCourseActivity active = Robolectric.buildActivity(ActiveCourseActivity.class, enterCode(pay, "C7K2Q9")).setup().get();
        // The plan list arrives over the network, so the count text is polled instead of read at
        // once.
        waitFor(() -> "You will activate 2 plan(s)".contentEquals(active.binding.activeCountText.getText()));
        String plans = allTexts(active.binding.recyclerView);
        assertTrue(plans, plans.contains("数据通信基础培训班") && plans.contains("企业网络安全防护"));
        active.binding.activeButton.performClick();
        ActiveCourseDialogFragment done = shownFragment(active, ActiveCourseDialogFragment.class);
        assertTrue(allTexts(done.getView()).contains("数据通信基础培训班、企业网络安全防护"));
        // Checks on the backend itself that both plans of the code were recorded under it.
        String records = get(token, "/api_gateway/mscms_msa/v0.1/activationrecords?activateCode=C7K2Q9");
        assertTrue(records, records.contains("tp-102") && records.contains("tp-303"));

        // the same code again: nothing left to activate
        ActiveCourseActivity again = Robolectric.buildActivity(ActiveCourseActivity.class, enterCode(pay, "C7K2Q9")).setup().get();
        // Both plans were activated in the first pass, so the count drops to 0, and activating
        // again is refused.
        waitFor(() -> "You will activate 0 plan(s)".contentEquals(again.binding.activeCountText.getText()));
        again.binding.activeButton.performClick();
        assertEquals("Invalid activation code", ShadowToast.getTextOfLatestToast());
    }
}
