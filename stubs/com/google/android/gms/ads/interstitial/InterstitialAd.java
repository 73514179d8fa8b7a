// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, and showing an
// ad only records it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    /** How many ads have been shown. */
    public static int shown;

    /**
     * Answers half a second later on the main thread, as the network would: an ad for any
     * non-empty unit id.
     */
    public static void load(Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty())
                    callback.onAdFailedToLoad(new LoadAdError());
                else
                    callback.onAdLoaded(new InterstitialAd());
            }
        }, 500);
    }

    public void show(Activity activity) {
        shown++;
    }
}
