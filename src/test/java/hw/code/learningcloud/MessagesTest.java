/*
 * Exercises the message centre reached from the Me tab: the category list with its unread badges,
 * a category's messages, a message's detail page that marks it read, read-all, and the driver page
 * opened by a driver-arrangement notice. unread reads the backend directly through OkHttp with the
 * Authorization header that OkGo holds after login, so the tests check what the server stored and
 * not only what the screens show. The second test builds the tabbed message screen with no Intent,
 * as a host would start it. The tall screen qualifier gives the lists room to lay out their rows.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.DriverInfoActivity;
import hw.code.learningcloud.page.activity.MessageDetailActivity;
import hw.code.learningcloud.page.activity.MyMessageActivity;
import hw.code.learningcloud.page.activity.MyMessageNewActivity;
import hw.code.learningcloud.page.activity.MyMessageSubActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


/** Me → My Message → a category → a message; read all; the driver page. */
@Config(qualifiers = "w360dp-h1200dp")
public class MessagesTest extends AppTestBase {

    /** The unread flags of zhangsan's notices of a classification, as served. */
    private static String unread(int classification) throws Exception {
        // The request reuses the Authorization common header that OkGo keeps after login. The user
        // id u1001 is fixed in the path, so the result only fits while that user is the one logged
        // in.
        String body = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl()
                + "/api_gateway/aggregate/aggregate_msa/v0.1/notices/users/u1001?classification=" + classification)
                .header("Authorization", OkGo.getInstance().getCommonHeaders().get("Authorization")).build())
                .execute().body().string();
        // Each notice's isreaded value is appended in the order served, giving one digit per
        // notice of the classification. Two notices flagged 0 and 1 give "01".
        StringBuilder flags = new StringBuilder();
        for (JsonElement n : JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("result")) {
            flags.append(n.getAsJsonObject().get("isreaded").getAsInt());
        }
        return flags.toString();
    }

    /** The unread badge of the category row titled title. */
    private static TextView badge(MyMessageNewActivity list, String title) {
        // The title's text view sits somewhere inside its row, so the loop climbs parents until it
        // reaches a view that contains tv_unread_count, which is the row that owns the badge.
        View row = (View) MeTab.findText(list.binding.recyclerView, title).getParent();
        while (row.findViewById(R.id.tv_unread_count) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_unread_count);
    }

    @Test
    public void categoriesShowUnreadCountsMessagesOpenAndReadAllReachesTheServer() throws Exception {
        // zhangsan's pickup with its driver, for the driver-arrangement notice N2024101
        reseed(seed -> {
            // The added pickup trip belongs to the logged-in user and the seeded class, so the
            // driver page opened from the driver-arrangement notice has a driver name, phone and
            // vehicle to show.
            seed.getAsJsonArray("trips").add(JsonParser.parseString("{\"id\": \"t9101\", \"userId\": \"u1001\","
                    + " \"classId\": \"CLS2024001\", \"tripType\": 1, \"flightNumber\": \"CA1234\","
                    + " \"departureReturnDate\": \"2025-09-14 10:30:00\", \"pickupName\": \"王师傅\","
                    + " \"pickupPhone\": \"13600000000\", \"pickupVehicle\": {\"vehicle\": \"京A12345\"}}"));
            // reseed installs the returned object as the backend's seed data.
            return seed;
        });
        MeTab.logIn("zhangsan", "Study@2024");
        // MeTab.menu taps the My Message entry and returns the Intent it started. The controller
        // is kept so that the categories screen can be paused and resumed later.
        Intent opened = MeTab.menu(MeTab.open(), R.string.MyMessage);
        assertEquals(MyMessageNewActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<MyMessageNewActivity> shown = Robolectric.buildActivity(MyMessageNewActivity.class, opened).setup();
        MyMessageNewActivity list = shown.get();
        String exams = list.getString(R.string.message_type3);
        // Four categories are served. The adapter stays null until the first load, so both
        // conditions are polled together.
        waitFor(() -> list.adapter != null && list.adapter.getData().size() == 4);
        // The exam category has two unread notices, so its badge reads 2. A category with none
        // hides its badge entirely.
        assertEquals("2", badge(list, exams).getText().toString());
        assertEquals(View.GONE, badge(list, list.getString(R.string.message_type1)).getVisibility());

        MeTab.tap(list, exams);
        MyMessageSubActivity category = MeTab.next(list, MyMessageSubActivity.class);
        waitFor(() -> MeTab.texts(category).contains("请在T3航站楼2号出口等候")
                && MeTab.texts(category).contains("考试将于下周一上午举行。"));

        // a message opens with its content and is marked read on the server
        MeTab.tap(category, "课程考试安排");
        MessageDetailActivity detail = MeTab.next(category, MessageDetailActivity.class);
        assertTrue(MeTab.texts(detail), MeTab.texts(detail).contains("考试将于下周一上午举行。"));
        assertEquals(list.getString(R.string.message_has_read), MeTab.toast());
        // Notices are served newest first, so the flags read 0 for the exam notice just opened and
        // 1 for the driver notice that is still unread.
        assertEquals("01", unread(3)); // newest first: the exam notice, then the driver notice

        // read all: the rest of the category is read on the server, and the list's badge goes
        tapShown(category.binding.readAllButton);
        assertEquals(list.getString(R.string.all_read), MeTab.toast());
        // Read-all reaches the server asynchronously, so the served flags are polled until both
        // read 0. unread throws checked exceptions, which the lambda rethrows as an AssertionError
        // so that a failure ends the test.
        waitFor(() -> {
            try {
                return unread(3).equals("00");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Pausing and resuming the categories screen stands for returning to it. Afterwards its
        // exam badge must disappear.
        shown.pause().resume(); // back on the categories
        waitFor(() -> badge(list, exams).getVisibility() == View.GONE);

        // the driver-arrangement message opens the driver page
        MeTab.tap(category, "司机安排通知");
        DriverInfoActivity driver = MeTab.next(category, DriverInfoActivity.class);
        waitFor(() -> MeTab.texts(driver).contains("王师傅 13600000000")
                && MeTab.texts(driver).contains("请在T3航站楼2号出口等候"));
    }

    @Test
    public void messageTabsStartedAsTheHostWouldListTheirCategory() throws Exception {
        MeTab.logIn("zhangsan", "Study@2024");
        // Built with no Intent, its first page must list an invitation and the interactive-news
        // label but not the exam notice. Moving the pager to item 1 must then load the system
        // maintenance notice.
        MyMessageActivity tabs = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        waitFor(() -> MeTab.texts(tabs).contains("华为云计算入门培训班学习邀请函"));
        assertTrue(MeTab.texts(tabs), MeTab.texts(tabs).contains(tabs.getString(R.string.interactive_news))
                && !MeTab.texts(tabs).contains("课程考试安排"));
        tabs.binding.viewPager.setCurrentItem(1);
        waitFor(() -> MeTab.texts(tabs).contains("系统维护通知"));
    }
}
