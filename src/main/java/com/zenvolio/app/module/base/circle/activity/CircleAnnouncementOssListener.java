/*
 * Receives the result of uploading the announcement image to object storage. On success it removes
 * the local compressed copy and passes the uploaded object location and the text to the activity's
 * task runner. It then asks the activity to update the announcement with the path, the uploaded
 * location and the source file. On failure it removes the compressed file and, when isRequestError
 * is false, hides the progress indicator and shows a failure toast.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.oss.UploadListener;

class CircleAnnouncementOssListener extends UploadListener<PutObjectRequest, PutObjectResult> {
    final CircleAnnouncementWriteActivity activity;
    final String content;
    final String path;
    final String imagePath;

    CircleAnnouncementOssListener(CircleAnnouncementWriteActivity activity, String content, String path, String imagePath) {
        this.activity = activity;
        this.content = content;
        this.path = path;
        this.imagePath = imagePath;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String src, String dest) {
        // src is removed before runTask and updateAnnouncement run, although updateAnnouncement
        // still receives its path.
        BaseUtils.deleteCompressedImageFile(src);// 删除图片压缩文件
        activity.runTask(dest, content);
        activity.updateAnnouncement(path, dest, src);
    }

    @Override
    public void onFailure(boolean isRequestError, PutObjectRequest request,
            ClientException clientError, ServiceException serviceError) {
        BaseUtils.deleteCompressedImageFile(imagePath);// 删除图片压缩文件
        // When isRequestError is true, only the file cleanup happens here and the progress
        // indicator stays as it is.
        if (!isRequestError) {
            activity.hideProgress();
            Toast.makeText(activity, "发布公告失败，请重新发布", Toast.LENGTH_SHORT).show();
        }
    }
}
