/*
 * Tests the player's notes, discussion and bookmark tabs for the course 华为云计算入门培训班, at tab
 * positions 2, 3 and 4. Bookmarks and discussions are written in WriteBookMarkActivity and
 * WriteDiscussActivity, built from hand-made Intents, and then checked in the tab lists of a
 * course opened again. The reply dialog is built with the fields its caller would set. The helpers
 * poll through waitFor: row finds a bound row by its text, waitToast waits for a toast, and
 * confirm taps the latest dialog's positive button. A logged-out user is sent to login from each
 * of the three tabs.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.CourseDetailTest.openCourse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.learning.adapter.DiscussAdapter;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.DiscussDialogFragment;
import hw.code.learningcloud.page.NoteBookFragment;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.activity.WriteBookMarkActivity;
import hw.code.learningcloud.page.activity.WriteDiscussActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.discuss.DiscussItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The player's notes, bookmarks and discussion tabs on tp-101. */
@Config(qualifiers = "h800dp") // room below the player for the tabs
public class CourseNotesBookmarksDiscussTest extends AppTestBase {
    /**
     * Every test opens this course; tp-101 is its plan id in the Intents below.
     */
    private static final String COURSE = "华为云计算入门培训班";

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void selectTab(VideoPlayActivity play, int tab) {
        // Waits until the tab exists, since tabs are added after the course loads.
        waitFor(() -> play.binding.tabLayout.getTabCount() > tab);
        play.binding.tabLayout.getTabAt(tab).select();
    }

