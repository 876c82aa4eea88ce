/*
 * Exercises the binding screen reached from the login screen's register link. It picks a province
 * and city on wheels, then a school stage, then a school from a searchable list, and finally types
 * the name that enables going on to registration. The steps depend on their order: the stage
 * picker refuses until a city is chosen, the school request carries city, area and stage, and the
 * next button enables only once a name is typed. setUp makes no login. tapCity seeds a given data
 * set and stops at the city tap, so the variant tests can check how the screen handles those
 * address replies.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.widget.NumberPicker;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("binding-info");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The login screen's register link opens it. */
    private static AppHost open() {
        AppHost host = new AppHost();
        host.start(LoginActivity.class);
        host.tap("tv_register");
        assertEquals(BindingInfoActivity.class, host.current().getClass());
        return host;
    }

    @Test
    public void choosesPlaceStageAndSchoolThenGoesOnToRegister() throws Exception {
        AppHost host = open();
        assertTrue(host.texts().contains("信息绑定"));
        host.tap("select_level");
        // Before a city is chosen, the stage selector shows a toast instead of opening.
        assertEquals("请先选择市区", host.toast());
        // The address list loads asynchronously, and settle lets its reply be handled before the
        // city wheels are opened.
        assertTrue(host.waitFor(() -> Screens.call(server, "User/Login/GetAddress") != null, 5000));
        host.settle(200);

        host.tap("rel_city");
        NumberPicker provinces = Screens.wheels(host).get(0);
        assertArrayEquals(new String[]{"上海市", "江苏省"}, provinces.getDisplayedValues());
        // These wheel positions select the second province, whose two cities then fill the second
        // wheel.
        Screens.wheels(host, 1, 0, 1);
        assertArrayEquals(new String[]{"南京市", "苏州市"}, Screens.wheels(host).get(1).getDisplayedValues());
        host.tap("完成");
        // The chosen city and area are shown joined by four spaces.
        assertTrue(host.waitFor(() -> host.texts().contains("南京市    玄武区"), 5000));
        assertTrue(host.waitFor(() -> host.shownDialogs().isEmpty(), 5000));

        host.tap("select_level");
        // Two stages are offered, and item 0 picks the first.
        assertTrue(host.texts().containsAll(Arrays.asList("初中", "高中")));
        host.item("recyclerView", 0);
        assertTrue(host.texts().contains("初中"));

        host.tap("rel_choose_school");
        assertTrue(host.waitFor(() -> host.texts().contains("玄武中学"), 5000));
        String sent = Screens.call(server, "User/Login/GetSchoolByType");
        // The school request carries city and area from the wheels and typeid "2" for the stage
        // picked as item 0.
        assertTrue(sent.contains("\"city\":\"南京市\"") && sent.contains("\"area\":\"玄武区\"") && sent.contains("\"typeid\":\"2\""));
        host.type("search_text", "玄武");
        // Typing in the search box narrows the shown schools, so the school that does not match
        // disappears.
        assertFalse(host.texts().contains("鼓楼实验中学"));
        host.item("school_list", 0);
        assertTrue(host.texts().contains("玄武中学"));

        // The next button stays disabled until a true name is typed.
        assertFalse(host.find("tv_next").isEnabled());
        host.type("et_true_name", "王小明");
        assertTrue(host.find("tv_next").isEnabled());
        host.tap("tv_next");
        // Registration receives the typed name, school id 78 of the picked school, and level 2
        // from the stage.
        Intent next = host.current().getIntent();
        assertEquals(RegisterActivity.class, host.current().getClass());
        assertEquals("王小明", next.getStringExtra("trueName"));
        assertEquals("78", next.getStringExtra("schoolId"));
        assertEquals("2", next.getStringExtra("levelId"));
    }

    /** Opened with this data, once GetAddress is answered: a tap on the city row. */
    private AppHost tapCity(String data) {
        // The data must be set before open(), because the address request goes out as soon as the
        // screen starts.
        server.setData(Screens.data(data));
        AppHost host = open();
        assertTrue(host.waitFor(() -> Screens.call(server, "User/Login/GetAddress") != null, 5000));
        host.settle(200);
        host.tap("rel_city");
        return host;
    }

    @Test
    public void withoutPlacesTheCityCannotBePicked() {
        AppHost host = tapCity("binding-info-failed");
        // With the failed address reply, the city tap opens no wheels and only shows the
        // still-loading toast.
        assertEquals("拉取城市数据中", host.toast());
    }

    @Test
    public void aCityWithoutAreasIsChosenWithABlankArea() {
        AppHost host = tapCity("binding-info-no-area");
        // A city with no areas is accepted with a blank area after the four spaces, and the
        // school-type request still follows.
        host.tap("完成");
        assertTrue(host.texts().contains("东莞市    "));
        assertTrue(Screens.call(server, "User/Login/GetSchoolType") != null);
    }
}
