/*
 * Completes the download of a collect's voice file. On status 200 or 206 it records the
 * server-URL-to-local-path mapping, points the bean at the local file and plays it through the
 * activity. Any other status does nothing, and a failure shows a short network-error toast.
 */
package com.zenvolio.app.module.base.collect.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.collect.bean.CollectBean;

import java.io.File;

class VoiceDownloadCallback extends RequestCallBack<File> {
    final FavoriteActivity activity;
    final CollectBean bean;

    VoiceDownloadCallback(FavoriteActivity favoriteActivity, CollectBean collectBean) {
        this.activity = favoriteActivity;
        this.bean = collectBean;
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        BaseUtils.showToastShort(this.activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            String path = responseInfo.result.getPath();
            // The mapping is stored before the bean's URL is overwritten, because afterwards
            // getVoiceUrl returns the local path.
            ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(this.bean.getVoiceUrl(), path);
            this.bean.setVoiceUrl(path);
            this.activity.playVoice(this.bean);
        }
    }
}
