/*
 * Derives a memory cache size and a bitmap pool size from the screen area and the app's memory
 * class. The targets are 16 bytes per screen pixel for the cache and 12 for the pool. If their sum
 * exceeds the cap from getMaxSize, the cap is split 4:3 between cache and pool instead.
 */
package com.zenvolio.app.module.base.image.glide;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public class MemorySizeCalculator {
    private static final float LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.25F;
    private static final float HIGH_MEMORY_MAX_SIZE_MULTIPLIER = 0.33F;
    private final int bitmapPoolSize;
    private final int memoryCacheSize;
    private final Context context;

    public MemorySizeCalculator(Context context) {
        this(context, (ActivityManager) context.getSystemService("activity"), new DisplayMetricsSizeProvider(context.getResources().getDisplayMetrics()));
    }

    MemorySizeCalculator(Context context, ActivityManager activityManager, SizeProvider sizeProvider) {
        this.context = context;
        int maxSize = getMaxSize(activityManager);
        // For example, 1080x1920 is 2,073,600 pixels, giving 33,177,600 for the cache and
        // 24,883,200 for the pool, or 58,060,800 together. With a 128 MB memory class the cap is
        // about 44.3 million, so each seventh is about 6.33 million; the cache gets about 25.3
        // million and the pool about 19.0 million.
        int screenSize = sizeProvider.getWidth() * sizeProvider.getHeight();
        int targetMemoryCacheSize = 4 * screenSize * 4;
        int targetBitmapPoolSize = 4 * screenSize * 3;
        int targetMemoryCacheAndBitmapSize = targetMemoryCacheSize + targetBitmapPoolSize;
        if(targetMemoryCacheAndBitmapSize <= maxSize) {
            this.memoryCacheSize = targetMemoryCacheSize;
            this.bitmapPoolSize = targetBitmapPoolSize;
        } else {
            int part = Math.round((float)maxSize / 7.0F);
            this.memoryCacheSize = 4 * part;
            this.bitmapPoolSize = 3 * part;
        }

    }

    /**
     * Caps use at a quarter of the memory class on low-memory devices and at 33 percent otherwise.
     */
    private static int getMaxSize(ActivityManager activityManager) {
        int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        float maxSizeMultiplier = isLowMemoryDevice(activityManager)?LOW_MEMORY_MAX_SIZE_MULTIPLIER:HIGH_MEMORY_MAX_SIZE_MULTIPLIER;
        return Math.round((float)memoryClassBytes * maxSizeMultiplier);
    }

    /**
     * Before API 11 every device counts as low-memory, from API 11 to 18 none do, and from API 19
     * the system's isLowRamDevice decides.
     */
    @TargetApi(19)
    private static boolean isLowMemoryDevice(ActivityManager activityManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        } else {
            return activityManager.isLowRamDevice();
        }
    }

    public int getBitmapPoolSize() {
        return this.bitmapPoolSize;
    }

    public int getMemoryCacheSize() {
        return this.memoryCacheSize;
    }
}
