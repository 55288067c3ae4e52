/*
 * A Glide transformation that crops a bitmap into a circle by delegating to
 * TransformUtils.circleCrop. The output is a square sized to the smaller requested side.
 */
package com.zenvolio.app.module.base.image.glide.direction;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCrop extends BitmapTransformation {
    public CircleCrop(Context context) {
        super(context);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformUtils.circleCrop(pool,toTransform,outWidth,outHeight);
    }

    @Override
    public String getId() {
        // A fixed key that Glide uses to tell this transformation's cached results apart from
        // others.
        return "CircleCropTransformation.com.zenvolio.app.util.glide";
    }
}
