package com.zenvolio.app.third.qq;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

/**
 * Shares a link to a QQ chat or to Qzone through the QQ open SDK; QQ fetches the image from its
 * address. The listener, when given, hears how the share ended.
 */
public class QqShareHelper {

    /**
     * The app's id at the QQ open platform. The first commit holds none, so it stays empty.
     */
    static final String APP_ID = "";

    static Tencent tencent(Activity activity) {
        return Tencent.createInstance(APP_ID, activity.getApplicationContext());
    }

    /**
     * appName null names the app itself.
     */
    public static void shareToQq(Activity activity, String targetUrl, String title, String imageUrl,
                                 String appName, String summary, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME,
                appName != null ? appName : activity.getString(R.string.app_name));
        tencent(activity).shareToQQ(activity, params, listener);
    }

    /**
     * Qzone takes a list of images; here it is the one image, or none. appName is QQ's only.
     */
    public static void shareToQqWithImages(Activity activity, String targetUrl, String title,
                                           String imageUrl, String appName, String summary,
                                           IUiListener listener) {
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            images.add(imageUrl);
        }
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent(activity).shareToQzone(activity, params, listener);
    }
}
