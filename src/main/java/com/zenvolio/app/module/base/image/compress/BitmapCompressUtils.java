/*
 * Shrinks photo files into JPEG copies in a temp folder on a background thread. compressImages
 * hands the paths to CompressTask, which calls compressImage once per path, in order.
 * compressImage reads the image bounds and uses isLargeImage and calculateInSampleSize to pick a
 * JPEG quality and a sample size. It then writes the copy and records the rotation as an EXIF
 * orientation tag. If the file cannot be decoded, or opening the output fails, the original path
 * is returned instead of a copy.
 */
package com.zenvolio.app.module.base.image.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;

import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.ImageRotationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCompressUtils {

    /**
     * Width and height are swapped first for 90 or 270 rotations, so the test applies to the
     * upright picture. An image counts as large only if it is at least 400 wide, at least twice
     * maxHeight tall, and has an integer height/width ratio of 3 or more. For example, 1080x4000
     * gives 4000/1080 = 3, so it is large, while 1080x3000 fails the 3840 height floor.
     */
    private static boolean isLargeImage(int width, int height, int maxHeight, int rotation) {
        if (rotation == 90 || rotation == 270) {
            width += height;
            height = width - height;
            width -= height;
        }
        if (width < 400 || height < maxHeight * 2) {
            return false;
        }
        if (height / width >= 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Large images get quality 20 and all others get 40.
     */
    private static int getCompressQuality(int width, int height, int maxHeight, int rotation) {
        int quality;
        if (isLargeImage(width, height, maxHeight, rotation)) {
            quality = 20;
        } else {
            quality = 40;
        }
        return quality;
    }

    public static AsyncTask compressImages(String[] photos, CompressCallback compressCallback) {
        CompressTask compressTask = new CompressTask(photos, compressCallback);
        // Each call makes its own single-thread executor. Shutting it down right after submitting
        // lets the queued task finish but refuses new work, so the thread ends once compression is
        // done.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        AsyncTask task = compressTask.executeOnExecutor(executor);
        executor.shutdown();
        return task;
    }

    static String compressImage(String imagePath) {
        final long startTime = System.currentTimeMillis();
        final File file = new File(imagePath);
        file.length();
        // The temp name is the source path with slashes removed plus "_temp", so
        // /sdcard/DCIM/a.jpg becomes sdcardDCIMa.jpg_temp and the same source always maps to the
        // same output file.
        final String fileName = file.getPath().replaceAll("/", "") + "_temp";
        File folder = new File(AppPaths.IMAGE_TEMP_DIR);
        if (!folder.exists()
                || !folder.isDirectory()) {
            folder.mkdirs();
        }
        final File newImageFile = folder;
        String result = imagePath;
        final int maxWidth = 1080;
        final int maxHeight = 1920;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int rotation = ImageRotationUtils.getRotation(Uri.fromFile(file));
        // Quality and sample size both come from the bounds read above, before any pixels are
        // decoded.
        int quality = getCompressQuality(width, height, maxHeight, rotation);
        options.inSampleSize = calculateInSampleSize(width, height, maxWidth, maxHeight, rotation);
        boolean finish = false;
        FileOutputStream fos = null;
        // The loop repeats until finished. An OutOfMemoryError doubles inSampleSize and tries
        // again, while success, an undecodable file or an IOException ends the loop.
        while (!finish) {
            try {
                EventStats.trackEvent("BitmapCompressUtils","compress path="+imagePath);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                // A null bitmap means the file could not be decoded, so the loop ends and result
                // stays the original path.
                if (bitmap == null) {
                    finish = true;
                    continue;
                }
                File outputFile = new File(newImageFile, fileName);
                // Any earlier copy from the same source is removed before writing.
                if (outputFile.exists() && !outputFile.isDirectory()) {
                    outputFile.delete();
                }
                fos = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                result = outputFile.getAbsolutePath();
                // The decoded pixels are not rotated and the new JPEG carries no EXIF from the
                // source, so the rotation is written back as an orientation tag. Values other than
                // 90, 180 or 270 become ORIENTATION_NORMAL. If writing the tag fails, the error is
                // only logged and the copy's path is still returned.
                if (rotation != 0) {
                    int orientation;
                    switch (rotation) {
                        case 90:
                            orientation = ExifInterface.ORIENTATION_ROTATE_90;
                            break;
                        case 180:
                            orientation = ExifInterface.ORIENTATION_ROTATE_180;
                            break;
                        case 270:
                            orientation = ExifInterface.ORIENTATION_ROTATE_270;
                            break;
                        default:
                            orientation = ExifInterface.ORIENTATION_NORMAL;
                            break;
                    }

                    try {
                        ExifInterface newExif = new ExifInterface(result);
                        newExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
                        newExif.saveAttributes();
                    } catch (Exception e) {
                        EventStats.trackEvent("BitmapCompressUtils","compress saveAttributes exception="+e.getMessage());
                    }
                }
                bitmap.recycle();
                finish = true;
            } catch (OutOfMemoryError e) {
                // 内存不足时加大采样率后重试
                options.inSampleSize *= 2;
                EventStats.trackEvent("BitmapCompressUtils","compress OutOfMemoryError time="+(System.currentTimeMillis() - startTime)+" path="+imagePath);
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                finish = true;
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Large images, as isLargeImage judges them, start at sample size 1. Otherwise the sides are
     * swapped for a 90 or 270 rotation, and the sample size doubles while half of either side
     * divided by it still exceeds its bound. For example, 4000x3000 at rotation 0 has half sizes
     * 2000 and 1500; 2000 > 1080 gives 2, then 1000 and 750 fit, so the result is 2 and a
     * 2000x1500 decode.
     */
    private static int calculateInSampleSize(int width, int height, int maxWidth, int maxHeight, int rotation) {
        int inSampleSize = 1;
        if (!isLargeImage(width, height, maxHeight, rotation)) {
            if (rotation == 90
                    || rotation == 270) {
                width += height;
                height = width - height;
                width -= height;
            }
            if (height > maxHeight || width > maxWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;
                for (; halfHeight / inSampleSize > maxHeight || halfWidth / inSampleSize > maxWidth; inSampleSize = inSampleSize * 2) {
                }
            }
        }
        return inSampleSize;
    }
}
