/*
 * Shows a user's name, interest name and round avatar next to a QR code for a role. onCreate reads
 * these values and the role and interest ids from intent extras. Only when both names are present
 * does it load the avatar with Glide and call generateQrCode; otherwise the views stay empty. The
 * QR code holds a URL built from ApiUrls.QR_CODE_URL_FORMAT with the literal company, the company
 * interest id, and a QcCode serialised to JSON that carries both ids.
 */
package com.zenvolio.app.activity.qc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.bean.QcCode;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QcImageActivity extends TopBarActivity {

    /**
     * Assigned in onCreate before generateQrCode runs, which writes the finished bitmap into it.
     */
    private ImageView qrImageView;

    private void generateQrCode(long rid, long iid) {
        // The company interest id comes from a string resource and stays 0 when that resource is
        // empty or not a valid long.
        long companyIid = 0;
        String companyIidString = getResources().getString(R.string.company_interest_id);
        try {
            if (!TextUtils.isEmpty(companyIidString)) {
                companyIid = Long.valueOf(companyIidString);
            }
        } catch (Exception e) {
            // not a number: keep 0
        }
        QcCode qcCode = new QcCode();
        qcCode.setType(2);
        // The scheme name uses the raw resource text after the package name and a dash, not the
        // parsed number.
        qcCode.setSchemeName(getPackageName() + "-" + getResources().getString(R.string.company_interest_id));
        QcCode.Info info = new QcCode.Info();
        info.setIid(iid);
        info.setRid(rid);
        qcCode.setData(info);

        String infoJson = JsonUtils.toJson(qcCode);

        // The format receives, in order, the literal company, the parsed id as text and the JSON;
        // with an empty resource the second value is "0".
        String url = String.format(ApiUrls.QR_CODE_URL_FORMAT, "company", "" + companyIid, infoJson);
        Bitmap qrBitmap = null;
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // The code is drawn as a 180dp square; a WriterException leaves qrBitmap null, which
            // leads to the failure toast below.
            qrBitmap = barcodeEncoder.encodeBitmap(url, BarcodeFormat.QR_CODE, ScreenUtil.dpToPx(180.0F), ScreenUtil.dpToPx(180.0F));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (qrBitmap != null) {
            qrImageView.setImageBitmap(qrBitmap);
        } else {
            BaseUtils.showToastShort(this, "二维码生成失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("二维码");
        setContentView(R.layout.activity_scaned_image);
        qrImageView = (ImageView) findViewById(R.id.scan_image);
        TextView nameView = (TextView) findViewById(R.id.name);
        TextView worldView = (TextView) findViewById(R.id.world);
        ImageView headView = (ImageView) findViewById(R.id.head_img);
        String uname = getIntent().getStringExtra("user_name");
        String iname = getIntent().getStringExtra("extra_interest_name");
        // Both names must be non-empty; missing role or interest ids default to 0.
        if (!TextUtils.isEmpty(uname) && !TextUtils.isEmpty(iname)) {
            String headImgPath = getIntent().getStringExtra("extra_image_path");
            long rid = getIntent().getLongExtra("role_id", 0);
            long iid = getIntent().getLongExtra("extra_interest_id", 0);
            nameView.setText(uname);
            worldView.setText("来自 \u201c" + iname + "\u201d的人物");
            // The avatar URL is transformed for a 60 by 60 size and shown cropped to a circle,
            // with a placeholder while loading.
            Glide.with(this).load(
                    BaseUtils.transformImageUrl(headImgPath, 60.0F, 60.0F))
                    .placeholder(R.drawable.placeholder_me_avatar)
                    .centerCrop().bitmapTransform(new CircleCrop(this))
                    .into(headView);
            generateQrCode(rid, iid);
        }
    }
}
