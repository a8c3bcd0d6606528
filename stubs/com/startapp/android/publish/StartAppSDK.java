/*
 * Stand-in for the StartApp ad service's SDK entry point. No ad server exists here.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    /**
     * All arguments are ignored, so returnAds has no effect here.
     */
    public static void init(Context context, String applicationId, boolean returnAds) {
    }
}
