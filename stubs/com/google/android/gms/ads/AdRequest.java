// Stand-in for Google Mobile Ads' AdRequest (an ad service, not served here): nothing is ever sent, so it carries nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    protected AdRequest() {}

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) { return this; }

        public AdRequest build() { return new AdRequest(); }
    }
}
