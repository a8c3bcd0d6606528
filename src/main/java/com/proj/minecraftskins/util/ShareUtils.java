/*
 * Share helpers: images are saved under the public Pictures folder on external storage and sent
 * through an ACTION_SEND chooser as image/png, with a file URI and an optional text.
 * shareScreenshot draws a view into a bitmap, saves it as screenshot.png and shares it through the
 * same path.
 */
package com.proj.minecraftskins.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareUtils {
    /**
     * The folder on external storage that shared images are saved in.
     */
    public static File getShareFile(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists; the result is not checked either
        // way.
        dir.mkdirs();
        return new File(dir, name);
    }

    public static void shareScreenshot(Activity activity, View view) {
        // The view must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
            Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The name never changes, so each screenshot overwrites the last one.
        File file = getShareFile("screenshot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ShareUtils", "screenshot not saved", e);
            return;
        }
        // If saving fails, the method returns above and nothing is shared.
        shareImage(activity, file, null);
    }

    /**
     * Opens a share chooser with the PNG file and, when given, a text.
     */
    public static void shareImage(Context context, File file, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // A null chooser title leaves the system's default title.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
