// Stand-in for the Google Mobile Ads SDK (AdMob), which this build cannot use: ads "load" at once
// and "show" as empty ads that report shown, then dismissed. Only the members the app calls.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

public class InterstitialAd extends StandInAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        post(() -> callback.onAdLoaded(new InterstitialAd()));
    }
}
