/*
 * Drives the membership flows through Robolectric against the shared test backend. One path goes
 * from the Me tab's member status text into the member centre, where buying VIP must create an
 * order on the server, and then into the activation records. The other goes into the members
 * screen, where a member code is entered and either refused or used to activate membership. Each
 * test logs in first, because the member centre's price, button label and expiry depend on the
 * logged-in user's membership. Server state is checked through the get helper shared with
 * ShoppingCartPayTest, using the token that loggedInAs returns.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.ShoppingCartPayTest.get;
import static hw.code.learningcloud.UserCenterMenuTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.databinding2.MembersActivityBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import hw.code.learningcloud.dialog.ActiveMemberDialogFragment;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.page.activity.MemberActiveRecordActivity;
import hw.code.learningcloud.page.activity.MemberBuyRecordActivity;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.page.activity.SafePayActivity;
import hw.code.learningcloud.pojo.MemberPrivileBean;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Me → member centre, buying VIP, the purchase records and activating by member code. */
public class MembershipTest extends AppTestBase {

    /**
     * Clicking the header's member status text only records the started Intent in the shadow
     * activity. The member centre is then built from that exact Intent and set up, so its binding
     * exists and its loads have begun before the caller waits on them.
     */
    static MemberCenterActivity memberCenter() {
        UserCenterFragment me = meTab();
        me.headerBinding.memberStatusText.performClick();
        return Robolectric.buildActivity(MemberCenterActivity.class, shadowOf(me.getActivity()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void memberSeesPriceAndStateBuysAndListsPurchases() throws Exception {
        // The returned token authorises the direct backend reads below. This user already holds a
        // membership, which is why the centre offers renewal and shows an expiry.
        String token = loggedInAs("zhangsan", "Study@2024");
        MemberCenterActivity center = memberCenter();
        // The price and the button label arrive asynchronously, so each is polled with waitFor
        // rather than read once.
        waitFor(() -> "199.0".contentEquals(center.binding.tvPrice.getText()));
        waitFor(() -> "Renew membership".contentEquals(center.binding.tvActivate.getText()));
        assertTrue(allTexts(center.binding.getRoot()).contains("2027-06-30"));
        // Two privileges are served. Item 1 is read only after this wait, because an adapter that
        // has not filled yet has nothing at that index.
        waitFor(() -> center.binding.rvPrivileges.getAdapter().getItemCount() == 2);
        // a privilege's text keeps its spaces
        assertEquals("Member prices", ((MemberPrivileBean) ((BaseQuickAdapter<?, ?>) center.binding.rvPrivileges.getAdapter()).getItem(1)).getDes());

        tapShown(center.binding.btnActivate);
        // A one-element array lets the lambda store the Intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = shadowOf(center).getNextStartedActivity()) != null);
        assertEquals(SafePayActivity.class.getName(), pay[0].getComponent().getClassName());
        // The order id comes from the pay Intent's order_id extra and is looked up on the server.
        // The purchase must already have created an order for the VIP goods at the shown price of
        // 199.0 with status 1 before any payment screen runs.
        String order = get(token, "/api_gateway/mscms_msa/v0.1/orders/" + pay[0].getStringExtra("order_id"));
        assertTrue(order, order.contains("\"goodsId\":\"g-vip\"") && order.contains("\"payPrice\":199.0") && order.contains("\"status\":1"));

        center.binding.activeRecordEntry.performClick();
        // The records screen is built from the Intent recorded by the entry click. The wait covers
        // its list loading a record number, and then its membership type text is checked.
        MemberActiveRecordActivity records = Robolectric.buildActivity(MemberActiveRecordActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        waitFor(() -> allTexts(records.binding.recyclerView).contains("202409150002"));
        assertTrue(allTexts(records.binding.recyclerView).contains("年度会员"));
        // The buy-record screen is only built without an Intent and set up, as a host would start
        // it.
        Robolectric.buildActivity(MemberBuyRecordActivity.class).setup(); // nothing opens it; the host can
    }

    @Test
    public void memberCodeActivatesVipAndEmptyOrUnknownCodesAreRefused() throws Exception {
        // This user has no membership, so the centre offers activation instead of renewal.
        String token = loggedInAs("lisi", "Teach@2024");
        MemberCenterActivity center = memberCenter();
        waitFor(() -> "Activate now".contentEquals(center.binding.tvActivate.getText()));
        center.binding.buyMember.performClick();
        MembersActivity members = Robolectric.buildActivity(MembersActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        // The members screen lists a single privilege for this user, where the member centre above
        // listed two.
        waitFor(() -> members.binding.gridList.getAdapter().getItemCount() == 1);
        assertEquals("Member prices", ((MemberPrivileBean) ((BaseQuickAdapter<?, ?>) members.binding.gridList.getAdapter()).getItem(0)).getDes());
        // mboundView2 is a view of the generated binding with no id-backed field, so the binding
        // is cast to its concrete generated class to reach it. Tapping it submits the code in
        // searchInput.
        tapShown(((MembersActivityBinding) members.binding).mboundView2);
        // An empty code is refused on the device, so its toast is read at once. An unknown code
        // needs a server round trip, which is why the next toast is polled instead.
        assertEquals("Member code cannot be empty", ShadowToast.getTextOfLatestToast());
        members.binding.searchInput.setText("V0000X");
        tapShown(((MembersActivityBinding) members.binding).mboundView2);
        waitFor(() -> "会员激活码无效".equals(ShadowToast.getTextOfLatestToast()));

        members.binding.searchInput.setText("V5N7P1");
        tapShown(((MembersActivityBinding) members.binding).mboundView2);
        ActiveMemberDialogFragment done = shownFragment(members, ActiveMemberDialogFragment.class);
        // The expected expiry is the run day plus 365 days, in the yyyy-MM-dd form that
        // LocalDate.toString gives. Both the success dialog and the server's VIP record for the
        // user must contain it.
        String expiry = LocalDate.now().plusDays(365).toString();
        assertTrue(allTexts(done.getView()), allTexts(done.getView()).contains("Expires on " + expiry));
        // The user's VIP record is fetched from the server with the same token, so the activation
        // must have been stored and not only shown.
        assertTrue(get(token, "/api_gateway/mscms_msa/v0.1/vipusers/u1002").contains(expiry));
    }
}
