/*
 * Starts the report screen after a login and waits until it has two tabs and both tab fragments
 * are bound. It then checks the second tab's title and the course tab's duration line chart. The
 * team tab must then show a course name from the organisation report. Last, it opens the report
 * detail screen on its own and checks that it shows the MyMessage text.
 */
package hw.code.learningcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.data.Entry;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MyReportActivity;
import hw.code.learningcloud.page.activity.ReportDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The report screens, started as the host would, draw their charts and team tables. */
@Config(qualifiers = "w393dp-h851dp")
public class ReportChartsTest extends AppTestBase {

    @Test
    public void reportTabsDrawTheirChartsAndTeamTables() throws Exception {
        loggedInAs("zhangsan", "Study@2024");
        MyReportActivity report = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        // Both fragment bindings must be non-null before the chart and team views are read, or the
        // reads below would hit null.
        waitFor(() -> report.binding.tabLayout.getTabCount() == 2 && report.courseFragment.binding != null
                && report.teamFragment.binding != null);
        assertEquals(report.getString(R.string.report_team_data), report.binding.tabLayout.getTabAt(1).getText().toString());
        // Only the first data set of the line chart is checked: seven daily points.
        List<Entry> duration = report.courseFragment.binding.lineChart.getData().getDataSets().get(0).getValues();
        assertEquals(7, duration.size());
        // Index 2 is the third point, compared within 0.01 because the value is a float.
        assertEquals(1280.1f, duration.get(2).getY(), 0.01f);
        // the team tables fill once the organisation's learning report has been answered
        waitFor(() -> allTexts(report.teamFragment.getView()).contains("人人学5G进阶"));

        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class).setup().get();
        assertTrue(MeTab.texts(detail).contains(detail.getString(R.string.MyMessage)));
    }
}
