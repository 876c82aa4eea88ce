/*
 * Tests the two trend screens reached from a teacher-ranking row, using the search-rank stub data
 * and a SOAP base address set in setUp. The row helper builds the extras a row passes, and
 * pickMenu selects popup entries through their AdapterView. The paper-trend tests switch between
 * the count and people tabs and change the period, including a load that first fails and is
 * retried. The points test checks that three lines are drawn and that a period change sends a
 * second GetTeacherIntegral request.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.github.mikephil.charting.charts.LineChart;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Configuration.SoapServerIp;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two trend screens that a teacher-ranking row opens (TeacherPaperStatisticsChart, TeacherRankChart). */
@RunWith(RobolectricTestRunner.class)
public class TeacherRankChartsTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/search-rank"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        // Set in setUp so that it is in place before each test starts a screen. The calls checked
        // below are recorded with a SOAP prefix.
        SoapServerIp.ChildIp = "http://school.service.example/";
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /**
     * Builds the extras a ranking row sends. classId 11 is what the first SOAP request must carry,
     * and sortName is the only extra that varies between tests.
     */
    private static Intent row(Context app, Class<?> screen, int sortName) {
        return new Intent(app, screen).putExtra("className", "高一(1)班").putExtra("schoolName", "第一中学").putExtra("teacherName", "张明")
                .putExtra("teacherId", "t1").putExtra("schoolId", 1).putExtra("classId", 11).putExtra("sortName", sortName);
    }

    /**
     * Selects a popup menu entry by its text through the list's item-click path. It settles before
     * and after, so the menu is shown first and the reload it triggers has begun.
     */
    private static void pickMenu(AppHost host, String text) {
        host.settle(0);
        View item = host.find(text);
        // Climbs from the found view to the direct child of the AdapterView, because
        // performItemClick takes that child and its position. If no AdapterView ancestor exists,
        // the climb reaches a parent that is not a View and the cast throws.
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> menu = (AdapterView<?>) item.getParent();
        menu.performItemClick(item, menu.getPositionForView(item), 0);
        host.settle(0);
    }

    @Test
    public void paperTrendSwitchesBetweenCountsAndPeriods() {
        AppHost host = new AppHost();
        host.start(row(app, TeacherPaperStatisticsChartActivity.class, 0));
        assertTrue(host.texts().contains("做卷走势") && host.texts().contains("高一(1)班学生做卷次数走势"));
        // The chart has no data until the reply is drawn, so the test polls getData instead of
        // reading the chart at once.
        assertTrue(host.waitFor(() -> ((LineChart) host.find("line_chart")).getData() != null, 5000));
        LineChart chart = (LineChart) host.find("line_chart");
        // Reads the second point of the first data set, which must be 7 in the count view.
        assertEquals(7f, chart.getLineData().getDataSetByIndex(0).values.get(1).getY(), 0);
        // The first request is GetTeacherPaper, and its classId 11 comes from the row extras.
        assertTrue(server.calls.get(0).startsWith("SOAP GetTeacherPaper") && server.calls.get(0).contains("<classId>11</classId>"));

        // The same chart object is read again after the tap, so switching tabs updates that chart,
        // with the second point now 4 and the unit label changed.
        host.tap("做卷人数");
        assertTrue(host.texts().contains("高一(1)班学生做卷人数走势") && host.texts().contains("单位：人"));
        assertEquals(4f, chart.getLineData().getDataSetByIndex(0).values.get(1).getY(), 0);

        host.tap("img_right");
        pickMenu(host, "近一月");
        // Picking a period must add exactly one request, for a total of two.
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
    }

    @Test
    public void pointsTrendShowsThreeLines() {
        AppHost host = new AppHost();
        host.start(row(app, TeacherRankChartActivity.class, 1));
        // sortName 1 opens the points screen, whose titles and average-line label are shown before
        // any data arrives.
        assertTrue(host.texts().contains("积分走势") && host.texts().contains("张明教师积分走势") && host.texts().contains("全区平均积分"));
        assertTrue(host.waitFor(() -> ((LineChart) host.find("line_chart")).getData() != null, 5000));
        // Three data sets must be drawn on the one chart.
        assertEquals(3, ((LineChart) host.find("line_chart")).getLineData().getDataSetCount());
        host.tap("img_right");
        pickMenu(host, "一学期");
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        // The period change sends a second request of the same kind, not a paper request.
        assertTrue(server.calls.get(1).startsWith("SOAP GetTeacherIntegral"));
    }

    @Test
    public void paperTrendKeepsTheCountPickedBeforeALoad() {
        // The first load fails, and the user picks the student count before retrying.
        server.setData(new File("src/test/resources/data/activity/none"));
        AppHost host = new AppHost();
        host.start(row(app, TeacherPaperStatisticsChartActivity.class, 0));
        // Waits only for the failed call to be recorded, so the tab tap happens with no chart data
        // loaded.
        assertTrue(host.waitFor(() -> server.calls.size() == 1, 5000));
        host.tap("做卷人数");
        // The good data is restored before the retry, so the period pick gets a real reply.
        server.setData(new File("src/test/resources/data/activity/search-rank"));
        host.tap("img_right");
        pickMenu(host, "近一月");
        assertTrue(host.waitFor(() -> ((LineChart) host.find("line_chart")).getData() != null, 5000));
        // The people title and the value 4 prove that the tab chosen before any data arrived
        // survives the reload instead of reverting to counts.
        assertTrue(host.texts().contains("高一(1)班学生做卷人数走势"));
        assertEquals(4f, ((LineChart) host.find("line_chart")).getLineData().getDataSetByIndex(0).values.get(1).getY(), 0);
    }
}
