/*
 * Handles a share request sent by the web page over the JavaScript bridge: it parses the JSON
 * payload, reads title, desc, link, imgUrl and target, and routes by the target string. WeChat and
 * Weibo shares with an image URL start an AsyncTask that downloads the image while a progress
 * indicator shows. Without an image URL they share at once with a 50dp thumbnail made from a
 * bundled drawable. In-app targets open the feed publish screen or a conversation chooser. QQ
 * targets pass a listener that replies to the page when the share completes, and an unmatched
 * target does nothing.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.third.qq.QqShareHelper;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the activity so the tasks and listeners it creates can reach its progress UI, share
 * handler and JS reply method.
 */
class ShareBridgeHandler implements BridgeHandler {

    final H5Activity activity;

    ShareBridgeHandler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        EventStats.trackEvent("H5Activity", data);
        // The callback is stored before parsing, so it replaces the previous one even when the
        // payload is invalid or no target matches.
        activity.shareCallback = callback;
        try {
            // optString gives an empty string for a missing key, so every field read below is
            // non-null.
            JSONObject jsonObject = new JSONObject(data);
            final String title = jsonObject.optString("title");
            final String desc = jsonObject.optString("desc");
            final String link = jsonObject.optString("link");
            final String imgUrl = jsonObject.optString("imgUrl");
            String target = jsonObject.optString("target");
            // The whole payload is also mapped by Gson into an OperateShareMsg, which only the
            // in-app conversation target uses.
            final OperateShareMsg operateShareMsg = JsonUtils.gson.fromJson(data,
                    OperateShareMsg.class);
            if ("fingertimeline".equals(target)) {
                if (ShareAvailability.isVersionSupported(activity.getAppVersion())) {
                    BaseUtils.showToastShort(activity, "当前版本不支持此功能");
                    return;
                }
                Intent intentt = new Intent(activity,
                        FeedPublishActivity.class);
                intentt.putExtra("from", "from_web_share");
                // Title and link are joined with no separator, then a newline and the description;
                // e.g. title "T", link "L", desc "D" give "TL\nD".
                intentt.putExtra("text", title + link + "\n" + desc);
                intentt.putExtra("imageUrl", imgUrl);
                activity.startActivity(intentt);
            } else if ("wxtimeline".equals(target)) {
                // The image is downloaded off the main thread; the task hides the progress again
                // when it posts its result.
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    BaseUtils.executeAsyncTask(new WxTimelineShareTask(this,
                            imgUrl, link, title, desc));
                } else {
                    // Without an image, the bundled square drawable is scaled to 50dp by 50dp, and
                    // the full-size bitmap is recycled right after because only the scaled copy is
                    // shared.
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.ic_square);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap,
                            ScreenUtil.dpToPx(50.0F), ScreenUtil.dpToPx(50.0F),
                            true);
                    bitmap.recycle();
                    // The last argument 1 sends to the WeChat timeline; the chat branch below
                    // passes 0 to the same call.
                    WeixinShareManager.getInstance().shareWebpage(link, title,
                            desc, thumbBmp, 1);
                }
            } else if ("wechat".equals(target)) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    BaseUtils.executeAsyncTask(new WxShareTask(this, imgUrl,
                            link, title, desc));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.ic_square);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap,
                            ScreenUtil.dpToPx(50.0F), ScreenUtil.dpToPx(50.0F),
                            true);
                    bitmap.recycle();
                    WeixinShareManager.getInstance().shareWebpage(link, title,
                            desc, thumbBmp, 0);
                }
            } else if ("weibo".equals(target)) {
                // Weibo needs its app installed; otherwise a toast is shown and nothing is shared.
                if (!ShareAvailability.isWeiboInstalled()) {
                    BaseUtils.showToastShort(activity, "不支持微博分享");
                    return;
                }
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    // Argument order differs from the WeChat tasks: WeiboShareTask takes title,
                    // desc, link after the image URL, while they take link, title, desc.
                    BaseUtils.executeAsyncTask(new WeiboShareTask(this,
                            imgUrl, title, desc, link));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.ic_square);
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                            ScreenUtil.dpToPx(50.0F), ScreenUtil.dpToPx(50.0F),
                            true);
                    bitmap.recycle();
                    // Weibo shares go through the activity's own share handler, not the WeChat
                    // manager.
                    activity.shareHandler.share(activity, title, desc, thumb,
                            link);
                }
            } else if ("finger".equals(target)) {
                // The conversation chooser gets type 5 and the share message serialised back to
                // JSON under the key obj.
                Intent noticeIntent = new Intent(activity, ConversationChooseActivity.class);
                noticeIntent.putExtra("type", 5);
                noticeIntent.putExtra("obj", JsonUtils.toJson(operateShareMsg));
                activity.startActivity(noticeIntent);
            } else if ("mqq".equals(target)) {
                if (!ShareAvailability.isQqInstalled()) {
                    BaseUtils.showToastShort(activity, "不支持QQ分享");
                    return;
                }
                // QQ gets the image URL itself, so no download task or progress indicator is used
                // here.
                QqShareHelper.shareToQq(activity, link, title, imgUrl, null,
                        desc, new QqShareListener(this, callback));
            } else if ("qzone".equals(target)) {
                if (!ShareAvailability.isQqInstalled()) {
                    BaseUtils.showToastShort(activity, "不支持qzone分享");
                    return;
                }
                QqShareHelper.shareToQqWithImages(activity, link, title, imgUrl,
                        null, desc, new QzoneShareListener(this, callback));
            }
        } catch (JSONException e) {
            // A malformed payload is only logged, and the page gets no reply.
            e.printStackTrace();
        }
    }
}
