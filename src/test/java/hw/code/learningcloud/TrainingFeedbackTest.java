/*
 * Drives the face-to-face feedback form for class CLS2024001. A commit with nothing entered is
 * refused, picking a type writes its prefix into the text box, and a photo comes back from an
 * ACTION_PICK request. A second commit switches the form to its done state. The stored request is
 * then read back over HTTP, and its text, type, class id and uploaded picture are checked.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MianShouFeedBackActivity;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The face-to-face class's feedback: type, text and a photo are stored; empty text is refused. */
@Config(qualifiers = "w360dp-h1200dp")
public class TrainingFeedbackTest extends AppTestBase {

    /**
     * Plain GET through a new OkHttpClient against the backend's base URL, returning the body as a
     * string; a network failure fails the test with the exception.
     */
    private static String get(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path).build()).execute().body().string();
    }

    @Test
    public void feedbackWithTypeTextAndPhotoIsStored() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        // as the face-to-face tab's feedback button (FaceTeachFragment) opens it for the current class
        MianShouFeedBackActivity form = Robolectric.buildActivity(MianShouFeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MianShouFeedBackActivity.class)
                        .putExtra(ExtraKeys.IntentKeys.getClassIdKey(), "CLS2024001")).setup().get();

        GridView types = form.findViewById(R.id.exp_gridview);
        // The type grid fills asynchronously, so the test waits until its adapter holds all three
        // types.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        EditText text = form.findViewById(R.id.et_reason);
        // Committing before any type or text is chosen must fail at once with the content_not_null
        // toast.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals(form.getString(R.string.content_not_null), ShadowToast.getTextOfLatestToast());

        // Position 1 is the second type; choosing it writes its name and a full-width colon,
        // Teaching：, into the text box.
        types.performItemClick(types.getChildAt(1), 1, 1);
        assertEquals("Teaching：", text.getText().toString());
        // Appended, not set, so the prefix stays: trainingPurpose becomes Teaching：讲解清晰 while ext1
        // keeps only Teaching.
        text.append("讲解清晰");

        // one photo from the album, uploaded to the file service
        File photo = new File(form.getCacheDir(), "class.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapShown(form.findViewById(R.id.ll_pic1));
        // Tapping the first picture tile starts the picker for a result; receiveResult answers
        // that captured intent with the PNG's file URI.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The tile does not hide at once after the result arrives, hence the wait.
        waitFor(() -> form.findViewById(R.id.ll_pic1).getVisibility() == View.GONE);

        form.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> form.findViewById(R.id.ll_after).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.sl_before).getVisibility());
        assertTrue(MeTab.texts(form).contains(form.getString(R.string.commit_success)));
        JsonArray stored = JsonParser.parseString(get("/api_gateway/mscms_msa/v1.0/cooperation_requests?type=6"))
                .getAsJsonObject().getAsJsonArray("data");
        // Exactly one type 6 request may exist: the one just committed.
        assertEquals(1, stored.size());
        JsonObject feedback = stored.get(0).getAsJsonObject();
        assertEquals("Teaching：讲解清晰", feedback.get("trainingPurpose").getAsString());
        assertEquals("Teaching", feedback.get("ext1").getAsString());
        assertEquals("CLS2024001", feedback.get("sourceId").getAsString());
        // ext9 holds a JSON array as text, so it is parsed a second time before the first picture
        // is read.
        JsonObject pic = JsonParser.parseString(feedback.get("ext9").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        // A PNG signature is one non-ASCII byte followed by PNG, so the fetched file's text is
        // matched from offset 1.
        assertTrue(get("/gtsls-public-bjprod/" + pic.get("file_key").getAsString()).startsWith("PNG", 1));
    }
}
