/*
 * xUtils download callback for a single goods image. Both outcomes remove the item from the
 * pending list, and whichever callback leaves that list empty opens the save-path dialog. On
 * success it asks the media scanner to index the saved file; on failure it shows a toast naming
 * the image's index. Both callbacks then remove the activity's downloadRequest from
 * downloadRequests.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.List;

class DownLoadGoodsImageCallback extends RequestCallBack<File> {
    final DownLoadGoodsImageActivity activity;
    /**
     * Pending items of the batch. Its size dropping to 0 is the signal that triggers
     * showSavePathDialog.
     */
    final List items;
    final DownLoadGoodsImageItem item;
    final String filePath;

    DownLoadGoodsImageCallback(DownLoadGoodsImageActivity activity, List items,
                               DownLoadGoodsImageItem item, String filePath) {
        this.activity = activity;
        this.items = items;
        this.item = item;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        BaseUtils.showToastShort(activity, "第" + item.index + "张图片下载失败");
        items.remove(item);
        if (items.size() == 0) {
            activity.showSavePathDialog();
        }
        activity.downloadRequests.remove(activity.downloadRequest);
    }

    @Override
    public void onSuccess(ResponseInfo<File> fileResponseInfo) {
        items.remove(item);

        // The scan runs before the size check, so the file is registered even when this was the
        // last download.
        BaseUtils.scanMediaFile(activity, filePath);

        EventStats.trackEventValue("onSuccess", "" + items.size());

        if (items.size() == 0) {
            activity.showSavePathDialog();
        }
        activity.downloadRequests.remove(activity.downloadRequest);
    }
}
