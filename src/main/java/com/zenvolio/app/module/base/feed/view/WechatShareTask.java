/*
 * Background task that shares a feed to WeChat chat with its image. doInBackground decodes the
 * image at shareTexts[0]. On the UI thread, onPostExecute shares the webpage with description
 * shareTexts[1] and the last argument 0, then hides the dialog's progress.
 */
package com.zenvolio.app.module.base.feed.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app3013.R;

class WechatShareTask extends AsyncTask {
    final FeedShareDialog shareController;
    final String[] shareTexts;
    final String shareUrl;

    WechatShareTask(final FeedShareDialog controller, final String[] texts, final String url) {
        this.shareController = controller;
        this.shareTexts = texts;
        this.shareUrl = url;
    }

    protected Bitmap loadImage(final Object... params) {
        return BitmapUtils.decodeBitmap(this.shareTexts[0]);
    }

    /**
     * On null the parameter is reassigned to the decoded icon, which is recycled once its 50 dp
     * copy exists. super.onPostExecute then gets that icon rather than null.
     */
    protected void onBitmapLoaded(Bitmap imageBitmap) {
        if (imageBitmap == null) {
            imageBitmap = BitmapFactory.decodeResource(this.shareController.activity.getResources(), R.drawable.ic_square);
            final Bitmap bmp = Bitmap.createScaledBitmap(imageBitmap, ScreenUtil.dpToPx(50), ScreenUtil.dpToPx(50), true);
            imageBitmap.recycle();
            WeixinShareManager.getInstance().shareWebpage(this.shareUrl, this.shareTexts[1], "", bmp, 0);
            this.shareController.activity.hideProgress();
        }
        else {
            this.shareController.activity.hideProgress();
            WeixinShareManager.getInstance().shareWebpage(this.shareUrl, this.shareTexts[1], "", imageBitmap, 0);
        }
        super.onPostExecute((Object) imageBitmap);
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return this.loadImage(params);
    }

    @Override
    protected void onPostExecute(final Object imageBitmap) {
        this.onBitmapLoaded((Bitmap) imageBitmap);
    }

}
