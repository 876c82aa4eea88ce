/*
 * Starts the picture gallery with an image address in its "img" extra and checks that the picture
 * is fetched and that the back corner closes the screen. The fetch is seen through the stub
 * server, whose recorded calls include the address's path item/it1.png.
 */
package com.zentador.sts.specialtrainingsenior.Activity;

import android.content.Intent;

import com.zentador.sts.specialtrainingsenior.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImgGalleryActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server("answer");
        Screens.login("2");
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** A picture tapped in an item's text opens it by its address; the back corner closes it. */
    @Test
    public void fetchesThePictureAndCloses() throws Exception {
        AppHost host = new AppHost();
        ImgGalleryActivity gallery = (ImgGalleryActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), ImgGalleryActivity.class)
                .putExtra("img", "http://img.service.example/item/it1.png"));
        // Only the path part of the address is matched, so the check passes as long as the request
        // for item/it1.png reaches the stub.
        assertTrue(host.waitFor(() -> server.calls.stream().anyMatch(c -> c.startsWith("item/it1.png")), 5000));
        host.tap("ll_back_gallery");
        // finish() may not have destroyed the activity by the time this runs, so either state
        // counts as closed.
        assertTrue(gallery.isFinishing() || gallery.isDestroyed());
    }
}
