/*
 * Exercises the shopping cart and payment screens against a backend reached over HTTP. The cart is
 * opened from the Me tab menu, one item is deleted in edit mode, and the rest are selected and
 * submitted. The resulting order is then shown on the payment screen and paid. Backend state is
 * read directly with OkHttp and a bearer token, so assertions check both what the screens show and
 * what the server stored. A second test opens payment for a seeded order whose status is not
 * unpaid and expects a refusal toast.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.UserCenterMenuTest.meTab;
import static hw.code.learningcloud.UserCenterMenuTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.PayResultActivity;
import hw.code.learningcloud.page.activity.SafePayActivity;
import hw.code.learningcloud.page.activity.ShoppingCartActivity;

import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Me → My Shopping Car → submit → pay. */
@Config(qualifiers = "w360dp-h2000dp") // room for every row
public class ShoppingCartPayTest extends AppTestBase {

    /**
     * Sends a GET with the session's bearer token to the backend base URL plus path and returns
     * the raw body. An IOException goes to the caller.
     */
    static String get(String token, String path) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path)
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
    }

    /** Taps the cart row that shows the course name. */
    static void tapItem(ShoppingCartActivity cart, String name) {
        // Every attached row whose texts include the name gets tapped, so duplicate names would
        // each be tapped. Rows scrolled out of the RecyclerView are not children and are skipped,
        // which is why the screen is configured tall.
        for (int i = 0; i < cart.binding.recyclerView.getChildCount(); i++) {
            View row = cart.binding.recyclerView.getChildAt(i);
            if (allTexts(row).contains(name)) {
                tapShown(row.findViewById(R.id.ll_item));
            }
        }
    }

    @Test
    public void cartDeletesAndSubmitsAndPayingLeavesTheOrderUnpaid() throws Exception {
        // The returned token is reused for the direct backend reads below.
        String token = loggedInAs("zhangsan", "Study@2024");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                tapMenu(meTab(), "My Shopping Car")).setup().get();
        // Waiting on the item that is about to be deleted ensures the cart list has loaded.
        waitFor(() -> allTexts(cart.binding.recyclerView).contains("华为云计算入门：理论课"));
        String items = allTexts(cart.binding.recyclerView);
        // Row texts are joined line by line, so each course name is followed directly by its price
        // on the next line.
        assertTrue(items, items.contains("数据通信基础培训班\n¥59.0") && items.contains("华为云计算入门：实验课\n¥40.5"));

        tapShown(cart.binding.tvEdit);
        // In edit mode the row tap marks the item, which the delete button then removes.
        tapItem(cart, "华为云计算入门：理论课");
        cart.binding.btnDelete.performClick();
        // The deletion is confirmed on the server: the cart must drop goods g-201 and keep g-102
        // and g-202.
        waitFor(() -> !get0(token).contains("g-201"));
        assertTrue(get0(token).contains("g-102") && get0(token).contains("g-202"));
        waitFor(() -> !allTexts(cart.binding.recyclerView).contains("华为云计算入门：理论课"));
        // Edit mode is left again before select-all and submit.
        tapShown(cart.binding.tvEdit);

        cart.binding.ivSelectAll.performClick();
        cart.binding.btnSubmit.performClick();
        // A one-element array lets the lambda store the started intent, because lambdas can only
        // capture effectively final locals.
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = shadowOf(cart).getNextStartedActivity()) != null);
        SafePayActivity safePay = Robolectric.buildActivity(SafePayActivity.class, pay[0]).setup().get();
        // Two channel rows mean the payment screen's data has arrived.
        waitFor(() -> safePay.binding.payChannelList.getChildCount() == 2);
        // The order number is read from the server by the order_id the cart passed. It must appear
        // on screen with the total 99.5, which is 59.0 plus 40.5 for the two remaining items, and
        // with both channel names.
        String orderNo = JsonParser.parseString(get(token, "/api_gateway/mscms_msa/v0.1/orders/" + pay[0].getStringExtra("order_id")))
                .getAsJsonObject().getAsJsonObject("data").get("orderNo").getAsString();
        String shown = allTexts(safePay.binding.getRoot());
        assertTrue(shown, shown.contains(orderNo) && shown.contains("99.5") && shown.contains("支付宝") && shown.contains("微信支付"));

        // The shared click timestamp is cleared so the pay tap is not affected by earlier clicks.
        PubilcUitls.lastClickTime = 0;
        safePay.binding.payButton.performClick();
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = shadowOf(safePay).getNextStartedActivity()) != null);
        PayResultActivity payResult = Robolectric.buildActivity(PayResultActivity.class, result[0]).setup().get();
        // Paying leads to a result screen with the failure button visible, and the server still
        // holds the order at status 1.
        assertEquals(View.VISIBLE, payResult.binding.btnPayFailed.getVisibility());
        assertTrue(get(token, "/api_gateway/mscms_msa/v0.1/orders/" + pay[0].getStringExtra("order_id")).contains("\"status\":1"));
    }

    /**
     * Reads the server cart inside waitFor lambdas, which cannot throw checked exceptions. An
     * IOException is therefore rethrown as an AssertionError that fails the test.
     */
    private static String get0(String token) {
        try {
            return get(token, "/api_gateway/mscms_msa/v0.1/shoppingcarts");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anOrderNotUnpaidIsRefused() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        // The payment screen is opened straight on seeded order ord-1003, given by its order_id
        // extra.
        SafePayActivity safePay = Robolectric.buildActivity(SafePayActivity.class,
                new Intent().putExtra("order_id", "ord-1003")).setup().get();
        waitFor(() -> safePay.binding.payChannelList.getChildCount() == 2);
        PubilcUitls.lastClickTime = 0;
        safePay.binding.payButton.performClick();
        // Paying this order must end in the wrong-status toast.
        waitFor(() -> "Wrong order status".equals(ShadowToast.getTextOfLatestToast()));
    }
}
