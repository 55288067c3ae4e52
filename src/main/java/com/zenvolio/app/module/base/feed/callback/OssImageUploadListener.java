/*
 * Upload callback for one image in a chain of OSS uploads, where index picks the current image in
 * localPaths and remotePaths. Each success records the URL and either starts the next upload
 * through uploadImage or, after the last image, sends the feed with all URLs; a failure ends the
 * chain.
 */
package com.zenvolio.app.module.base.feed.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.oss.UploadListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedImageCreateParam;

import org.json.JSONArray;

class OssImageUploadListener extends UploadListener<PutObjectRequest, PutObjectResult> {

    final FeedListFragment feedFragment;
    final String[] localPaths;
    final int index;
    final JSONArray imageUrls;
    final String[] remotePaths;
    final FeedImageCreateParam param;
    final long localFeedId;

    OssImageUploadListener(FeedListFragment feedFragment, String[] localPaths, int index, JSONArray imageUrls, String[] remotePaths, FeedImageCreateParam param, long localFeedId) {
        this.feedFragment = feedFragment;
        this.localPaths = localPaths;
        this.index = index;
        this.imageUrls = imageUrls;
        this.remotePaths = remotePaths;
        this.param = param;
        this.localFeedId = localFeedId;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String uploadedFile, String imageUrl) {
        BaseUtils.deleteCompressedImageFile(uploadedFile);
        // The map is keyed by local path, so a repeated local path overwrites its earlier URL.
        this.feedFragment.uploadedImageUrls.put(this.localPaths[this.index], imageUrl);
        this.feedFragment.fetchSubjectFeeds(imageUrl, this.localPaths[this.index]);
        this.imageUrls.put(imageUrl);
        // Upload the next image, or send the feed once all images are uploaded
        if(this.index + 1 < this.remotePaths.length) {
            // With 3 images, indexes 0 and 1 start the next upload; at index 2, 2 + 1 is not below
            // 3, so the JSON array of 3 URLs becomes the API images and sendImage runs.
            this.feedFragment.uploadImage(this.param, this.localPaths, this.remotePaths, this.index + 1, this.localFeedId, this.imageUrls);
        } else {
            this.param.setApiImages(this.imageUrls.toString());
            this.feedFragment.sendImage(this.param, this.localFeedId);
        }
    }

    @Override
    public void onFailure(boolean flag, PutObjectRequest request, ClientException clientError, ServiceException serviceError) {
        BaseUtils.deleteCompressedImageFile(this.remotePaths[this.index]);
        // Clearing sending here ends the attempt; the later images in the chain are not uploaded.
        this.feedFragment.sending = false;
        BaseUtils.showToastShort(AppApplication.getAppContext(), "发送失败，请重新发送!");
    }
}
