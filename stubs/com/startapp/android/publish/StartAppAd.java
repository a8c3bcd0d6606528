/*
 * Stand-in for the StartApp ad service's interstitial. No ad server exists here: loadAd and
 * showAd show nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * Does nothing. In the SDK this call turns off the launch splash ad.
     */
    public static void disableSplash() {
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
