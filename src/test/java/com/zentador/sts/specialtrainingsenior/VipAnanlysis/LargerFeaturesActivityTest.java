package com.zentador.sts.specialtrainingsenior.VipAnanlysis;

import com.zentador.sts.specialtrainingsenior.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LargerFeaturesActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/vip/largerfeatures"));
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void enlargesTheScatterAndGoesBack() {
        AppHost host = DeepAnalysisActivityTest.openReport("问题特性");
        host.tap("features_big");
        assertEquals(LargerFeaturesActivity.class, host.current().getClass());
        assertEquals("s1", host.current().getIntent().getStringExtra("classId"));
        AAChartView chart = (AAChartView) host.find("features_line_form");
        assertTrue(host.waitFor(() -> chart.options != null && chart.options.chartModel.series.length == 3, 5000));

        host.tap("features_big");
        assertEquals(FeaturesActivity.class, host.current().getClass());
    }
}
