// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdValue (not served): what an ad earned,
// in micros of a currency. The stand-in's ads earn nothing, so it makes none itself.
package com.google.android.gms.ads;

public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
