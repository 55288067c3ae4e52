/*
 * Handles the download of a favorite's voice clip to a local file. On failure it only shows a
 * network-error toast. On an HTTP 200 or 206 reply it records the link from the remote URL to the
 * local path, points the activity's CollectBean at that file, and asks the activity to play it.
 * Replies with any other status code are dropped without a message.
 */
package com.zenvolio.app.module.base.collect.activity;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.util.BaseUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

class DetailVoiceDownloadCallback extends RequestCallBack<File> {
    final FavoriteDetailActivity activity;
    final String url;

    DetailVoiceDownloadCallback(FavoriteDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        BaseUtils.showToastShort(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // 200 或 206（部分内容）视为下载成功
        if (responseInfo.statusCode == 200
                || responseInfo.statusCode == 206) {
            String filePath = responseInfo.result.getPath();
            ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(url, filePath);
            // From here on the bean's voiceUrl holds the local path, so later reads of getVoiceUrl
            // get the file path instead of the URL.
            activity.collect.setVoiceUrl(filePath);
            activity.playVoiceOrDownload(filePath);
        }
    }
}
