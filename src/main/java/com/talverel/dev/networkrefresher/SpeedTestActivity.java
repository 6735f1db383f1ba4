/*
 * Runs a three-step network test against a configurable HTTP server: a ping to the server's host,
 * then a timed download, then a timed upload, one after another on a worker thread. Measurement
 * code never touches views directly. Every label change and gauge move is posted to the
 * main-thread handler. The start button stays disabled from the start of a run until the worker's
 * finally block posts its re-enable. Speeds are Mbps computed from bytes moved and elapsed
 * nanoseconds.
 */
package com.talverel.dev.networkrefresher;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.components.Style;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.talverel.dev.networkrefresher.appads.AdNetworkClass;
import com.talverel.dev.networkrefresher.appads.MyInterstitialAdsManager;
import com.talverel.dev.networkrefresher.databinding.ActivitySpeedTestBinding;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class SpeedTestActivity extends AppCompatActivity {

    // FastSave key of the speed-test server's base URL (the server answers /download and /upload)
    public static final String SPEED_TEST_SERVER = "SPEED_TEST_SERVER";
    /**
     * Used when nothing is saved under SPEED_TEST_SERVER; on a phone this host is the device
     * itself.
     */
    public static final String DEFAULT_SPEED_TEST_SERVER = "http://localhost:8080";
    /**
     * Sent in the download query; 1,000,000 bytes is 8 megabits.
     */
    static final int DOWNLOAD_BYTES = 1000000;
    /**
     * The exact upload body size, fixed on the connection, so the write loop must send exactly
     * this many bytes.
     */
    static final int UPLOAD_BYTES = 500000;

    ActivitySpeedTestBinding binding;
    SpeedView speed_meter;
    /**
     * Bound to the main looper, so posts from the worker thread run on the UI thread in the order
     * they were posted.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only by the worker thread, through MoveGauge.
     */
    long last_gauge_update;

    //------------------------ Ads Manager ------------------------//
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        binding = ActivitySpeedTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EUGeneralHelper.is_show_open_ad = true;

        setUpActionBar();

        speed_meter = binding.speedTest;
        speed_meter.setMinSpeed(0f);
        speed_meter.setMaxSpeed(100f);
        speed_meter.speedTo(0f);
        speed_meter.setUnit("Mbps");
        // The nine sections made here must match the nine colours below, since get(i) throws for a
        // section that does not exist.
        speed_meter.makeSections(9, Color.CYAN, Style.BUTT);
        int[] colors = {R.color.s1, R.color.s2, R.color.s3, R.color.s4, R.color.s5, R.color.s6, R.color.s7, R.color.s8, R.color.s9};
        for (int i = 0; i < colors.length; i++) {
            speed_meter.getSections().get(i).setColor(getResources().getColor(colors[i]));
        }

        binding.speedTestBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(SpeedTestActivity.this, R.anim.view_push));
                StartSpeedTest();
            }
        });
    }

    private void StartSpeedTest() {
        // With no network the method returns before disabling the button, so the button stays
        // usable.
        if (!EUGeneralClass.isOnline(this)) {
            EUGeneralClass.ShowErrorToast(this, "Please check your internet connection!");
            return;
        }
        final String server = FastSave.getInstance().getString(SPEED_TEST_SERVER, DEFAULT_SPEED_TEST_SERVER);
        // Disabled for the whole run, so a second tap cannot start a parallel test that shares
        // last_gauge_update and the labels.
        binding.speedTestBtnStart.setEnabled(false);
        binding.speedTestTxtPingValue.setText("-");
        binding.speedTestTxtDownloadValue.setText("-");
        binding.speedTestTxtUploadValue.setText("-");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the host of the server URL is pinged, with a 1 s timeout. An
                    // unreachable host shows "-" but does not stop the download and upload.
                    PingResult pingResult = Ping.onAddress(new URL(server).getHost()).setTimeOutMillis(1000).doPing();
                    ShowValue(binding.speedTestTxtPingValue, pingResult.isReachable ? String.format(Locale.US, "%.2f ms", pingResult.getTimeTaken()) : "-");
                    // Each step runs only after the previous one returns, so any exception (bad
                    // URL, I/O error, non-200 upload) skips the rest and leaves their labels at
                    // "-".
                    ShowValue(binding.speedTestTxtDownloadValue, FormatSpeed(MeasureDownload(server)));
                    ShowValue(binding.speedTestTxtUploadValue, FormatSpeed(MeasureUpload(server)));
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            EUGeneralClass.ShowErrorToast(SpeedTestActivity.this, "Speed test failed: " + e.getMessage());
                        }
                    });
                } finally {
                    // Posted after all the ShowValue posts, so the button comes back only once the
                    // shown values are final.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.speedTestBtnStart.setEnabled(true);
                        }
                    });
                }
            }
        }).start();
    }

    // Mbps of the bytes of an HTTP GET, read against the clock
    private float MeasureDownload(String server) throws Exception {
        // openConnection does not connect yet. The connection is made in getInputStream, after
        // start is taken, so connection time counts against the speed.
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/download?bytes=" + DOWNLOAD_BYTES).openConnection();
        long start = System.nanoTime();
        long total = 0;
        byte[] buffer = new byte[16384];
        InputStream in = connection.getInputStream();
        int n;
        while ((n = in.read(buffer)) != -1) {
            // Counts the bytes actually received rather than DOWNLOAD_BYTES, so a shorter or
            // longer reply is measured as it arrived.
            total += n;
            MoveGauge(Mbps(total, start), false);
        }
        in.close();
        connection.disconnect();
        float speed = Mbps(total, start);
        // Forced, so the final value reaches the gauge even within 100 ms of the last move.
        MoveGauge(speed, true);
        return speed;
    }

    // Mbps of the bytes of an HTTP POST, until the server has read them all and answered
    private float MeasureUpload(String server) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/upload").openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // Fixed-length mode streams the body without buffering it all, and writing a different
        // total makes the connection throw.
        connection.setFixedLengthStreamingMode(UPLOAD_BYTES);
        long start = System.nanoTime();
        // Never filled, so the body is all zero bytes.
        byte[] buffer = new byte[16384];
        OutputStream out = connection.getOutputStream();
        for (int sent = 0; sent < UPLOAD_BYTES; ) {
            int n = Math.min(buffer.length, UPLOAD_BYTES - sent);
            out.write(buffer, 0, n);
            sent += n;
            MoveGauge(Mbps(sent, start), false);
        }
        out.close();
        // Waiting for the response code keeps the clock running until the server has taken the
        // whole body and answered.
        int code = connection.getResponseCode();
        connection.disconnect();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new Exception("upload answered " + code);
        }
        // Uses the fixed size, since the loop above sends exactly UPLOAD_BYTES.
        float speed = Mbps(UPLOAD_BYTES, start);
        MoveGauge(speed, true);
        return speed;
    }

    private static float Mbps(long bytes, long start_nanos) {
        // Bytes times 8 bits over elapsed nanoseconds, scaled to megabits per second. For example,
        // 1,000,000 bytes in 800,000,000 ns gives 8,000,000,000 / 800,000,000 = 10 Mbps. The
        // max(1, ...) keeps a zero interval from dividing by zero.
        return bytes * 8000f / Math.max(1, System.nanoTime() - start_nanos);
    }

    private static String FormatSpeed(float mbps) {
        // Locale.US keeps the decimal point a dot, so 10 becomes "10.00 Mbps".
        return String.format(Locale.US, "%.2f Mbps", mbps);
    }

    private void ShowValue(final TextView textView, final String value) {
        // Callers run on the worker thread, so the text change is handed to the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(value);
            }
        });
    }

    // At most ten gauge moves a second while bytes flow
    private void MoveGauge(final float mbps, boolean force) {
        long now = System.currentTimeMillis();
        // Example: with force false, moves at 0 ms and 40 ms keep only the first, and one at 120
        // ms passes.
        if (!force && now - last_gauge_update < 100) {
            return;
        }
        last_gauge_update = now;
        handler.post(new Runnable() {
            @Override
            public void run() {
                speed_meter.speedTo(mbps);
            }
        });
    }

    private void setUpActionBar() {
        binding.toolbarActionbar.toolTxtTitle.setText(getResources().getString(R.string.lbl_speed_test_header));
        binding.toolbarActionbar.toolImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(SpeedTestActivity.this, R.anim.view_push));
                onBackPressed();
            }
        });

        setSupportActionBar(binding.toolbarActionbar.appToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    //------------------------ Admob Consent ------------------------//

    private void AdMobConsent() {
        LoadBannerAd();
        // Called on every resume, replacing the previous interstitial manager.
        LoadInterstitialAd();
    }

    private void LoadBannerAd() {
        RelativeLayout adContainer = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(SpeedTestActivity.this, adContainer);
    }

    //------------------------ Interstitial Ad ------------------------//

    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }

            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }
        };
    }

    @Override
    public void onBackPressed() {
        // The manager exists after the first onResume, so from then on back always asks it to show
        // an interstitial.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(SpeedTestActivity.this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // Re-enables the shared open-ad flag, then closes the screen with no animation.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
