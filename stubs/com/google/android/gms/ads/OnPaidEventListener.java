// Stand-in for Google Mobile Ads' com.google.android.gms.ads.OnPaidEventListener (not served): told
// what an ad earned. The stand-in's ads earn nothing, so it is never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
