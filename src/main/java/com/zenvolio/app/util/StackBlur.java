package com.zenvolio.app.util;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap for frosted backgrounds. Each pixel becomes the triangle-weighted mean of the
 * pixels up to radius away, row by row and then column by column (two box passes each way).
 */
public class StackBlur {

    /**
     * Returns the blurred bitmap: the given one when canReuseInBitmap and it is mutable,
     * otherwise a copy. A radius below 1 leaves the pixels as they are.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable()
                ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius / 2);
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                boxBlur(pixels, y * w, 1, w, r);
            }
            for (int x = 0; x < w; x++) {
                boxBlur(pixels, x, w, h, r);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Box-blurs the n pixels at start, start + step, …, edges repeated. */
    private static void boxBlur(int[] pixels, int start, int step, int n, int r) {
        int[] line = new int[n];
        for (int i = 0; i < n; i++) {
            line[i] = pixels[start + i * step];
        }
        int div = 2 * r + 1;
        for (int i = 0; i < n; i++) {
            int a = 0, red = 0, green = 0, blue = 0;
            for (int k = -r; k <= r; k++) {
                int p = line[Math.min(n - 1, Math.max(0, i + k))];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                green += (p >> 8) & 0xFF;
                blue += p & 0xFF;
            }
            pixels[start + i * step] = (a / div) << 24 | (red / div) << 16 | (green / div) << 8 | (blue / div);
        }
    }
}
