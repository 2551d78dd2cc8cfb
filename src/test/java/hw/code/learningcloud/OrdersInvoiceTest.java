/*
 * Opens MyPayOrderActivity from the Me tab's My Order menu and checks that its four
 * PayOrderFragment tabs split the seeded orders by status. It then follows two invoice paths. One
 * views an issued invoice PDF and saves it to external storage. The other applies for an
 * enterprise invoice and reads the stored request back from the backend over HTTP. The second test
 * recreates the activity, then detaches and reattaches a tab, to check that the lists keep their
 * contents and list each order once. The tab, orderNos and row helpers are shared by both tests.
 */
package hw.code.learningcloud;

import static hw.code.learningcloud.UserCenterMenuTest.meTab;
import static hw.code.learningcloud.UserCenterMenuTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.InvoiceOkDialogFragment;
import hw.code.learningcloud.dialog.InvoicePdfDialogFragment;
import hw.code.learningcloud.dialog.InvoiceSureDialogFragment;
import hw.code.learningcloud.page.EnterpriseInvoiceFragment;
import hw.code.learningcloud.page.PayOrderFragment;
import hw.code.learningcloud.page.activity.ApplyInvoiceActivity;
import hw.code.learningcloud.page.activity.MyPayOrderActivity;
import hw.code.learningcloud.pojo.OrderGoodsBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Me → My Order, its four tabs, an invoice PDF and an enterprise invoice. */
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersInvoiceTest extends AppTestBase {

    /**
     * Polls until an attached PayOrderFragment with the wanted tabType has a view. Tab 0 lists all
     * orders, and tabs 1 to 3 each hold a status slice, as the assertions show.
     */
    static PayOrderFragment tab(MyPayOrderActivity orders, int type) {
        PayOrderFragment[] found = new PayOrderFragment[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof PayOrderFragment && ((PayOrderFragment) f).tabType == type && f.getView() != null) {
                    found[0] = (PayOrderFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Reads order numbers from the adapter's data rather than from views, so rows that are not
     * laid out still count, in adapter order.
     */
    static List<String> orderNos(PayOrderFragment tab) {
        List<String> nos = new ArrayList<>();
        for (OrderGoodsBean o : tab.adapter.getData()) {
            nos.add(o.getOrderNo());
        }
        return nos;
    }

    /** The row of the order on the tab, once its invoice button shows text. */
    static View row(PayOrderFragment tab, String orderNo) {
        // Scans only the RecyclerView children that are currently laid out. A row scrolled out of
        // view is never found, and the wait then runs out; the class's tall screen qualifier gives
        // the rows room.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < tab.binding.list.getChildCount(); i++) {
                View row = tab.binding.list.getChildAt(i);
                // Requiring text on tv_invoice means the row's invoice state is bound before the
                // caller asserts on its label.
                if (allTexts(row).contains(orderNo) && allTexts(row.findViewById(R.id.tv_invoice)).length() > 0) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void ordersSplitByStatusAndInvoicesShowAndApply() throws Exception {
        String token = loggedInAs("zhangsan", "Study@2024");
        MyPayOrderActivity orders = Robolectric.buildActivity(MyPayOrderActivity.class, tapMenu(meTab(), "My Order")).setup().get();
        PayOrderFragment all = tab(orders, 0);
        // Waiting for all four orders first means the all-orders load has finished before its
        // order is compared.
        waitFor(() -> orderNos(all).size() == 4);
        assertEquals(List.of("202410010001", "202409200003", "202409150002", "202408010004"), orderNos(all));
        // The three status tabs load on their own, so they are waited for together; the four
        // orders split 1, 2 and 1 across them.
        waitFor(() -> orderNos(tab(orders, 1)).size() == 1 && orderNos(tab(orders, 2)).size() == 2
                && orderNos(tab(orders, 3)).size() == 1);
        assertEquals(List.of("202410010001"), orderNos(tab(orders, 1)));
        assertEquals(List.of("202409200003", "202409150002"), orderNos(tab(orders, 2)));
        assertEquals(List.of("202408010004"), orderNos(tab(orders, 3)));

        // a paid order's issued invoice downloads, shows and saves
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions and a mounted state are set before the save tap, because the PDF is
        // written under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View issued = row(all, "202409150002");
        assertTrue(allTexts(issued).contains("View invoice"));
        tapShown(issued.findViewById(R.id.tv_invoice));
        InvoicePdfDialogFragment pdf = shownFragment(orders, InvoicePdfDialogFragment.class);
        tapShown(pdf.getView().findViewById(R.id.ll_save));
        File saved = new File(Environment.getExternalStorageDirectory(), "HWPDF/年度会员-示例培训发票.pdf");
        // The save may finish after the tap returns, so the wait is on the file gaining bytes, not
        // just on the file existing.
        waitFor(() -> saved.length() > 0);
        // The PDF header at the start shows that the saved bytes are a PDF document rather than
        // some other response body.
        assertTrue(new String(Files.readAllBytes(saved.toPath())).startsWith("%PDF-1.4"));

        // the other paid order applies for an enterprise invoice: a bad tax number is refused
        View paid = row(all, "202409200003");
        assertTrue(allTexts(paid).contains("Apply for invoice"));
        tapShown(paid.findViewById(R.id.tv_invoice));
        // The apply screen is built from the intent that the row tap recorded, since Robolectric
        // does not launch it.
        ApplyInvoiceActivity apply = Robolectric.buildActivity(ApplyInvoiceActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        EnterpriseInvoiceFragment enterprise = shownFragment(apply, EnterpriseInvoiceFragment.class);
        View form = enterprise.getView();
        // fields and values are parallel arrays: each EditText gets the value at the same index.
        int[] fields = {R.id.et_company_name, R.id.et_tax_number, R.id.et_deposit_bank, R.id.et_bank_account,
                R.id.et_address, R.id.et_phone, R.id.et_email};
        // The short second value is the tax number the form has to refuse.
        String[] values = {"示例科技有限公司", "91X1", "招商银行深圳分行", "6222020200112233", "深圳市南山区科技园", "0755-86001234", "finance@example.com"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        form.findViewById(R.id.btn_submit).performClick();
        // The toast shows the form was refused before any confirmation dialog opened.
        assertEquals("Invalid tax number", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_tax_number)).setText("91440300MA5FXXXX1A");
        form.findViewById(R.id.btn_submit).performClick();
        // With a valid tax number, submitting opens a confirmation dialog that repeats the number,
        // and tv_send on that dialog sends the request.
        InvoiceSureDialogFragment sure = shownFragment(apply, InvoiceSureDialogFragment.class);
        assertTrue(allTexts(sure.getView()).contains("91440300MA5FXXXX1A"));
        sure.getView().findViewById(R.id.tv_send).performClick();
        shownFragment(apply, InvoiceOkDialogFragment.class);
        assertEquals("Invoice request submitted", ShadowToast.getTextOfLatestToast());
        // The stored record is fetched straight from the backend with the session token, so the
        // check covers what was actually sent and not just the success dialog.
        String stored = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "/api_gateway/mscms_msa/v0.1/invoicerevords?orderNo=202409200003")
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
        // The body is passed as the assertion message, so a failure prints what was stored.
        assertTrue(stored, stored.contains("\"taxRegistrationNo\":\"91440300MA5FXXXX1A\"") && stored.contains("\"status\":1"));
    }

    @Test
    public void tabsKeepTheirStatusesWhenRecreated() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        ActivityController<MyPayOrderActivity> screen = Robolectric.buildActivity(MyPayOrderActivity.class,
                tapMenu(meTab(), "My Order")).setup();
        // Waiting for the last tab makes sure the pager has built its fragments before the
        // activity is recreated.
        tab(screen.get(), 3);
        screen.recreate();
        // After recreate, screen.get() returns the new activity instance, so the helpers run
        // against it and not the old one.
        MyPayOrderActivity orders = screen.get();
        waitFor(() -> orderNos(tab(orders, 1)).size() == 1 && orderNos(tab(orders, 2)).size() == 2);
        assertEquals(List.of("202410010001"), orderNos(tab(orders, 1)));

        // a tab whose view is rebuilt while the tab stays lists its orders once
        PayOrderFragment finished = tab(orders, 2);
        // Detaching and attaching with commitNow tears down and rebuilds the fragment's view while
        // keeping the same instance and its adapter.
        orders.getSupportFragmentManager().beginTransaction().detach(finished).commitNow();
        orders.getSupportFragmentManager().beginTransaction().attach(finished).commitNow();
        // No state signals that no further load will arrive, so the test lets 500 ms pass. A
        // second load in that time would show up as repeated order numbers.
        long settle = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals(List.of("202409200003", "202409150002"), orderNos(finished));
    }
}
