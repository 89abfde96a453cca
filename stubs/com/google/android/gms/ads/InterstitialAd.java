package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' InterstitialAd: there is no ad service, so it never loads. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }
}
