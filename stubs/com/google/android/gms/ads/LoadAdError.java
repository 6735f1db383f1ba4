// Stand-in for Google Mobile Ads' LoadAdError (an ad service, not served here); every load here ends in postNoFill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

    public interface Receiver { void onFailed(LoadAdError error); }

    /** No ad ever fills here: reports the no-fill error to the receiver later, on the main thread. */
    public static void postNoFill(final Receiver receiver) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.onFailed(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show (stand-in ad service).", "com.google.android.gms.ads"));
            }
        });
    }
}
