package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MyDisscussActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** MyDisscussActivity, started by an Intent as the host would (nothing opens it). */
public class MyDiscussionsTest extends AppTestBase {

    @Test
    public void postsAndRepliesTabsShowWhatTheFragmentsList() {
        MyDisscussActivity discussions = Robolectric.buildActivity(MyDisscussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDisscussActivity.class)).setup().get();
        // the posts tab lists what MySendDiscussFragment loads (its own sample posts, no request);
        // MyReplyDiscussFragment loads nothing
        waitFor(() -> discussions.sendDiscussFragment.adapter != null
                && MeTab.texts(discussions).contains(discussions.getString(R.string.my_discuss_reply)));
        assertTrue(MeTab.texts(discussions), MeTab.texts(discussions).contains(discussions.getString(R.string.my_discuss_sent)));
        waitFor(() -> MeTab.texts(discussions).contains("这是帖子的标题1"));
        assertEquals(10, discussions.sendDiscussFragment.adapter.getData().size());
    }
}
