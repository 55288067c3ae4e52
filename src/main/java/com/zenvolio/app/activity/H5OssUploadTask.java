package com.zenvolio.app.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

/**
 * Follows the upload of one image of the page's uploadImage call.
 */
class H5OssUploadTask extends UploadListener<PutObjectRequest, PutObjectResult> {

    final H5Activity activity;
    /** The file the page named. */
    final String localId;
    /** The compressed copy that is uploaded. */
    final String path;
    /** 1 when the page wants to hear the progress. */
    final int showProgressTips;

    H5OssUploadTask(H5Activity activity, String localId, String path, int showProgressTips) {
        this.activity = activity;
        this.localId = localId;
        this.path = path;
        this.showProgressTips = showProgressTips;
    }

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        if (showProgressTips == 1) {
            activity.sendProgress(total, current);
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String fileUrl) {
        activity.callJsFunction(localId, fileUrl);
    }

    @Override
    public void onFailure(boolean canceled, PutObjectRequest request, ClientException clientError,
                          ServiceException serviceError) {
        if (!activity.isFinishing()) {
            activity.respondSuccess();
        }
    }
}
