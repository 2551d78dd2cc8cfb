/*
 * Opens the search screen from the course list and drives it by typing into its field. openSearch
 * follows the course list's search field to SearchIndexActivity, and search types, taps and
 * returns whatever activity that started, or null. One test checks keyword results and the
 * five-entry history. The other checks that blank input is refused and that course codes open the
 * login page, and after login the activation or members screen, without entering the history.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.databinding2.ActivityIndexSearchBinding;
import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.page.activity.ActiveCourseActivity;
import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.page.activity.SearchIndexActivity;
import hw.code.learningcloud.page.sso.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Searching from the course list by keyword or by code. */
public class SearchCoursesTest extends AppTestBase {

    /**
     * Clicking the course list's search field starts SearchIndexActivity; it is built from that
     * started intent.
     */
    private static ActivityIndexSearchBinding openSearch() {
        ExcCourseActivity exc = ExcCourseBrowseTest.openExcCourse();
        exc.binding.courseSearchEt.performClick();
        SearchIndexActivity search = Robolectric.buildActivity(SearchIndexActivity.class,
                shadowOf(exc).getNextStartedActivity()).setup().get();
        // getBinding's declared type is general, so it is cast to the index search binding.
        return (ActivityIndexSearchBinding) search.getBinding();
    }

    /** Types text and taps search; returns the screen it opened, if any. */
    private static Intent search(ActivityIndexSearchBinding search, String text) {
        search.searchEdit.setText(text);
        search.searchButton.performClick();
        // The test takes the button being enabled again as the sign that the search has finished.
        waitFor(search.searchButton::isEnabled);
        // The binding's root context is the search activity; getNextStartedActivity gives null
        // when the search opened nothing.
        return shadowOf((SearchIndexActivity) search.getRoot().getContext()).getNextStartedActivity();
    }

    @Test
    public void keywordListsMatchingCoursesAndIsKeptInHistory() {
        ActivityIndexSearchBinding search = openSearch();
        search(search, "安全");
        assertEquals(View.VISIBLE, search.resultLayout.getVisibility());
        // The keyword 安全 matches three courses, listed in this order.
        assertEquals(List.of("华为云安全实践", "云上数据安全防护", "企业网络安全防护"), ExcCourseBrowseTest.names(search.classRecycler));
        for (String keyword : List.of("云", "数据", "网络", "华为", "实践")) {
            search(search, keyword);
        }
        // Only the last search, 实践, is still on screen, and it matches a single course.
        assertEquals(List.of("华为云安全实践"), ExcCourseBrowseTest.names(search.classRecycler));
        // clearing the field shows the history: the five latest keywords
        search.searchEdit.setText("");
        waitFor(() -> search.historyLayout.getVisibility() == View.VISIBLE);
        // Six keywords were searched, but 安全, the first, has dropped out; the other five stay in
        // the order they were searched.
        assertEquals(List.of("云", "数据", "网络", "华为", "实践"),
                ((BaseQuickAdapter<?, ?>) search.historyRecycler.getAdapter()).getData());
    }

    @Test
    public void emptyKeywordIsRefusedAndCodesOpenTheirScreensAfterLogin() throws Exception {
        ActivityIndexSearchBinding search = openSearch();
        // A keyword of only spaces starts nothing and shows the empty-content toast.
        assertEquals(null, search(search, "  "));
        assertEquals(search.getRoot().getContext().getString(R.string.search_content_can_not_be_null),
                ShadowToast.getTextOfLatestToast());
        // Both codes open the login page while nobody is logged in.
        assertEquals(LoginActivity.class.getName(), search(search, "c7k2q9").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), search(search, "V8K3M2").getComponent().getClassName());

        loggedInAs("zhangsan", "Study@2024");
        Intent activation = search(search, "c7k2q9");
        assertEquals(ActiveCourseActivity.class.getName(), activation.getComponent().getClassName());
        // The lower-case code typed is passed on in upper case.
        assertEquals("C7K2Q9", activation.getStringExtra(ExtraKeys.IntentKeys.idKey()));
        Intent member = search(search, "V8K3M2");
        assertEquals(MembersActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("V8K3M2", member.getStringExtra(ExtraKeys.IntentKeys.idKey()));
        // Codes that open a screen are not kept in the search history.
        assertFalse(allTexts(search.historyRecycler).contains("C7K2Q9"));
    }
}
