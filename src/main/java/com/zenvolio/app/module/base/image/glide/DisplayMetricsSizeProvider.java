/*
 * Supplies the screen width and height in pixels from DisplayMetrics to code that needs a
 * SizeProvider, such as MemorySizeCalculator when it sizes caches by screen area.
 */
package com.zenvolio.app.module.base.image.glide;

import android.util.DisplayMetrics;

class DisplayMetricsSizeProvider implements SizeProvider {
    private final DisplayMetrics displayMetrics;

    public DisplayMetricsSizeProvider(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    @Override
    public int getWidth() {
        return this.displayMetrics.widthPixels;
    }

    @Override
    public int getHeight() {
        return this.displayMetrics.heightPixels;
    }
}
