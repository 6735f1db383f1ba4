package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends AppTestBase {

    private RelativeLayout banner(boolean paid, boolean play, boolean online) {
        FastSave.getInstance().saveBoolean("REMOVE_ADS", paid);
        playUser(play);
        if (!online) {
            shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        PingActivity a = Robolectric.buildActivity(PingActivity.class).setup().get();
        return a.findViewById(R.id.ad_layout);
    }

    @Test
    public void bannerShownOnlyToOnlineUnpaidPlayUsers() {
        RelativeLayout shown = banner(false, true, true);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(shown.getChildAt(shown.getChildCount() - 1) instanceof AdView);

        assertEquals(View.GONE, banner(true, true, true).getVisibility());
        assertEquals(View.GONE, banner(false, false, true).getVisibility());
        assertEquals(View.GONE, banner(false, true, false).getVisibility());
    }

    @Test
    public void resumeReplacesTheBannerInsteadOfAddingOne() {
        grantAll();
        playUser(true);
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(PingActivity.class, WifiListActivity.class)) {
            RelativeLayout layout = Robolectric.buildActivity(screen).setup().pause().resume().get().findViewById(R.id.ad_layout);
            assertEquals(screen.getName(), 1, layout.getChildCount());
        }
    }
}
