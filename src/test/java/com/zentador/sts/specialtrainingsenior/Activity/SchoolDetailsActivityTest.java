/*
 * Tests SchoolDetailsActivity, a ranking of schools for one paper, which talks to a SOAP service
 * whose base address setUp writes into SoapServerIp.ChildIp. The recorded SOAP calls start with
 * "SOAP" and the method name, and the tests read the paper id and the sort order from their XML
 * bodies.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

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

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SchoolDetailsActivityTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/activity/school-details"));
        SharedPreferencesHelper.putString(app, "Token", "t1");
        SharedPreferencesHelper.putString(app, "UserId", "u1");
        // Sets the static base address that the SOAP requests use; being static, it keeps this
        // value after the test ends.
        SoapServerIp.ChildIp = "http://school.service.example/";
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The paper analysis passes its paper id. */
    private AppHost open() {
        AppHost host = new AppHost();
        // paperId is put as a long, and the request carries it as <paId>7</paId>.
        host.start(new Intent(app, SchoolDetailsActivity.class).putExtra("paperId", 7L));
        return host;
    }

    @Test
    public void ranksTheSchoolsAndReversesTheOrder() {
        AppHost host = open();
        assertTrue(host.texts().contains("学校排名"));
        assertTrue(host.waitFor(() -> host.texts().contains("第一中学") && host.texts().contains("二中"), 5000));
        // Each row shows the school's average next to the area's.
        assertTrue(host.texts().contains("平均分：85丨全区：80"));
        assertTrue(server.calls.get(0).startsWith("SOAP GetSchoolByPaper") && server.calls.get(0).contains("<paId>7</paId>"));

        host.tap("img_right");
        // The menu entry 逆序 sits inside an AdapterView row, so the loop climbs from the text view
        // up to that row, and performItemClick fires the menu's item listener as a real tap would.
        View row = host.find("逆序");
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> menu = (AdapterView<?>) row.getParent();
        menu.performItemClick(row, menu.getPositionForView(row), 0);
        assertTrue(host.waitFor(() -> server.calls.size() == 2, 5000));
        // The second request asks for sort 0.
        assertTrue(server.calls.get(1).contains("<sort>0</sort>"));
    }

    @Test
    public void noSchools() {
        server.setData(new File("src/test/resources/data/activity/school-details-empty"));
        AppHost host = open();
        // An empty reply shows 暂无数据.
        assertTrue(host.waitFor(() -> host.texts().contains("暂无数据"), 5000));
    }
}
