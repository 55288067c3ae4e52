/*
 * Builds the list for the goods image download screen from the server's image list. The content
 * view is made visible whatever the outcome. On success, a locally generated QR code image goes
 * first, followed by one unselected item per returned image path. The top-bar right text is then
 * set to the select-all label, and the new list replaces the adapter's contents.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.DownLoadImagesResponse;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

class DownLoadImagesListener extends MyResponseListener {

    final DownLoadGoodsImageActivity activity;

    DownLoadImagesListener(DownLoadGoodsImageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleImagesResponse(DownLoadImagesResponse response) {
        super.onResponse(response);
        // This runs before the success check, so the screen becomes visible even when the request
        // reports failure.
        activity.findViewById(R.id.content).setVisibility(View.VISIBLE);

        if (response.isSuccess()) {
            List<DownLoadGoodsImageItem> data = new ArrayList<>();

            // The first item is a locally generated QR code for sharing the goods
            try {
                DownLoadGoodsImageItem item = new DownLoadGoodsImageItem(activity);
                item.local = true;
                Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
                // The encoder receives two hints: high error correction and a margin of one module
                // around the code.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hints.put(EncodeHintType.MARGIN, 1);
                // The share URL carries the goods id encoded together with the current role id for
                // this interest.
                String url = GoodsDetailActivity.buildShareUrl(GoodsHelper.encodeGoodsId(activity.goodsId,
                        AppApplication.getCurrentUserRole(activity.getInterestId()).getId()), AppApplication.getCurrentUserRole(activity.getInterestId()));
                // The QR bitmap is a square a quarter of the screen width on each side, for
                // example 270x270 px on a 1080 px wide screen.
                Bitmap bitmap = new BarcodeEncoder().encodeBitmap(url, BarcodeFormat.QR_CODE,
                        ScreenUtil.getScreenWidth()/4, ScreenUtil.getScreenWidth()/4, hints);
                // The bitmap is saved under the image directory at goods/<goodsId>/qccode.png, and
                // the item's path points at that file for the adapter's local-file load.
                String name = "goods/" + activity.goodsId + "/qccode.png";
                item.path = BitmapUtils.saveBitmap(AppPaths.IMAGE_DIR, name, bitmap);
                data.add(item);
            } catch (Exception e) {
                // Any failure while building or saving the QR code is only logged. The list then
                // starts directly with the server images and has no QR item.
                e.printStackTrace();
            }

            for (String image : response.getRet()) {
                DownLoadGoodsImageItem item = new DownLoadGoodsImageItem(activity);
                // Server images keep local false, so the adapter loads them as remote paths
                // through transformImageUrl.
                item.path = image;
                item.selected = false;
                data.add(item);
            }
            activity.setRightText("全选");
            activity.adapter.setData(data);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleImagesResponse((DownLoadImagesResponse)response);
    }
}
