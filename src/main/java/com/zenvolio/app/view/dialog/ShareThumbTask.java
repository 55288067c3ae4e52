/*
 * Shares an already rendered card to WeChat. The background step asks the dialog for the card
 * bitmap and scales a 40% thumbnail. The main-thread step hides progress and shares the thumbnail
 * together with the full image.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.util.BaseUtils;

class ShareThumbTask extends AsyncTask<Object, Object, Bitmap[]> {

    final CardShareDialog dialog;

    final int shareType;

    ShareThumbTask(CardShareDialog dialog, int shareType) {
        this.dialog = dialog;
        this.shareType = shareType;
    }

    protected void publish(Bitmap[] result) {
        super.onPostExecute(result);
        dialog.activity.hideProgress();
        // buildBitmaps always returns an array. Both slots stay null when buildCardBitmap returns
        // null, and that case shows the failure toast.
        if (result == null || result[1] == null || result[0] == null) {
            BaseUtils.showToastShort(dialog.activity, "分享失败");
        } else {
            WeixinShareManager.getInstance().shareImage(result[0], result[1], shareType);
        }
    }

    protected Bitmap[] buildBitmaps(Object... params) {
        //创建缩略图bitmap
        Bitmap[] shareBitmaps = new Bitmap[2];
        Bitmap bitmap = dialog.buildCardBitmap();
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.setScale(0.4f, 0.4f);
            // Index 0 is the thumbnail and index 1 the full bitmap, the same order ShareCardTask
            // passes to shareImage.
            shareBitmaps[0] = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            shareBitmaps[1] = bitmap;
        }
        return shareBitmaps;
    }

    @Override
    protected Bitmap[] doInBackground(Object... params) {
        return buildBitmaps(params);
    }

    @Override
    protected void onPostExecute(Bitmap[] result) {
        publish(result);
    }
}
