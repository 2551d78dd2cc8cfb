/*
 * Drives MakeAppointmentNewActivity's pickup form (JieJiFragment) and drop-off form
 * (SongJiFragment), each opened from the intent that tapping the home class card produces. The
 * test then checks the trips the backend stores. servedTrips and servedTrip read the user's trips
 * of the class back through HomeClassCardTest.served, using the token each test stores first. tap
 * clears the tap guard and runs the looper once after every click. The first test books a pickup,
 * reopens it read-only, modifies it and confirms the same trip was updated. The second confirms a
 * drop-off without a time is refused and stores nothing.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.databinding2.FormBinding;
import app.databinding2.TransferFormBase;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.JieJiFragment;
import hw.code.learningcloud.page.SongJiFragment;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MakeAppointmentNewActivity with its pickup and drop-off forms. */
public class BookPickupDropoffTest extends AppTestBase {
    /**
     * Set by each test before any servedTrips call, since those backend reads need it.
     */
    private String token;

    /** A user's tap, a moment after the last one (the screens ignore taps within 500 ms). */
    private static void tap(View view) {
        PubilcUitls.lastClickTime = 0;
        view.performClick();
        // A condition that is already true makes waitFor idle the main looper once for 20 ms,
        // letting work posted by the click run.
        waitFor(() -> true);
    }

    /** The user's trips of the class as the backend keeps them. */
    private JsonArray servedTrips() {
        // A page size of 50 fetches every trip of the class in one reply, so the count assertions
        // see them all.
        return HomeClassCardTest.served(token, "/api_gateway/tms/tms_msa/v0.1/trips?classId=CLS2024001&pageSize=50", null).getAsJsonObject().getAsJsonArray("list");
    }

    private JsonObject servedTrip(int type) {
        // When several trips share the type, the last one wins; with none, null is returned, and
        // the callers' get would then throw.
        JsonObject found = null;
        for (com.google.gson.JsonElement t : servedTrips()) {
            if (t.getAsJsonObject().get("tripType").getAsInt() == type) {
                found = t.getAsJsonObject();
            }
        }
        return found;
    }

    /**
     * Depth-first search for the first Button whose text equals the given text exactly; returns
     * null when none matches.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pickupIsBookedFromTheClassCardThenShownAndChanged() throws Exception {
        token = loggedInAs("zhangsan", "Study@2024");
        HomeClassCardTest.approve(token, 2); // the invitation has been read
        Intent booking = HomeClassCardTest.tapCard(homeTab(), "invitation_read");
        MakeAppointmentNewActivity activity = Robolectric.buildActivity(MakeAppointmentNewActivity.class, booking).setup().get();
        // Both the first booking and the reopened form use this TransferFormBase binding.
        TransferFormBase form = shownFragment(activity, JieJiFragment.class).binding;
        // the hotel trip names the destination
        waitFor(() -> "学院培训中心酒店".contentEquals(form.destinationEdit.getText()));
        form.flightNumberEdit.setText("CA1234");
        tap(form.arrivalTimeLayout);
        // Tapping the arrival row opens a picker dialog. Pressing its button labelled with the
        // platform's OK string accepts the time it offers.
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(find(picker.getWindow().getDecorView(), activity.getString(android.R.string.ok)));
        // Kept so the reopened form can be checked to show the same time.
        String picked = form.arrivalTimeText.getText().toString();
        form.departureLocationEdit.setText("首都机场T3");
        form.nameEdit.setText("张三");
        form.phoneEdit.setText("13800138000");
        tap(form.submitButton);
        waitFor(() -> form.successLayout.getVisibility() == View.VISIBLE);
        // On success the form is hidden and the success layout replaces it.
        assertEquals(View.GONE, form.formLayout.getVisibility());
        // Trip type 1 is the one this pickup booking created.
        JsonObject trip = servedTrip(1);
        assertEquals("CA1234", trip.get("flightNumber").getAsString());
        assertEquals("首都机场T3", trip.get("departureLocation").getAsString());
        // The stored time has minute precision, with the seconds always written as 00.
        assertTrue(trip.get("departureReturnDate").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        // the invitation is approved: the pickup is reserved
        waitFor(() -> HomeClassCardTest.served(token, "/api_gateway/tms/tms_msa/v0.1/invitations/commands/"
                + "queryInvitationToDoTasks?classId=CLS2024001", null).toString().contains("reserved_pickup"));

        // opened again: the trip is shown read-only until "Modify", then submitted again as an update
        activity = Robolectric.buildActivity(MakeAppointmentNewActivity.class, booking).setup().get();
        // The same intent again, so the form now loads the trip just saved.
        TransferFormBase shown = shownFragment(activity, JieJiFragment.class).binding;
        waitFor(() -> "CA1234".contentEquals(shown.flightNumberEdit.getText()));
        assertEquals(picked, shown.arrivalTimeText.getText().toString());
        // A saved trip opens with its fields disabled and the pending layout shown.
        assertFalse(shown.flightNumberEdit.isEnabled());
        assertEquals(View.VISIBLE, shown.pickupPendingLayout.getVisibility());
        // This control switches the form back to editing.
        tap(activity.binding.textView3);
        shown.flightNumberEdit.setText("MU5678");
        tap(shown.submitButton);
        waitFor(() -> shown.successLayout.getVisibility() == View.VISIBLE);
        // Still two trips, the one already there plus the pickup, so the resubmission updated
        // instead of adding one.
        assertEquals(2, servedTrips().size());
        // Same id as the first booking, proving the existing pickup record was changed.
        assertEquals(trip.get("id"), servedTrip(1).get("id"));
        assertEquals("MU5678", servedTrip(1).get("flightNumber").getAsString());
    }

    @Test
    public void dropOffWithoutTimeIsRefused() throws Exception {
        token = loggedInAs("zhangsan", "Study@2024");
        HomeClassCardTest.approve(token, 6); // the drop-off is to be booked
        Intent booking = HomeClassCardTest.tapCard(homeTab(), "reserve_drop_off");
        MakeAppointmentNewActivity activity = Robolectric.buildActivity(MakeAppointmentNewActivity.class, booking).setup().get();
        FormBinding form = shownFragment(activity, SongJiFragment.class).binding;
        // The destination is filled in from the backend, so the other fields are typed only after
        // it appears.
        waitFor(() -> "学院培训中心酒店".contentEquals(form.inputOne.getText()));
        form.inputThree.setText("CA1234");
        form.inputTwo.setText("首都机场T3");
        form.inputFour.setText("张三");
        form.inputFive.setText("13800138000");
        // Every field except the time is filled, so the form must refuse.
        tap(form.submitButton);
        assertEquals(activity.getString(hw.code.HiTrainingAcademy.R.string.appointment_tiaojian2), ShadowToast.getTextOfLatestToast());
        // Only the trip that existed before remains, so nothing reached the backend.
        assertEquals(1, servedTrips().size());
    }
}
