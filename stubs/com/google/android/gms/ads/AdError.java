// Stand-in for the Google Mobile Ads SDK (AdMob), which this build cannot use: ads "load" at once
// and "show" as empty ads that report shown, then dismissed. Only the members the app calls.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
