/*
 * Splash contract: one callback once the splash time is over.
 */
package com.proj.minecraftskins.view;

public interface SplashView {
    void onReady();
}
