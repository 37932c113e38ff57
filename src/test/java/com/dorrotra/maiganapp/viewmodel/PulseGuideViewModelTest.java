/*
 * Serves a small file from a local HTTP server and runs PulseGuideViewModel's download with the
 * arguments PulseGuideFragment uses for step 5 of the two-line guide. The test polls the
 * downloaded flag while idling the main looper. It then checks the saved file's size and that only
 * step 5's SaveUtils flag was set. The server is stopped in finally, whether or not the assertions
 * pass.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.os.Looper;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pulse guide's two-line videos: a video downloaded for a step is found again by the check
 * PulseGuideFragment makes before playing (the SaveUtils flag of that step and the file).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PulseGuideViewModelTest {

    @Test
    public void videoDownloadedForStepFiveIsFoundForStepFiveOnly() throws Exception {
        // Only the length of these 8 bytes is compared with the saved file.
        byte[] video = new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'};
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/guide/4-5.mp4", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.start();
        try {
            PulseGuideViewModel viewModel = new PulseGuideViewModel(app());
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/guide/4-5.mp4";
            // What PulseGuideFragment.downloadVideo passes for step 5 of the two-line method.
            viewModel.downloadGuideVideo(url, "TwoLineVideo", "TwoLineVideo" + 5 + ".mp4", "twolinevideo5");
            // Polls for up to 10 s, idling the main looper on each round so that posted results
            // are delivered.
            long end = System.currentTimeMillis() + 10_000;
            while (!viewModel.downloaded.get() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(viewModel.downloaded.get());
            // The file is expected under the app's external files directory, in the folder and
            // with the name passed as the second and third arguments.
            File file = new File(app().getExternalFilesDir(null), "TwoLineVideo/TwoLineVideo5.mp4");
            assertEquals(video.length, file.length());
            assertTrue(SaveUtils.getTwoLineVideo_5());
            // The neighbouring steps 4 and 6 stay unset, so only the downloaded step is marked.
            assertFalse(SaveUtils.getTwoLineVideo_4());
            assertFalse(SaveUtils.getTwoLineVideo_6());
        } finally {
            server.stop(0);
        }
    }
}
