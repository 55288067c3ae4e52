package com.zenvolio.app.module.base.image.glide.direction;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.b.a.e_2;
import com.bumptech.glide.load.resource.bitmap.d_2;

public class CircleCrop extends d_2 {
    public CircleCrop(Context context) {
        super(context);
    }

    @Override
    public Bitmap a(e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformUtils.circleCrop(pool,toTransform,outWidth,outHeight);
    }

    @Override
    public String a() {
        // Contains no parameters, so every instance returns the same string.
        return "CircleCropTransformation.com.zenvolio.app.util.glide";
    }
}
