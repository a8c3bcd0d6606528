/*
 * View helpers: they turn content paths into asset URLs for Glide, read the display width in
 * pixels, and check whether this app's process is in the foreground.
 */
package com.proj.minecraftskins.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewUtils {
    /**
     * The URL Glide loads for a path of the app's content, which ships in the assets.
     */
    public static String getImageUrl(String path) {
        return "file:///android_asset/" + path;
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(getImageUrl(path)).into(imageView);
    }

    public static int getDisplayWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True unless this app's process runs in the foreground.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
            Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : activityManager
            .getRunningAppProcesses()) {
            // Only the process named like the package decides, by the first match.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance
                    != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // When no process matches, the app counts as in the background.
        return true;
    }
}
