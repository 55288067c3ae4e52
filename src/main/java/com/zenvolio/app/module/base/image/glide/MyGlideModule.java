package com.zenvolio.app.module.base.image.glide;

import android.content.Context;

import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.b.a.i;
import com.bumptech.glide.load.b.b.n;
import com.bumptech.glide.load.c.e_2;
import com.zenvolio.app3013.R;

import d.am;
import d.ap;
import d.ar;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * glide配置
 **/
public class MyGlideModule implements com.bumptech.glide.e.a_2 {
    private static ap httpClient;

    /**
     * One client is shared by all instances; the second null check inside the lock keeps it from
     * being built twice.
     */
    private ap buildOkHttpClient() {
        if (httpClient == null) {
            synchronized (MyGlideModule.class) {
                if (httpClient == null) {
                    ar builder = new ar().b(15L, TimeUnit.SECONDS).a(15L, TimeUnit.SECONDS);
                    try {
                        // Loaded by name so this works without the Stetho library; when it is
                        // absent, the exception is only printed and the client is built without
                        // it.
                        builder.a((am) Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor").newInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpClient = builder.a();
                }
            }
        }

        return httpClient;
    }

    @Override
    public void a(Context context, k glide) {
        glide.a(e_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2(buildOkHttpClient()));
    }

    @Override
    public void a(Context context, l builder) {
        builder.a(com.bumptech.glide.load.a_2.PREFER_ARGB_8888);
        // Pool and memory cache sizes come from screen size and heap class; see
        // MemorySizeCalculator.
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        // 1024 * 1024 * 365 = 382,730,240 bytes, within int range.
        int diskCacheSize = 1024 * 1024 * 365;
        builder.a(new com.bumptech.glide.load.b.b.l(context, "glide_disk_cache", diskCacheSize));
        builder.a(new n(defaultBitmapPoolSize));
        builder.a(new i(defaultMemoryCacheSize));
        com.bumptech.glide.g.b.l.a(R.id.glide_view_tag_id);
    }
}
