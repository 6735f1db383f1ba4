/*
 * Shows Wi-Fi scan results as RecyclerView rows, one row per ScanResult. onCreateViewHolder
 * inflates row_all_wifi, and ViewHolder caches that row's child views. onBindViewHolder fills the
 * cached views with the network name, BSSID, frequency and dBm text, picks a signal icon from the
 * level and the security string, tints and fills a strength bar, and routes a row tap to
 * onWiFiAdapterClickItem, which a subclass supplies. The list passed to the constructor is read at
 * every bind and count, so the rows follow changes to it once RecyclerView is notified.
 */
package com.talverel.dev.networkrefresher.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.talverel.dev.networkrefresher.FireBaseInitializeApp;
import com.talverel.dev.networkrefresher.R;
import com.talverel.dev.networkrefresher.classes.WifiBean;
import com.talverel.dev.networkrefresher.customviews.RoundedHorizontalProgressBar;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Abstract so the owner supplies onWiFiAdapterClickItem. Rows are built from scanResults, one
 * per ScanResult.
 */
public abstract class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder; the adapter keeps the caller's list reference, so
     * the row count follows that list.
     */
    List<ScanResult> scanResults;
    List<WifiBean> arrayData;
    Context mContext;

    public interface onItemClickListener {
        void onItemClick(View v, int pos, Object ModelObject);
    }

    /**
     * Volley queue created for this adapter's context in the constructor.
     */
    RequestQueue queue;


    /**
     * Creates the request queue from context first, then keeps the context for inflating rows and
     * keeps both lists as given.
     */
    public WifiListAdapter(Context context, List<ScanResult> scanResults, List<WifiBean> arrayData) {
        queue = Volley.newRequestQueue(context);
        this.mContext = context;
        this.scanResults = scanResults;
        this.arrayData = arrayData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context; attachToRoot is false because RecyclerView adds the
        // row to parent itself.
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.row_all_wifi, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Any exception while reading the scan result or filling a view is printed, and the steps
        // after it are skipped for this row only.
        try {
            //i. Set Wi-Fi details on UI.
            String mSSID = scanResults.get(position).SSID;
            String mMacAddress = scanResults.get(position).BSSID;
            int mFrequency = scanResults.get(position).frequency;
            int mDbmStrength = scanResults.get(position).level;
            String mSecurityType = scanResults.get(position).capabilities;

            holder.txt_SSID.setText(mSSID);
            holder.txt_BSSID.setText(mMacAddress);
            holder.txt_frequency.setText(mFrequency + "MHz");
            holder.txt_strength.setText(mDbmStrength + "dBm");

            // WEP networks are locked and get the locked icon of their level.
            int level = WifiManager.calculateSignalLevel(mDbmStrength, 5);
            // With 5 levels, calculateSignalLevel yields 0 to 4, so these five branches cover
            // every result. Inside each branch, a capabilities string containing WEP or WPA picks
            // the locked icon. For example, level 2 with "[WPA2-PSK-CCMP][ESS]" upper-cased
            // contains WPA and shows wifi_med_locked, while an open "[ESS]" network shows
            // wifi_med. At level 0 every case shows wifi_disabled.
            if (level >= 4) { //Wifi is Excellent.
                if (mSecurityType.toUpperCase().contains("WEP"))
                {
                    holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_excelent_locked);
                }
                else
                {
                    if (mSecurityType.toUpperCase().contains("WPA") || mSecurityType.toUpperCase().contains("WPA2"))
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_excelent_locked);
                    else
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_excelent);
                }

            } else if (level < 4 && level >= 3) { //Wifi is High
                if (mSecurityType.toUpperCase().contains("WEP"))
                {
                    holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_high_locked);
                }
                else
                {
                    if (mSecurityType.toUpperCase().contains("WPA") || mSecurityType.toUpperCase().contains("WPA2"))
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_high_locked);
                    else
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_high);
                }

            } else if (level < 3 && level >= 2) { //Wifi is Medium.
                if (mSecurityType.toUpperCase().contains("WEP"))
                {
                    holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_med_locked);
                }
                else
                {
                    if (mSecurityType.toUpperCase().contains("WPA") || mSecurityType.toUpperCase().contains("WPA2"))
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_med_locked);
                    else
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_med);
                }

            } else if (level < 2 && level >= 1) { //Wifi is Low
                if (mSecurityType.toUpperCase().contains("WEP"))
                {
                    holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_low_locked);
                }
                else
                {
                    if (mSecurityType.toUpperCase().contains("WPA") || mSecurityType.toUpperCase().contains("WPA2"))
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_low_locked);
                    else
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_low);
                }

            } else if (level < 1 && level >= 0) { //Wifi is Disabled.
                if (mSecurityType.toUpperCase().contains("WEP"))
                {
                    holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_disabled);
                }
                else
                {
                    if (mSecurityType.toUpperCase().contains("WPA") || mSecurityType.toUpperCase().contains("WPA2"))
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_disabled);
                    else
                        holder.img_wifi_icon.setBackgroundResource(R.drawable.wifi_disabled);
                }

            }

            // Colours the bar by raw dBm in three bands: above -100 up to -85 is magenta, above
            // -85 up to -60 is blue, and above -60 up to -40 is green. For example, -70 falls in
            // the middle band and turns blue. SRC_IN tints only the progress drawable's colour,
            // not its shape.
            int dbm = scanResults.get(position).level;
            if (dbm > -100 && dbm <= -85) {
                holder.progress_dbm.getProgressDrawable().setColorFilter(Color.MAGENTA, android.graphics.PorterDuff.Mode.SRC_IN);
            } else if (dbm > -85 && dbm <= -60) {
                holder.progress_dbm.getProgressDrawable().setColorFilter(Color.BLUE, android.graphics.PorterDuff.Mode.SRC_IN);
            } else if (dbm > -60 && dbm <= -40) {
                holder.progress_dbm.getProgressDrawable().setColorFilter(Color.GREEN, android.graphics.PorterDuff.Mode.SRC_IN);
            }

            // This maps -100 dBm to 0 and -40 dBm to 100, so stronger signals fill more of the bar.
            // For example, -70 gives 30*100/60 = 50, and -95 gives 5*100/60 = 8 after integer
            // division. The bar keeps values outside that range at its ends.
            holder.progress_dbm.setProgress(((dbm + 100) * 100) / 60);


            // The listener captures the position this row was bound with, so a tap reports that
            // index, together with the tapped view, to onWiFiAdapterClickItem.
            holder.lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onWiFiAdapterClickItem(position,view);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Supplied by the owner to react to a row tap; pos indexes scanResults as it was when the row
     * was bound.
     */
    public abstract void onWiFiAdapterClickItem(final int pos, final View itemView);


    @Override
    public int getItemCount() {
        // Only scanResults sets the row count.
        return scanResults.size();
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated, so each bind only sets
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lin_main;
        ImageView img_wifi_icon;
        TextView txt_SSID,txt_BSSID,txt_frequency,txt_strength;
        RoundedHorizontalProgressBar progress_dbm;

        View item_view;

        public ViewHolder(View itemView) {
            super(itemView);
            item_view=itemView;
            lin_main=item_view.findViewById(R.id.row_wifi_lin_main);
            img_wifi_icon=item_view.findViewById(R.id.row_wifi_img_icon);
            txt_SSID=item_view.findViewById(R.id.row_wifi_txt_ssid);
            txt_BSSID=item_view.findViewById(R.id.row_wifi_txt_mac_address);
            txt_frequency=item_view.findViewById(R.id.row_wifi_txt_frequency);
            txt_strength=item_view.findViewById(R.id.row_wifi_txt_strength);
            progress_dbm=item_view.findViewById(R.id.row_wifi_progress_strength);
        }

    }

    /**
     * Fetches a JSON array from url. On success it writes the first element's company and country,
     * on two lines, into txtResponse. A null response leaves the text as it is, a missing key or
     * an empty array is printed as a JSONException, and network errors are ignored.
     */
    private void makeJsonArrayRequest(String url,final TextView txtResponse) {

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (response != null) {

                            try {
                                txtResponse.setText(response.getJSONObject(0).getString("company") + "\n" + response.getJSONObject(0).getString("country"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });



        // Each attempt waits up to 5000 ms; the retry count and backoff use Volley's defaults.
        int socketTimeout = 5 * 1000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(policy);

        // Sent through the queue held by the FireBaseInitializeApp instance.
        FireBaseInitializeApp.getInstance().addToRequestQueue(req);
    }
}
