/*
 * Checks the certificate screens: the learning tab's certificate count and grid for a user with
 * two certificates, saving and sharing on the certificate cards page, and the empty view for a
 * user with none. The class also holds navigation helpers that other tests call. learningTab
 * builds the main activity and taps the course tab, next builds whichever activity a given one
 * last started, and nested searches the fragment managers for a fragment that has its view. Each
 * helper polls through waitFor, so replies that load asynchronously have arrived before it
 * returns.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.ShareDialogFragment;
import hw.code.learningcloud.page.activity.MyCerActivity;
import hw.code.learningcloud.page.activity.MyCertificateActivity;
import hw.code.learningcloud.page.mylearning.MyLearningNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The certificate grid and count from the tab, download and share of one, the empty view. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // saving to the album decodes the picture
public class CertificatesTest extends AppTestBase {

    /** Opens the main screen and taps tab 1 (My learning). */
    static MyLearningNewFragment learningTab() {
        // The first-install flag is written false before MainActivity is built, so the launch
        // treats the app as already installed.
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_course).performClick();
        return shownFragment(main, MyLearningNewFragment.class);
    }

    /** Builds the activity of the next Intent that from started, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array lets the lambda keep the Intent it polls for, since a lambda cannot
        // assign a local variable.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so polling stops at the first
        // start and a later call sees the start after it.
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // The activity is built from the started Intent so it gets that Intent's extras; setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Waits for a fragment of type with its view, at any depth under the activity's fragments. */
    static <T extends Fragment> T nested(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    /**
     * Depth-first search: a fragment of the type counts only once its view exists, otherwise the
     * children of an added fragment are searched and a fragment not added is skipped; null when
     * nothing matches.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment hit = type.isInstance(f) && f.getView() != null ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    @Test
    public void certificatesShowTheirCountDownloadAndShare() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        MyLearningNewFragment tab = learningTab();
        // Waits for the tab's certificate count to read 2 before the grid is opened from it.
        waitFor(() -> "2".equals(tab.binding.textThird.getText().toString()));
        tab.binding.frameThird.performClick();
        MyCertificateActivity grid = next(tab.getActivity(), MyCertificateActivity.class);
        // Waits until a row is bound before the total and the course name are checked.
        waitFor(() -> allTexts(grid.binding.recyclerView).contains("2024-09-15获得"));
        assertEquals("2", grid.binding.totalText.getText().toString());
        assertTrue(allTexts(grid.binding.recyclerView).contains("华为云计算入门培训"));

        // the certificate cards page (started as the host would): save one to the album, share one
        MyCerActivity cards = Robolectric.buildActivity(MyCerActivity.class).setup().get();
        // Built with no Intent, as a plain launch, and its list loads by itself.
        waitFor(() -> allTexts(cards.binding.recyclerView).contains("HC-2024-0001"));
        // Saving the first card to the album decodes its picture, which needs the native graphics
        // mode set on the class; success is reported by a toast.
        tapShown(cards.binding.recyclerView.getChildAt(0).findViewById(R.id.cer_download));
        waitFor(() -> cards.getString(R.string.download_success_file_in_photo_album).equals(ShadowToast.getTextOfLatestToast()));
        // The second card's holder exists only once it is laid out, and
        // findViewHolderForAdapterPosition returns null before that, hence the scroll and the
        // wait.
        cards.binding.recyclerView.scrollToPosition(1);
        waitFor(() -> cards.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        tapShown(cards.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cer_share));
        shownFragment(cards, ShareDialogFragment.class);
        // The file being shared is named after the second certificate and must hold data, so the
        // picture was written before the share dialog opened; its name is the failure message.
        assertTrue(cards.shareFile.getName(), cards.shareFile.getName().equals("att-cer-2.jpg") && cards.shareFile.length() > 0);
    }

    @Test
    public void noCertificatesShowTheEmptyView() throws Exception {
        // This user has no certificates.
        loggedInAs("lisi", "Teach@2024");
        MyCertificateActivity grid = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        // Waits for the list to go GONE, which shows the reply was handled, before the empty view
        // is checked.
        waitFor(() -> grid.binding.recyclerView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, grid.binding.emptyView.getVisibility());
    }
}
