/*
 * Robolectric harness. launch builds the launcher activity, advances the main looper past the
 * splash delay and builds MainActivity from the intent the splash started. launchGranted then
 * feeds a permission result, and screen drains pending work before it looks up the shown fragment.
 * start chains these and prints each tab's colour, the open screen's title and its items.
 */
package com.proj.minecraftskins;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.activ.MainActivity;
import com.proj.minecraftskins.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host does, from the launcher intent through the splash, grants the
 * storage permission as a user would and prints the main screen. Run by the README's start
 * command; its name keeps it out of the test suite, whose tests start the app through it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    /**
     * Static, so tests can inspect the splash activity after launch returns.
     */
    public static Activity splash;

    public static ActivityController<MainActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager()
            .getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest, so the splash is built without naming it
        // here.
        splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
            .asSubclass(Activity.class), launcher).setup().get();
        // Two seconds covers the 1500 ms splash delay, so the delayed onReady has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Takes the intent the splash started from the shadow's queue of started activities.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    public static MainActivity launchGranted() throws Exception {
        MainActivity main = launch().get();
        // Sends request code 2016 with a single result of 0, which is
        // PackageManager.PERMISSION_GRANTED, and no permission names.
        main.onRequestPermissionsResult(2016, null, new int[] { 0 });
        return main;
    }

    /**
     * The screen in the fragment container, once pending transactions ran.
     */
    public static Fragment screen(Activity activity) {
        // Fragment transactions commit on the main looper, so idling first makes the lookup see
        // the latest screen.
        shadowOf(getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = launchGranted();
        Fragment screen = screen(main);
        ViewGroup tabs = main.findViewById(R.id.linearLayoutTabHost);
        System.out.println("Main screen, " + tabs.getChildCount() + " tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab background is read as a ColorDrawable, so a tab with any other drawable
            // fails the cast.
            int color = ((ColorDrawable) tabs.getChildAt(i).getBackground()).getColor();
            // Masking off alpha prints six hex digits; for example 0xFF444444 prints #444444.
            System.out.printf("  tab %d, colour #%06X%n", i, color & 0xFFFFFF);
        }
        System.out.println("Open screen: " + screen.getClass().getSimpleName() + " \""
            + ((TextView) screen.getView().findViewById(R.id.tvTitle)).getText() + "\"");
        // Names are read through the adapter, so they are the items the screen currently shows.
        Adapter items = ((AdapterView<?>) screen.getView().findViewById(R.id.gridViewItems))
            .getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            System.out.println("  item: " + ((Item) items.getItem(i)).getName());
        }
    }
}
