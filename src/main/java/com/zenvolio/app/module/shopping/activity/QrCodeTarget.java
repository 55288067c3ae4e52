/*
 * Glide target that builds the QR code for this role's page once the logo bitmap has loaded, and
 * draws the logo in its centre. It serialises a QcCode carrying the interest and role ids to JSON
 * and formats it into the page URL kept in activity.pageUrl. It then encodes that URL at high
 * error correction, shows the result in qrCodeView and keeps it in activity.qrBitmap. If encoding
 * fails, a short toast reports it.
 */
package com.zenvolio.app.module.shopping.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenvolio.app.bean.QcCode;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app3013.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Hashtable;

class QrCodeTarget extends BitmapImageViewTarget {
    final long interestId;
    final long roleId;
    final ShoppingQRCodeActivity activity;

    QrCodeTarget(ShoppingQRCodeActivity activity, ImageView imageView, long interestId, long roleId) {
        super(imageView);
        this.activity = activity;
        this.interestId = interestId;
        this.roleId = roleId;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The superclass puts the loaded logo into the target's image view before the code is
        // built.
        super.setResource(bitmap);

        String companyIdStr = activity.getResources().getString(R.string.company_interest_id);
        long companyIid = 0;
        try {
            // An empty or unparsable resource leaves the company id at 0.
            companyIid = TextUtils.isEmpty(companyIdStr) ? 0 : Long.valueOf(companyIdStr);
        } catch (Exception ignore) {
        }
        QcCode code = new QcCode();
        code.setType(2);
        // The scheme name uses the raw resource string, not the parsed number.
        code.setSchemeName(activity.getPackageName() + "-" +
                activity.getResources().getString(R.string.company_interest_id));
        QcCode.Info info = new QcCode.Info();
        info.setIid(interestId);
        info.setRid(roleId);
        code.setData(info);
        String json = JsonUtils.toJson(code);
        // The page URL embeds the company id and the QcCode JSON, and this URL is what the QR code
        // encodes.
        activity.pageUrl = String.format(ApiUrls.QRCODE_PAGE_URL, "company",
                ""+companyIid, json);

        EventStats.trackEvent("QcImageActivity", "createBitmap content=" + activity.pageUrl);
        final float QRCODE_WIDTH = 146.6F;
        Bitmap qrCode = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // Level H lets about 30% of the symbol be damaged and still decode, which leaves room
            // for the logo drawn over the centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A quiet zone one module wide around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            qrCode = new BarcodeEncoder().encodeBitmap(activity.pageUrl,
                    BarcodeFormat.QR_CODE, ScreenUtil.dpToPx(QRCODE_WIDTH),
                    ScreenUtil.dpToPx(QRCODE_WIDTH), hints);
            Canvas canvas = new Canvas(qrCode);
            Bitmap overlay = bitmap;
            Matrix m = new Matrix();
            // The logo is shrunk to 70%, so a 200x200 logo becomes 140x140.
            m.setScale(0.7F, 0.7F);
            overlay = Bitmap.createBitmap(overlay, 0, 0, overlay.getWidth(),
                    overlay.getHeight(), m, false);
            // Integer offsets centre the logo; for example, a 440 px code and a 140 px logo put it
            // at 150, 150.
            canvas.drawBitmap(overlay,
                    (qrCode.getWidth() - overlay.getWidth()) / 2,
                    (qrCode.getHeight() - overlay.getHeight()) / 2,
                    new Paint());
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // qrCode is null only when the encoder threw WriterException.
        if (qrCode != null) {
            activity.qrBitmap = qrCode;
            activity.qrCodeView.setImageBitmap(qrCode);
        } else {
            BaseUtils.showToastShort(activity, "二维码生成失败");
        }
    }
}
