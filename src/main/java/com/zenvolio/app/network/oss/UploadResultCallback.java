package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.a.d.i;
import com.alibaba.sdk.android.a.d.j;
import com.zenvolio.app.util.EventStats;

/**
 * Turns the upload outcome into a URL or error, removes the listener from the map, and delivers to
 * it once on the main thread.
 */
final class UploadResultCallback implements com.alibaba.sdk.android.a.a.a_2<i, j> {

        final int type;
        final com.alibaba.sdk.android.a.c.d_2[] callbackHolder;

        UploadResultCallback(int type, com.alibaba.sdk.android.a.c.d_2[] callbackHolder) {
            this.type = type;
            this.callbackHolder = callbackHolder;
        }

        @Override
        public void a(i request, j result) {
            // request.a() and request.c() are used as the bucket and object key.
            String fileUrl = OSSManager.buildFileUrl(request.a(), request.c());
            if(type == 2) //图片
                fileUrl = fileUrl.replaceFirst("\\.oss-cn", ".img-cn");
            EventStats.trackEvent("OSSManager", "uploadFile onSuccess, path=" + request.d() + " url=" + fileUrl);
            // The listener is read before removal, so it still gets this result. Later progress
            // lookups find nothing.
            final UploadListener callback = OSSManager.getCallback(callbackHolder[0]);
            OSSManager.removeCallback(callbackHolder[0]);
            if (callback != null) {
                OSSManager.mainHandler.post(new SuccessNotifier(this, callback, request, result, fileUrl));
            }
        }

    @Override
        public void a(final i request,
                             final com.alibaba.sdk.android.a.b_2 clientError,
                             final com.alibaba.sdk.android.a.d_2 serviceError) {

    // Either error may be null, and each is logged only when present.
    if (clientError != null) {
        EventStats.trackEvent("OSSManager", "uploadFile onFailure, " + clientError.getCause() + " message=" + clientError.getMessage());
    }
    if (serviceError != null) {
        EventStats.trackEvent("OSSManager", "uploadFile onFailure, serviceException, ErrorCode=" + serviceError.b() + " RequestId=" + serviceError.c() + " HostId=" + serviceError.d() + " RawMessage=" + serviceError.e());
    }
    final UploadListener callback = OSSManager.getCallback(callbackHolder[0]);

    OSSManager.removeCallback(callbackHolder[0]);
    if (callback != null) {
        OSSManager.mainHandler.post(new FailureNotifier(this, callback, request, clientError, serviceError));
    }
}
}
