/*
 * Uploads the compressed images of an image feed one at a time, then sends the feed. Each callback
 * covers one index: on success it deletes that compressed file, links the uploaded URL to the
 * original path, and appends the URL to the shared uploadedUrls array. It then starts the next
 * index, or after the last one it builds the final image list and calls sendImageRequest. A failed
 * upload deletes the current compressed file and ends the publish.
 */
package com.zenvolio.app.module.base.feed.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.network.oss.UploadListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedImageCreateParam;

import org.json.JSONArray;

class FeedPublishUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final FeedPublishActivity activity;
    final String[] originalPaths;
    final int index;
    final JSONArray uploadedUrls;
    final String[] compressedPaths;
    final FeedImageCreateParam param;

    /**
     * originalPaths and compressedPaths are parallel arrays read at index. uploadedUrls is the
     * same array instance passed along the whole chain.
     */
    FeedPublishUploadCallback(FeedPublishActivity activity, String[] strArr, int index, JSONArray jSONArray, String[] strArr2, FeedImageCreateParam feedImageCreateParam) {
        this.activity = activity;
        this.originalPaths = strArr;
        this.index = index;
        this.uploadedUrls = jSONArray;
        this.compressedPaths = strArr2;
        this.param = feedImageCreateParam;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String compressedFilePath, String url) {
        BaseUtils.deleteCompressedImageFile(compressedFilePath);
        this.activity.saveUrlLocalPath(url, this.originalPaths[this.index]);
        this.uploadedUrls.put(url);
        // Images are uploaded one after another; the feed is created after the last one.
        if (this.index + 1 < this.compressedPaths.length) {
            this.activity.uploadImageAt(this.param, this.originalPaths, this.compressedPaths, this.index + 1, this.uploadedUrls);
            return;
        }
        // Images already on the server go after the new uploads. For example, two uploads and one
        // remote image give three URLs in that order.
        for (String extra : this.activity.remoteImages) {
            this.uploadedUrls.put(extra);
        }
        // The feed content JSON is parsed again, its image list is replaced with the collected
        // URLs, and the result is written back. This way the content string and the
        // FeedContentImage hold the same URLs before sending.
        FeedContentImage image = this.activity.gson.fromJson(this.activity.feed.getFeedContent(), FeedContentImage.class);
        String[] imgs = new String[this.uploadedUrls.length()];
        for (int i = 0; i < this.uploadedUrls.length(); i++) {
            imgs[i] = this.uploadedUrls.optString(i);
        }
        image.setImages(imgs);
        this.activity.feed.setFeedContent(this.activity.gson.toJson(image));
        this.activity.feed.setFeedContentImage(image);
        // The API parameter gets the JSON text of the same URL array.
        this.param.setApiImages(this.uploadedUrls.toString());
        this.activity.sendImageRequest(this.param);
    }

    @Override
    public void onFailure(boolean clientExcepion, PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // The failure callback has no file path, so the compressed file is found through index.
        BaseUtils.deleteCompressedImageFile(this.compressedPaths[this.index]);
        this.activity.onPublishFailed();
        this.activity.dismissProgress();
    }
}
