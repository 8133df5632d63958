// Stand-in for the Google Mobile Ads SDK (AdMob), which this build cannot use: ads "load" at once
// and "show" as empty ads that report shown, then dismissed. Only the members the app calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** What the stand-in's full-screen ads share: loads and shows are answered on the main thread. */
public abstract class StandInAd {

    private FullScreenContentCallback callback;

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports shown, then dismissed, to the callback set by then. */
    public void show(Activity activity) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
