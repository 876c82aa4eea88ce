/*
 * Exercises the personal info screen for a teacher logged in as "2", with replies from the
 * personal-info stub data. One test hands the screen the teacher bean parsed from the same
 * GetTeacherInfo.json the server would send, so the shown fields match a server load. It then goes
 * through the head photo picker, the SetUserPhoto upload and the back tap that reports the change.
 * The other test starts the screen with no bean and checks that it fetches the teacher itself.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.PictureFileActivity;
import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Entity.TeacherInfoBean;
import com.zentador.sts.specialtrainingsenior.Util.GsonUtil;
import com.zentador.sts.specialtrainingsenior.Util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("personal-info");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The mine tab's info row passes the teacher it loaded; a new head photo is uploaded and reported back. */
    @Test
    public void showsTheTeacherAndUploadsANewHead() throws Exception {
        // Decoded as UTF-8 because the reply holds Chinese text such as the name, school and grade
        // expected below.
        String reply = new String(Files.readAllBytes(Screens.data("personal-info/ManagerPersonalsController/ManagerPersonals/GetTeacherInfo.json").toPath()), "UTF-8");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)
                .putExtra("teacherInfoBean", GsonUtil.GsonToBean(reply, TeacherInfoBean.class)));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("明老师", "王**明", "实验中学", "初一", "3班", "T0501")));
        assertEquals(View.GONE, host.view("relative_subject").getVisibility());

        host.tap("img_head_portrait");
        assertEquals(PictureFileActivity.class, host.current().getClass());
        // A temp file with three bytes gives the picker a real path to return when it is typed
        // into picture_file.
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        host.type("picture_file", photo.getPath());
        host.tap("OK");
        assertTrue(host.waitFor(() -> Screens.call(server, "User/UserManager/SetUserPhoto") != null, 5000));
        // Lets the upload reply be handled before back is tapped, so the result is set only after
        // the upload has finished.
        host.settle(200);
        PersonalInfoActivity info = (PersonalInfoActivity) host.current();
        host.tap("img_back");
        // Result code 300 and the isModifyHead flag are how the change is reported back to the
        // caller; both are read only after back is tapped.
        assertEquals(300, shadowOf(info).getResultCode());
        assertTrue(SharedPreferencesHelper.getBoolean(RuntimeEnvironment.getApplication(), "isModifyHead", false));
    }

    /** Opened before the mine tab has loaded the teacher, it asks the server itself. */
    @Test
    public void loadsTheTeacherWhenNoneIsPassed() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("王**明"), 5000));
        // The screen's own request must name the logged-in user, u1.
        assertTrue(Screens.call(server, "ManagerPersonalsController/ManagerPersonals/GetTeacherInfo").contains("\"userId\":\"u1\""));
    }
}
