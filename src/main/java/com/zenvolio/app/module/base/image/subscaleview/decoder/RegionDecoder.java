package com.zenvolio.app.module.base.image.subscaleview.decoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

/**
 * Decodes parts of an image on demand rather than the whole bitmap. init must succeed before
 * decodeRegion is used, and recycle releases what init acquired.
 */
public interface RegionDecoder {
    /**
     * Initialise the decoder and return the dimensions of the image.
     */
    Point init(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;

    /**
     * Decode a region of the image with the given sample size.
     */
    Bitmap decodeRegion(Rect sRect, int sSampleSize);

    /**
     * Whether this decoder is ready to decode.
     */
    boolean isReady();

    /**
     * Release any resources in use.
     */
    void recycle();
}
