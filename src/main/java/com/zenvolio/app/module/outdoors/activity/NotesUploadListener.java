package com.zenvolio.app.module.outdoors.activity;

import com.alibaba.sdk.android.a.b_2;
import com.alibaba.sdk.android.a.d.i;
import com.alibaba.sdk.android.a.d.j;
import com.alibaba.sdk.android.a.d_2;
import com.zenvolio.app.network.oss.UploadListener;

class NotesUploadListener extends UploadListener<i, j> {
    final NotesWriteActivity activity;
    NotesUploadListener(NotesWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(i request, j result, String objectName, String signatureUrl) {
        activity.addUploadedImage(signatureUrl, activity.path);
        activity.imageUrl = signatureUrl;
        activity.submitNote();
    }

    @Override
    public void onFailure(boolean isClientError, i request, b_2 clientException, d_2 serviceException) {
        if (!isClientError) {
            activity.dismissProgress();
            activity.onSaveFailed();
        }
    }
}
