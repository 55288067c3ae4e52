/*
 * Starts OSS uploads and routes their progress and outcome back to a caller's UploadListener on
 * the main thread. upload builds a PutObjectRequest for the bucket chosen by type and attaches an
 * UploadProgressListener and an UploadResultCallback that share a one-slot task holder. The
 * listener is registered in a static map keyed by the returned task. The callbacks look it up by
 * that task and post notifier runnables to mainHandler, and the result callback removes the entry
 * so each listener hears one outcome. getClient reuses one OSSClient per user id.
 */
package com.zenvolio.app.network.oss;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.utils.HttpUtil;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app3013.R;

import okhttp3.OkHttpClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OSSManager {
    private static OSSClient ossClient;
    private static long clientUid;
    static Handler mainHandler;
    static OkHttpClient httpClient;

    /**
     * Listener per running task; entries are added in upload, removed on completion or by
     * removeCallback, and only touched under callbackLock.
     */
    private static final Map<OSSAsyncTask, UploadListener> callbacks = new HashMap<>();
    private static final Object callbackLock = new Object();

    private OSSManager() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {}

    /**
     * 上传文件
     * @param uid 用户id
     * @param type 文件类型
     * @param path 文件绝对地址
     * @param objectKey 上传地址
     * @param listener 上传回调
     * @return 异步上传任务
     */
    public static OSSAsyncTask upload(final long uid, int type, String path, String objectKey, final UploadListener<PutObjectRequest, PutObjectResult> listener) {
        // For type 2 only the image bounds are decoded and appended, so a 640x480 file with key
        // "a/b" is stored as "a/b.640x480"; a file that cannot be decoded leaves both bounds at
        // -1, giving ".-1x-1".
        if(type == 2) { //图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            objectKey = objectKey + "." + options.outWidth + "x" + options.outHeight;
        }

        // One-slot holder shared by both callbacks, so they can find the task, which is only known
        // after asyncPutObject returns.
        OSSAsyncTask[] asyncTaskHolder = new OSSAsyncTask[1];

        String bucketName = bucketName(type);
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, path);

        final UploadProgressListener onProgress = new UploadProgressListener(asyncTaskHolder);
        put.setProgressCallback(onProgress);

        final UploadResultCallback onCompleted = new UploadResultCallback(type, asyncTaskHolder);
        // getClient also creates mainHandler, so it has to run before any callback can post to it.
        OSSClient client = getClient(uid);
        OSSAsyncTask<PutObjectResult> asyncTask;
        // The result callback waits on the holder until the task is in slot 0 and its listener is
        // registered, so a task that ends at once (a missing file) still reports to the listener.
        synchronized (asyncTaskHolder) {
            asyncTask = client.asyncPutObject(put, onCompleted);
            asyncTaskHolder[0] = asyncTask;
            setCallback(asyncTaskHolder[0], listener);
        }

        return asyncTask;
    }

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
            url = new URI(ApiUrls.OSS_ENDPOINT);
            String fileHost = url.getHost();
            if (!OSSUtils.isCname(fileHost)) {
                fileHost = bucketName + "." + fileHost;
            }
            if (url.getPort() != -1) {
                fileHost = fileHost + ":" + url.getPort();
            }
            fileUrl = url.getScheme() + "://" + fileHost + "/" + HttpUtil.urlEncode(objectKey, "utf-8");

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return fileUrl;
    }

    private static void initClient(final long uid) {
        /**
         * STS方式
         */
        FederationTokenProvider tokenProvider = new FederationTokenProvider(uid);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxLogSize(15 * 1000);
        // Socket timeout 20 s, connect timeout 30 s, at most 5 requests at once and 2 retries.
        conf.setSocketTimeout(20 * 1000);
        conf.setConnectionTimeout(30 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // An endpoint given by IP address is addressed as "//{key}" with this Host header. Sent
        // through the endpoint as the HTTP proxy, the request line carries the whole URL, so the
        // stand-in reads that path as a path and not as a host.
        URI endpoint = URI.create(ApiUrls.OSS_ENDPOINT);
        conf.setIpWithHeader(endpoint.getAuthority());
        conf.setProxyHost(endpoint.getHost());
        int proxyPort = endpoint.getPort();
        // Without an explicit port the proxy port follows the scheme: 443 for https, 80 otherwise.
        if (proxyPort == -1) {
            proxyPort = "https".equalsIgnoreCase(endpoint.getScheme()) ? 443 : 80;
        }
        conf.setProxyPort(proxyPort);

        ossClient = new OSSClient(AppApplication.getAppContext(), ApiUrls.OSS_ENDPOINT, tokenProvider, conf);
        mainHandler = new Handler(Looper.getMainLooper());

        // Recorded so getClient can tell when a different user needs a new client and token
        // provider.
        clientUid = uid;
    }

    public static void removeCallback(OSSAsyncTask asyncTask) {
        synchronized (callbackLock) {
            EventStats.trackEvent("OSSManager", "removeCallback, asyncTask=" + asyncTask.toString());
            callbacks.remove(asyncTask);
        }
    }

    public static void setCallback(OSSAsyncTask asyncTask, UploadListener callback) {
        synchronized (callbackLock) {
            if (callback != null) {
                // A task that already finished is not registered, so no entry is left that its
                // completion callback would never remove.
                if (asyncTask.isCompleted()) {
                    EventStats.trackEvent("OSSManager", "setCallback, asyncTask is completed, so don't set callback, asyncTask=" + asyncTask);
                } else {
                    EventStats.trackEvent("OSSManager", "setCallback, asyncTask=" + asyncTask + ", callback=" + callback);
                    callbacks.put(asyncTask, callback);
                }
            } else {
                EventStats.trackEvent("OSSManager", "setCallback, callback=null, so remove callback");
                // A null listener unregisters the task; callbackLock is reentrant, so the nested
                // lock in removeCallback does not block.
                removeCallback(asyncTask);
            }
        }
    }

    private static OSSClient getClient(long uid) {
        // A change of uid replaces the client, so later uploads use the new user's credentials.
        if(ossClient == null || clientUid != uid)
            initClient(uid);
        return ossClient;
    }

    public static UploadListener getCallback(OSSAsyncTask task) {
        synchronized (callbackLock) {
            return callbacks.get(task);
        }
    }

    static void initHttpClient() {
        // Double-checked creation keeps one OkHttpClient, with 15 s read, write and connect
        // timeouts, for token requests.
        if(httpClient == null) {
            synchronized (OSSManager.class) {
                if(httpClient == null) {
                    httpClient = new OkHttpClient.Builder()
                            .readTimeout(15L, TimeUnit.SECONDS)
                            .writeTimeout(15L, TimeUnit.SECONDS)
                            .connectTimeout(15L, TimeUnit.SECONDS).build();
                }
            }
        }
    }
}
