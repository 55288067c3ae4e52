/*
 * Binder that holds an UploadService and returns it from getService, so a caller in the same
 * process can reach the service object.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.os.Binder;

public class UploadBinder extends Binder {
    final UploadService service;

    public UploadBinder(UploadService uploadService) {
        this.service = uploadService;
    }

    public UploadService getService() {
        return this.service;
    }
}
