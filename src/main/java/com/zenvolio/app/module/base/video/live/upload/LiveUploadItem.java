/*
 * Extends the stored LiveUploadTask record with in-memory upload status: the OSS upload handle,
 * the remote path, an UploadState and the callback to notify. The constructor fills the record
 * fields through the inherited setters. The handle, remote path and state are only filled in later
 * through their setters.
 */
package com.zenvolio.app.module.base.video.live.upload;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.zenvolio.app.database.bean.LiveUploadTask;

public class LiveUploadItem extends LiveUploadTask {
    private OSSAsyncTask ossResult;
    private String remotePath;
    /**
     * Every new item starts as WAITING until setState moves it on.
     */
    private UploadState state = UploadState.WAITING;
    private UploadCallback room;

    public LiveUploadItem(long uid, long rid, long iid, int type, int index, String roomNo, String filePath, int duration, int currentTotalVideoDuration, long fileLength, long currentTotalVideoFileLength, UploadCallback room) {
        setUid(uid);
        setRid(rid);
        setIid(iid);
        setFileType(type);
        setRoomNo(roomNo);
        setFilePath(filePath);
        setDuration(duration);
        setCurrentTotalVideoDuration(currentTotalVideoDuration);
        setFileLength(fileLength);
        setCurrentTotalVideoFileLength(currentTotalVideoFileLength);
        this.room = room;
        // Only file type 3 keeps the given index; every other type stores -1. For example, type 1
        // with index 5 is saved with index -1.
        if (type == 3) {
            setIndex(index);
        } else {
            setIndex(-1);
        }
    }

    public UploadState getState() {
        return this.state;
    }

    public void setOssResult(OSSAsyncTask ossResult) {
        this.ossResult = ossResult;
    }

    public void setCallback(UploadCallback uploadCallback) {
        this.room = uploadCallback;
    }

    public void setState(UploadState uploadState) {
        this.state = uploadState;
    }

    public void setRemotePath(String str) {
        this.remotePath = str;
    }

    public UploadCallback getCallback() {
        return this.room;
    }

    public OSSAsyncTask getOssResult() {
        return this.ossResult;
    }

    public String getRemotePath() {
        return this.remotePath;
    }
}
