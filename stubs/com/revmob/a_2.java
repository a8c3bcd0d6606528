/*
 * Stand-in for the RevMob ad service's session (shrunk name). No ad server exists here, so every
 * ad it creates is reported as not received, a(String), later on the main looper.
 */
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    /**
     * Starts a session.
     */
    public static a_2 a(Activity activity, b_2 listener, String appId) {
        // All arguments are ignored, and the listener never hears that a session started, unlike
        // the service's session start.
        return new a_2();
    }

    /**
     * Creates a fullscreen ad.
     */
    public com.revmob.b.c.a_2 a(Activity activity, b_2 listener) {
        reportNoAd(listener);
        return new com.revmob.b.c.a_2();
    }

    /**
     * Creates a banner ad.
     */
    public com.revmob.b.b.a_2 b(Activity activity, b_2 listener) {
        reportNoAd(listener);
        return new com.revmob.b.b.a_2(activity);
    }

    private static void reportNoAd(final b_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a("No ad available");
            }
        });
    }
}
