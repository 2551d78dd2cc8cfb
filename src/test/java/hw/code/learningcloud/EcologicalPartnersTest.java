/*
 * Shows EcologicalFragment in a host activity and checks that the served partner lists and banner
 * appear. It then submits the cooperation form, checking both the stored request and the refusals.
 * partnerPage waits for the first list's content before returning, so every check that follows
 * reads a loaded page, and fill writes all five form fields at once.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.HomeBannerBinding;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.EcologicalFragment;

/**
 * The partner page (EcologicalFragment, which no screen hosts, started in a plain activity as the
 * host would): the served partner file's sections and the cooperation form (cooperation_requests).
 */
@Config(qualifiers = "w360dp-h2400dp") // room for every section and the form
public class EcologicalPartnersTest extends AppTestBase {

    static HomeBannerBinding partnerPage() {
        EcologicalFragment page = new EcologicalFragment();
        TakeExamTest.host(page);
        // The fragment's binding is cast to HomeBannerBinding; any other layout fails here with a
        // ClassCastException.
        HomeBannerBinding b = (HomeBannerBinding) page.getBinding();
        waitFor(() -> allTexts(b.recyclerView1).contains("李讲师"));
        return b;
    }

    static void fill(HomeBannerBinding b, String name, String department, String phone, String email, String purpose) {
        // The edit texts are not numbered in form order: editText2 holds the name, editText4 the
        // department, editText3 the phone, editText1 the email and editText5 the purpose.
        b.editText2.setText(name);
        b.editText4.setText(department);
        b.editText3.setText(phone);
        b.editText1.setText(email);
        b.editText5.setText(purpose);
    }

    @Test
    public void partnerListsShowAndTheFormStoresARequest() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        HomeBannerBinding b = partnerPage();
        // "we" cards: title and the HTML description as text; enterprise cards: the description
        String we = allTexts(b.recyclerView2);
        assertTrue(we, we.contains("云学堂\n提供云计算课程与实验环境") && we.contains("数通研习社"));
        assertTrue(allTexts(b.recyclerView3).contains("联合开发企业上云课程"));
        assertEquals(View.VISIBLE, b.banner.getVisibility());
        assertTrue(allTexts(b.getRoot()).contains("Enterprise partners"));

        fill(b, "王敏", "华南区培训部", "13912345678", "wm@example.com", "团队云计算培训");
        b.textView1.performClick();
        waitFor(() -> b.getRoot().getContext().getString(R.string.ApplicationIsSuccessful).equals(ShadowToast.getTextOfLatestToast()));
        // A cleared name field shows that the form was reset after the successful submit.
        assertEquals("", b.editText2.getText().toString());
        // The stored request is looked up by its phone number; its userId must be the logged-in
        // user's id, u1001.
        JsonObject stored = ConsultFormTest.storedRequests("13912345678").get(0).getAsJsonObject();
        assertEquals("王敏", stored.get("name").getAsString());
        assertEquals("华南区培训部", stored.get("departmentName").getAsString());
        assertEquals("团队云计算培训", stored.get("trainingPurpose").getAsString());
        assertEquals("u1001", stored.get("userId").getAsString());
    }

    @Test
    public void missingFieldsAndABadPhoneAreRefused() throws Exception {
        HomeBannerBinding b = partnerPage();
        fill(b, "王敏", "华南区培训部", "13912345678", "", "团队云计算培训");
        // With only the email empty the submit view is disabled, and filling that one field
        // enables it, so the other four values already pass the form's own check.
        assertFalse(b.textView1.isEnabled());
        b.editText1.setText("wm@example.com");
        assertTrue(b.textView1.isEnabled());
        b.editText3.setText("12345");
        b.textView1.performClick();
        // The toast is asserted without waiting, so the phone format error is raised synchronously
        // on the click.
        assertEquals(b.getRoot().getContext().getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        // the department is not required by the form; the backend refuses it
        b.editText3.setText("13912345678");
        b.editText4.setText("");
        b.textView1.performClick();
        waitFor(() -> "部门名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王敏", b.editText2.getText().toString());
        // The refused submit keeps the entered values and stores nothing for that phone.
        assertEquals(0, ConsultFormTest.storedRequests("13912345678").size());
    }
}
