// Stand-in for the ad-bearing exit screen library (not served here): opening the exit screen leaves the app.
package rb.exit.nativelibrary;

import android.app.Activity;

public class MyExitView {
    private static Activity activity;

    public static void init(Activity a) { activity = a; }

    public static void OpenExitScreen(boolean isAdPurchased, boolean isGooglePlay, String adId) {
        if (activity != null) activity.finishAffinity();
    }
}
