/*
 * Glide bitmap transformation that turns any image into a round avatar. It cuts the largest
 * centred square from the source and paints that square as an anti-aliased filled circle. The
 * circle is drawn onto a square ARGB_8888 bitmap, taken from Glide's pool when one of that size is
 * free.
 */
package com.a51.fo.fragment.yydb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class CircleCropTransformation extends BitmapTransformation {
    public CircleCropTransformation(Context context) {
        super(context);
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap == null) {
            return null;
        }
        // For a 200×100 source, min is 100, so the square starts at x 50, y 0, and the circle has
        // radius 50 centred at (50, 50). outWidth and outHeight are not used, so a non-null result
        // is min by min.
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap
                .getHeight() - min) / 2, min, min);
        Bitmap result = pool.get(min, min, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels beyond the shader bitmap, but the circle stays inside the
        // min-sized square, so no repeated pixels are drawn.
        paint.setShader(new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = min / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public final String getId() {
        // Glide uses this id in its cache key, so every instance counts as the same transformation
        // and they share cached results.
        return getClass().getName();
    }
}
