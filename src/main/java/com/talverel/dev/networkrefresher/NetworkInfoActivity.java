/*
 * Builds a screen of three scrolling text panels that describe the device's current networks:
 * per-network connectivity state, capabilities and link properties, each read once from
 * ConnectivityManager when the screen is built in onCreate. Each panel has an info icon that opens
 * a one-button dialog with a fixed title and message from string resources. Every onResume sets up
 * a banner ad and a fresh interstitial ad manager. Back presses from the system, the toolbar icon
 * or the home item all go through onBackPressed, which either hands off to the interstitial
 * manager (whose success callback finishes the screen) or finishes directly. Static flags on
 * EUGeneralHelper are written at build time, on leaving and from the ad callbacks.
 */
package com.talverel.dev.networkrefresher;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.RouteInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.talverel.dev.networkrefresher.appads.AdNetworkClass;
import com.talverel.dev.networkrefresher.appads.MyInterstitialAdsManager;
import com.talverel.dev.networkrefresher.classes.Bandwidth;

import java.net.InetAddress;
import java.util.List;

public class NetworkInfoActivity extends AppCompatActivity {
    private static final String DEBUG_TAG = "NetworkInfoActivity";
    ImageView img_net_connectivity_info,img_net_capability_info,img_link_properties;
    /**
     * Loaded once in SetView and shared by all three info icons; the toolbar back icon loads its
     * own copy on each click instead.
     */
    Animation push_animation;


