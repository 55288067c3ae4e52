package com.zenvolio.app.network.oss;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.a.d.i;
import com.alibaba.sdk.android.a.d.j;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app3013.R;

import d.ap;
import d.ar;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OSSManager {
    private static com.alibaba.sdk.android.a.c_2 ossClient;
    private static long clientUid;
    static Handler mainHandler;
    static ap httpClient;

    private static final Map<com.alibaba.sdk.android.a.c.d_2, UploadListener> callbacks = new HashMap<>();
    private static final Object callbackLock = new Object();

    private OSSManager() {
    }

    /**
     * 上传文件
     * @param uid 用户id
     * @param type 文件类型
     * @param path 文件绝对地址
     * @param objectKey 上传地址
     * @param listener 上传回调
     * @return 异步上传任务
     */
    public static com.alibaba.sdk.android.a.c.d_2 upload(final long uid, int type, String path, String objectKey, final UploadListener<i, j> listener) {
        // For images the pixel size is appended to the key, e.g. key "a/b" with a 640x480 file
        // becomes "a/b.640x480". Only the bounds are decoded, so no bitmap is held in memory.
        if(type == 2) { //图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            objectKey = objectKey + "." + options.outWidth + "x" + options.outHeight;
        }

        // The one-slot array lets the progress and result callbacks, built before the task exists,
        // read the task from slot 0 when they fire.
        com.alibaba.sdk.android.a.c.d_2[] asyncTaskHolder = new com.alibaba.sdk.android.a.c.d_2[1];

        String bucketName = bucketName(type);
        i put = new i(bucketName, objectKey, path);

        final UploadProgressListener onProgress = new UploadProgressListener(asyncTaskHolder);
        put.a(onProgress);

        final UploadResultCallback onCompleted = new UploadResultCallback(type, asyncTaskHolder);
        com.alibaba.sdk.android.a.c_2 client = getClient(uid);
        com.alibaba.sdk.android.a.c.d_2<j> asyncTask = client.a(put, onCompleted);
        asyncTaskHolder[0] = asyncTask;

        // Registered after the task starts. setCallback drops the listener if the task already
        // reports b() as true.
        setCallback(asyncTaskHolder[0], listener);

        return asyncTask;
    }

    /**
     * 1 selects the audio bucket, 2 the image bucket, and any other value the video bucket.
     */
    public static String bucketName(int type) {
        if(type == 1)
            return AppApplication.getAppContext().getString(R.string.bucket_name_audio); //音频oss
        else if(type == 2)
            return AppApplication.getAppContext().getString(R.string.bucket_name_image); //图片oss
        else
            return AppApplication.getAppContext().getString(R.string.bucket_name_video); //视频oss
    }

    public static String buildFileUrl(String bucketName, String objectKey) {
        URI url = null;
        String fileUrl = null;
        try {
            url = new URI("https://oss-cn-shenzhen.aliyuncs.com");
            String fileHost = url.getHost();
            if (!com.alibaba.sdk.android.a.b.b.g.b(fileHost)) {
                fileHost = bucketName + "." + fileHost;
            }
            fileUrl = url.getScheme() + "://" + fileHost + "/" + com.alibaba.sdk.android.a.b.b.c_2.a(objectKey, "utf-8");

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // This is null only when the URI constructor throws.
        return fileUrl;
    }

    private static void initClient(final long uid) {
        /**
         * STS方式
         */
        FederationTokenProvider tokenProvider = new FederationTokenProvider(uid);

        com.alibaba.sdk.android.a.a_2 conf = new com.alibaba.sdk.android.a.a_2();
        conf.d(15 * 1000);
        conf.b(20 * 1000);
        conf.c(30 * 1000);
        conf.a(5);
        conf.e(2);

        ossClient = new com.alibaba.sdk.android.a.c_2(AppApplication.getAppContext(), "https://oss-cn-shenzhen.aliyuncs.com", tokenProvider, conf);
        // mainHandler exists only after the first getClient call. All listener posts go through
        // it.
        mainHandler = new Handler(Looper.getMainLooper());

        // Kept so that getClient rebuilds the client when another uid uploads.
        clientUid = uid;
    }

    public static void removeCallback(com.alibaba.sdk.android.a.c.d_2 asyncTask) {
        synchronized (callbackLock) {
            EventStats.trackEvent("OSSManager", "removeCallback, asyncTask=" + asyncTask.toString());
            callbacks.remove(asyncTask);
        }
    }

    /**
     * A null callback unregisters the task. The lock is reentrant, so the nested removeCallback
     * call takes it again without blocking.
     */
    public static void setCallback(com.alibaba.sdk.android.a.c.d_2 asyncTask, UploadListener callback) {
        synchronized (callbackLock) {
            if (callback != null) {
                if (asyncTask.b()) {
                    EventStats.trackEvent("OSSManager", "setCallback, asyncTask is completed, so don't set callback, asyncTask=" + asyncTask);
                } else {
                    EventStats.trackEvent("OSSManager", "setCallback, asyncTask=" + asyncTask + ", callback=" + callback);
                    callbacks.put(asyncTask, callback);
                }
            } else {
                EventStats.trackEvent("OSSManager", "setCallback, callback=null, so remove callback");
                removeCallback(asyncTask);
            }
        }
    }

    private static com.alibaba.sdk.android.a.c_2 getClient(long uid) {
        // There is one shared client. A different uid replaces it, along with its token provider.
        if(ossClient == null || clientUid != uid)
            initClient(uid);
        return ossClient;
    }

    public static UploadListener getCallback(com.alibaba.sdk.android.a.c.d_2 task) {
        synchronized (callbackLock) {
            return callbacks.get(task);
        }
    }

    static void initHttpClient() {
        // Built once and shared by token requests, with all three timeouts set to 15 seconds.
        if(httpClient == null) {
            synchronized (OSSManager.class) {
                if(httpClient == null) {
                    httpClient = new ar()
                            .b(15L, TimeUnit.SECONDS)
                            .c(15L, TimeUnit.SECONDS)
                            .a(15L, TimeUnit.SECONDS).a();
                }
            }
        }
    }
}
