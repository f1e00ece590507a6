// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (not served; the first
// commit's copy of the SDK's own facade stays in pending/): initialize has no SDK to start, as the
// stand-in's ads need no set-up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