    /**
     * Stays null until the first onResume; onBackPressed uses that null to choose between the ad
     * path and finishing directly.
     */
    MyInterstitialAdsManager interstitialAdManager;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views and panel text are set up here only, so the panels show a snapshot taken at
        // creation and are not refreshed on resume.
        SetView();

    }

    private void SetView(){
        // The layout must be inflated before any findViewById below, otherwise each lookup returns
        // null and the listener setup fails.
        setContentView(R.layout.activity_network_info);
        // Set to true every time the screen is built; BackScreen sets the same static flag again
        // when leaving.
        EUGeneralHelper.is_show_open_ad = true;
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        setUpActionBar();

        img_net_connectivity_info = findViewById(R.id.update_info_img);
        img_net_connectivity_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                NetworkConnectivityDialog();
            }
        });

        img_net_capability_info = findViewById(R.id.update_capability_img);
        img_net_capability_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                NetworkCapabilityDialog();
            }
        });

        img_link_properties = findViewById(R.id.update_properties_img);
        img_link_properties.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                LinkPropertiesDialog();
            }
        });


        // The three binders are independent: each gets its own ConnectivityManager and writes only
        // its own TextView, so their order does not matter.
        BindNetWorkConnectivityInfo();
        BindNetworkCapabilityInfo();
        BindNetworkLinkPropertiesInfo();
    }

    /**
     * Fills the new_net panel from netInfo, which only the API 21+ branch writes: one block of
     * fourteen lines per network that has NetworkInfo, each line tagged with the network's index.
     */
    private void BindNetWorkConnectivityInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);

        String netInfo = null;
        // Below API 21 the per-network Network objects do not exist, so this branch reads the
        // older NetworkInfo array directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            int numberOfInfos = networks.length;
            int nullNetworks = 0;
            String title = "Extra Info for " + numberOfInfos + ":\n";
            for (int i = 0; i < numberOfInfos; i++) {
                int contents = networks[i].describeContents();
                NetworkInfo.DetailedState detailedState = networks[i].getDetailedState();
                String extraInfo = networks[i].getExtraInfo();
                String reason = networks[i].getReason();
                NetworkInfo.State state = networks[i].getState();
                int subtype = networks[i].getSubtype();
                String subtypeName = networks[i].getSubtypeName();
                int type = networks[i].getType();
                String typeName = networks[i].getTypeName();
                boolean available = networks[i].isAvailable();
                boolean connected = networks[i].isConnected();
                boolean connecting = networks[i].isConnectedOrConnecting();
                boolean failover = networks[i].isFailover();
                boolean roaming = networks[i].isRoaming();

                if (extraInfo != null) {
                    title = title.concat("\t[" + i + "]\t" + extraInfo + "\n");
                    nullNetworks++;
                }
            }
            if (nullNetworks != numberOfInfos) {
                title.concat("\t" + (numberOfInfos - nullNetworks) + " null networks\n");
            }
        } else {
            // The application context is used for TelephonyManager so the service is not tied to
            // this activity instance.
            Context context = getApplicationContext();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            String simOperatorName = telephonyManager.getSimOperatorName();
            try {

                // Either fine or coarse location is enough. When both are denied the cell queries
                // are skipped through the catch below, and the network listing still runs.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    throw new SecurityException("No location permission");
                }

                // Returns the Location Information for the cellular radio module.
                telephonyManager.getCellLocation();

                // Returns a list of observed cells, registered or not, using any of the cellular data standards that are currently in use.
                List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
                // A null list from getAllCellInfo throws NullPointerException at size(), and the
                // catch below absorbs it like the permission case.
                for(int i=0; i<cellInfos.size();i++){
                    CellInfo cellInfo =  cellInfos.get(i);
                }
            } catch (Exception e) {
                // Catching Exception also covers a SecurityException raised by the platform
                // itself, so a failed cell query never stops the network listing that follows.
                Log.d(DEBUG_TAG, "Unable to obtain cell signal information");
            }
            // An empty array skips the loop and leaves netInfo null; setText(null) then shows an
            // empty panel.
            Network[] networks = connectivityManager.getAllNetworks();
            int numberOfInfos = networks.length;
            String summary = "Info for " + numberOfInfos + " network(s) found:\n";
            int nullNetworks = 0;
            for (int i = 0; i < numberOfInfos; i++) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                // A network gone since the listing has no info and is skipped.
                if (networkInfo == null) continue;
                int contents = networkInfo.describeContents();
                NetworkInfo.DetailedState detailedState = networkInfo.getDetailedState();
                String extraInfo = networkInfo.getExtraInfo();
                String reason = networkInfo.getReason();
                NetworkInfo.State state = networkInfo.getState();
                int subtype = networkInfo.getSubtype();
                String subtypeName = networkInfo.getSubtypeName();
                int type = networkInfo.getType();
                String typeName = networkInfo.getTypeName();
                boolean available = networkInfo.isAvailable();
                boolean connected = networkInfo.isConnected();
                boolean connecting = networkInfo.isConnectedOrConnecting();
                boolean failover = networkInfo.isFailover();
                boolean roaming = networkInfo.isRoaming();
                // Only networks that report extra info get the compact summary; each one without
                // it adds one to nullNetworks instead.
                if (extraInfo != null) {
                    summary = summary.concat("\tExtra Info : [" + i + "]\t" + extraInfo + "\n");
                    summary = summary.concat("\t" + typeName + " " + detailedState + "\n");
                    summary = summary.concat("\tContents: " + contents + "\n");
                    // Worked cases: a CONNECTING network has isConnectedOrConnecting true and
                    // isConnected false, so it gets both the Connecting and Failover lines; a
                    // CONNECTED one gets only Failover; a DISCONNECTED one gets Available and the
                    // reason.
                    if (connecting) {
                        if (!connected) {
                            summary = summary.concat("\tConnecting: " + connecting + "\n");
                        }
                        summary = summary.concat("\tFailover: " + failover + "\n");
                    } else {
                        summary = summary.concat("\tAvailable: " + available + "\n");
                        summary = summary.concat("\tNot connected reason: " + reason + "\n");
                    }

                    summary = summary.concat("\tRoaming: " + roaming);
                    // A zero subtype adds no subtype name line.
                    if (subtype != 0) {
                        summary = summary.concat("\tSubtype Name: " + subtypeName);
                    }
                }else {
                    nullNetworks++;
                }

                // Each network adds its details after the previous one's
                netInfo = (netInfo == null ? "" : netInfo) + "Network " + i + ":\t" + extraInfo + "\n";
                // Each field repeats the network index in brackets so that blocks from several
                // networks can be told apart in one scrolling panel; null strings such as a
                // missing reason print as "null".
                netInfo = netInfo.concat(("[" + i + "] Contents: " + contents + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Detailed State: " + detailedState + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Extra Info: " + extraInfo + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Reason: " + reason + "\n"));
                netInfo = netInfo.concat(("[" + i + "] State: " + state + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Subtype: " + subtype + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Subtype Name: " + subtypeName + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Type: " + type + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Type Name: " + typeName + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Available: " + available + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Connected: " + connected + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Connecting: " + connecting + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Failover: " + failover + "\n"));
                netInfo = netInfo.concat(("[" + i + "] Roaming: " + roaming + "\n"));
            }

            if (nullNetworks != 0) {
                summary.concat("\t" + nullNetworks + " null networks\n");
            }
        }
        // ScrollingMovementMethod lets the TextView scroll its own text, which can run past the
        // panel's height once several networks are listed.
        TextView t = (TextView) findViewById(R.id.new_net);
        t.setText(netInfo);
        t.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Fills the netCap panel from dSummary: a header with the network count, then per network an
     * optional contents line, a transport label, an Internet flag and five indexed lines of
     * bandwidth, trust, validation and VPN.
     */
    private void BindNetworkCapabilityInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        String dSummary = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // NetworkCapabilities is read per Network, which needs API 21, so older devices only
            // get this notice.
            dSummary = "Lollipop or newer required\n";
        } else {
            Network[] networks = connectivityManager.getAllNetworks();
            int numberOfInfos = networks.length;
            String summary = "Info for " + numberOfInfos + " network(s) found:\n";
            dSummary = "Info for " + numberOfInfos + " network(s) found:\n";
            for (int i = 0; i < numberOfInfos; i++) {

                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(networks[i]);
                // A network gone since the listing has no capabilities and is skipped.
                if (networkCapabilities == null) continue;
                int contents = networkCapabilities.describeContents();
                // Bandwidth takes the kbps estimate; its getBps_db and getUnit give the number and
                // unit printed together below.
                Bandwidth downBandwidth = new Bandwidth(this, networkCapabilities.getLinkDownstreamBandwidthKbps());
                Bandwidth upBandwidth = new Bandwidth(this, networkCapabilities.getLinkUpstreamBandwidthKbps());
                boolean trusted = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
                // VALIDATED is set by the system once it has confirmed the network reaches the
                // Internet, while INTERNET only says the network is meant to provide it.
                boolean validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                boolean internet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                boolean cellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                boolean wifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                boolean vpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);

                if (networkCapabilities != null) {
                    // describeContents is usually zero for this Parcelable, so this line appears
                    // only when it reports something.
                    if (contents != 0) {
                        summary = summary.concat("\tNetwork Capabilities Content: " + contents + "\n");
                        dSummary = dSummary.concat("\tNetwork Capabilities Content: " + contents + "\n");

                    }

                    // Worked cases: cellular plus Wi-Fi gives "\nCellular\n and WiFi\n with
                    // Internet\n"; Wi-Fi alone gives "\nWiFi with Internet\n"; with neither
                    // transport the label is left out and the line starts with " with Internet" or
                    // " without Internet".
                    if (cellular) {
                        summary = summary.concat("\tCellular");
                        dSummary = dSummary.concat("\nCellular");
                        if (wifi) {
                            summary = summary.concat("\n and WiFi\n");
                            dSummary = dSummary.concat("\n and WiFi\n");
                        }
                    } else if (wifi) {
                        summary = summary.concat("\tWiFi");
                        dSummary = dSummary.concat("\nWiFi");

                    }
                    if (internet) {
                        summary = summary.concat(" with Internet\n");
                        dSummary = dSummary.concat(" with Internet\n");
                    } else {
                        summary = summary.concat(" without Internet\n");
                        dSummary = dSummary.concat(" without Internet\n");
                    }

                    summary = summary.concat("\tBandwidth (Up/Down): " + upBandwidth.getBps_db() + upBandwidth.getUnit() + " / " + downBandwidth.getBps_db() + downBandwidth.getUnit() + "\n");
                    summary = summary.concat("\tTrusted: " + trusted + "\n");
                    summary = summary.concat("\tValidated: " + validated + "\n");
                    summary = summary.concat("\tVPN: " + vpn);

                    // The leading newline separates this network's indexed lines from the
                    // transport label written just before it.
                    dSummary = dSummary.concat("\n[" + i + "] Downlink Bandwidth: " + downBandwidth.getBps_db() + downBandwidth.getUnit() + "\n");
                    dSummary = dSummary.concat("[" + i + "] Uplink Bandwidth: " + upBandwidth.getBps_db() + upBandwidth.getUnit() + "\n");
                    dSummary = dSummary.concat("[" + i + "] Trusted: " + trusted + "\n");
                    dSummary = dSummary.concat("[" + i + "] Validated: " + validated + "\n");
                    dSummary = dSummary.concat("[" + i + "] VPN: " + vpn + "\n");
                }
            }
        }
        TextView t = (TextView) findViewById(R.id.netCap);
        t.setText(dSummary);
        t.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Fills the netProp panel from dSummary: per network its DNS servers, domains, proxy,
     * interface name, addresses, routes and a hex hash, then a closing count of networks whose
     * properties could not be read.
     */
    private void BindNetworkLinkPropertiesInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        String dSummary = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dSummary = "Lollipop or newer required";
        }
        else {
            Network[] networks = connectivityManager.getAllNetworks();
            int numberOfInfos = networks.length;
            String summary = "Info for " + numberOfInfos + " network(s) found:\n";
            dSummary = "Info for " + numberOfInfos + " network(s) found:\n";
            int nullNetworks = 0;
            for (int i = 0; i < numberOfInfos; i++) {

                LinkProperties linkProperties = connectivityManager.getLinkProperties(networks[i]);
                // A network gone since the listing has no link properties and counts as null.
                if (linkProperties == null) {
                    nullNetworks++;
                    continue;
                }
                // DNS lines carry only the server index j, not the network index, so they belong
                // to the network whose "[i] Domains" line follows them.
                List<InetAddress> dns = linkProperties.getDnsServers();
                // A network with no search domains or proxy yields null here, which string
                // concatenation prints as "null".
                String domain = linkProperties.getDomains();
                ProxyInfo proxy = linkProperties.getHttpProxy();
                String interfaceName = linkProperties.getInterfaceName();
                List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                List<RouteInfo> routeInfo = linkProperties.getRoutes();
                // The hash is printed in hex as a short value to compare property sets between
                // networks; for example a hash of 255 prints as "ff".
                int hash = linkProperties.hashCode();


                for(int j=0; j<dns.size(); j++) {
                    summary = summary.concat("\tDNS Server[" + j + "]: " + dns.get(j) + "\n");
                    dSummary = dSummary.concat("\nDNS Server[" + j + "]: " + dns.get(j) + "\n");
                }

                summary = summary.concat("\tDomains: " + domain + "\n");
                dSummary = dSummary.concat("\n[" + i + "] Domains: " + domain + "\n");

                summary = summary.concat("\tHTTP Proxy: " + proxy + "\n");
                dSummary = dSummary.concat("[" + i + "] HTTP Proxy: " + proxy + "\n");

                summary = summary.concat("\tInterface Name: " + interfaceName + "\n");
                dSummary = dSummary.concat("[" + i + "] Interface Name: " + interfaceName + "\n");

                // One line per address; each LinkAddress prints through its own toString.
                for(int j=0; j<linkAddresses.size(); j++) {
                    summary = summary.concat("\tLink Address[" + j + "]: " + linkAddresses.get(j) + "\n");
                    dSummary = dSummary.concat("[" + i + "] Link Address[" + j + ": " + linkAddresses.get(j) + "\n");
                }

                for(int j=0; j<routeInfo.size(); j++) {
                    summary = summary.concat("\tRoute Info[" + j + "]: " + routeInfo.get(j)+"\n");
                    dSummary = dSummary.concat("[" + i + "] Route Info: " + routeInfo.get(j) + "\n");
                }

                summary = summary.concat("\tHash: " + Integer.toHexString(hash)+"\n");
                dSummary = dSummary.concat("[" + i + "] Hash: " + Integer.toHexString(hash)+"\n");


            }
            // The count line is always appended, so a run where every network had properties ends
            // with "0 null networks"; with three networks and one gone it ends with "1 null
            // networks".
            dSummary=dSummary.concat(nullNetworks + " null networks\n");
        }
        // Below API 21 this panel shows only the notice set above.
        TextView t = (TextView) findViewById(R.id.netProp);
        t.setText(dSummary);
        t.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Shows the connectivity help text in the shared dialog_rate layout; the three dialog methods
     * differ only in the title and message strings they load.
     */
    private void NetworkConnectivityDialog() {
        final Dialog info_dialog = new Dialog(NetworkInfoActivity.this, R.style.TransparentBackground);
        // requestWindowFeature must run before setContentView; calling it after content is added
        // makes the platform throw.
        info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        info_dialog.setContentView(R.layout.dialog_rate);
        final Button btn_ok = (Button) info_dialog.findViewById(R.id.dialog_conform_btn_yes);
        final Button btn_quit = (Button) info_dialog.findViewById(R.id.dialog_conform_btn_no);
        // The second button is hidden with GONE, so the OK button is the only way shown to close
        // the dialog; the Cancel text and listener set below stay out of view.
        btn_quit.setVisibility(View.GONE);
        TextView txt_header = (TextView) info_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = (TextView) info_dialog.findViewById(R.id.dialog_conform_txt_message);

        String header = getString(R.string.dialog_title_net_connectivity);
        String message = getString(R.string.dialog_message_net_connectivity);

        txt_header.setText(header);
        txt_message.setText(message);
        btn_ok.setText("OK");
        btn_quit.setText("Cancel");
        // Each dialog is a new local instance captured by its listeners, so repeated taps build
        // and show separate dialogs.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info_dialog.dismiss();
            }
        });

        btn_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info_dialog.dismiss();
            }
        });
        info_dialog.show();
    }

    /**
     * Same dialog flow as the connectivity one, with the capability title and message.
     */
    private void NetworkCapabilityDialog() {
        final Dialog info_dialog = new Dialog(NetworkInfoActivity.this, R.style.TransparentBackground);
        info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        info_dialog.setContentView(R.layout.dialog_rate);
        final Button btn_ok = (Button) info_dialog.findViewById(R.id.dialog_conform_btn_yes);
        final Button btn_quit = (Button) info_dialog.findViewById(R.id.dialog_conform_btn_no);
        btn_quit.setVisibility(View.GONE);
        TextView txt_header = (TextView) info_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = (TextView) info_dialog.findViewById(R.id.dialog_conform_txt_message);

        String header = getString(R.string.dialog_title_net_capability);
        String message = getString(R.string.dialog_message_net_capability);

        txt_header.setText(header);
        txt_message.setText(message);
        btn_ok.setText("OK");
        btn_quit.setText("Cancel");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info_dialog.dismiss();
            }
        });

        btn_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info_dialog.dismiss();
            }
        });
        info_dialog.show();
    }

    /**
     * Same dialog flow as the connectivity one, with the link properties title and message.
     */
    private void LinkPropertiesDialog() {
        final Dialog info_dialog = new Dialog(NetworkInfoActivity.this, R.style.TransparentBackground);
        info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        info_dialog.setContentView(R.layout.dialog_rate);
        final Button btn_ok = (Button) info_dialog.findViewById(R.id.dialog_conform_btn_yes);
        final Button btn_quit = (Button) info_dialog.findViewById(R.id.dialog_conform_btn_no);
        btn_quit.setVisibility(View.GONE);
        TextView txt_header = (TextView) info_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = (TextView) info_dialog.findViewById(R.id.dialog_conform_txt_message);

        String header = getString(R.string.dialog_title_link_properties);
        String message = getString(R.string.dialog_message_link_properties);

        txt_header.setText(header);
        txt_message.setText(message);
        btn_ok.setText("OK");
        btn_quit.setText("Cancel");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info_dialog.dismiss();
            }
        });

        btn_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info_dialog.dismiss();
            }
        });
        info_dialog.show();
    }

    /**
     * Uses the layout's Toolbar as the action bar, with its own title TextView and back icon; the
     * built-in title and up arrow are turned off so only those custom views are shown.
     */
    private void setUpActionBar() {
        Toolbar toolbar;

        toolbar = (Toolbar)findViewById(R.id.toolbar_actionbar);

        TextView title = (TextView)findViewById(R.id.tool_txt_title);
        title.setText(getResources().getString(R.string.lbl_network_info_header));

        ImageView back = (ImageView)findViewById(R.id.tool_img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back through onBackPressed here sends the custom back icon through the
                // same ad-or-finish flow as the system back button.
                view.startAnimation(AnimationUtils.loadAnimation(NetworkInfoActivity.this, R.anim.view_push));
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so it is
        // not null at this point.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item reuses onBackPressed so it takes the same ad-or-finish path.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so ads are set up again
        // whenever the screen returns to the foreground.
        AdMobConsent();
    }
    private void AdMobConsent() {
        // Banner setup comes first, then a new interstitial manager replaces any earlier one.
        LoadBannerAd();
        LoadInterstitialAd();
    }

    //Banner Ad
    private void LoadBannerAd(){
        RelativeLayout ads_layout = findViewById(R.id.ad_layout);
        // The banner setup gets this activity and the ad_layout container from the layout.
        AdNetworkClass.ShowBannerAd(NetworkInfoActivity.this,ads_layout);
    }

    private void LoadInterstitialAd(){
        // The anonymous subclass supplies the two callbacks: on success it finishes the screen
        // through BackScreen and sets the static interstitial flag false, on failure it only sets
        // that flag true.
        interstitialAdManager = new MyInterstitialAdsManager(NetworkInfoActivity.this) {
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
    public void onBackPressed(){
        // With a manager the screen is left to its ShowInterstitialAd call and callbacks; without
        // one, which happens only before the first onResume, the screen finishes at once and the
        // flag is set true.
        if(interstitialAdManager!= null){
            interstitialAdManager.ShowInterstitialAd(NetworkInfoActivity.this);
        }else{
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        // The superclass back handling runs after either branch, and the zero transition removes
        // the exit animation.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Shared exit step: sets the open-ad flag, finishes the activity and suppresses the transition
     * animation.
     */
    private void BackScreen(){
        EUGeneralHelper.is_show_open_ad = true;
        NetworkInfoActivity.this.finish();
        overridePendingTransition(0, 0);
    }


}
