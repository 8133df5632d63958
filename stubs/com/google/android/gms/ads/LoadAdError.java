// Stand-in for the Google Mobile Ads SDK (AdMob), which this build cannot use: ads "load" at once
// and "show" as empty ads that report shown, then dismissed. Only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
