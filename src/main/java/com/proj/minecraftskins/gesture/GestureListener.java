/*
 * Counts single taps in Application.adCounter, which is shared across screens, and on every
 * TAPS_PER_AD-th tap calls MainView.onReady to show an interstitial.
 */
package com.proj.minecraftskins.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.proj.minecraftskins.Application;
import com.proj.minecraftskins.ui.MainView;

/**
 * Counts the taps on the main screen and asks for an interstitial every TAPS_PER_AD taps.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    static final int TAPS_PER_AD = 10;
    Context context;
    MainView view;

    public GestureListener(Context context, MainView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Application application = (Application) context.getApplicationContext();
        application.adCounter++;
        // The counter is never reset, so the modulo makes taps 10, 20, 30 and so on trigger.
        if (application.adCounter % TAPS_PER_AD == 0) {
            view.onReady();
        }
        // Returning false leaves the tap reported as not consumed.
        return false;
    }
}
