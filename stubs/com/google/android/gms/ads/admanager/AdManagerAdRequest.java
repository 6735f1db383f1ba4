// Stand-in for Google Mobile Ads' AdManagerAdRequest (an ad service, not served here): nothing is ever sent, so it carries nothing.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {}

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) { return this; }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(); }
    }
}
