/*
 * Links image compression to upload: once compression finishes, the first compressed path is
 * handed to the activity's upload for this message.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.image.compress.CompressCallback;

class ImageSelectCallback implements CompressCallback {
    final MessageObj messageObj;
    final ChatActivity activity;

    ImageSelectCallback(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.messageObj = messageObj;
    }

    @Override
    public void onCompressed(String[] strArr, String[] strArr2) {
        // Only the first entry of the first array is read, so one image goes per message; the
        // second array is not used.
        this.activity.uploadImageFile(this.messageObj, strArr[0]);
    }
}
