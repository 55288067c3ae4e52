/*
 * Continues the announcement flow after image compression by passing the text, the first
 * compressed file and the first source file to the activity's upload.
 */
package com.zenvolio.app.module.base.circle.activity;

import com.zenvolio.app.module.base.image.compress.CompressCallback;

class CircleAnnouncementUploadCallback implements CompressCallback {
    final CircleAnnouncementWriteActivity activity;
    final String content;

    CircleAnnouncementUploadCallback(CircleAnnouncementWriteActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onCompressed(String[] sources, String[] results) {
        // No upload starts once the activity is finishing. Only index 0 is read, so extra images
        // are ignored and empty arrays would throw ArrayIndexOutOfBoundsException.
        if (!activity.isFinishing()) {
            activity.uploadToOss(content, results[0], sources[0]);
        }
    }
}
