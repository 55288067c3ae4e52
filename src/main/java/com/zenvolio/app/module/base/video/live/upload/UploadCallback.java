/*
 * Receives OSS upload events for the head item of an UploadQueuedThread and relays them. A failure
 * is reported and turns the head item back to waiting. Progress is forwarded with the item's room
 * number and index. Success stores the URL on the item, marks it uploaded, deletes the local file
 * for file type 3, then calls the room hooks. Each branch reads the item through peekTask, so it
 * relies on the uploading item still being first in the queue.
 */
package com.zenvolio.app.module.base.video.live.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.network.oss.UploadListener;

public class UploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    /**
     * May be null; each handler checks it, so without an uploader the callback only reports
     * events.
     */
    private UploadQueuedThread uploader;

    public UploadCallback(UploadQueuedThread uploader) {
        this.uploader = uploader;
    }

    private void notifyFailure() {
        EventStats.trackEvent("UploadCallBack", "handleUploadFailure");


        if (uploader != null) {
            uploader.onTaskFailed();
        }
    }

    @Override
    public void onFailure(boolean isCallbackException, PutObjectRequest request, ClientException clientException,
                          ServiceException serviceException) {
        // Client and service exceptions are checked separately, since either, both or neither may
        // be given; every path ends in notifyFailure.
        if (clientException != null) {
            // 本地异常如网络异常等
            EventStats.trackEvent("UploadCallBack", "uploadFile onFailure, clientException="
                    + clientException.getMessage());
        }
        if (serviceException != null) {
            // 服务异常
            EventStats.trackEvent("UploadCallBack", "uploadFile onFailure, ErrorCode="
                    + serviceException.getErrorCode() + " RequestId=" + serviceException.getRequestId() + " HostId="
                    + serviceException.getHostId() + " RawMessage=" + serviceException.getRawMessage());
        }

        notifyFailure();
    }

    @Override
    public void onProgress(PutObjectRequest request, final long currentSize,
                           final long totalSize) {
        if (uploader != null) {
            final LiveUploadItem task = uploader.peekTask();
            if (task != null) {
                final String roomNo = task.getRoomNo();
                final int index = task.getIndex();
                onRoomProgress(currentSize, totalSize, index);
                onRoomProgressDetail(currentSize, totalSize, roomNo, index);
            }
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String remotePath, String url) {
        EventStats.trackEvent("UploadCallBack", "uploadFile onSuccess, path=" + request.getUploadFilePath() + " url=" + url);
        if (uploader != null) {
            LiveUploadItem task = uploader.peekTask();
            if (task != null) {
                // The URL, not remotePath, is stored, because notifyServerTsUploaded and
                // notifyServerCoverUploaded later send task.getRemotePath() to the server.
                task.setRemotePath(url);
                // Room number, index, path and type are read before onTaskUploaded wakes the
                // upload thread, which may then remove this item from the queue.
                String roomNo = task.getRoomNo();
                int index = task.getIndex();
                String filepath = task.getFilePath();
                int fileType = task.getFileType();
                uploader.onTaskUploaded();

                if (fileType == 3) {
                    BaseUtils.executeAsyncTask(new DeleteFileTask(this, filepath));
                }

                onRoomSuccess(remotePath, url);
                onRoomSuccessDetail(remotePath, url, roomNo, index);
            }
        }
    }

    /**
     * The four room hooks are empty so a subclass overrides only the ones it needs; the Detail
     * variants add room number and index.
     */
    public void onRoomSuccess(String remotePath, String url) {
    }

    public void onRoomSuccessDetail(String remotePath, String url, String roomNo, int index) {
    }

    public void onRoomProgress(long currentSize, long totalSize, int index) {
    }

    public void onRoomProgressDetail(long currentSize, long totalSize, String roomNo, int index) {
    }
}
