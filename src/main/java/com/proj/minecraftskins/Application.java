/*
 * Holds process-wide state in two public fields: GestureListener bumps adCounter on taps and
 * MainPresenterImpl reads and clears showAdOnResume.
 */
package com.proj.minecraftskins;

import com.bumptech.glide.request.target.ViewTarget;
import com.proj.minecraftpvpskins.R;

/**
 * Holds the ad state shared by the screens: the tap counter of GestureListener and the flag that
 * shows an interstitial on the next resume.
 */
public class Application extends android.app.Application {
    /**
     * Only ever incremented; never reset, so GestureListener tests it modulo TAPS_PER_AD.
     */
    public int adCounter;
    public boolean showAdOnResume;

    static {
        // MainActivity keeps each tab's position in the tab view's plain tag.
        ViewTarget.setTagId(R.id.glide_tag);
    }
}
