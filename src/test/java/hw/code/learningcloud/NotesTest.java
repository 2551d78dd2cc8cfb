/*
 * Covers the notebook reached from the Me tab. The tests check the own and collected note lists, a
 * note's detail page, editing with added text, a picked picture and a drawing, deletion, and
 * collecting and uncollecting. They also check that two picture viewers can show a picture passed
 * to them as a data URI. The private helpers read the backend directly with the Authorization
 * header the app holds after login, so each step is checked against what the server stored. A
 * note's content is not part of its list entry: content resolves the note's file directory to a
 * storage key and downloads that file. toastAfter clears earlier toasts, so the text it returns
 * was raised by the given action.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import app.learning.adapter.NoteCollectAdapter;
import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MyNotebookActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.page.activity.NoteDetailActivity;
import hw.code.learningcloud.page.activity.PICShowActivity;
import hw.code.learningcloud.page.activity.PaintPicActivity;
import hw.code.learningcloud.page.activity.ShowPicActivity;
import hw.code.learningcloud.page.activity.WriteNoteActivity;
import hw.code.learningcloud.pojo.note.VideoNoteBean;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Me → My Notes, my notes and collected notes, a note's page, edit, delete, collect; picture viewers. */
@Config(qualifiers = "w360dp-h1200dp")
public class NotesTest extends AppTestBase {

