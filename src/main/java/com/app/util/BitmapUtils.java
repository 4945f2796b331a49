/*
 * Captures a laid-out view into a bitmap and writes bitmaps as PNG files into the app-specific
 * pictures directory. The result of viewToBitmap can go straight to saveBitmap. Neither method
 * keeps any state.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * The view as it is drawn now, at its laid-out size.
     */
    public static Bitmap viewToBitmap(View view) {
        // Uses the view's laid-out width and height, so the view must already be measured and laid
        // out; a zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG into the app's pictures folder and returns the file, or null when
     * it can't be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Names follow the pattern IMG_<milliseconds>.png, so saved files sort by the time they
        // were saved.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect here, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
