/*
 * Pings a host typed by the user and shows its resolved address, each reply time and summary
 * statistics, alongside banner and interstitial ads. Tapping find starts a worker thread running
 * DoPingProcess. That method resolves the host with one blocking ping, then starts five
 * listener-driven pings whose results flow through appendResultsText, which posts every view
 * change to the UI thread. The fields pingResult, pingTimeStats and pingCountStats are written by
 * the worker and the ping callbacks and read inside those UI runnables. The find button is
 * disabled from the start of a run until onFinished, onError or a failed lookup re-enables it.
 */
package com.talverel.dev.networkrefresher;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.talverel.dev.networkrefresher.appads.AdNetworkClass;
import com.talverel.dev.networkrefresher.appads.MyInterstitialAdsManager;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.net.UnknownHostException;

public class PingActivity extends AppCompatActivity {

    /**
     * Hidden in SetView and made visible by appendResultsText once a run has a pingResult.
     */
    CardView card_ping_details;

    // UI
    RelativeLayout rel_find, rel_ping_address, rel_host, rel_ping_result;
    LinearLayout lin_min_max, lin_pings;
    TextView txt_ping_address, txt_host_name;
    ScrollView scrollView;
    /**
     * txt_ping_result is only appended to, never reset, so reply lines from earlier runs stay
     * above the new ones.
     */
    TextView txt_packets_lost, txt_ping_result, txt_total_ping,txt_min_time,txt_avg_time,txt_max_time;


    EditText et_host_input;
    /**
     * Result of the initial blocking ping; its address feeds the address and host-name rows.
     */
    PingResult pingResult;
    /**
     * onFinished sets both fields to the same PingStats. pingTimeStats feeds min/avg/max, and
     * pingCountStats feeds the ping and lost-packet counts.
     */
    PingStats pingTimeStats, pingCountStats;

    Animation push_animation;

