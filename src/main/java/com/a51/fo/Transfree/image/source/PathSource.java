/*
 * accepts decides which strings this source handles. load reads the file's bounds first, then
 * decodes the pixels with a power-of-two sample size and puts the bitmap, or null, into the view.
 */
package com.a51.fo.Transfree.image.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Loads a local image file into the viewer's page, down-sampled to the screen (resize) and in RGB_565 (compress). */
public class PathSource {
    public boolean accepts(String src) {
        return src != null && (src.startsWith("/") || src.startsWith("file://"));
    }

    public boolean load(String path, ImageView view, boolean resize, boolean compress) {
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int max = view.getResources().getDisplayMetrics().widthPixels;
        o.inSampleSize = 1;
        // The sample doubles while the halved width still reaches the screen width. Example: a
        // 4000px image on a 1080px screen stops at 2 and decodes 2000px wide. The max > 0 test
        // stops a zero screen width from looping without end.
        while (resize && max > 0 && o.outWidth / (o.inSampleSize * 2) >= max) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        if (compress) {
            o.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        view.setImageBitmap(bitmap);
        return bitmap != null;
    }
}
