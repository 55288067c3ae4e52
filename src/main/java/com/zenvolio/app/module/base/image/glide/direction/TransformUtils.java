/*
 * Draws Glide bitmaps into circle or rounded-corner shapes. Each public method computes a
 * center-crop destination rectangle, makes sure the source is ARGB_8888, and takes an output
 * bitmap from the pool or allocates one. It then paints the opaque shape with maskPaint and draws
 * the image with imagePaint, whose SRC_IN mode keeps pixels only inside the shape. Drawing happens
 * under canvasLock, and any temporary ARGB_8888 copy is returned to the pool afterward.
 */
package com.zenvolio.app.module.base.image.glide.direction;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TransformUtils {
    /**
     * The paint for the shape mask, which is drawn before the image.
     */
    private static final Paint maskPaint;
    /**
     * Held around all canvas drawing; its implementation is chosen in the static block.
     */
    private static final Lock canvasLock;
    /**
     * Draws the source with SRC_IN so only pixels over the mask survive.
     */
    private static final Paint imagePaint;
    /**
     * A paint with zero saturation, which turns drawn pixels gray.
     */
    private static final Paint grayscalePaint;

    public TransformUtils() {
    }

    /**
     * Converts other configs by drawing the bitmap into a same-size ARGB_8888 bitmap from the
     * pool, or a new one if the pool has none. An ARGB_8888 input is returned as is, which is why
     * callers compare the result with the input before pooling it.
     */
    private static Bitmap toArgb8888(@NonNull BitmapPool pool, @NonNull Bitmap bitmap) {
        if(!Bitmap.Config.ARGB_8888.equals(bitmap.getConfig())) {
            Bitmap toReuse = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if(toReuse == null) {
                toReuse = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(toReuse);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, (Paint)null);
            return toReuse;
        } else {
            return bitmap;
        }
    }

    /**
     * The output is a minEdge square. scale picks the larger ratio so the image covers the square,
     * and left and top center it. For example, minEdge 100 with a 200x100 input gives scale 1 and
     * destination (-50, 0, 150, 100); the overflowing sides fall outside the circle.
     */
    @SuppressLint({"LongLogTag"})
    public static Bitmap circleCrop(@NonNull BitmapPool pool, @NonNull Bitmap inBitmap, int width, int height) {
        int minEdge = Math.min(width, height);
        float radius = (float)minEdge / 2.0F;
        int inX = inBitmap.getWidth();
        int inY = inBitmap.getHeight();
        float scale = Math.max((float)minEdge / (float)inX, (float)minEdge / (float)inY);
        float outX = (float) inX * scale;
        float outY = (float) inY * scale;
        float left = ((float)minEdge - outX) / 2.0F;
        float top = ((float)minEdge - outY) / 2.0F;
        RectF destination = new RectF(left, top, left + outX, top + outY);
        Bitmap toTransform = toArgb8888(pool, inBitmap);
        Bitmap result = pool.get(minEdge, minEdge, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(minEdge, minEdge, Bitmap.Config.ARGB_8888);
        }

        canvasLock.lock();

        try {
            Canvas canvas = new Canvas(result);
            // The mask must come first, because SRC_IN keeps image pixels only where this circle
            // has already set alpha.
            canvas.drawCircle(radius, radius, radius, maskPaint);
            canvas.drawBitmap(toTransform, null, destination, imagePaint);
            // Detaches result from the canvas while the lock is still held.
            releaseCanvas(canvas);
        } finally {
            canvasLock.unlock();
        }

        // Only a converted copy goes back to the pool; the caller's input bitmap is never pooled
        // here.
        if(!toTransform.equals(inBitmap)) {
            pool.put(toTransform);
        }

        return result;
    }

    /**
     * Scales the same way as circleCrop, but to the full width x height. For example, 200x100 from
     * a 100x100 input gives scale 2 and destination (0, -50, 200, 150).
     */
    @SuppressLint("LongLogTag")
    public static Bitmap roundedCorners(@NonNull BitmapPool pool, @NonNull Bitmap inBitmap, int width, int height, int radiusX, int radiusY, Direction cornerType) {
        int inX = inBitmap.getWidth();
        int inY = inBitmap.getHeight();
        float scale = Math.max((float)width / (float)inX, (float)height / (float)inY);
        float outX = (float) inX * scale;
        float outY = (float) inY * scale;
        float left = ((float)width - outX) / 2.0F;
        float top = ((float)height - outY) / 2.0F;
        RectF destination = new RectF(left, top, left + outX, top + outY);
        Bitmap toTransform = toArgb8888(pool, inBitmap);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        RectF rectF;
        // Sides whose corners should stay square are pushed out by the radius, so their rounded
        // corners lie outside the bitmap. For example, TOP_LEFT extends the right and bottom,
        // leaving only the top-left curve visible. Unlisted types fall to the default, which
        // rounds only the bottom-right, like BOTTOM_RIGHT.
        switch (cornerType) {
            case ALL:
                rectF = new RectF(0, 0, result.getWidth(), result.getHeight());
                break;
            case TOP_LEFT:
                rectF = new RectF(0, 0, result.getWidth() + radiusX, result.getHeight() + radiusY);
                break;
            case TOP_RIGHT:
                rectF = new RectF(-radiusX, 0, result.getWidth(), result.getHeight() + radiusY);
                break;
            case BOTTOM_LEFT:
                rectF = new RectF(0, -radiusY, result.getWidth() + radiusX, result.getHeight());
                break;
            case BOTTOM_RIGHT:
                rectF = new RectF(-radiusX, -radiusY, result.getWidth(), result.getHeight());
                break;
            case TOP:
                rectF = new RectF(0, 0, result.getWidth(), result.getHeight() + radiusY);
                break;
            case BOTTOM:
                rectF = new RectF(0, -radiusY, result.getWidth(), result.getHeight());
                break;
            case LEFT:
                rectF = new RectF(0, 0, result.getWidth() + radiusX, result.getHeight());
                break;
            case RIGHT:
                rectF = new RectF(-radiusX, 0, result.getWidth(), result.getHeight());
                break;
            case DIAGONAL_FROM_TOP_LEFT:
                // A top band 2*radiusY tall rounds the top-left; the second rectangle drawn later
                // rounds the bottom-right and covers this band's lower curves.
                rectF = new RectF(0, 0, result.getWidth() + radiusX, radiusY * 2);
                break;
            case DIAGONAL_FROM_TOP_RIGHT:
                rectF = new RectF(-radiusX, 0, result.getWidth(), radiusY * 2);
                break;
            default:
                rectF = new RectF(-radiusX, -radiusY, result.getWidth(), result.getHeight());

        }

        canvasLock.lock();

        try {
            Canvas canvas = new Canvas(result);
            canvas.drawRoundRect(rectF,radiusX,radiusY,maskPaint);
            // The diagonal types need a second mask rectangle that starts at radiusY and reaches
            // past the opposite side.
            RectF rectF2 = null;
            switch (cornerType) {
                case DIAGONAL_FROM_TOP_LEFT:
                    rectF2 = new RectF(-radiusX, radiusY, result.getWidth(), result.getHeight());
                    break;
                case DIAGONAL_FROM_TOP_RIGHT:
                    rectF2 = new RectF(0, radiusY, result.getWidth() + radiusX, result.getHeight());
                    break;
                default:
                    break;
            }
            if (rectF2 != null) {
                canvas.drawRoundRect(rectF2, radiusX, radiusY, maskPaint);
            }
            canvas.drawBitmap(toTransform, null, destination, imagePaint);
            releaseCanvas(canvas);
        } finally {
            canvasLock.unlock();
        }

        // As in circleCrop, only a converted copy is pooled.
        if(!toTransform.equals(inBitmap)) {
            pool.put(toTransform);
        }

        return result;
    }


    private static void releaseCanvas(Canvas canvas) {
        canvas.setBitmap((Bitmap)null);
    }

    static {
        maskPaint = new Paint(7);
        // A ReentrantLock serializes drawing only for one device model at API 22; every other
        // device gets DefaultLock.
        canvasLock = "XT1097".equals(Build.MODEL) && Build.VERSION.SDK_INT == 22 ? new ReentrantLock() : new DefaultLock();
        imagePaint = new Paint(7);
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        grayscalePaint = new Paint(7);
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(0.0F);
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(saturation));
    }
}
