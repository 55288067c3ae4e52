/*
 * Callback with two events: onUploaded receives a string for an upload, and
 * onAllLiveUploadComplete marks that the live uploads are done.
 */
package com.zenvolio.app.module.base.video.live.upload;

public interface UploadListener {
    void onUploaded(String obj);

    void onAllLiveUploadComplete();
}
