package com.zenvolio.app.util;

import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

/**
 * How far a photo must be turned to stand upright, from its EXIF orientation.
 */
public class ImageRotationUtils {

    /** 0, 90, 180 or 270 degrees clockwise; 0 when the file has no orientation or cannot be read. */
    public static int getRotation(Uri uri) {
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
