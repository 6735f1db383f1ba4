/*
 * Robolectric tests for the speed test screen. A loopback HTTP server is started at a chosen byte
 * rate, and its URL is stored under the screen's server key before the activity is built. The test
 * then clicks start, pumps the main looper until the start button is enabled again, and reads
 * ping, upload and download from the result texts. A second test checks that with no active
 * network only a toast appears and the results stay as they were.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import speedtest.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    /**
     * Held in a field so that stopServer shuts it down even when an assertion fails partway
     * through.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Runs the screen's speed test against a loopback server sending bytesPerSecond; returns the download Mbps. */
    private float speedTest(long bytesPerSecond) throws Exception {
        int port;
        // Binding port 0 makes the OS pick a free port. The socket is closed at once so that the
        // test server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        if (server != null) server.stop(0);
        server = SpeedTestServer.start(port, bytesPerSecond);
        // The URL is committed synchronously before the activity is built, so the screen sees it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("FastSave", Context.MODE_PRIVATE).edit()
                .putString(SpeedTestActivity.SPEED_TEST_SERVER, "http://localhost:" + port).commit();
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        Button start = activity.findViewById(R.id.speed_test_btn_start);
        start.performClick();
        assertFalse(start.isEnabled());
        // Polls for up to 400 × 25 ms, about 10 s. Each pass idles the main looper so that results
        // posted from background work reach the views and re-enable the button.
        for (int i = 0; i < 400 && !start.isEnabled(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("speed test did not finish", start.isEnabled());
        assertTrue(value(activity, R.id.speed_test_txt_ping_value, " ms") > 0);
        assertTrue(value(activity, R.id.speed_test_txt_upload_value, " Mbps") > 0);
        float download = value(activity, R.id.speed_test_txt_download_value, " Mbps");
        assertTrue(download > 0);
        assertTrue(activity.speed_meter.getSpeed() > 0);
        return download;
    }

    private static float value(SpeedTestActivity activity, int id, String unit) {
        String text = ((TextView) activity.findViewById(id)).getText().toString();
        assertTrue(text, text.endsWith(unit));
        // Drops the unit suffix before parsing, so for example "12.5 Mbps" becomes 12.5.
        return Float.parseFloat(text.substring(0, text.length() - unit.length()));
    }

    @Test
    public void measuresPingDownloadUploadAndFollowsServerSpeed() throws Exception {
        float fast = speedTest(4_000_000);
        float slow = speedTest(1_000_000);
        // 4,000,000 B/s is 32 Mbps and 1,000,000 B/s is 8 Mbps, an ideal ratio of 4. Requiring
        // only less than half leaves room for overhead and timing noise.
        assertTrue(fast + " vs " + slow, slow < fast / 2);
    }

    @Test
    public void offlineShowsToastAndMeasuresNothing() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        TextView download = activity.findViewById(R.id.speed_test_txt_download_value);
        // Records the download text before the click, so the test can show that an offline click
        // leaves it unchanged.
        CharSequence before = download.getText().toString();
        activity.findViewById(R.id.speed_test_btn_start).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, download.getText().toString());
        assertTrue(activity.findViewById(R.id.speed_test_btn_start).isEnabled());
    }
}
