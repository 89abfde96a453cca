package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK's StartAppAd; ad services are not rebuilt, so it shows no ad. */
public class StartAppAd {

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
    }

    public static void onBackPressed(Context context) {
    }
}
