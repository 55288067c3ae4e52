/*
 * Background task that shares a feed to Weibo with its image. doInBackground decodes the image at
 * shareTexts[0]. onPostExecute passes the description, a bitmap and shareUrl to the dialog's
 * weiboShareHelper. It reads activity and weiboShareHelper from the dialog only when the task
 * finishes, so they reflect the latest show call.
 */
package com.zenvolio.app.module.base.feed.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

class WeiboShareTask extends AsyncTask {
    final FeedShareDialog shareController;
    final String[] shareTexts;
    final String shareUrl;

    WeiboShareTask(final FeedShareDialog controller, final String[] texts, final String url) {
        this.shareController = controller;
        this.shareTexts = texts;
        this.shareUrl = url;
    }

    protected Bitmap loadImage(final Object... params) {
        return BitmapUtils.decodeBitmap(this.shareTexts[0]);
    }

    /**
     * If decoding failed, the app icon is scaled to 50 dp and shared instead, and the full-size
     * icon is recycled. When the image loaded, progress is hidden before sharing; on the fallback
     * path it is hidden after.
     */
    protected void onBitmapLoaded(Bitmap imageBitmap) {
        if (imageBitmap == null) {
            imageBitmap = BitmapFactory.decodeResource(this.shareController.activity.getResources(), R.drawable.ic_square);
            final Bitmap bmp = Bitmap.createScaledBitmap(imageBitmap, ScreenUtil.dpToPx(50), ScreenUtil.dpToPx(50), true);
            imageBitmap.recycle();
            this.shareController.weiboShareHelper.share(this.shareController.activity, this.shareTexts[1], "", bmp, this.shareUrl);
            this.shareController.activity.hideProgress();
        }
        else {
            this.shareController.activity.hideProgress();
            this.shareController.weiboShareHelper.share(this.shareController.activity, this.shareTexts[1], "", imageBitmap, this.shareUrl);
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
