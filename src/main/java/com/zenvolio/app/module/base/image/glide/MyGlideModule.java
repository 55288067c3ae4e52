/*
 * Configures Glide. Network loads of GlideUrl go through one shared OkHttp client. The builder
 * gets ARGB_8888 decoding, memory cache and bitmap pool sizes from Glide's own
 * MemorySizeCalculator (the imported one, not the same-named class in this package), an internal
 * disk cache and a view tag id.
 */
package com.zenvolio.app.module.base.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.zenvolio.app3013.R;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * glide配置
 **/
public class MyGlideModule implements GlideModule {
    private static OkHttpClient httpClient;

    /**
     * Double-checked locking builds the static client once, with 15-second read and connect
     * timeouts; the outer check skips the lock after creation. The Stetho interceptor is loaded by
     * reflection so the build works without that library. If loading fails, the error is printed
     * and the client is built without it.
     */
    private OkHttpClient buildOkHttpClient() {
        if (httpClient == null) {
            synchronized (MyGlideModule.class) {
                if (httpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(15L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS);
                    try {
                        builder.addInterceptor((Interceptor) Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor").newInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpClient = builder.build();
                }
            }
        }

        return httpClient;
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new Factory(buildOkHttpClient()));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        // 365 MiB, that is 382,730,240 bytes, stored in a folder named glide_disk_cache under the
        // app's internal cache directory.
        int diskCacheSize = 1024 * 1024 * 365;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_disk_cache", diskCacheSize));
        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize));
        // With a tag id set, Glide stores its request under that id, which leaves each view's
        // plain tag free.
        ViewTarget.setTagId(R.id.glide_view_tag_id);
    }
}