    private static JsonObject served(String path) throws Exception {
        // Each response is parsed as a JSON object. The shared Authorization header ties the
        // request to the logged-in user.
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path)
                .header("Authorization", OkGo.getInstance().getCommonHeaders().get("Authorization")).build())
                .execute().body().string()).getAsJsonObject();
    }

    /** The notes of the caller that My Notes lists: queryType 0 own, 1 collected. */
    private static JsonArray listed(int queryType) throws Exception {
        // Only the first page of eight is read, which is enough for the one note or none that the
        // tests expect.
        return served("/api_gateway/lms_msa/v0.1/notes?userId=u1001&pageNum=1&pageSize=8&queryType=" + queryType)
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    /** The content the note's page reads: its newest "note" file, through getLink. */
    private static String content(String noteId) throws Exception {
        // The first entry of the note's file directory is taken as its newest note file. Its
        // storage key names the file under /files/, which is fetched without an Authorization
        // header.
        String key = served("/api_gateway/lcms_msa/v0.1/fileDirectories/" + noteId + "/fileDirecStructures")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("storageKey").getAsString();
        return new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "/files/" + key).build())
                .execute().body().string();
    }

    private static NoteDetailActivity openRow(MyNotebookActivity book, RecyclerView list) {
        // Rows are laid out only after the adapter fills, so the tests wait for the view holder at
        // position 0 before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return MeTab.next(book, NoteDetailActivity.class);
    }

    private static String toastAfter(Runnable tap) {
        // Resetting first ensures that an older toast cannot be mistaken for one raised by this
        // action.
        ShadowToast.reset();
        tap.run();
        return MeTab.toast();
    }

    @Test
    public void myAndCollectedNotesListOpenAndTheOwnerEditsAndDeletes() throws Exception {
        MeTab.logIn("zhangsan", "Study@2024");
        // Write permission is granted and external storage is mounted before the notebook opens,
        // for the picture and drawing steps that follow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyNotebookActivity book = MeTab.start(MyNotebookActivity.class, MeTab.menu(MeTab.open(), R.string.MyNotes));
        NoteCollectAdapter mine = book.learnFragment.adapter;
        NoteCollectAdapter collected = book.collectFragment.adapter;
        waitFor(() -> mine.getData().size() == 1 && collected.getData().size() == 1
                && MeTab.texts(book).contains("虚拟化把一台物理服务器分成多台虚拟机。"));
        assertEquals("note-1", mine.getData().get(0).getId());
        assertEquals("李四", collected.getData().get(0).getAuthorNickname());

        // my note opens with its content; the owner edits its text, adds a picture and a drawing
        NoteDetailActivity note = openRow(book, book.learnFragment.binding.recyclerView);
        waitFor(() -> MeTab.texts(note).contains("虚拟化把一台物理服务器分成多台虚拟机。"));
        tapShown(note.binding.layoutRight);
        WriteNoteActivity write = MeTab.next(note, WriteNoteActivity.class);
        RichTextEditor editor = write.findViewById(R.id.et_new_content);
        // The editor fills from the served content asynchronously. Once getLastIndex is above 0 it
        // has children, and filled records their count before any picture is added.
        waitFor(() -> editor.getLastIndex() > 0 && allTexts(editor).contains("虚拟化把一台物理服务器分成多台虚拟机。"));
        int filled = editor.getLastIndex();
        // The editor's first child is a container whose first child is the text field holding the
        // loaded content. The appended HTML paragraph is saved as part of the record.
        EditText text = (EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0);
        text.setText(text.getText() + "<p>补充：容器比虚拟机更轻量。</p>");

        // A real 40 by 30 PNG is written to the cache directory, so the gallery result points to a
        // file that can be decoded.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tapShown(write.findViewById(R.id.iv_photo_gallery));
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick request is answered with a result carrying the file URI, as a gallery app would
        // send it back.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        tapShown(write.findViewById(R.id.iv_screen_shot));
        PaintPicActivity paint = MeTab.next(write, PaintPicActivity.class);
        paint.binding.saveButton.performClick();
        // Two pictures are added and each brings a text field with it, so the editor ends with
        // filled plus 4 children.
        waitFor(() -> editor.getLastIndex() == filled + 4); // each picture comes with a text field after it

        assertEquals(write.getString(R.string.modify_note_success),
                toastAfter(() -> tapShown(write.findViewById(R.id.tv_save_content))));
        assertTrue(write.isFinishing());
        // The saved note file is a JSON array whose first element's record holds the HTML.
        // Splitting on the base64 PNG image prefix yields 3 parts exactly when two such images are
        // embedded: the picked picture and the drawing.
        String saved = JsonParser.parseString(content("note-1")).getAsJsonArray().get(0).getAsJsonObject().get("record").getAsString();
        assertTrue(saved, saved.contains("虚拟化把一台物理服务器分成多台虚拟机。") && saved.contains("补充：容器比虚拟机更轻量。")
                && saved.split("<img src=\"data:image/png;base64,").length == 3);

        // the owner deletes it: gone from the server's list
        tapShown(note.binding.layoutMiddle);
        // The delete action asks for confirmation first. The toast is reset just before the
        // positive button is clicked, so only the delete's own toast is read.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(note.getString(R.string.delete_note_success), MeTab.toast());
        assertTrue(note.isFinishing());
        // With its only note deleted, the server's own-notes list is empty.
        assertEquals(0, listed(0).size());
    }

    @Test
    public void anotherUsersNoteIsUncollectedAndCollected() throws Exception {
        MeTab.logIn("zhangsan", "Study@2024");
        MyNotebookActivity book = MeTab.start(MyNotebookActivity.class, MeTab.menu(MeTab.open(), R.string.MyNotes));
        waitFor(() -> book.collectFragment.adapter.getData().size() == 1);
        NoteDetailActivity note = openRow(book, book.collectFragment.binding.recyclerView);
        waitFor(() -> MeTab.texts(note).contains("华为云提供计算、存储和网络服务。"));
        // A collected note's top action reads cancel collect. Tapping it must uncollect the note,
        // finish the page and empty the collected list on the server.
        assertEquals(note.getString(R.string.cancel_collect), note.binding.textTop.getText().toString());
        assertEquals(note.getString(R.string.cancel_collect_success), toastAfter(note.binding.layoutLeft::performClick));
        assertTrue(note.isFinishing());
        assertEquals(0, listed(1).size());

        // the same note, as the course player's notes list opens it (source 0, not collected)
        VideoNoteBean lisis = new VideoNoteBean();
        // The bean holds only an id, an author and a creation time, with no collected state, so
        // the detail page offers to collect it.
        lisis.setId("note-2");
        lisis.setCreatedBy("u1002");
        lisis.setAuthorNickname("李四");
        lisis.setCreationDate("2025-03-01 09:00:00");
        NoteDetailActivity again = Robolectric.buildActivity(NoteDetailActivity.class,
                new Intent().putExtra(ExtraKeys.IntentKeys.getNoteKey(), lisis)).setup().get();
        assertEquals(again.getString(R.string.note_collect), again.binding.textTop.getText().toString());
        // After collecting, the label switches to the collected text, and the note becomes the
        // first entry of the server's collected list.
        assertEquals(again.getString(R.string.collect_success), toastAfter(again.binding.layoutLeft::performClick));
        assertEquals(again.getString(R.string.has_collect), again.binding.textTop.getText().toString());
        assertEquals("note-2", listed(1).get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void pictureViewersStartedAsTheHostWouldShowAPicture() {
        // A 4 by 3 bitmap is encoded to base64 and prefixed as a PNG data URI. Each viewer must
        // decode it into a drawable from its extra.
        String picture = "data:image/png;base64," + BitmapUtil.bitmapToBase64(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        ShowPicActivity show = Robolectric.buildActivity(ShowPicActivity.class,
                new Intent().putExtra(ExtraKeys.IntentKeys.getKey(), picture)).setup().get();
        assertNotNull(show.imageView.getDrawable());
        // This viewer reads the same URI from a literal picUrl extra instead of a key from
        // ExtraKeys.
        PICShowActivity preview = Robolectric.buildActivity(PICShowActivity.class,
                new Intent().putExtra("picUrl", picture)).setup().get();
        assertNotNull(preview.binding.touchImageView.getDrawable());
    }
}
