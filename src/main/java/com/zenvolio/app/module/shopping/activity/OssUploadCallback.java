/*
 * Drives a sequential upload of compressed comment images to OSS, with one callback per file: each
 * success records the URL and then either uploads the next file at index + 1 or, after the last
 * file, submits the comment with all collected URLs. A failure ends the chain.
 */
package com.zenvolio.app.module.shopping.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.oss.UploadListener;

import java.util.ArrayList;

class OssUploadCallback
        extends UploadListener<PutObjectRequest, PutObjectResult> {
    final OrderCommentActivity activity;
    final String[] keys;
    /**
     * Position of the file this callback covers, in both fileNames and keys.
     */
    final int index;
    /**
     * Shared across the whole chain; each step appends its URL, so the list follows the order of
     * fileNames.
     */
    final ArrayList uploadedUrls;
    final String[] fileNames;
    final long iid;
    final long rid;
    final String property;
    final int type;
    final int flag;
    final String content;

    OssUploadCallback(OrderCommentActivity activity, String[] keys, int index, ArrayList uploadedUrls, String[] fileNames, long iid, long rid, String property, int type, int flag, String content) {
        this.activity = activity;
        this.keys = keys;
        this.index = index;
        this.uploadedUrls = uploadedUrls;
        this.fileNames = fileNames;
        this.iid = iid;
        this.rid = rid;
        this.property = property;
        this.type = type;
        this.flag = flag;
        this.content = content;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String filename, String url) {
        // The compressed copy is deleted once it has been uploaded, whatever happens to later
        // files.
        BaseUtils.deleteCompressedImageFile(filename);
        // Maps the key to its server URL in activity.commentTexts and persists the pair through
        // saveData.
        activity.commentTexts.put(keys[index], url);
        activity.saveData(url, keys[index]);
        uploadedUrls.add(url);
        // Example with three files: index 0 and index 1 each start the next upload, and index 2
        // calls submitComment with three URLs.
        if (index + 1 < fileNames.length) {
            activity.uploadOssImage(keys, fileNames, index + 1, uploadedUrls, iid, rid, property, type, flag, content);
        } else {
            activity.submitComment(iid, rid, content, uploadedUrls, property, type, flag);
        }
    }

    @Override
    public void onFailure(boolean isNetWorkError, PutObjectRequest request,
            ClientException clientException, ServiceException serviceException) {
        // The compressed file is deleted on failure as well.
        BaseUtils.deleteCompressedImageFile(fileNames[index]);
        // Only non-network failures hide the progress indicator and show a toast; on a network
        // failure neither happens here.
        if (!isNetWorkError) {
            activity.hideProgress();
            Toast.makeText(activity, "评价失败", Toast.LENGTH_SHORT).show();
        }
    }
}
