/*
 * Stand-in for the RevMob ad service's fullscreen ad (shrunk name). It never holds an ad.
 */
package com.revmob.b.c;

public class a_2 {
    /**
     * Shows the ad: there is none to show.
     */
    public void a() {
    }
}
