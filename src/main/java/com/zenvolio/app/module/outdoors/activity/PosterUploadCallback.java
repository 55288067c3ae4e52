/*
 * Receives the result of an OSS put of a compressed poster image for TogetherPublishActivity. In
 * both outcomes the compressed file is deleted. On success, the activity records the URL-to-path
 * link and then, using the uploaded URL, updates the existing mate when mateInfo is set or creates
 * a new one. On failure, submitting is cleared and, unless flag is true, progress is hidden and a
 * fixed toast is shown.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.oss.UploadListener;

class PosterUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {

    final TogetherPublishActivity activity;
    final String originalPath;
    final String compressedPath;

    PosterUploadCallback(TogetherPublishActivity togetherpublishactivity, String key, String filePath)
    {
        super();
        activity = togetherpublishactivity;
        originalPath = key;
        compressedPath = filePath;
    }

    @Override
    public void onFailure(boolean flag, PutObjectRequest request,
            ClientException clientException, ServiceException serviceException)
    {
        BaseUtils.deleteCompressedImageFile(compressedPath);
        activity.submitting = false;
        // When flag is true, both the progress indicator and the toast are left as they are.
        if(!flag)
        {
            activity.hideProgress();
            BaseUtils.showToastShort(activity, "\u56FE\u7247\u4E0A\u4F20\u5931\u8D25");
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result,
            String filePath, String url)
    {
        BaseUtils.deleteCompressedImageFile(filePath);
        // Passes the URL along with originalPath, which holds the constructor's key argument.
        activity.uploadPosterAsync(url, originalPath);
        StringBuilder builder = new StringBuilder();
        // The separator is appended and then trimmed in the next step. For example, a url of x
        // becomes x# and then x again.
        builder.append(url).append("#");
        // drop the trailing separator
        if(builder.length() > 0)
            builder.setLength(builder.length() - 1);
        // A non-null mateInfo sends the URL to updateMate; otherwise createMate receives it.
        if(activity.mateInfo != null)
        {
            activity.updateMate(builder.toString());
            return;
        } else
        {
            activity.createMate(builder.toString());
            return;
        }
    }
}
