/*
 * Background task that shares a card to WeChat as a web page. The card image is decoded on the
 * worker thread. On the main thread it shares the owner's share URL, title and description with
 * that image, or with a 50 dp app icon when decoding gave null, using the share scene given at
 * construction, and hides the progress indicator.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

class WeixinShareCardTask extends AsyncTask {
    final CardShareDialog owner;
    /**
     * Passed straight to WeixinShareManager.shareWebpage to choose where the card is shared.
     */
    final int shareScene;

    WeixinShareCardTask(CardShareDialog owner, int shareScene) {
        this.owner = owner;
        this.shareScene = shareScene;
    }

    protected Bitmap loadCardBitmap(Object... obj) {
        return BitmapUtils.decodeBitmap(owner.card.getCardImage());
    }

    protected void shareCard(Bitmap bitmap) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(owner.activity.getResources(), R.drawable.ic_square);
            Bitmap scaledIcon = Bitmap.createScaledBitmap(bitmap, ScreenUtil.dpToPx(50.0F), ScreenUtil.dpToPx(50.0F), true);
            // The full-size icon is recycled after scaling because only the scaled copy is passed
            // on.
            bitmap.recycle();
            WeixinShareManager.getInstance().shareWebpage(owner.shareUrl, owner.card.getCardTitle(), owner.card.getCardDescr(), scaledIcon, shareScene);
            owner.activity.hideProgress();
        } else {
            // Progress is hidden before the share call when the card image decoded, and after it
            // in the fallback path.
            owner.activity.hideProgress();
            WeixinShareManager.getInstance().shareWebpage(owner.shareUrl, owner.card.getCardTitle(), owner.card.getCardDescr(), bitmap, shareScene);
        }
        super.onPostExecute(bitmap);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadCardBitmap(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        shareCard((Bitmap)o);
    }
}
