/*
 * Builds a card poster and shares it to WeChat in two stages. buildBitmaps runs off the main
 * thread and blocks on Glide loads for the card image, the leader's round avatar and one of five
 * random backgrounds; it also makes a QR code of the share URL and a blank 640x1008 canvas.
 * publish runs on the main thread: it has the dialog draw everything onto the canvas, makes a 40%
 * thumbnail and hands both bitmaps to WeixinShareManager. The progress indicator is hidden at the
 * end of publish on success and failure alike.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.QrCodeUtil;
import com.zenvolio.app3013.R;

import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

class ShareCardTask extends AsyncTask<Object, Object, Bitmap[]> {

    final CardShareDialog dialog;

    final int shareType;

    ShareCardTask(CardShareDialog dialog, int shareType) {
        this.dialog = dialog;
        this.shareType = shareType;
    }

    protected void publish(Bitmap[] result) {
        super.onPostExecute(result);
        // A null result, caused by any load or JSON failure in buildBitmaps, only shows the
        // failure toast.
        if (result == null || result.length <= 0) {
            BaseUtils.showToastShort(dialog.activity, "分享失败");
        } else {
            try {
                // getString throws when "name" or "time" is missing. The exception is logged,
                // nothing is shared, and the failure toast is shown.
                JSONObject cardJson = new JSONObject(dialog.card.getCardClick());
                String address = cardJson.optString("address");
                String cardTitle = cardJson.getString("name");
                String cardTime = cardJson.getString("time");


                // Array order matters: index 0 is the canvas drawn onto, followed by the card
                // image, avatar, QR code and background.
                dialog.drawShareCard(result[0], dialog.card.getCardType(), dialog.activity.getString(R.string.app_name),
                        dialog.card.getCardTitle(), cardTitle, result[1], result[2], result[3], result[4], cardTime, address);

                //创建缩略图bitmap
                Bitmap shareBitmap = result[0];
                Matrix matrix = new Matrix();
                // A 0.4 scale turns the 640x1008 canvas into a thumbnail of about 256x403, and the
                // full canvas is shared alongside it.
                matrix.setScale(0.4f, 0.4f);
                shareBitmap = Bitmap.createBitmap(shareBitmap, 0, 0, shareBitmap.getWidth(), shareBitmap.getHeight(), matrix, false);
                WeixinShareManager.getInstance().shareImage(shareBitmap, result[0], shareType);
            } catch (Exception e) {
                e.printStackTrace();
                BaseUtils.showToastShort(dialog.activity, "分享失败");
            }
        }
        // Sits after both branches, so success and failure both dismiss the progress indicator.
        dialog.activity.hideProgress();
    }

    protected Bitmap[] buildBitmaps(Object... params) {
        Bitmap[] bitmaps = null;
        try {
            // get() blocks until Glide finishes, which is why this runs from doInBackground. The
            // 640x1008 size matches the canvas.
            Bitmap cardBitmap = Glide.with(dialog.activity).load(dialog.card.getCardImage()).asBitmap().centerCrop().into(640, 1008).get();

            JSONObject cardJson = new JSONObject(dialog.card.getCardClick());
            // A missing leaderImgUrl throws JSONException, and the whole result is then null.
            String headImage = cardJson.getString("leaderImgUrl");

            Bitmap headBitmap = Glide.with(dialog.activity)
                    .load(BaseUtils.transformImageUrlWithSize(headImage, 100, 100))
                    .asBitmap()
                    .transform(new CircleCrop(dialog.activity))
                    .into(100, 100).get();

            Bitmap canvasBitmap = Bitmap.createBitmap(640, 1008, Bitmap.Config.RGB_565);

            // The QR code encodes the dialog's shareUrl at size 190.
            Bitmap qrCodeBitmap = QrCodeUtil.createQrCode(dialog.shareUrl, 190);

            Random random = new Random();
            // nextInt(5) yields 0 to 4, one index into the five background resources.
            int rand = random.nextInt(5);
            int[] resourceIds = new int[]{R.drawable.outdoor_share_bg_1, R.drawable.outdoor_share_bg_2, R.drawable.outdoor_share_bg_3, R.drawable.outdoor_share_bg_4, R.drawable.outdoor_share_bg_5};
            Bitmap backgroundBitmap = Glide.with(dialog.activity).load(Integer.valueOf(resourceIds[rand])).asBitmap().centerCrop().into(640, 1008).get();


            bitmaps = new Bitmap[]{canvasBitmap, cardBitmap, headBitmap, qrCodeBitmap, backgroundBitmap};
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bitmaps;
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
