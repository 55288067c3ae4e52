package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no package registry serves; a
 * sign-in and share service is not rebuilt here, and no Weibo app or server is reachable.
 * The picture of a share.
 */
public class ImageObject {

    public Bitmap image;

    public void setImageObject(Bitmap image) {
        this.image = image;
    }
}
