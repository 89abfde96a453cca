package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK's entry point; ad services are not rebuilt, so it starts none. */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
