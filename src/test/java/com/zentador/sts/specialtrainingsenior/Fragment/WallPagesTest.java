/*
 * Opens the homework wall screen for paper "p1", item "i3" and class "c1", and checks the posted
 * work, the picture viewer and deleting a post. Each test starts the stub server on its own folder
 * and logs in with identity "2" before the activity starts. The delete test swaps the data folder
 * between the confirm dialog and the confirm tap, so the list is empty only for requests made
 * after the delete.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Activity.HomeWorkWallActivity;
import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The homework wall pages (ExcellentWallFragment, ErrorWallFragment), as the answer distribution opens them. */
@RunWith(RobolectricTestRunner.class)
public class WallPagesTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsThePostedWorkAndOpensAPicture() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/wall"));
        PaperFragmentTest.login("2");
        AppHost host = new AppHost();
        // The screen gets its paper, item and class only through these three extras.
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeWorkWallActivity.class)
                .putExtra("paperId", "p1").putExtra("itemId", "i3").putExtra("classId", "c1"));
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("王老师", "七年级1班", "第一中学", "李老师", "2022-03-02")), 5000));
        // The wall request passes the paper and item ids as PaperId and ItemId.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("ExamItem/ManagerExamItem/GetPaperItemPostWallList")
                && c.contains("\"PaperId\":\"p1\"") && c.contains("\"ItemId\":\"i3\"")));

        host.tap("wall_picture");
        assertTrue(host.waitFor(() -> host.current() instanceof ImgGalleryActivity, 5000));
        // The tapped picture's address is handed to the gallery as the img extra.
        assertEquals("http://img.service.example/a.png", host.current().getIntent().getStringExtra("img"));
    }

    /** Deleting the last post of the good work wall empties it. */
    @Test
    public void deletingTheLastPostEmptiesTheWall() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/wall-last"));
        PaperFragmentTest.login("2");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeWorkWallActivity.class)
                .putExtra("paperId", "p1").putExtra("itemId", "i3").putExtra("classId", "c1"));
        RecyclerView wall = (RecyclerView) host.find("photo_wall");
        // The wall starts with exactly one post, so deleting it must empty the list.
        assertTrue(host.waitFor(() -> wall.getAdapter().getItemCount() == 1, 5000));

        host.tap("del_img");
        assertTrue(host.waitFor(() -> host.texts().contains("确认把张三学生的解题思路从优秀墙中删除？"), 5000));
        // The folder is swapped before the confirm tap, so any list request after the delete
        // receives the empty wall.
        server.setData(new File("src/test/resources/data/frag/wall-last-gone"));
        host.tap("确认删除");
        // The delete request names the post's student as studentId "s9".
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("ExamItem/ExamItemConclusion/CancelAnswerTheOnTop")
                && c.contains("\"studentId\":\"s9\"")), 5000));
        assertTrue(host.waitFor(() -> wall.getAdapter().getItemCount() == 0, 5000));
        // The toast is read only after the list has emptied.
        assertEquals("删除成功!", host.toast());
    }
}
