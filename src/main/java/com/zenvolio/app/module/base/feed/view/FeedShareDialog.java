/*
 * Shows a single shared share dialog for one feed and sends each button to a target: the in-app
 * conversation picker, WeChat chat or moments, Weibo, QQ, QQ Zone, report or delete. show() stores
 * the feed, activity, fragment and Weibo helper in fields, builds the dialog, hides the platform
 * buttons that are unavailable and wires the click listeners. onClick and the share tasks read
 * those fields, so show must run before any click. When the feed has an image address, a share
 * task loads the image off the UI thread while a progress indicator shows; otherwise a scaled app
 * icon is shared at once.
 */
package com.zenvolio.app.module.base.feed.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.InformActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DesUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.feed.activity.FeedDetailActivity;
import com.zenvolio.app.module.base.feed.callback.FeedListFragment;
import com.zenvolio.app.module.base.feed.publish.FeedSummaryUtil;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.third.qq.QqShareHelper;
import com.zenvolio.app.third.weibo.WeiboShareHelper;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app3013.R;

@SuppressLint({"NewApi"})
public class FeedShareDialog implements View.OnClickListener {
    // Set by show; read here and by the share tasks to get resources and to hide the progress
    // indicator.
    BaseActivity activity;
    // Fetched in show and read both by the Weibo click case and by WeiboShareTask when it
    // finishes.
    WeiboShareHelper weiboShareHelper;
    private Feed feed;
    private Dialog shareDialog;
    // Gets the delete confirmation when the host activity is not FeedDetailActivity.
    private FeedListFragment feedOperator;
    private int shareSource;
    // One instance for the whole app; each show call overwrites its fields, so clicks and
    // unfinished tasks see the latest feed and activity.
    private static FeedShareDialog instance;

    private FeedShareDialog() {

    }

    // Creates the instance on the first call and returns that same instance on every later call.
    public static FeedShareDialog getInstance() {
        if (instance == null) {
            instance = new FeedShareDialog();
        }
        return instance;
    }

    // Appends query parameters to the share base URL: the feed id's decimal text, DES-encrypted
    // with a fixed key and URL-encoded; the current role's interest id and URL-encoded interest
    // name for the activity's interest; the company interest id resource; and the URL-encoded app
    // name. For example, feed 42 encrypts the bytes of "42". It reads activity, so show must have
    // run first.
    private String buildShareUrl(long feedId) {
        String param = "&feedId=" + GoodsHelper.encodeForUrl(DesUtil.encryptDes(String.valueOf
                (feedId).getBytes(), "YOUR_FEED_ID_KEY"));
        param += "&iid=" + AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId();
        param += "&iname=" + BaseUtils.urlEncode(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestName());
        param += "&cid=" + AppApplication.getAppContext().getString(R.string.company_interest_id);
        String name = AppApplication.getAppContext().getString(R.string.app_name);
        param += "&cname=" + BaseUtils.urlEncode(name);
        return ApiUrls.feedShareUrl + param;
    }

    // Dismisses the dialog and forgets it, so a second call with no dialog does nothing.
    private void dismissDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    // Shows or hides the QQ and QQ Zone buttons together, and the Weibo button, by their
    // availability flags. The divider line2 is hidden only when both QQ and Weibo are unavailable.
    // shareDialog must already hold its content view.
    private void updateShareButtons() {
        if (ShareAvailability.isQqAvailable()) {
            shareDialog.findViewById(R.id.tvShareQQ).setVisibility(View.VISIBLE);
            shareDialog.findViewById(R.id.tvShareQzone).setVisibility(View.VISIBLE);
        } else {
            shareDialog.findViewById(R.id.tvShareQQ).setVisibility(View.GONE);
            shareDialog.findViewById(R.id.tvShareQzone).setVisibility(View.GONE);
        }
        if (ShareAvailability.isWeiboAvailable()) {
            shareDialog.findViewById(R.id.tvShareWeibo).setVisibility(View.VISIBLE);
        } else {
            shareDialog.findViewById(R.id.tvShareWeibo).setVisibility(View.GONE);
        }
        if (!ShareAvailability.isQqAvailable() && !ShareAvailability.isWeiboAvailable()) {
            shareDialog.findViewById(R.id.line2).setVisibility(View.GONE);
        }
    }

