/*
 * Glide transformation that blurs by resampling. Shrinking the image to an eighth of its size and
 * scaling it back up with filtering smears out fine detail.
 */
package com.a51.fo.fragment.yydb;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

// Blurred cover: the picture is shrunk eight times and stretched back to the target size
public final class CoverTransformation extends BitmapTransformation {
    public CoverTransformation(Context context) {
        super(context);
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap == null) {
            return null;
        }
        // Math.max keeps each side at least 1px. A 400x240 source becomes 50x30, while a 5px-wide
        // source stays 1px wide.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
        // A non-positive target size falls back to the source's own width or height.
        return Bitmap.createScaledBitmap(small, outWidth > 0 ? outWidth : bitmap.getWidth(), outHeight > 0 ? outHeight : bitmap.getHeight(), true);
    }

    @Override
    public final String getId() {
        return getClass().getName();
    }
}
