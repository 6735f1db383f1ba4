// Stand-in for Google Mobile Ads' old formats.MediaView (an ad service, not served here): an empty frame.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

public class MediaView extends com.google.android.gms.ads.nativead.MediaView {
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
