/*
 * Drawable that scales a whole bitmap into whatever bounds it is given, without keeping the aspect
 * ratio. Alpha and color filter are carried by one Paint that every draw reuses.
 */
package com.syneren.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap stretched to its bounds.
 */
public class PhotoDrawable extends Drawable {
    private final Bitmap bitmap;
    /**
     * Bitmap filtering smooths the image when it is scaled up or down.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PhotoDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rectangle means the whole bitmap.
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the bitmap's own alpha or a set alpha can leave pixels
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
