/*
 * Background task that shares a card through the owner's share helper. doInBackground decodes the
 * card image off the main thread. onPostExecute then shares either that bitmap or, if decoding
 * gave null, a 50 dp square app icon, and hides the owner's progress indicator.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

class ShareCardImageTask extends AsyncTask {
    final CardShareDialog owner;
    final String shareLink;

    ShareCardImageTask(CardShareDialog owner,String shareLink) {
        this.owner = owner;
        this.shareLink = shareLink;
    }

    /**
     * Runs on the worker thread and ignores its arguments; only the card's image value is used.
     */
    protected Bitmap loadCardBitmap(Object... obj) {
        return BitmapUtils.decodeBitmap(owner.card.getCardImage());
    }

    protected void shareCard(Bitmap bitmap) {
        // The fallback icon is scaled to 50 dp on each side; on a 3x density screen that is 150 ×
        // 150 px.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(owner.activity.getResources(), R.drawable.ic_square);
            Bitmap scaledIcon = Bitmap.createScaledBitmap(bitmap, ScreenUtil.dpToPx(50.0F), ScreenUtil.dpToPx(50.0F), true);
            owner.shareHelper.share(owner.activity, owner.card.getCardTitle(), owner.card.getCardDescr(), scaledIcon, shareLink);
            owner.activity.hideProgress();
        } else {
            owner.activity.hideProgress();
            owner.shareHelper.share(owner.activity, owner.card.getCardTitle(), owner.card.getCardDescr(), bitmap, shareLink);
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
