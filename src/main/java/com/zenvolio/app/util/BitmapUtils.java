package com.zenvolio.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.zenvolio.app.config.AppPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Loads, saves and shapes bitmaps for sharing and publishing.
 */
public class BitmapUtils {

    /**
     * The image at an http(s) URL or a local path, or null when it cannot be loaded. Blocks: call
     * it off the main thread.
     */
    public static Bitmap decodeBitmap(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url.replace("file://", ""));
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Saves bitmap as a JPEG named name + ".jpg" in AppPaths.IMAGE_DIR; returns its path, or null
     * for a null bitmap or a failed write.
     */
    public static String saveBitmap(String name, Bitmap bitmap) {
        return saveBitmap(AppPaths.IMAGE_DIR, name + ".jpg", bitmap);
    }

    /**
     * Saves bitmap as dir + fileName (fileName may hold sub-folders), PNG when the name ends in
     * ".png" and JPEG otherwise; returns the path, or null for a null bitmap or a failed write.
     */
    public static String saveBitmap(String dir, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(dir, fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /** The largest centred circle of bitmap, transparent outside. */
    public static Bitmap toCircle(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        canvas.translate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        paint.setShader(shader);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, size / 2f, paint);
        return result;
    }
}
