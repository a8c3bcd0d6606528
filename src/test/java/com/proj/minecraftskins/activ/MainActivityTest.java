/*
 * Robolectric tests of MainActivity's launch and navigation. The splash finishes as the main
 * activity comes up, and permission request 2016 gates the tab bar: denial leaves it empty, a
 * grant builds three tabs. Tab clicks switch screens and recolor the tabs, and back first pops a
 * pushed screen and then finishes. Taps and a return from the background each trigger one
 * interstitial. The statically imported launch, launchGranted and screen helpers start the
 * activity and read its current screen, and the adsShown field collects calls from a counting
 * StartAppAd put into the activity.
 */
package com.proj.minecraftskins.activ;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.Application;
import com.proj.minecraftskins.fragment.FavoritesFragment;
import com.proj.minecraftskins.fragment.ImageFragment;
import com.proj.minecraftskins.fragment.ListFragment;
import com.proj.minecraftskins.fragment.SearchGridFragment;
import com.startapp.android.publish.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static com.proj.minecraftskins.AppLaunch.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Counts showAd calls on the replaced ad object. JUnit makes a new test instance for each
     * method, so the count starts at 0 in every test.
     */
    int adsShown;

    @Test
    public void splashHandsOverAndPermissionGatesTabs() throws Exception {
        MainActivity denied = launch().get();
        assertTrue(splash.isFinishing());
        // Grant result -1 is PackageManager.PERMISSION_DENIED. The permissions array is null, so
        // the handler must read only the request code and the results.
        denied.onRequestPermissionsResult(2016, null, new int[] { -1 });
        assertEquals(0, denied.tabHost.getChildCount());
        MainActivity main = launchGranted();
        // After a granted launch there are three tabs, and the first screen is the search grid.
        assertEquals(3, main.tabHost.getChildCount());
        assertTrue(screen(main) instanceof SearchGridFragment);
    }

    @Test
    public void tabClickHighlightsItAndShowsItsScreen() throws Exception {
        MainActivity main = launchGranted();
        main.tabHost.getChildAt(1).performClick();
        assertTrue(screen(main) instanceof ListFragment);
        // Clicking tab 1 resets tab 0 to dark gray and paints tab 1 light blue.
        assertEquals(Color.DKGRAY, color(main, 0));
        assertEquals(Color.parseColor("#90CAF9"), color(main, 1));
        main.tabHost.getChildAt(2).performClick();
        assertTrue(screen(main) instanceof FavoritesFragment);
    }

    int color(MainActivity main, int tab) {
        // Throws ClassCastException if a tab's background is anything but a plain ColorDrawable.
        return ((ColorDrawable) main.tabHost.getChildAt(tab).getBackground()).getColor();
    }

    @Test
    public void backPopsThenFinishes() throws Exception {
        // Opening item 3 with a null parent and view, and id 3, pushes an image screen above the
        // grid.
        MainActivity main = launchGranted();
        ((SearchGridFragment) screen(main)).onItemClick(null, null, 3, 3);
        assertTrue(screen(main) instanceof ImageFragment);
        main.onBackPressed();
        assertTrue(screen(main) instanceof SearchGridFragment);
        assertFalse(main.isFinishing());
        // With nothing left to pop, the second back press finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tapsAndReturnFromBackgroundShowInterstitial() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // The counting subclass replaces the activity's ad object after launch, so every later
        // showAd call lands in adsShown.
        main.startAppAd = new StartAppAd(main) {
            @Override
            public void showAd() {
                adsShown++;
            }
        };
        // Ten down/up pairs at (5, 5) must produce exactly one interstitial.
        for (int i = 0; i < 10; i++) {
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        screen(main);
        assertEquals(1, adsShown);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
            main.getPackageName(), 1, null);
        // IMPORTANCE_CACHED makes the app's own process read as not in the foreground when the
        // activity manager's process list is queried.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE))
            .setProcesses(Collections.singletonList(process));
        // Pausing and stopping while cached must reset the application's adCounter to 0.
        controller.pause().stop();
        Application application = (Application) main.getApplication();
        assertEquals(0, application.adCounter);
        // Coming back shows the resume-time ad, clears showAdOnResume and raises the total to 2.
        controller.restart().resume();
        screen(main);
        assertFalse(application.showAdOnResume);
        assertEquals(2, adsShown);
    }
}