    /** Waits for the row of list that shows text. */
    private static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        // Scans only the attached children, so the row must be bound; the wait retries while the
        // list updates.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (allTexts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean shows(RecyclerView list, String text) {
        // Checks without waiting, so callers wrap it in waitFor when a change is pending.
        return allTexts(list).contains(text);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search for the first EditText in the view and its children; null when there is
     * none.
     */
    private static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // For a view with no children the instanceof check ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) view).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void notesTabListsOwnAndPublicNotesAndPages() throws Exception {
        reseed(seed -> { // eight more public notes of lisi: two pages of eight
            JsonArray notes = seed.getAsJsonArray("notes");
            for (int i = 0; i < 8; i++) {
                // Copies of note 1, the lisi account's public note, with ids note-p0 to note-p7.
                JsonObject note = notes.get(1).getAsJsonObject().deepCopy();
                note.addProperty("id", "note-p" + i);
                notes.add(note);
            }
            return seed;
        });
        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity play = openCourse(COURSE);
        selectTab(play, 2);
        NoteBookFragment notes = play.noteBookFragment;
        // A page holds eight notes, so the first page stops at eight.
        waitFor(() -> notes.adapter.getData().size() == 8);
        assertEquals(10, notes.total); // lisi's private note is not listed
        row(notes.binding.list, "张三");
        // Loading more adds the remaining two, making ten.
        notes.binding.refreshLayout.autoLoadMore();
        waitFor(() -> notes.adapter.getData().size() == 10);
    }

    @Test
    public void bookmarkIsAddedListedAndDeletedAndAnEmptyOneRefused() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        // The Intent carries the course, chapter and courseware ids, and a contentIndex JSON whose
        // markPosition, 3, fills labelOne.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteBookMarkActivity.class)
                .putExtra("courseId", "tp-101").putExtra("courseIndexPath", "ch-101-1").putExtra("coursewareId", "cw-101-2")
                .putExtra("contentIndex", "{\"markType\":\"page\",\"markPosition\":\"3\"}").putExtra("ext5", "华为云服务");
        WriteBookMarkActivity write = Robolectric.buildActivity(WriteBookMarkActivity.class, intent).setup().get();
        assertEquals("3", write.binding.labelOne.getText().toString());
        PubilcUitls.lastClickTime = 0;
        // labelThree saves; with empty text the save is refused with a toast.
        write.binding.labelThree.performClick();
        waitToast("Bookmark text cannot be empty");
        write.binding.searchInput.setText("第三页的架构图");
        PubilcUitls.lastClickTime = 0;
        write.binding.labelThree.performClick();
        // The activity finishes after the save succeeds.
        waitFor(write::isFinishing);
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());

        VideoPlayActivity play = openCourse(COURSE);
        // Tab 4 is the bookmarks.
        selectTab(play, 4);
        RecyclerView list = play.bookMarkFragment.binding.recyclerView;
        // Waits for the already stored bookmark first, so the list has loaded.
        row(list, "虚拟化定义");
        View added = row(list, "第三页的架构图");
        // The row's texts joined by newlines: the ext5 title, the bookmark text, position 3, then
        // Delete.
        assertEquals("华为云服务\n第三页的架构图\n3\nDelete\n", allTexts(added));
        tapShown(added.findViewById(R.id.ll_delete));
        confirm();
        waitToast("Bookmark deleted");
        // The toast comes first; the row goes once the list reloads.
        waitFor(() -> !shows(list, "第三页的架构图"));
        // stored: the course opened again lists only the seeded bookmark
        VideoPlayActivity again = openCourse(COURSE);
        selectTab(again, 4);
        // Only the bookmark that was there before remains.
        waitFor(() -> again.bookMarkFragment.adapter.getData().size() == 1);
    }

    @Test
    public void discussionIsPostedRepliedAndDeletedByItsOwnerOnly() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        VideoPlayActivity play = openCourse(COURSE);
        selectTab(play, 3);
        // The discussion list is looked up by its id in the fragment's view.
        RecyclerView list = play.discussFragment.getView().findViewById(R.id.recycler_view);
        row(list, "公有云和私有云怎么选？");

        // The post is filed under these communication and article scope ids, which openDiscussion
        // uses again.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteDiscussActivity.class)
                .putExtra("communicationId", "com-1").putExtra("articleScopeId", "as-101");
        WriteDiscussActivity write = Robolectric.buildActivity(WriteDiscussActivity.class, intent).setup().get();
        // An empty title is refused first, then an empty body.
        write.binding.submitButton.performClick();
        waitToast("Describe your question in one sentence");
        write.binding.titleInput.setText("云存储怎么计费？");
        write.binding.submitButton.performClick();
        waitToast("Please enter some text");
        // The editor holds its text field inside it, so firstEdit looks for it.
        firstEdit(write.binding.editor).setText("按容量还是按请求");
        write.binding.submitButton.performClick();
        waitFor(write::isFinishing);
        assertEquals("Discussion posted", ShadowToast.getTextOfLatestToast());
        row(list, "云存储怎么计费？");

        // the reply dialog on the new post (its own): reply, delete the reply, delete the post
        DiscussDialogFragment mine = openDiscussion(play, list, "云存储怎么计费？");
        mine.sendView.performClick();
        waitToast("Please enter a reply");
        mine.inputEdit.setText("按量计费");
        mine.sendView.performClick();
        waitToast("Reply posted");
        View reply = row(mine.replyList, "按量计费");
        // After the reply, likeCountView shows 1.
        assertEquals("1", mine.likeCountView.getText().toString());
        reply.findViewById(R.id.tv_huifu_del).performClick();
        confirm();
        waitToast("Reply deleted");
        waitFor(() -> !shows(mine.replyList, "按量计费"));
        // The delete text shows on the user's own post.
        assertEquals(View.VISIBLE, mine.deleteText.getVisibility());
        mine.deleteText.performClick();
        confirm();
        waitToast("Discussion deleted");
        // Deleting the post also removes it from the tab's list.
        waitFor(() -> !shows(list, "云存储怎么计费？"));

        // lisi's post: no delete for zhangsan
        DiscussDialogFragment others = openDiscussion(play, list, "公有云和私有云怎么选？");
        row(others.replyList, "看业务需求");
        // On the lisi account's post, both delete controls are hidden.
        assertEquals(View.GONE, others.deleteText.getVisibility());
        assertEquals(View.GONE, others.deleteImage.getVisibility());
    }

    /** Opens the reply dialog on the listed post of that title, as its caller sets it up. */
    private static DiscussDialogFragment openDiscussion(VideoPlayActivity play, RecyclerView list, String title) {
        DiscussDialogFragment dialog = new DiscussDialogFragment();
        // Takes the item whose title, with HTML stripped, contains the given text; with several
        // matches the last one wins, and with none discuss stays unset.
        for (DiscussItemBean item : ((DiscussAdapter) list.getAdapter()).getData()) {
            if (Html.fromHtml(item.getTitle()).toString().contains(title)) {
                dialog.discuss = item;
            }
        }
        // Page 1 of eight in load mode 1, with the same ids the written post used.
        dialog.page = 1;
        dialog.pageSize = 8;
        dialog.loadMode = 1;
        dialog.articleScopeId = "as-101";
        dialog.communicationId = "com-1";
        dialog.show(play.getSupportFragmentManager(), "discuss");
        // Returns the dialog once it is shown.
        return shownFragment(play, DiscussDialogFragment.class);
    }

    @Test
    public void loggedOutUserIsSentToLoginFromEachTab() {
        VideoPlayActivity guest = openCourse(COURSE);
        // Tabs 2 to 4: notes, discussion and bookmarks.
        for (int tab = 2; tab <= 4; tab++) {
            selectTab(guest, tab);
            Intent[] next = new Intent[1];
            // Each selection starts LoginActivity, and getNextStartedActivity removes that Intent,
            // so each tab's start is read on its own.
            waitFor(() -> (next[0] = shadowOf(guest).getNextStartedActivity()) != null);
            assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        }
    }
}
