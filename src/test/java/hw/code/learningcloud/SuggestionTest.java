/*
 * Drives the suggestion form from the Me tab as a logged-in user. A contact that is neither a
 * phone number nor an email must keep the form open and toast a format error. A valid phone number
 * must then reach the success layout. The test then reads the backend directly to check the stored
 * record and the stored content.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.SuggestFeedbackActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Me → Suggestion feedback. */
@Config(qualifiers = "w360dp-h1200dp")
public class SuggestionTest extends AppTestBase {

    /**
     * Makes a blocking GET against the test backend and returns the raw body, so the checks see
     * what the server holds rather than what the app shows.
     */
    private static String get(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path).build())
                .execute().body().string();
    }

    @Test
    public void typeTextAndContactAreStoredAndABadContactIsRefused() throws Exception {
        MeTab.logIn("zhangsan", "Study@2024");
        SuggestFeedbackActivity form = MeTab.start(SuggestFeedbackActivity.class,
                MeTab.menu(MeTab.open(), R.string.suggestion_feedback));
        tapShown(form.binding.tvTypeSecond);
        form.binding.etContent.setText("视频播放偶尔卡顿");
        tapShown(form.binding.ivAgree);
        form.binding.etContact.setText("1381234");
        tapShown(form.binding.btnSubmit);
        assertEquals(form.getString(R.string.phone_and_email_format_wrong), MeTab.toast());
        assertEquals(View.VISIBLE, form.binding.layoutForm.getVisibility());

        // Clears recorded toasts so the next toast check cannot match the earlier format error.
        ShadowToast.reset();
        form.binding.etContact.setText("13812345678");
        tapShown(form.binding.btnSubmit);
        waitFor(() -> form.binding.layoutSuccess.getVisibility() == View.VISIBLE);
        assertEquals(form.getString(R.string.commit_success), MeTab.toast());

        // Looks the record up by the phone just submitted; exactly one match proves the refused
        // first submit stored nothing.
        JsonArray stored = JsonParser.parseString(get("/api_gateway/mscms_msa/v1.0/cooperation_requests?phone=13812345678"))
                .getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, stored.size());
        JsonObject suggestion = stored.get(0).getAsJsonObject();
        assertEquals("1", suggestion.get("ext1").getAsString());
        assertEquals("5", suggestion.get("type").getAsString());
        assertEquals("u1001", suggestion.get("userId").getAsString());
        // trainingPurpose holds a storage key in square brackets, so "[k]" becomes "k". Fetching
        // that key returns the typed content wrapped in a paragraph tag.
        String key = suggestion.get("trainingPurpose").getAsString().replaceAll("[\\[\\]]", "");
        assertEquals("<p>视频播放偶尔卡顿</p>", get("/gtsls-public-bjprod/" + key));
    }
}
