// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served): why an ad did
// not load. The stand-in's ads always load, so it makes none itself.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
