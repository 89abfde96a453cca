package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp SDK's AutoInterstitialPreferences; ad services are not rebuilt. */
public class AutoInterstitialPreferences {

    public AutoInterstitialPreferences setSecondsBetweenAds(int seconds) {
        return this;
    }
}
