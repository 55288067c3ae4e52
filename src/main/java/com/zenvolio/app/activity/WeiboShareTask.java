/*
 * Downloads a share image in the background, then shares title, description and link to Weibo
 * through the activity's share handler. doInBackground decodes the image from the URL given at
 * construction. onPostExecute runs on the main thread and hands the result to publish, which uses
 * a 50dp thumbnail of the bundled square drawable when decoding returned null. Both branches hide
 * the progress indicator shown before the task started.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

class WeiboShareTask extends AsyncTask<Object, Integer, Object> {

    final ShareBridgeHandler outer;
    final String imageUrl;
    final String title;
    final String desc;
    final String link;

    WeiboShareTask(ShareBridgeHandler outer, String imageUrl, String title,
                   String desc, String link) {
        this.outer = outer;
        this.imageUrl = imageUrl;
        this.title = title;
        this.desc = desc;
        this.link = link;
    }

    protected Bitmap loadImage(Object... params) {
        return BitmapUtils.decodeBitmap(imageUrl);
    }

    protected void publish(Bitmap bitmap) {
        // A null bitmap does not cancel the share; the fallback thumbnail is scaled and the
        // full-size drawable bitmap recycled before sharing.
        if (bitmap == null) {
            Bitmap bmp = BitmapFactory.decodeResource(
                    outer.activity.getResources(),
                    R.drawable.ic_square);
            Bitmap thumb = Bitmap.createScaledBitmap(bmp,
                    ScreenUtil.dpToPx(50.0F), ScreenUtil.dpToPx(50.0F), true);
            bmp.recycle();
            outer.activity.shareHandler.share(outer.activity, title, desc,
                    thumb, link);
            outer.activity.hideProgress();
        } else {
            outer.activity.hideProgress();
            outer.activity.shareHandler.share(outer.activity, title, desc,
                    bitmap, link);
        }
        super.onPostExecute(bitmap);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadImage(params);
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        // The cast holds because doInBackground returns only what loadImage gives, a Bitmap or
        // null.
        publish((Bitmap) bitmap);
    }
}
