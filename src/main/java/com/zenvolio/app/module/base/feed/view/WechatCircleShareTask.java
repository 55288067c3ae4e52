/*
 * Background task that shares a feed to WeChat moments with its image. doInBackground decodes the
 * image at shareTexts[0]. onPostExecute then runs on the UI thread: it shares the webpage with
 * description shareTexts[1] and the last argument 1, and hides the progress the dialog showed.
 */
package com.zenvolio.app.module.base.feed.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app3013.R;

class WechatCircleShareTask extends AsyncTask {
    final FeedShareDialog shareController;
    /**
     * Index 0 is the image address and index 1 is the description, as FeedSummaryUtil returned
     * them.
     */
    final String[] shareTexts;
    final String shareUrl;

    WechatCircleShareTask(final FeedShareDialog controller, final String[] texts, final String url) {
        this.shareController = controller;
        this.shareTexts = texts;
        this.shareUrl = url;
    }

    protected Bitmap loadImage(final Object... params) {
        return BitmapUtils.decodeBitmap(this.shareTexts[0]);
    }

    /**
     * A null decode result falls back to the app icon, scaled to a 50 dp square. Progress is
     * hidden on both paths: before sharing when the image loaded, after sharing on the fallback
     * path.
     */
    protected void onBitmapLoaded(final Bitmap imageBitmap) {
        if (imageBitmap == null) {
            final Bitmap iconBitmap = BitmapFactory.decodeResource(this.shareController.activity.getResources(), R.drawable.ic_square);
            final Bitmap bmp = Bitmap.createScaledBitmap(iconBitmap, ScreenUtil.dpToPx(50), ScreenUtil.dpToPx(50), true);
            iconBitmap.recycle();
            WeixinShareManager.getInstance().shareWebpage(this.shareUrl, this.shareTexts[1], "", bmp, 1);
            this.shareController.activity.hideProgress();
        }
        else {
            this.shareController.activity.hideProgress();
            WeixinShareManager.getInstance().shareWebpage(this.shareUrl, this.shareTexts[1], "", imageBitmap, 1);
            super.onPostExecute((Object) imageBitmap);
        }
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
