/*
 * Receives the result of one image upload to OSS for the publish screen. On success it removes the
 * compressed file at targetPath, hands the returned url and fileName to the activity, and submits
 * the activity with the url. On failure it removes the file at localPath and clears
 * uploadingImages.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.oss.UploadListener;

class ImageUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final PublishSimpleActActivity activity;
    final String fileName;
    final String localPath;

    ImageUploadCallback(PublishSimpleActActivity activity, String fileName, String localPath) {
        this.activity = activity;
        this.fileName = fileName;
        this.localPath = localPath;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String targetPath, String url) {
        BaseUtils.deleteCompressedImageFile(targetPath);
        activity.uploadAndPublish(url, fileName);
        // Appending "#" and trimming the last character leaves exactly the url, e.g. "u" becomes
        // "u#" and then "u" again, so submitActivity receives the url as returned.
        StringBuilder builder = new StringBuilder();
        builder.append(url).append("#");
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        activity.submitActivity(builder.toString());
    }

    @Override
    public void onFailure(boolean deleteable, PutObjectRequest request,
            ClientException clientException, ServiceException serviceException) {
        BaseUtils.deleteCompressedImageFile(localPath);
        activity.uploadingImages = false;
        // When deleteable is true, the progress stays up and no toast is shown; the user is told
        // of the failure only otherwise.
        if (!deleteable) {
            activity.hideProgress();
            BaseUtils.showToastShort(activity, "图片上传失败");
        }
    }
}
