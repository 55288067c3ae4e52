/*
 * Holds one row of the upload list: a room, its upload progress in per mille and its remaining
 * size in MB. Progress and size are written by UploadProgressListener and read by the adapter.
 */
package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.database.bean.LiveRoom;

public class UploadItem {

    private LiveRoom room;
    private int uploadProgress;
    private float fileLength;
    /**
     * Set only by the constructors; it stays false unless the two-argument form passes true.
     */
    private boolean fromLocal;

    public UploadItem(LiveRoom room) {
        this(room, false);
    }

    public UploadItem(LiveRoom room, boolean fromLocal) {
        this.room = room;
        this.fromLocal = fromLocal;
    }

    public LiveRoom getRoom() {
        return room;
    }

    public void setFileLength(float mLength) {
        this.fileLength = mLength;
    }

    public void setUploadProgress(int mProgress) {
        this.uploadProgress = mProgress;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public float getFileLength() {
        return fileLength;
    }

}
