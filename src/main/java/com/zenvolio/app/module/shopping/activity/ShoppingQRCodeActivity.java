/*
 * Shop QR screen. It reads the shop's role id, interest id, name, description and image address
 * from the intent and shows the name and description. The shop image is loaded as a circle-cropped
 * bitmap into a QrCodeTarget, which is given the image view and both ids. Save writes qrBitmap to
 * the image folder, and share builds a card pointing at pageUrl; each does nothing while its
 * inputs are unset.
 */
package com.zenvolio.app.module.shopping.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;

import org.json.JSONObject;

public class ShoppingQRCodeActivity extends TopBarActivity {
    ImageView qrCodeView;
    private TextView shopNameView;
    private TextView shopDescView;
    private ImageView shopImageView;
    String pageUrl;//跳转页面的路径
    private long roleId;
    /**
     * Web page address for the shop, built from ApiUrls.WEB_BASE_URL.
     */
    public static final String shopUrl = ApiUrls.WEB_BASE_URL + "/app/page?pid=myshop";
    private String imageUrl;
    /**
     * Null until something assigns it. Both save and share check for that.
     */
    Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("二维码");
        setContentView(R.layout.activity_qrcode);
        qrCodeView = (ImageView) findViewById(R.id.iv_qr_code);
        shopImageView = (ImageView) findViewById(R.id.iv_my_shop);
        shopNameView = (TextView) findViewById(R.id.tv_my_shop_name);
        shopDescView = (TextView) findViewById(R.id.tv_my_shop_desc);
        // Kept as a field because the saved file name uses it. The interest id is only needed for
        // the image load.
        roleId = getIntent().getLongExtra("role_id", -1);
        long intrestId = getIntent().getLongExtra("intrest_id", -1);
        String shopName = getIntent().getStringExtra("name");
        String shopDesc = getIntent().getStringExtra("club_desc");
        shopNameView.setText(shopName);
        shopDescView.setText(shopDesc);
        imageUrl = getIntent().getStringExtra("imageUrl");
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        // Runs last, after the views and ids above are set.
        loadQrCode(roleId, intrestId, imageUrl);
    }

    //生成分享的二维码
    private void loadQrCode(final long roleId, final long interestId, final String url) {
        // Glide decodes the image as a Bitmap and applies CircleCrop before passing it to the
        // target, which holds the interest and role ids.
        Glide.with(this).load(url).asBitmap().transform(
                new BitmapTransformation[]{new CircleCrop(this)}).into(new QrCodeTarget(this,shopImageView, interestId, roleId));
    }

    private void saveQrCode() {
        if (qrBitmap == null) {
            return;
        }
        // For role id 42 the file is code42.png, so saving again for the same role reuses that
        // name.
        String fileName = "code" + roleId + ".png";
        BitmapUtils.saveBitmap(AppPaths.SAVE_IMAGE_PATH, fileName, qrBitmap);
        // Passes the saved file's full path to the media scan helper.
        BaseUtils.scanMediaFile(this,AppPaths.SAVE_IMAGE_PATH + fileName);
        Toast.makeText(this, "图片已保存到" + AppPaths.SAVE_IMAGE_PATH + fileName, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.save) {
            saveQrCode();
        } else if (v.getId() == R.id.share) {
            // Sharing needs both the bitmap and the page address. If either is missing, the tap
            // does nothing.
            if (qrBitmap == null || TextUtils.isEmpty(pageUrl)) {
                return;
            }
            try {
                CommonCard card = new CommonCard();
                card.setCardTitle(shopNameView.getText().toString());
                // Card type 2002, unlike the 2001 used on the invitation screen.
                card.setCardType(2002);
                card.setCardDescr(shopDescView.getText().toString());
                JSONObject jsonObject = new JSONObject();
                // The click payload holds only the page address, as {"url": ...}.
                jsonObject.put("url",pageUrl);
                card.setCardImage(imageUrl);
                card.setCardClick(jsonObject.toString());
                CardShareDialog.getInstance().show(this,card);
            } catch (Exception e) {

            }
        }
    }
}
