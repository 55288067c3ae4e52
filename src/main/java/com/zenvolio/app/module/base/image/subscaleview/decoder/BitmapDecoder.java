/*
 * Contract for decoding an image at a URI into one Bitmap, using the given context.
 */
package com.zenvolio.app.module.base.image.subscaleview.decoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public interface BitmapDecoder {

    Bitmap decode(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
