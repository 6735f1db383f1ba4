/*
 * Runs as the application object. On start it records itself for getInstance, prepares FastSave,
 * stores whether the Play Store installed the app, and starts the app-open ad manager. Afterwards
 * it lends one lazily created Volley queue and answers the two ad checks from FastSave, both false
 * when unset.
 */
package com.talverel.dev.networkrefresher;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.appizona.yehiahd.fastsave.FastSave;

/**
 * The application: sets up FastSave, the app-open ad manager and one shared Volley queue.
 */
public class FireBaseInitializeApp extends Application {

    private static FireBaseInitializeApp mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Must come before any FastSave call, including the save below and AppOpenManager's
        // checks.
        FastSave.init(this);
        // A Google Play user is one whose copy the Play Store installed.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY",
                "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName())));
        new AppOpenManager(this);
    }

    public static synchronized FireBaseInitializeApp getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Built on first use and then reused for every later request.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }

    public static boolean IsAdPurchased() {
        return FastSave.getInstance().getBoolean("REMOVE_ADS", false);
    }

    public static boolean IsGooglePlayUser() {
        return FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
    }
}
