// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Set once the app has initialized the SDK. */
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
