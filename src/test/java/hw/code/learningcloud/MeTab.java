/*
 * Holds static steps shared by the Me-tab tests, built on AppTestBase's tap and wait helpers. A
 * typical path uses open to reach the user centre, menu to tap a named row and return the started
 * intent, and start or next to build the target activity. findText and find search the view and
 * fragment trees depth first and return the first match or null. tap and logInFromMe climb from a
 * found text to the nearest ancestor with a click listener. logIn and logInFromMe are two ways to
 * reach a logged-in state, and assertLoggedOut checks three tabs for the guest view.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding2.FragmentHomeTeacherBinding;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.page.TeacherHomeFragment;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.page.sso.AccountLoginFragment;
import hw.code.learningcloud.page.sso.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Steps the Me-tab tests share: log in, open the tab, tap a menu row, open what a tap started. */
final class MeTab {
    private MeTab() {
    }

    /** loggedInAs, with the token also as OkGo's common Authorization header, as the login screen leaves it. */
    static void logIn(String account, String password) throws Exception {
        HttpHeaders headers = new HttpHeaders();
        // loggedInAs returns the token, which goes in as a Bearer header among OkGo's common
        // headers and stays there for later requests.
        headers.put("Authorization", "Bearer " + AppTestBase.loggedInAs(account, password));
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /** The main screen with the Me tab (tab 3) shown. */
    static UserCenterFragment open() {
        // Cleared before building, as the other tests do before starting the main screen.
        PreferenceUtil.commitBoolean("is_first_install", false);
        return open(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The given main screen with the Me tab shown. */
    static UserCenterFragment open(MainActivity main) {
        AppTestBase.tapShown(main.findViewById(R.id.tab_my));
        UserCenterFragment[] me = new UserCenterFragment[1];
        // The header binding is set after the fragment exists, so both are waited for.
        AppTestBase.waitFor(() -> (me[0] = find(main.getSupportFragmentManager(), UserCenterFragment.class)) != null
                && me[0].headerBinding != null);
        return me[0];
    }

    /** Taps the menu row named label and returns the intent it started. */
    static Intent menu(UserCenterFragment me, int label) {
        String name = me.getString(label);
        int at = 0;
        // Searches the menu data for the label's text in order; a label not in the menu runs past
        // the end and ends in an IndexOutOfBoundsException.
        while (!name.equals(me.menuAdapter.getData().get(at).getName())) {
            at++;
        }
        // Adapter positions count the header views while the data index does not, so row 2 with
        // one header scrolls to position 3.
        me.binding.recyclerView.scrollToPosition(at + me.menuAdapter.getHeaderLayoutCount());
        AppTestBase.waitFor(() -> findText(me.getView(), name) != null);
        // Zeroes the app's shared last-click time, so an earlier tap's timestamp has no effect on
        // this tap.
        PubilcUitls.lastClickTime = 0;
        tap(me.requireActivity(), name);
        // This consumes the intent, so a later getNextStartedActivity call returns a newer one.
        Intent intent = shadowOf(me.requireActivity()).getNextStartedActivity();
        assertNotNull("nothing started by " + name, intent);
        return intent;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The target class is checked before building, so a wrong screen fails here with both
        // names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return start(type, intent);
    }

    static String texts(Activity activity) {
        return AppTestBase.allTexts(activity.getWindow().getDecorView());
    }

    static String toast() {
        AppTestBase.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static TextView findText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches plain
        // text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, so the first match found wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text: the view itself or the nearest parent that takes clicks. */
    static void tap(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + texts(activity), view);
        // The text view often has no listener when its row or button does, so the climb stops at
        // the first parent that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppTestBase.waitFor(() -> true);
    }

    /** From the main screen's Me tab: its login button, then the login screen's account tab, agreement ticked. */
    static void logInFromMe(MainActivity main, String account, String password) {
        View button = findText(main.getWindow().getDecorView(), main.getString(R.string.LoginAndRegister));
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        AppTestBase.tapShown(button);
        LoginActivity login = next(main, LoginActivity.class);
        // Page 1 is the account page, selected so that its fragment is in the manager.
        login.binding.viewPager.setCurrentItem(1);
        AccountLoginFragment tab = find(login.getSupportFragmentManager(), AccountLoginFragment.class);
        tab.binding.editText1.setText(account);
        tab.binding.editText2.setText(password);
        // The agreement is ticked by a tap, as a user would, rather than by setting its state.
        AppTestBase.tapShown(tab.binding.checkBox);
        AppTestBase.tapShown(tab.binding.button);
        // The login screen finishes only once the login has completed, so this waits out the whole
        // request.
        AppTestBase.waitFor(login::isFinishing);
    }

    /** Each tab of the still running main screen shows the guest state. */
    static void assertLoggedOut(MainActivity main) {
        AppTestBase.tapShown(main.findViewById(R.id.tab_home));
        AppTestBase.waitFor(() -> true);
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        // In the guest state both home cards are hidden.
        assertEquals(View.GONE, home.binding.cardFirst.getVisibility());
        assertEquals(View.GONE, home.binding.cardSecond.getVisibility());
        AppTestBase.tapShown(main.findViewById(R.id.tab_my_learning));
        AppTestBase.waitFor(() -> true);
        FragmentHomeTeacherBinding teacher = (FragmentHomeTeacherBinding)
                find(main.getSupportFragmentManager(), TeacherHomeFragment.class).getBinding();
        // Each of the three counts shows "--" for a guest, so the joined text is three pairs of
        // dashes.
        assertEquals("-- -- --", teacher.tvWaitingCount.getText() + " " + teacher.tvRejectedCount.getText()
                + " " + teacher.tvAcceptedCount.getText());
        AppTestBase.tapShown(main.findViewById(R.id.tab_my));
        AppTestBase.waitFor(() -> true);
        assertEquals(main.getString(R.string.LoginAndRegister),
                find(main.getSupportFragmentManager(), UserCenterFragment.class).headerBinding.nicknameText.getText().toString());
    }

    static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // A parent is checked before its children, and only added fragments are searched,
            // since a fragment that isn't added has no usable child manager.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
