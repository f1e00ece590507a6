// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (not served): a request for
// an ad; the stand-in's ads need nothing from it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
