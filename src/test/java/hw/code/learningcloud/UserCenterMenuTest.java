/*
 * Checks the Me tab both logged in and logged out. meTab opens the main screen on that tab and
 * finds the inner UserCenterFragment. tapMenu finds a row by its name, scrolls it into view, taps
 * it and returns the intent that tap started. MENU gives each row's name, its screen and whether
 * it needs a login. The logged-in test expects every row to open its own screen. The logged-out
 * test expects the rows flagged true to open LoginActivity instead.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.page.UserCenterNewFragment;
import hw.code.learningcloud.page.activity.HistoryClassActivity;
import hw.code.learningcloud.page.activity.InviteFriendActivity;
import hw.code.learningcloud.page.activity.MyMessageNewActivity;
import hw.code.learningcloud.page.activity.MyNotebookActivity;
import hw.code.learningcloud.page.activity.MyPayOrderActivity;
import hw.code.learningcloud.page.activity.SettingActivity;
import hw.code.learningcloud.page.activity.ShoppingCartActivity;
import hw.code.learningcloud.page.activity.SuggestFeedbackActivity;
import hw.code.learningcloud.page.activity.WeChatGZHActivity;
import hw.code.learningcloud.page.score.ScoreActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.UserCenterData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The Me tab's header and menu, logged in and out. */
@Config(qualifiers = "w360dp-h2000dp") // room for the header and all ten menu rows
public class UserCenterMenuTest extends AppTestBase {

    /** Opens the main screen, taps the Me tab (tab 3) and gives its UserCenterFragment. */
    static UserCenterFragment meTab() {
        // Written before MainActivity is built, so the flag is already in place when the screen
        // starts.
        PreferenceUtil.commitBoolean("is_first_install", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        UserCenterNewFragment tab = shownFragment(main, UserCenterNewFragment.class);
        // A one-slot array, because the waitFor lambda cannot assign a local variable but can fill
        // an array slot.
        UserCenterFragment[] me = new UserCenterFragment[1];
        // The Me content is a child fragment inside fl_container; it counts as ready only once it
        // also has a view.
        waitFor(() -> (me[0] = (UserCenterFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_container)) != null
                && me[0].getView() != null);
        return me[0];
    }

    /** Taps the menu row of that name and gives the screen it started. */
    static Intent tapMenu(UserCenterFragment me, String name) {
        int row = 0;
        // Linear search by display name; a name not in menuList runs past the end and throws
        // IndexOutOfBoundsException.
        while (!me.menuList.get(row).getName().equals(name)) {
            row++;
        }
        // Header rows come first in the adapter, so with one header, menu row 0 sits at adapter
        // position 1.
        int position = row + me.menuAdapter.getHeaderLayoutCount();
        me.binding.recyclerView.scrollToPosition(position);
        // A row's view holder exists only once the scroll has laid it out, so the test waits
        // before clicking.
        waitFor(() -> me.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        // Zeroed before every tap, since these taps follow one another within milliseconds.
        PubilcUitls.lastClickTime = 0;
        me.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The intent of whatever screen the tap started; if nothing started, it is null and the
        // caller's getComponent throws.
        return shadowOf((Activity) me.getActivity()).getNextStartedActivity();
    }

    /**
     * Each row holds a name, the screen it opens, and whether it needs a login; the order is also
     * the expected menu order.
     */
    private static final Object[][] MENU = {
            {"My Notes", MyNotebookActivity.class, true}, {"My Order", MyPayOrderActivity.class, true},
            {"History Class", HistoryClassActivity.class, true}, {"My Message", MyMessageNewActivity.class, true},
            {"My Points", ScoreActivity.class, true}, {"My Shopping Car", ShoppingCartActivity.class, true},
            {"Invite Friends", InviteFriendActivity.class, false}, {"Suggestion feedback", SuggestFeedbackActivity.class, false},
            {"WeChat official account", WeChatGZHActivity.class, false}, {"Setting", SettingActivity.class, false}};

    @Test
    public void headerShowsTheServedUserAndEveryItemOpensItsScreen() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        UserCenterFragment me = meTab();
        // The header shows points only after the served user data arrives.
        waitFor(() -> allTexts(me.getView()).contains("Points: 120"));
        String header = allTexts(me.headerBinding.getRoot());
        // allTexts gives the texts one per line, so the header's name, points, card and membership
        // lines must appear in this order; header is the failure message.
        assertTrue(header, header.contains("张三\nPoints: 120\nMy card\nMember centre\nVIP\nExpires on 2027-06-30 23:59:59"));
        List<String> names = new ArrayList<>();
        for (UserCenterData item : me.menuList) {
            names.add(item.getName());
        }
        List<String> expected = new ArrayList<>();
        for (Object[] item : MENU) {
            expected.add((String) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), tapMenu(me, (String) item[0]).getComponent().getClassName());
        }
        // menuList must hold exactly the ten MENU names, in the same order.
        assertEquals(expected, names);
        assertTrue(allTexts(me.binding.recyclerView).contains("My Notes\nMy Order\nHistory Class"));
    }

    @Test
    public void loggedOutItemsThatNeedLoginOpenLogin() {
        UserCenterFragment me = meTab();
        waitFor(() -> allTexts(me.headerBinding.getRoot()).contains("Log in / Register"));
        assertTrue(allTexts(me.headerBinding.getRoot()).contains("Member\nBecome a member to unlock all courses"));
        for (Object[] item : MENU) {
            // Logged out, the six rows flagged true open LoginActivity instead, and the four
            // others still open their own screens.
            Class<?> opens = (Boolean) item[2] ? LoginActivity.class : (Class<?>) item[1];
            assertEquals(opens.getName(), tapMenu(me, (String) item[0]).getComponent().getClassName());
        }
        // Tapping the avatar while logged out also leads to LoginActivity.
        me.headerBinding.avatarImage.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
