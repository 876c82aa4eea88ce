/*
 * Starts the video details screen for video "v1" and checks the pages it hosts: the course
 * details, the ratings with their load-more button, and the questions with their more-answers
 * list. Each test starts the stub server on the video folder and logs in with identity "2" before
 * the activity starts. The second test swaps in a folder whose more-answers reply fails and checks
 * that the button comes back for another try.
 */
package com.zentador.sts.specialtrainingsenior.Fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zentador.sts.specialtrainingsenior.AppHost;
import com.zentador.sts.specialtrainingsenior.Activity.VideoDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The video pages (CourseDetailsFragment, CourseRatingFragment, ReplayFragment), as the video list opens them. */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void showsTheDetailsTheRatingsAndTheQuestions() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/video"));
        PaperFragmentTest.login("2");
        AppHost host = new AppHost();
        // The video id reaches the screen only through the videoId extra.
        host.start(new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("videoId", "v1"));
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("方程的解法", "第三章 一元一次方程")), 5000));

        host.tap("rel_course_rating");
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("共2条评价", "讲解清楚  2", "很有帮助")), 5000));
        // The rating request carries the video id as videoid.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("Exam_MicroLesson/MicroLesson/GetEvaluate") && c.contains("\"videoid\":\"v1\"")));
        // a page of ratings that came back leaves the button there for the next one
        host.tap("look_more_rating");
        // Two taps in a row are expected to end with a request for pageNo 3.
        host.tap("look_more_rating");
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Exam_MicroLesson/MicroLesson/GetEvaluate") && c.contains("\"pageNo\":3")), 5000));

        host.tap("rel_replay");
        assertTrue(host.waitFor(() -> host.texts().containsAll(Arrays.asList("精华提问", "第二步为什么移项？")), 5000));
        host.tap("look_more_answer");
        RecyclerView more = (RecyclerView) host.find("more_answer_recyclerview");
        // The more-answers list is expected to end with two rows.
        assertTrue(host.waitFor(() -> more.getAdapter().getItemCount() == 2, 5000));
    }

    @Test
    public void theQuestionsComeForTheSignedInUserAndAFailedMoreReplyCanBeTriedAgain() throws Exception {
        server = AppHost.server(new File("src/test/resources/data/frag/video"));
        PaperFragmentTest.login("2");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("videoId", "v1"));
        assertTrue(host.waitFor(() -> host.texts().contains("方程的解法"), 5000));
        host.tap("rel_replay");
        // Waiting until the progress view is hidden means the question load has finished before
        // its requests are checked.
        assertTrue(host.waitFor(() -> host.texts().contains("第二步为什么移项？") && !host.view("progress").isShown(), 5000));
        // allMatch also holds when no question request was sent, so this checks only that every
        // request that was sent names user "u1".
        assertTrue(server.calls.stream().filter(c -> c.startsWith("Exam_MicroLesson/MicroLesson/GetMyQuestionForVideo"))
                .allMatch(c -> c.contains("\"userID\":\"u1\"")));

        // From here on, replies come from the folder where the more-answers reply fails.
        server.setData(new File("src/test/resources/data/frag/video-more-failed"));
        host.tap("look_more_answer");
        // The more request asks for pageNo 1, and afterwards the button is shown again so it can
        // be tapped once more.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("Exam_MicroLesson/MicroLesson/GetMyQuestionForVideo")
                && c.contains("\"pageNo\":1")) && host.view("look_more_answer").isShown(), 5000));
        // The loading indicator is hidden after the failure.
        assertFalse(host.view("look_more_progress").isShown());
    }
}
