// Stand-in for Google Mobile Ads' LoadAdError (an ad service, not served here); every load here ends in postNoFill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code) { super(code); }

    public interface Receiver { void onFailed(LoadAdError error); }

    /** No ad ever fills here: reports the no-fill error to the receiver later, on the main thread. */
    public static void postNoFill(final Receiver receiver) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.onFailed(new LoadAdError(ERROR_CODE_NO_FILL));
            }
        });
    }

    /** The same for a banner, old interstitial or native loader: its AdListener, if set, hears of the failure. */
    public static void postNoFill(final AdListener listener) {
        postNoFill(new Receiver() {
            @Override
            public void onFailed(LoadAdError error) {
                if (listener != null) listener.onAdFailedToLoad(error);
            }
        });
    }
}
