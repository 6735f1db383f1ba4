package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J16: the three tiles of the refresh screen. */
@RunWith(RobolectricTestRunner.class)
public class RefreshNetworkActivityTest {
    private final RefreshNetworkActivity activity = Robolectric.buildActivity(RefreshNetworkActivity.class).setup().get();

    private Dialog tapTile(int tileId) {
        activity.findViewById(tileId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void onAndroid10AndLater_tilesExplainAndOpenTheirSettings() {
        Dialog wifi = tapTile(R.id.refresh_rel_wifi_refresh);
        assertEquals(AppConstants.wifi_above_android_q, ((TextView) wifi.findViewById(R.id.dialog_conform_txt_message)).getText().toString());
        wifi.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(wifi.isShowing());

        tapTile(R.id.refresh_rel_mobile_data_refresh).findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        Dialog all = tapTile(R.id.refresh_rel_all_refresh);
        assertEquals(View.GONE, all.findViewById(R.id.dialog_conform_btn_no).getVisibility());
        all.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(all.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void belowAndroid10_refreshAllRunsWithItsStatusLine() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            Dialog all = tapTile(R.id.refresh_rel_all_refresh);
            assertEquals(AppConstants.refresh_all_refresh_info, ((TextView) all.findViewById(R.id.dialog_conform_txt_message)).getText().toString());
            all.findViewById(R.id.dialog_conform_btn_yes).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        TextView status = activity.findViewById(R.id.progtext);
        assertFalse(activity.findViewById(R.id.refresh_rel_all_refresh).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(activity.getString(R.string.status_stopping), status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(activity.getString(R.string.status_fail2), status.getText().toString());
        assertEquals(true, activity.findViewById(R.id.refresh_rel_all_refresh).isEnabled());
    }
}
