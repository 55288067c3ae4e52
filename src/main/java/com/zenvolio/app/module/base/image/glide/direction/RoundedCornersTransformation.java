/*
 * A Glide transformation that center-crops to the requested size and rounds the corners chosen by
 * a Direction, delegating the drawing to TransformUtils.roundedCorners. The Context and BitmapPool
 * constructors fill the same fields. One radius is used for both axes, and ALL is the default
 * corner type when none is given.
 */
package com.zenvolio.app.module.base.image.glide.direction;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * glide圆角配置
 **/
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Horizontal and vertical corner radii; every constructor sets both to the same value.
     */
    private int radiusX;
    private int radiusY;
    private Direction cornerType;

    public RoundedCornersTransformation(Context context, int radius) {
        this(context, radius, Direction.ALL);
    }

    public RoundedCornersTransformation(Context context, int radius, Direction cornerType) {
        super(context);
        this.radiusX = radius;
        this.radiusY = radius;
        this.cornerType = cornerType;
    }

    public RoundedCornersTransformation(BitmapPool pool, int radius) {
        this(pool, radius, Direction.ALL);
    }

    public RoundedCornersTransformation(BitmapPool pool, int radius, Direction cornerType) {
        super(pool);
        this.radiusX = radius;
        this.radiusY = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformUtils.roundedCorners(pool, toTransform, outWidth, outHeight, radiusX, radiusY, cornerType);
    }

    @Override
    public String getId() {
        // The key includes both radii and the corner type, so each combination is cached
        // separately.
        return "RoundedCornersTransformation.com.zenvolio.app.util.glide(radiusX=" + radiusX
                + "radiusY" + radiusY
                + ",cornerType=" + cornerType.name() + ")";
    }
}
