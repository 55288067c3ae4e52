/*
 * Links image compression to upload for a comment: when compression finishes, it starts the OSS
 * upload chain at index 0 with the captured comment fields, unless the activity is already
 * finishing.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.util.EventStats;

import java.util.ArrayList;

class CompressCallback implements com.zenvolio.app.module.base.image.compress.CompressCallback {
    final OrderCommentActivity activity;
    final ArrayList items;
    final long iid;
    final long rid;
    final String content;
    final int type;
    final int flag;
    final String property;

    CompressCallback(OrderCommentActivity activity, ArrayList items, long iid, long rid, String content, int type, int flag, String property) {
        this.activity = activity;
        this.items = items;
        this.iid = iid;
        this.rid = rid;
        this.content = content;
        this.type = type;
        this.flag = flag;
        this.property = property;
    }

    @Override
    public void onCompressed(String[] compressFiles, String[] keys) {
        EventStats.trackEvent("OrderCommentActivity", "compress image success");
        // Compression reports back later, so the activity may already be closing; in that case it
        // logs the event and stops before any upload.
        if (activity.isFinishing()) {
            EventStats.trackEvent("OrderCommentActivity", "activity is finishing");
            return;
        }
        // Index 0 starts the sequence, which OssUploadCallback moves forward by calling
        // uploadOssImage with index + 1.
        activity.uploadOssImage(keys, compressFiles, 0, items, iid, rid, content, type, flag, property);
    }
}
