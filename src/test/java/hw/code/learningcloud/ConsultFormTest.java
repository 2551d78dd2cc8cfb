/*
 * Fills in the consult form reached from the home page's bottom banner and checks both the form's
 * own checks and what the backend stores. storedRequests reads the backend's cooperation_requests
 * for a phone over HTTP, so a test can tell whether a submission reached storage.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.databinding2.ActivityFeedBackBinding;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.FeedBackActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Home → consult banner → FeedBackActivity → cooperation_requests. */
public class ConsultFormTest extends AppTestBase {

    static JsonArray storedRequests(String phone) throws Exception {
        // execute is synchronous and body().string() reads the whole reply; the requests are in
        // its data array.
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "/api_gateway/mscms_msa/v1.0/cooperation_requests?phone=" + phone).build())
                .execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data");
    }

    private static FeedBackActivity openForm() {
        android.app.Activity main = homeTab().getActivity();
        main.findViewById(R.id.ll_index_bottom).performClick();
        // The banner tap only starts an Intent; the form is built from it here.
        return Robolectric.buildActivity(FeedBackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void departmentAndPhoneWithAgreementAreStored() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        FeedBackActivity form = openForm();
        ActivityFeedBackBinding b = (ActivityFeedBackBinding) form.getBinding();
        b.departmentInput.setText("华南区培训部");
        b.phoneInput.setText("13912345678");
        // Submit stays disabled with both fields filled until the agreement box is checked.
        assertFalse(b.submitButton.isEnabled());
        b.agreeCheckBox.setChecked(true);
        b.submitButton.performClick();
        // The form finishes once the request has been accepted.
        waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.ApplicationIsSuccessful), ShadowToast.getTextOfLatestToast());
        JsonObject stored = storedRequests("13912345678").get(0).getAsJsonObject();
        assertEquals("华南区培训部", stored.get("departmentName").getAsString());
        // The user id u1001 comes from the login, not from the form.
        assertEquals("u1001", stored.get("userId").getAsString());
    }

    @Test
    public void missingOrBadFieldsAreRefused() throws Exception {
        FeedBackActivity form = openForm();
        ActivityFeedBackBinding b = (ActivityFeedBackBinding) form.getBinding();
        b.departmentInput.setText("华南区培训部");
        b.agreeCheckBox.setChecked(true);
        // With the phone field still empty the button is disabled, though the agreement is
        // checked.
        assertFalse(b.submitButton.isEnabled());
        // A phone of spaces enables the button and is then refused on the click as empty.
        b.phoneInput.setText("   ");
        b.submitButton.performClick();
        assertEquals(form.getString(R.string.fill_email_or_phone), ShadowToast.getTextOfLatestToast());
        // Five digits are refused as a bad phone format.
        b.phoneInput.setText("12345");
        b.submitButton.performClick();
        assertEquals(form.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        // a department of spaces passes the form's checks and is refused by the backend
        b.departmentInput.setText("  ");
        b.phoneInput.setText("13912345678");
        b.submitButton.performClick();
        // The backend's message becomes the toast, and the form stays open.
        waitFor(() -> "部门名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // Nothing stored under the phone shows the request was refused.
        assertEquals(0, storedRequests("13912345678").size());
    }
}