    // Stores every argument in the shared fields before it builds the dialog, because onClick and
    // the tasks read them later. The content view must be set before updateShareButtons and the
    // findViewById calls.
    public void show(FeedListFragment feedOperator, BaseActivity activity, Feed feed, int shareSource, boolean showDeleteBtn) {
        this.shareSource = shareSource;
        this.feedOperator = feedOperator;
        this.activity = activity;
        this.weiboShareHelper = WeiboShareHelper.getInstance();
        this.feed = feed;
        this.shareDialog = new Dialog(activity, R.style.MyDialog);
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_feed_share,
                null);
        shareDialog.setContentView(contentView);
        updateShareButtons();
        shareDialog.findViewById(R.id.tvShareFriend).setOnClickListener(this);
        shareDialog.findViewById(R.id.tvShareWx).setOnClickListener(this);
        shareDialog.findViewById(R.id.tvShareWechatCircle).setOnClickListener(this);
        shareDialog.findViewById(R.id.tvShareWeibo).setOnClickListener(this);
        shareDialog.findViewById(R.id.tvShareQQ).setOnClickListener(this);
        shareDialog.findViewById(R.id.tvShareQzone).setOnClickListener(this);
        if (this.activity instanceof FeedDetailActivity) {
            switch (shareSource) {
                case 0:
                case 1:
                case 2:
                case 3:
                    if (feed.getSenderId() == AppApplication.getCurrentUserRole(activity
                            .getInterestId()).getId()) {
                    } else if (showDeleteBtn) {
                        if (shareSource == 2) {
                            break;
                        }
                    }
                    break;
            }
        }
        // The width is three quarters of the screen, so a display 1080 px wide gives 810 px; the
        // height wraps the content.
        final Window window = shareDialog.getWindow();
        DisplayMetrics dm = BaseUtils.getDisplayMetrics(activity);
        LayoutParams lp = new LayoutParams(dm.widthPixels * 3 / 4, LayoutParams.WRAP_CONTENT);
        window.setLayout(lp.width, lp.height);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setOnDismissListener(new ShareDialogDismissListener(this));
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each case reads feed and activity from the fields show set. After the switch the dialog
        // is dismissed, whatever id was clicked.
        switch (v.getId()) {
            case R.id.tvShareFriend: {// 分享给好友
                Intent intent;
                // Passes the feed as JSON, with type 2, to the conversation picker.
                intent = new Intent(activity, ConversationChooseActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("feed_string", JsonUtils.toJson(feed));
                activity.startActivity(intent);
            }
            break;
            case R.id.tvShareWx: {//微信好友
                // [0] 图片地址，[1] 描述
                String summary[] = FeedSummaryUtil.getFeedSummary(feed);
                String url = buildShareUrl(feed.getFeedId());
                // A non-empty image address sends the share through WechatShareTask, which hides
                // the progress shown here. Otherwise the app icon, scaled to a 50 dp square, is
                // shared right away.
                if (!TextUtils.isEmpty(summary[0])) {
                    activity.showProgress();
                    BaseUtils.executeAsyncTask(new WechatShareTask(this, summary, url));
                } else {
                    Bitmap iconBitmap = BitmapFactory.decodeResource(activity.getResources(),
                            R.drawable.ic_square);
                    Bitmap bmp = Bitmap.createScaledBitmap(iconBitmap, ScreenUtil.dpToPx(50),
                            ScreenUtil.dpToPx(50), true);
                    // The full-size icon is recycled once the scaled copy exists.
                    iconBitmap.recycle();
                    // The last argument is 0 here and 1 in the moments case below.
                    WeixinShareManager.getInstance().shareWebpage(url, summary[1], "",
                            bmp, 0);
                }
            }
            break;
            case R.id.tvShareWechatCircle://微信朋友圈
            {
                // [0] 图片地址，[1] 描述
                String summary[] = FeedSummaryUtil.getFeedSummary(feed);
                String url = buildShareUrl(feed.getFeedId());
                // Same flow as the chat case, but through WechatCircleShareTask and with the last
                // argument 1.
                if (!TextUtils.isEmpty(summary[0])) {
                    activity.showProgress();
                    BaseUtils.executeAsyncTask(new WechatCircleShareTask(this, summary, url));
                } else {
                    Bitmap iconBitmap = BitmapFactory.decodeResource(activity.getResources(),
                            R.drawable.ic_square);
                    Bitmap bmp = Bitmap.createScaledBitmap(iconBitmap, ScreenUtil.dpToPx(50),
                            ScreenUtil.dpToPx(50), true);
                    iconBitmap.recycle();
                    WeixinShareManager.getInstance().shareWebpage(url, summary[1], "",
                            bmp, 1);
                }
            }
            break;
            case R.id.tvShareWeibo://微博
            {
                String summary[] = FeedSummaryUtil.getFeedSummary(feed);
                // Weibo gets a fixed fallback text when the summary has no description.
                if (TextUtils.isEmpty(summary[1])) {
                    summary[1] = "暂无描述";
                }
                String url = buildShareUrl(feed.getFeedId());
                if (!TextUtils.isEmpty(summary[0])) {
                    activity.showProgress();
                    BaseUtils.executeAsyncTask(new WeiboShareTask(this, summary, url));
                } else {
                    Bitmap iconBitmap = BitmapFactory.decodeResource(activity.getResources(),
                            R.drawable.ic_square);
                    Bitmap bmp = Bitmap.createScaledBitmap(iconBitmap, ScreenUtil.dpToPx(50),
                            ScreenUtil.dpToPx(50), true);
                    iconBitmap.recycle();
                    weiboShareHelper.share(activity, summary[1], "", bmp, url);
                }
            }
            break;
            case R.id.tvShareQQ: {//QQ
                String summary[] = FeedSummaryUtil.getFeedSummary(feed);
                String url = buildShareUrl(feed.getFeedId());
                // QQ takes the image address directly, so no bitmap is loaded and no progress is
                // shown; QQ Zone below uses the images variant of the same call.
                QqShareHelper.shareToQq(activity, url, summary[1], summary[0], null, "", null);
            }
            break;
            case R.id.tvShareQzone: {//QQ空间
                String summary[] = FeedSummaryUtil.getFeedSummary(feed);
                String url = buildShareUrl(feed.getFeedId());
                QqShareHelper.shareToQqWithImages(activity, url, summary[1], summary[0]
                        , null, "", null);
            }
            break;
            case R.id.tvShareReport://举报
            {
                Intent intent = new Intent(activity, InformActivity.class);
                // The report screen gets type 2 and the feed id as a string.
                intent.putExtra("type", 2);
                intent.putExtra("id", String.valueOf(feed.getFeedId()));
                activity.startActivity(intent);
            }
            break;
            case R.id.tvShareDelCircle://删除feed
            {
                // Delete confirmation goes to the detail activity when that activity hosts the
                // dialog; otherwise it goes to the fragment passed to show, which must then be
                // non-null.
                if (activity instanceof FeedDetailActivity) {
                    ((FeedDetailActivity) activity).confirmDelete(feed);
                } else {
                    feedOperator.confirmDelete(feed);
                }
            }
        }
        // Runs on every click, even one that starts an async share. The tasks hold this object,
        // not the dialog, so dismissing does not stop them.
        dismissDialog();
    }
}