    // Ad Mob
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_ping_tools);
        EUGeneralHelper.is_show_open_ad = true;
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        setUpActionBar();

        card_ping_details = findViewById(R.id.ping_card_details);
        card_ping_details.setVisibility(View.GONE);

        et_host_input = findViewById(R.id.ping_et_input_domain);
        rel_ping_address = findViewById(R.id.ping_rel_address);
        txt_ping_address = findViewById(R.id.ping_txt_address);
        txt_host_name = findViewById(R.id.ping_txt_host_name);
        rel_host = findViewById(R.id.ping_rel_host_name);
        rel_ping_result = findViewById(R.id.ping_rel_result);
        rel_find = findViewById(R.id.ping_rel_find);

        scrollView = findViewById(R.id.scrollView);
        txt_packets_lost = findViewById(R.id.tv_totalpacket);
        txt_ping_result = findViewById(R.id.tv_pingResult);
        txt_total_ping = findViewById(R.id.tv_totalping);
        lin_pings = findViewById(R.id.ping_lin_pings);
        lin_min_max = findViewById(R.id.ping_lin_min_max);
        txt_min_time = findViewById(R.id.ping_txt_min);
        txt_avg_time = findViewById(R.id.ping_txt_avg);
        txt_max_time = findViewById(R.id.ping_txt_max);

        rel_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // The work runs off the main thread because doPing without a listener blocks until
                // the reply or the 1000 ms timeout; any exception from DoPingProcess is only
                // printed.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DoPingProcess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
        });

        et_host_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field hides the rows; the card and the text already in
                // txt_ping_result stay, and edits that leave some text change nothing.
                if (s.length() == 0) {
                    lin_min_max.setVisibility(View.GONE);
                    rel_host.setVisibility(View.GONE);
                    rel_ping_address.setVisibility(View.GONE);
                    lin_pings.setVisibility(View.GONE);
                    rel_ping_result.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs on the worker thread. An empty host shows an error and returns with the button
     * untouched. Otherwise the button is disabled, the host is resolved by one ping with a 1000 ms
     * timeout, and five pings are then started with a listener whose callbacks re-enable the
     * button.
     */
    private void DoPingProcess() throws Exception {
        String host = et_host_input.getText().toString();
        if (TextUtils.isEmpty(host)) {
            // pingResult still holds the previous run's value at this point, so appendResultsText
            // re-shows that address along with the message.
            appendResultsText("Invalid Ip Address");
            return;
        }

        setEnabled(rel_find, false);
        // Cleared before the lookup so that, if it throws, appendResultsText does not refresh the
        // address rows from the previous run's result.
        pingResult = null;
        // A new run shows no statistics until its own onFinished.
        pingTimeStats = null;
        pingCountStats = null;
        try {
            // Used only for its resolved address; the reply times shown come from the five pings
            // below.
            pingResult = Ping.onAddress(host).setTimeOutMillis(1000).doPing();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // A null message is appended as the text "null", because string concatenation converts
            // it.
            appendResultsText(e.getMessage());
            setEnabled(rel_find, true);
            return;
        }

        // The listener reports each of the five replies through onResult, then calls onFinished
        // once with the summary, or calls onError on failure.
        Ping.onAddress(host).setTimeOutMillis(1000).setTimes(5).doPing(new Ping.PingListener() {
            @Override
            public void onResult(PingResult pingResult) {
                if (pingResult.isReachable) {
                    // Example: a 12.5 ms reply is appended as "12.50 ms". String.format uses the
                    // default locale, so some locales show a decimal comma.
                    appendResultsText(String.format("%.2f ms", pingResult.getTimeTaken()));
                } else {
                    appendResultsText(getString(R.string.timeout));
                }
            }

            @Override
            public void onFinished(PingStats pingStats) {
                // appendResultsText draws these statistics. It is handed the shown address, which
                // it does not append again.
                pingTimeStats = pingStats;
                pingCountStats = pingStats;
                appendResultsText(pingResult.getAddress().getHostAddress());
                setEnabled(rel_find, true);
            }

            @Override
            public void onError(Exception e) {
                // The error itself is not displayed; only the button is re-enabled, and both stats
                // fields stay null for this run.
                setEnabled(rel_find, true);
            }
        });
    }

    /**
     * Posts all view updates to the UI thread, so it may be called from the worker thread or the
     * ping callbacks; it returns text at once, before the posted runnable has run. Each call
     * refreshes the address rows from pingResult, appends text unless it matches the shown address
     * or host name, and redraws whichever statistics are set.
     */
    public String appendResultsText(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pingResult != null) {
                        card_ping_details.setVisibility(View.VISIBLE);
                        rel_ping_address.setVisibility(View.VISIBLE);
                        rel_host.setVisibility(View.VISIBLE);
                        txt_ping_address.setText(pingResult.getAddress().getHostAddress());
                        txt_host_name.setText(pingResult.getAddress().getHostName());
                    }

                    if (!txt_ping_address.getText().toString().equals(text) && !txt_host_name.getText().toString().equals(text)) {
                        rel_ping_result.setVisibility(View.VISIBLE);
                        txt_ping_result.append(text + "\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // These blocks write only when stats are set; a null field leaves the row's
                // visibility and text as they were.
                if (pingCountStats != null) {
                    try {
                        lin_pings.setVisibility(View.VISIBLE);
                        txt_total_ping.setText(String.format("%d", pingCountStats.getNoPings()));
                        txt_packets_lost.setText(String.format("%d", pingCountStats.getPacketsLost()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (pingTimeStats != null) {
                    try {
                        lin_min_max.setVisibility(View.VISIBLE);
                        txt_min_time.setText(String.format("%.2f ms", pingTimeStats.getMinTimeTaken()));
                        txt_avg_time.setText(String.format("%.2f ms", pingTimeStats.getAverageTimeTaken()));
                        txt_max_time.setText(String.format("%.2f ms", pingTimeStats.getMaxTimeTaken()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Posted to the view's queue so it runs after the current updates, keeping the
                // newest line in view.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
        return text;
    }

    /**
     * Lets the worker thread and the ping callbacks toggle a view through the UI thread; a null
     * view is skipped.
     */
    private void setEnabled(final View view, final boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null)
                    view.setEnabled(enabled);
            }
        });
    }

    /**
     * Hides the toolbar's built-in title and up arrow; the custom back image goes through
     * onBackPressed, so it follows the same ad logic as the back key.
     */
    private void setUpActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);

        TextView actionbar_title = findViewById(R.id.tool_txt_title);
        actionbar_title.setText(getResources().getString(R.string.lbl_ping_tools_header));

        ImageView back = findViewById(R.id.tool_img_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(PingActivity.this, R.anim.view_push));
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // =============================================================================================
    //  AD
    // =============================================================================================

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the banner and replaces interstitialAdManager with a new instance.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    private void LoadBannerAd() {
        RelativeLayout rel_ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, rel_ad_layout);
    }

    private void LoadInterstitialAd() {
        // On success the screen closes and is_show_interstitial_ad is lowered; on failure this
        // callback raises the flag and does not call BackScreen.
        interstitialAdManager = new MyInterstitialAdsManager(PingActivity.this) {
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

        // With a manager the ad is requested; without one the screen closes and the flag is
        // raised. This method never reads is_show_interstitial_ad.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }


        // Runs after either branch, so the default back handling also runs whether or not the
        // interstitial was requested.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Reached from onBackPressed and from the interstitial success callback; it raises the open-ad
     * flag, finishes, and clears the exit animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
