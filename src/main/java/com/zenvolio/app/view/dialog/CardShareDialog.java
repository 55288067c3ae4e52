/*
 * Presents a share sheet for one content card as a grid dialog and carries out whichever option
 * the user picks. showWithFlag stores the activity, card and flags on the single shared instance.
 * It then fills the parallel label and icon lists in a fixed order through buildShareOptions and
 * builds shareUrl from getCardUrl plus appendCidParams before showing the dialog. A grid click
 * reaches onShareOptionSelected with the chosen icon's drawable id, which routes to WeChat, Weibo
 * or QQ sharing, the chat or feed screens, reporting, deletion or collecting, then dismisses the
 * dialog. addCollect and removeCollect derive a card's unique key in the same way, so the two
 * derivations must stay identical.
 */
package com.zenvolio.app.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.InformActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.module.base.bnb.activity.MatingDetailActivity;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.information.activity.InformationDetailActivity;
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.module.shopping.activity.GoodsDetailActivity;
import com.zenvolio.app.module.shopping.activity.ShoppingInvitationFriendActivity;
import com.zenvolio.app.module.shopping.activity.ShoppingQRCodeActivity;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.network.restful.api.request.account.CollectAddParam;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.collect.CollectDelParam;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNoteDelAppParam;
import com.zenvolio.app.network.restful.api.request.outdoors.MateDeleteParam;
import com.zenvolio.app.network.restful.api.request.outdoors.SimpleActDeleteParam;
import com.zenvolio.app.third.qq.QqShareHelper;
import com.zenvolio.app.third.weibo.WeiboShareHelper;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app3013.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class CardShareDialog {
    /**
     * The dialog currently on screen; dismissDialog sets it back to null, so a second dismiss does
     * nothing.
     */
    private Dialog dialog;

    /**
     * Created once with this instance, so the grid of every dialog shown by the singleton is bound
     * to the same adapter object.
     */
    private BaseAdapter adapter = new ShareOptionAdapter(this);

    /**
     * Parallel to shareIcons: the entry at index i in both lists describes the same option, so
     * every add here must be paired with an add there.
     */
    List<String> shareLabels = new ArrayList<>();

    /**
     * Drawable ids of the option icons; onShareOptionSelected switches on these same ids, so an
     * icon id doubles as the option's identity.
     */
    List<Integer> shareIcons = new ArrayList<>();
    /**
     * The card passed to the latest show call; getCardUrl, buildCardBitmap and the share paths all
     * read it from this field.
     */
    CommonCard card;
    /**
     * When true, buildShareOptions leaves out the delete and report options.
     */
    private boolean hideActions;
    /**
     * Built by showWithFlag; replaceAppName may rewrite it later for WeChat moments shares, and it
     * is also the QR code content in buildCardBitmap.
     */
    String shareUrl;
    /**
     * The activity from the latest show call; it supplies the interest id, the layout inflater,
     * progress display and request sending.
     */
    BaseActivity activity;
    WeiboShareHelper shareHelper;

    /**
     * 单例
     */
    private static CardShareDialog instance;

    /**
     * 不需要收藏按钮
     */
    private boolean noCollect;

    /**
     * Private, so getInstance is the only way to obtain the object and all callers share its
     * fields.
     */
    private CardShareDialog() {
    }

    /**
     * 单例
     */
    public static synchronized CardShareDialog getInstance() {
        // Created lazily on first use; getInstance is synchronized on the class, so two threads
        // calling it together still get one instance.
        if (null == instance) {
            instance = new CardShareDialog();
        }
        return instance;
    }

    /**
     * Rebuilds the option lists for the current card, with originType being the card type. For
     * type 0 the card's click JSON is read as an OperateAction so that its aid can hide options.
     * For other types a fresh OperateAction is used. Depends on card, activity, hideActions and
     * noCollect already being set.
     */
    private void buildShareOptions(int originType) {
        OperateAction action;
        if (card.getCardType() == 0) {
            action = JsonUtils.gson.fromJson(card.getCardClick(), OperateAction.class);
        } else {
            action = new OperateAction();
        }
        // Cleared first because the lists live on the singleton and still hold the previous card's
        // options.
        shareLabels.clear();
        shareIcons.clear();
        // Each index is tested in turn, so options always appear in this order: friend, feed,
        // collect, WeChat friend, WeChat moments, Weibo, QQ, Qzone, delete, report.
        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    // Send to a friend is skipped for types 2000, 2001 and 2002, and is offered
                    // only while PendingAction.isLoggedIn() returns false.
                    if (originType != 2000
                            && originType != 2001 && originType != 2002 && !PendingAction.isLoggedIn()) {
                        shareLabels.add("发送给朋友");
                        shareIcons.add(R.drawable.share_ic_friend_selector);
                    }
                    break;
                case 1:
                    // 分享到动态
                    if (!ShareAvailability.isTrendShareDisabled(activity.getInterestId())
                            && originType != 2000 && originType != 2003
                            && originType != 2001 && originType != 2002) {
                        if (action.getAid() != 41) {
                            shareLabels.add("分享到动态");
                            shareIcons.add(R.drawable.share_ic_trend_selector);
                        }
                    }
                    break;
                case 2:
                    // Collect is dropped for types 1000, 1001 and 2000 to 2003, for aids 26 and
                    // 41, when isLoggedIn() is true, or when showWithFlags asked for no collect
                    // button.
                    if (originType != 1000 && originType != 1001) {
                        if (action.getAid() != 26 && originType != 2000
                                && originType != 2001 && originType != 2002 && originType != 2003 && !PendingAction.isLoggedIn() && !noCollect) {
                            if (action.getAid() != 41) {
                                shareLabels.add("收藏");
                                shareIcons.add(R.drawable.share_ic_favorite_selector);
                            }
                        }
                    }
                    break;
                case 3:
                    // The two WeChat options are added for every card; only Weibo and the two QQ
                    // options depend on availability checks.
                    shareLabels.add("微信好友");
                    shareIcons.add(R.drawable.share_ic_wechat_circle_selector);
                    break;
                case 4:
                    shareLabels.add("微信朋友圈");
                    shareIcons.add(R.drawable.share_ic_wx_selector);
                    break;
                case 5:
                    if (ShareAvailability.isWeiboAvailable()) {
                        shareLabels.add("新浪微博");
                        shareIcons.add(R.drawable.share_ic_weibo_selector);
                    }
                    break;
                case 6:
                    if (ShareAvailability.isQqAvailable()) {
                        shareLabels.add("QQ好友");
                        shareIcons.add(R.drawable.share_ic_qq_selector);
                    }
                    break;
                case 7:
                    if (ShareAvailability.isQqAvailable()) {
                        shareLabels.add("QQ空间");
                        shareIcons.add(R.drawable.share_ic_qzone_selector);
                    }
                    break;
                case 8:
                    try {
                        // Delete is offered only on type 10 cards whose click JSON has a leaderRid
                        // equal to the current role's id, and never when hideActions is set. A
                        // card with no leaderRid reads as 0 through optLong.
                        if (originType == 10 && new JSONObject(card.getCardClick())
                                .optLong("leaderRid") == AppApplication.getCurrentUserRole(activity.getInterestId()).getId()) {
                            if (action.getAid() != 41) {
                                if (!hideActions) {
                                    shareLabels.add("删除");
                                    shareIcons.add(R.drawable.share_ic_del_circle_selector);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    try {
                        // Report is offered only for the cards reportCard can name: types 4, 9, 11
                        // and 1000, aids 36 and 38, type 10 unless the current role leads it (who
                        // gets delete instead), and aid 41 unless the card's rid is the current
                        // role. Other cards, such as goods, get no report.
                        boolean notReportable = originType != 4 && originType != 9 && (originType != 10 || new JSONObject(card.getCardClick())
                                .optLong("leaderRid") == AppApplication.getCurrentUserRole(activity.getInterestId()).getId())
                                && originType != 11
                                && originType != 1000 && action.getAid() != 38 && action.getAid() != 36
                                && (action.getAid() != 41 || new JSONObject(card.getCardClick()).optLong("rid") == AppApplication.getCurrentUserRole(activity.getInterestId())
                                        .getId());
                        // Even a reportable card gets no report option when actions are hidden or
                        // when isLoggedIn() returns true.
                        if (!notReportable && !hideActions && !PendingAction.isLoggedIn()) {
                            shareLabels.add("举报");
                            shareIcons.add(R.drawable.share_ic_report_selector);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Renders the share card layout onto the target bitmap, filling its views from the arguments.
     * moduleType picks both the module name and the label in front of the user name. For type 11
     * the address argument carries a view count rather than an address.
     */
    final void drawShareCard(Bitmap target, int moduleType, String appTypeName, String title, String userName, Bitmap outdoorBg, Bitmap userAvatar, Bitmap codeBitmap, Bitmap titleBg, String time, String address) {

        Canvas canvas = new Canvas(target);

        View scaleView = activity.getLayoutInflater().inflate(R.layout.item_outdoor_share_layout, activity
                .getContentLayout(), false);
        TextView tvAppType = (TextView) scaleView.findViewById(R.id.tv_app_type);
        TextView tvTitle = (TextView) scaleView.findViewById(R.id.tv_title);
        TextView tvName = (TextView) scaleView.findViewById(R.id.tv_name);
        TextView tvQrCode = (TextView) scaleView.findViewById(R.id.tv_qr_code);
        TextView tvTime = (TextView) scaleView.findViewById(R.id.tv_time);
        TextView tvAddress = (TextView) scaleView.findViewById(R.id.tv_address);
        ImageView ivOutdoorBg = (ImageView) scaleView.findViewById(R.id.iv_outdoor_bg);
        ImageView ivTitleBg = (ImageView) scaleView.findViewById(R.id.iv_title_bg);
        ImageView ivUserImg = (ImageView) scaleView.findViewById(R.id.iv_user_img);
        ImageView ivQrCode = (ImageView) scaleView.findViewById(R.id.iv_qr_code);
        // Looks up the display name of the module whose type matches moduleType among the current
        // role's interest modules. If nothing matches, the name stays empty, leaving "·" followed
        // by nothing in the app type line.
        List<ArticleModule> modules = AppApplication.getCurrentUserRole(activity.getInterestId()).getInterest()
                .getModules();
        String moduleName = "";
        for (ArticleModule articleModule : modules) {
            if (articleModule.getModuleType() == moduleType) {
                moduleName = articleModule.getModuleName();
                break;
            }
        }
        String flagAppender = "";
        // Types 9 and 10 prefix the user name with a role word and type 11 uses "by". Any other
        // type leaves the prefix empty, so the name line begins with ": ".
        switch (moduleType) {
            case 9:
                flagAppender = "领队";
                break;
            case 10:
                flagAppender = "发起者";
                break;
            case 11:
                flagAppender = "by";
                Drawable icSeeCount = activity.getResources().getDrawable(R.drawable.icon_see_count);
                icSeeCount.setBounds(0, 0, icSeeCount.getIntrinsicWidth(), icSeeCount.getIntrinsicHeight());
                tvAddress.setCompoundDrawables(icSeeCount, null, null, null);
                // A count of "0" hides the line. Any other value gets the views suffix, for
                // example "12" becomes "12次浏览".
                if ("0".equals(address)) {
                    tvAddress.setVisibility(View.GONE);
                } else {
                    address += "次浏览";
                }
                break;
        }
        tvAppType.setText(appTypeName + "·" + moduleName);
        tvTitle.setText(title);
        tvName.setText(flagAppender + ": " + userName);
        tvQrCode.setText("看我的" + moduleName);
        tvTime.setText(time);
        tvAddress.setText(address);
        ivOutdoorBg.setImageBitmap(outdoorBg);
        ivTitleBg.setImageBitmap(titleBg);
        ivUserImg.setImageBitmap(userAvatar);
        ivQrCode.setImageBitmap(codeBitmap);

        // The inflated view is never attached to a window, so it must be measured and laid out by
        // hand before draw can paint it. Drawing onto the canvas writes straight into target.
        scaleView.measure(640, 1008);
        scaleView.layout(0, 0, scaleView.getMeasuredWidth(), scaleView.getMeasuredHeight());
        scaleView.draw(canvas);
    }

    /**
     * Appends the cid and cname query parameters, choosing "&" when the URL already has a query
     * and "?" otherwise. For example "…?pid=bnb&bnbId=5" gains "&cid=…&cname=…", while an empty
     * URL becomes "?cid=…&cname=…". cname is always written last, which replaceAppName relies on.
     */
    private String appendCidParams(String url) {
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        String companyInterestId = AppApplication.getAppContext().getString(R.string
                .company_interest_id);
        // The app name is URL-encoded here; replaceAppName can later swap the encoded value for
        // the plain name.
        url += "cid=" + companyInterestId + "&cname=" + BaseUtils.urlEncode(AppApplication.getAppContext()
                .getString(R.string.app_name));
        return url;
    }

    /**
     * Shows the dialog with delete and report left available, subject to the card checks.
     */
    public void show(BaseActivity activity, CommonCard card) {
        showWithFlag(activity, card, false);
    }

    /**
     * Must be called with a non-null card; the card type is read at once to build the options. The
     * option lists are filled before the grid is inflated and given the adapter.
     */
    public void showWithFlag(BaseActivity activity, CommonCard card, boolean hideActions) {
        this.activity = activity;
        shareHelper = WeiboShareHelper.getInstance();
        this.card = card;
        this.hideActions = hideActions;
        buildShareOptions(card.getCardType());
        dialog = new Dialog(activity, R.style.MyDialog);
        GridView view = (GridView) activity.getLayoutInflater().inflate(R.layout.dialog_aticle_share, null);
        dialog.setContentView(view);
        view.setAdapter(adapter);
        // The card URL is computed first, then the cid parameters are appended; an empty card URL
        // still yields a query string holding only cid and cname.
        shareUrl = getCardUrl();
        shareUrl = appendCidParams(shareUrl);
        view.setOnItemClickListener(new SelectItemListener(this));
        // Sets the dialog width to three quarters of the screen width, for example 810 pixels on a
        // 1080-pixel-wide display, with the height wrapping the grid.
        dialog.getWindow().setLayout((int) (BaseUtils.getDisplayMetrics(activity).widthPixels * 0.75), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new CardShareDismissListener(this));
        dialog.show();
        // Reset only after the options are built, so a noCollect value set by showWithFlags
        // applies to this one showing and later plain show calls offer collect again.
        noCollect = false;
    }

    /**
     * Stores noCollect before delegating, because buildShareOptions inside showWithFlag reads it.
     */
    public void showWithFlags(BaseActivity activity, CommonCard card, boolean hideActions, boolean noCollect) {
        this.noCollect = noCollect;
        showWithFlag(activity, card, hideActions);
    }

    /**
     * Builds the page URL to share from the card type and, for type 0, from the aid in the click
     * JSON and its nested p payload. Returns an empty string for unmatched types and aids, for a
     * null action, and when any JSON step throws.
     */
    private String getCardUrl() {
        UserRole currentUserRole = AppApplication.getCurrentUserRole(activity.getInterestId());
        try {
            if (card.getCardType() == 0) {
                OperateAction action = JsonUtils.gson.fromJson(card.getCardClick(), OperateAction.class);
                if (action != null) {
                    switch (action.getAid()) {
                        case 2:
                            return action.getP();
                        case 38:// bnb
                            JSONObject jsonObject = new JSONObject(action.getP());
                            // The bnb page link uses the numeric id from p; a missing id reads as
                            // 0 through optLong, giving bnbId=0.
                            return ApiUrls.h5Host + "/app/page?pid=bnb&bnbId=" + jsonObject.optLong("id");
                        case 39:
                            JSONObject pkg = new JSONObject(action.getP());
                            return MatingDetailActivity.packageUrl + "&packageId=" + pkg.optLong("id");
                        case 37:
                            return InformationDetailActivity.URL + "&aid=" + new JSONObject(action
                                    .getP()).optString("id") + "&ver=4";
                        case 36:
                            return EventInfoActivity.soloActPageUrl + "&aid=" + new JSONObject(action
                                    .getP()).optLong("id") + "&ver=4";
                        case 41:
                            // A room link needs a current role; without one the switch breaks and
                            // the method falls through to the empty string at the end.
                            if (currentUserRole != null) {
                                JSONObject roomJson = new JSONObject(action.getP());
                                return ApiUrls.roomUrl + "&roomNo=" + roomJson.optString("roomNo");
                            }
                            break;
                        case 26:
                            JSONObject pJson = new JSONObject(action.getP());
                            String id = pJson.optString("goodsId");
                            // Goods links are built by GoodsDetailActivity from the goodsId in p
                            // and the current user role.
                            return GoodsDetailActivity.buildShareUrl(id, AppApplication.getCurrentUserRole(activity
                                    .getInterestId()));
                    }
                }
            } else {
                switch (card.getCardType()) {
                    case 9:
                        // The click JSON is parsed twice here, once for the id and once for uiid;
                        // both read as 0 when absent.
                        return EventInfoActivity.actPageUrl + "&aid=" + new JSONObject(card.getCardClick()).optLong
                                ("id") +
                                "&uiid=" + new JSONObject(card.getCardClick()).optLong("uiid") + "&ver=4";
                    case 10:
                        return OutdoorsDetailActivity.matePageUrl + "&aid=" + new JSONObject(card.getCardClick()).optLong
                                ("id") +
                                "&ver=4";
                    case 11:
                        // Fills the role URL format with the card id and the current role id; with
                        // no current role the share URL is empty apart from the cid parameters
                        // appended later.
                        if (currentUserRole != null) {
                            return String.format(ApiUrls.roleUrlFormat,
                                    new JSONObject(card.getCardClick()).optString("id"),
                                    String.valueOf(currentUserRole.getId())) + "&ver=4";
                        } else {
                            return "";
                        }
                    case 2000:
                        JSONObject rsrJson = new JSONObject(card.getCardClick());
                        String shopUrl = ShoppingQRCodeActivity.shopUrl;
                        // opt returns null for a missing key and String.valueOf turns that into
                        // the text "null", so an absent rid or iid is sent as the literal "null".
                        shopUrl += "&rid=" + BaseUtils.urlEncode(String.valueOf(rsrJson.opt("rid")));
                        shopUrl += "&iid=" + BaseUtils.urlEncode(String.valueOf(rsrJson.opt("iid")));
                        return shopUrl;
                    case 2001:
                        JSONObject invitationJson = new JSONObject(card.getCardClick());
                        String inviteUrl = ShoppingInvitationFriendActivity.inviteUrl;
                        inviteUrl += "&rid=" + BaseUtils.urlEncode(String.valueOf(invitationJson.opt("rid")));
                        inviteUrl += "&iid=" + BaseUtils.urlEncode(String.valueOf(invitationJson.opt("iid")));
                        return inviteUrl;
                    case 2002:
                        JSONObject postcardJson = new JSONObject(card.getCardClick());
                        // Types 2002 and 2003 share the url field of the click JSON as it stands;
                        // a missing field gives an empty string.
                        return postcardJson.optString("url");
                    case 2003:
                        JSONObject posterJson = new JSONObject(card.getCardClick());
                        return posterJson.optString("url");
                }
            }
        } catch (Exception e) {
            // Any parse failure ends up returning the empty string below rather than propagating.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The favourite option collects through addCollect with no callback.
     */
    private void collectCard(CommonCard card) {
        addCollect(card, activity, null);
    }

    /**
     * Sends a collect request that stores the whole card as JSON and a unique key derived from the
     * card. Type 0 keys come from the aid and p payload, other types from the type and the click
     * JSON id. Success and failure are handled by CollectAddListener and CollectAddErrorListener,
     * and the optional callback goes to the success listener.
     */
    public void addCollect(CommonCard card, BaseActivity activity, ActionCallback collectAddListener) {
        CollectAddParam collectAddParam = new CollectAddParam(AppApplication.getAccessToken());
        collectAddParam.setApiType(12);
        Map<String, String> map = new HashMap<>();
        // The card is serialised and wrapped under cardString, so the stored content is a JSON
        // object holding one string field.
        map.put("cardString", JsonUtils.toJson(card));
        collectAddParam.setApiCollectContent(new JSONObject(map).toString());
        collectAddParam.setApiCollectCreatorId(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        // Fallback key: the current time in milliseconds, kept for any card type or aid not
        // matched below, so such cards get a different key on every call.
        String collectId = String.valueOf(System.currentTimeMillis());
        EventStats.trackEvent("share", "collectId = " + collectId);
        try {
            if (card.getCardType() == 0) {
                OperateAction action = JsonUtils.gson.fromJson(card.getCardClick(), OperateAction.class);
                if (action != null) {
                    switch (action.getAid()) {
                        case 2:
                            // Plain link cards are keyed by the hash of the link text; the same
                            // link always gives the same key, for example "card_0_2_" followed by
                            // that hash.
                            collectId = "card_0_2_" + action.getP().hashCode();
                            break;
                        case 38:// bnb
                            JSONObject jsonObject = new JSONObject(action.getP());
                            collectId = "card_0_38_" + jsonObject.optLong("id");
                            break;
                        case 39:
                            JSONObject pkg = new JSONObject(action.getP());
                            collectId = "card_0_39_" + pkg.optLong("id");
                            break;
                        case 37:
                            collectId = "card_0_37_" + new JSONObject(action
                                    .getP()).optString("id");
                            break;
                        case 36:
                            collectId = "card_0_36_" + new JSONObject(action
                                    .getP()).optLong("id");
                            break;
                        case 41:
                            collectId = "card_0_41_" + new JSONObject(action
                                    .getP()).optString("roomNo");
                            EventStats.trackEvent("share3", "collectId = " + collectId);
                            break;
                    }
                }
            } else {
                switch (card.getCardType()) {
                    case 9:
                        // For example a type 9 card whose click JSON holds id 123 is keyed
                        // "card_9_123"; a missing id gives "card_9_0".
                        collectId = "card_9_" + new JSONObject(card.getCardClick()).optLong("id");
                        EventStats.trackEvent("share9", "collectId = " + collectId);
                        break;
                    case 10:
                        collectId = "card_10_" + new JSONObject(card.getCardClick()).optLong("id");
                        EventStats.trackEvent("share10", "collectId = " + collectId);
                        break;
                    case 11:
                        collectId = "card_11_" + new JSONObject(card.getCardClick()).optString("id");
                        EventStats.trackEvent("share11", "collectId = " + collectId);
                        break;
                    case 4:
                        collectId = "card_4_" + new JSONObject(card.getCardClick()).optLong("id");
                        EventStats.trackEvent("share4", "collectId = " + collectId);
                        break;
                }
            }
        } catch (Exception e) {
        }
        // This key must match the one removeCollect derives for the same card, or the later delete
        // request will name a different key.
        collectAddParam.setApiUniqKey(collectId);
        ApiRequest request = new ApiRequest(collectAddParam, new CollectAddListener(this, activity,
                activity, collectAddListener), new CollectAddErrorListener(this, activity));
        activity.sendRequest(request);
    }

    /**
     * wechatMoment is 0 for the WeChat friend option and 1 for the moments option. Cards with an
     * image hand off to WeixinShareCardTask. Cards without one share at once with a 50dp thumbnail
     * scaled from the app's square icon.
     */
    private void shareWebLink(int wechatMoment) {
        activity.showProgress();
        if (!TextUtils.isEmpty(card.getCardImage())) {
            BaseUtils.executeAsyncTask(new WeixinShareCardTask(this, wechatMoment), new Object[0]);
        } else {
            // The full-size decoded icon is recycled once the scaled thumbnail exists; only the
            // thumbnail is passed on.
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_square);
            Bitmap thumb = Bitmap.createScaledBitmap(icon, ScreenUtil.dpToPx(50.0F), ScreenUtil.dpToPx(50.0F), true);
            icon.recycle();
            WeixinShareManager.getInstance().shareWebpage(shareUrl, card.getCardTitle(), card.getCardDescr(),
                    thumb, wechatMoment);
        }
    }

    /**
     * Used for goods cards shared to moments; ShareThumbTask runs in the background after the
     * progress indicator is shown.
     */
    private void shareAsPoster(int wechatMoment) {
        activity.showProgress();
        BaseUtils.executeAsyncTask(new ShareThumbTask(this, wechatMoment), new Object[0]);
    }

    /**
     * Used for type 9, 10 and 11 cards shared to moments when the flag checked in shareToWechat is
     * set.
     */
    private void shareAsImage(int wechatMoment) {
        activity.showProgress();
        BaseUtils.executeAsyncTask(new ShareCardTask(this, wechatMoment), new Object[0]);
    }

    /**
     * Builds the goods poster bitmap: product image, avatar, a QR code of shareUrl, and the
     * recommendation and price from the card's nested p JSON. It reads card, shareUrl and activity
     * from the singleton, so the values are those of the most recent show call. Returns null if
     * any load, encode or parse step fails.
     */
    final Bitmap buildCardBitmap() {
        try {
            // Glide's get() blocks until the image is loaded, so this method has to run off the
            // main thread.
            Bitmap goodBitmap = Glide.with(activity).load(BaseUtils.transformImageUrlWithSize(card.getCardImage()
                    , 880, 880)).asBitmap().into(880, 880).get();
            Bitmap userBitmap;
            // When isLoggedIn() is true the avatar is a blank white 136-pixel square instead of
            // the current role's picture.
            if (PendingAction.isLoggedIn()) {
                userBitmap = Bitmap.createBitmap(136, 136, Bitmap.Config
                        .RGB_565);
                Canvas canvas = new Canvas(userBitmap);
                canvas.drawColor(Color.parseColor("#ffffff"));
            } else {
                userBitmap = Glide.with(activity).load(BaseUtils.transformImageUrlWithSize(
                        AppApplication.getCurrentUserRole(activity.getInterestId()).getImgPath(),
                        136, 136))
                        .asBitmap().into(136, 136).get();
            }
            userBitmap = BitmapUtils.toCircle(userBitmap);
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // 指定纠错等级
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            // A one-module quiet zone keeps the white border around the code small.
            hints.put(EncodeHintType.MARGIN, 1);
            BarcodeEncoder instance = new BarcodeEncoder();
            // Encodes the final shareUrl, so replaceAppName must already have run for the code to
            // carry the plain app name.
            Bitmap codeBimtap = instance.encodeBitmap(shareUrl, BarcodeFormat.QR_CODE, 320, 320, hints);

            // p is itself a JSON string inside the click JSON and is parsed a second time to reach
            // the goods fields.
            String p = new JSONObject(card.getCardClick()).optString("p");
            JSONObject pJson = new JSONObject(p);
            String goodsRecommend = null;
            String goodsRealPrice = "0";
            if (pJson != null) {
                goodsRecommend = pJson.optString("goodsRecommend");
                // getString throws when goodsRealPrice is missing, which jumps to the catch blocks
                // and makes the whole method return null.
                goodsRealPrice = pJson.getString("goodsRealPrice");
            }
            if (goodsRecommend == null) {
                goodsRecommend = "";
            }

            return drawPosterBitmap(userBitmap, goodBitmap, codeBimtap, AppApplication.getCurrentUserRole(activity.getInterestId()).getNickname(),
                    goodsRecommend, card.getCardTitle(), goodsRealPrice
            );
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Paints a 1080 by 1700 poster by moving the canvas origin down the page, so each translate
     * depends on the ones before it. With a 136-pixel avatar the header text starts at x 266, and
     * later rows share a left edge at x 100. The product image covers 880 square pixels from y
     * 242, and the price, QR code, title and three instruction lines follow.
     */
    private Bitmap drawPosterBitmap(Bitmap userBitmap, Bitmap goodBitmap, Bitmap codeBimtap, String
            nickname, String goodsRecommend, String title, String price) {

        // RGB_565 has no alpha channel, so the background is painted solid white first.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1700, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#ffffff"));

        canvas.drawBitmap(userBitmap, 100, 40,
                new Paint());
        Paint paint = new Paint();
        paint.setColor(activity.getResources().getColor(R.color.new_black));
        paint.setTextSize(44);
        // The header reads "推荐" alone when isLoggedIn() is true, otherwise the nickname followed
        // by its recommendation suffix, drawn at baseline y 94.
        if (PendingAction.isLoggedIn()) {
            canvas.drawText("推荐", userBitmap.getWidth() + 100 + 30, 94, paint);
        } else {
            canvas.drawText(nickname + " 的推荐", userBitmap.getWidth() + 100 + 30, 94, paint);
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(36);
        textPaint.setColor(activity.getResources().getColor(R.color.new_black));
        // Recommendations longer than 34 characters are cut to their first 34 and given "..."; a
        // 40-character text keeps 34 plus the dots.
        String recommond = "推荐语: " + (goodsRecommend.length() > (54 - 20) ? goodsRecommend.substring(0, 54 - 20) + "..." : goodsRecommend);
        StaticLayout layout = new StaticLayout(recommond, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
        canvas.translate(userBitmap.getWidth() + 100 + 30, 130);
        layout.draw(canvas);

        // Moves left by the avatar width plus 30 and down 112, giving an origin of x 100 and y 242
        // whatever the avatar width.
        canvas.translate(-(userBitmap.getWidth() + 30), 112);

        Matrix matrix = new Matrix();
        int goodSize = 880;
        // Scales width and height separately to exactly 880, so a 600 by 400 image is stretched to
        // a square rather than cropped.
        matrix.setScale(goodSize / (goodBitmap.getWidth() * 1.0f), goodSize / (goodBitmap.getHeight() * 1.0f));
        goodBitmap = Bitmap.createBitmap(goodBitmap, 0, 0, goodBitmap.getWidth(), goodBitmap
                .getHeight(), matrix, false);
        canvas.drawBitmap(goodBitmap, 0, 0,
                new Paint());

        // The origin moves to y 1172, just below the 880-pixel product image at y 242 and a
        // 50-pixel gap.
        canvas.translate(0, 930);
        textPaint.setTextSize(48);
        textPaint.setColor(Color.parseColor("#d6a21a"));
        recommond = "￥ " + price;
        layout = new StaticLayout(recommond, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
        layout.draw(canvas);
        // Drawn 560 pixels right of the row origin, so with the origin at x 100 the 320-pixel code
        // spans x 660 to 980, level with the product image's right edge.
        canvas.drawBitmap(codeBimtap, 560, 0,
                new Paint());

        canvas.translate(0, 88);
        textPaint.setTextSize(40);
        textPaint.setColor(activity.getResources().getColor(R.color.new_black));
        // Titles over 12 characters keep their first 12 and gain "...".
        title = (title.length() > (24 - 12) ? title.substring(0, 24 - 12) + "..." : title);
        layout = new StaticLayout(title, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
        layout.draw(canvas);
        // The three gray instruction lines sit 58 pixels apart after an 80-pixel step below the
        // title.
        canvas.translate(0, 80);
        textPaint.setTextSize(36);
        textPaint.setColor(activity.getResources().getColor(R.color.shopping_gray_text));
        title = "购买请长按图片";
        layout = new StaticLayout(title, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
        layout.draw(canvas);
        canvas.translate(0, 58);
        title = "选择识别二维码";
        layout = new StaticLayout(title, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
        layout.draw(canvas);
        canvas.translate(0, 58);
        title = "即可打开产品购买界面";
        layout = new StaticLayout(title, textPaint, 710,
                Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Safe to call more than once; the null check and reset make repeat calls no-ops.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * If the last query parameter of shareUrl is cname, every occurrence of its encoded value is
     * replaced with the plain app name. When the value is empty, as in "cname=", split leaves one
     * element, split[1] throws, and the catch leaves the URL unchanged.
     */
    private void replaceAppName() {
        try {
            String[] split = shareUrl.split("&");
            String lastParam = split[split.length - 1];
            split = lastParam.split("=");
            if ("cname".equals(split[0])) {
                shareUrl = shareUrl.replace(split[1], AppApplication.getAppContext().getString(R.string.app_name));
            }
        } catch (Exception e) {
        }
    }

    /**
     * item is the drawable id of the chosen icon, as stored in shareIcons. Each handled option
     * dismisses the dialog afterwards; an id with no case does nothing and the dialog stays open.
     */
    public void onShareOptionSelected(int item) {
        switch (item) {
            case R.drawable.share_ic_friend_selector:
                // The chat picker gets type 8 and the card serialised as JSON.
                Intent intent = new Intent(activity, ConversationChooseActivity.class);
                intent.putExtra("type", 8);
                intent.putExtra("card_obj", JsonUtils.toJson(card));
                activity.startActivity(intent);
                dismissDialog();
                break;
            case R.drawable.share_ic_del_circle_selector:
                deleteItem();
                dismissDialog();
                break;
            case R.drawable.share_ic_wechat_circle_selector:
                shareToWechat(0);
                dismissDialog();
                break;
            case R.drawable.share_ic_wx_selector:
                shareToWechat(1);
                dismissDialog();
                break;
            case R.drawable.share_ic_weibo_selector:
                // Weibo sharing with an image goes through ShareCardImageTask; without one, a 50dp
                // thumbnail from the square icon is shared directly through shareHelper.
                String url = shareUrl;
                if (!TextUtils.isEmpty(card.getCardImage())) {
                    activity.showProgress();
                    BaseUtils.executeAsyncTask(new ShareCardImageTask(this, url), new Object[0]);
                } else {
                    Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_square);

                    Bitmap thumb = Bitmap.createScaledBitmap(icon, ScreenUtil.dpToPx(50.0F), ScreenUtil.dpToPx(50.0F), true);
                    icon.recycle();
                    shareHelper.share(activity, card.getCardTitle(), card.getCardDescr(), thumb, url);
                }
                dismissDialog();
                break;
            // QQ friends and Qzone both receive the card's image URL as it stands, with no local
            // bitmap work.
            case R.drawable.share_ic_qq_selector:
                QqShareHelper.shareToQq(activity, shareUrl, card.getCardTitle(), card.getCardImage(), null,
                        card.getCardDescr(), null);
                dismissDialog();
                break;
            case R.drawable.share_ic_qzone_selector:
                QqShareHelper.shareToQqWithImages(activity, shareUrl, card.getCardTitle(), card.getCardImage(),
                        null, card.getCardDescr(), null);
                dismissDialog();
                break;
            // Collect goes through addCollect with no callback.
            case R.drawable.share_ic_favorite_selector:
                collectCard(card);
                dismissDialog();
                break;
            case R.drawable.share_ic_report_selector:
                reportCard();
                dismissDialog();
                break;
            case R.drawable.share_ic_trend_selector:
                // The feed composer gets type 4, the card JSON and the current shareUrl.
                Intent openChoose = new Intent(activity, FeedPublishActivity.class);
                openChoose.putExtra("from", "from_card_share");
                openChoose.putExtra("type", 4);
                openChoose.putExtra("card_obj", JsonUtils.toJson(card));
                openChoose.putExtra("url", shareUrl);
                activity.startActivity(openChoose);
                dismissDialog();
                break;
        }
    }

    /**
     * Chooses how to share to WeChat. For goods cards (aid 26) sent to moments the app name in the
     * URL is made plain and a poster is drawn. Any exception, such as click JSON that fails to
     * parse, is swallowed and nothing is shared, while the caller still dismisses the dialog.
     */
    private void shareToWechat(int wechatMoment) {
        try {
            if (card.getCardType() == 0) {
                OperateAction action = JsonUtils.gson.fromJson(card.getCardClick(), OperateAction.class);
                if (action != null && action.getAid() == 26 && wechatMoment == 1) {
                    replaceAppName();
                    shareAsPoster(wechatMoment);
                } else {
                    shareWebLink(wechatMoment);
                }
            } else if ((card.getCardType() == 9 || card.getCardType() == 10 || card.getCardType() == 11) && wechatMoment == 1) {
                replaceAppName();
                if (BaseUtils.isFlagSet(1L, 7)) {
                    shareAsImage(wechatMoment);
                } else {
                    shareWebLink(wechatMoment);
                }
            } else {
                shareWebLink(wechatMoment);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the report screen with a report type code and an item id. Types 10, 11 and 12 map to
     * codes 6, 1 and 2. For other cards the aid decides: 38 gives 7 and 36 gives 8, each with the
     * id from p, and anything else gives 3. For example a type 10 card with click JSON id 55 is
     * sent as type 6, id "55".
     */
    private void reportCard() {
        Intent intent = new Intent(activity, InformActivity.class);
        String id = "";
        // The click JSON is read as an OperateAction for every card type, because the aid checks
        // below run for any type other than 10, 11 and 12.
        OperateAction action = JsonUtils.gson.fromJson(card.getCardClick(), OperateAction.class);
        if (card.getCardType() == 10) {
            intent.putExtra("type", 6);
        } else if (card.getCardType() == 11) {
            intent.putExtra("type", 1);
        } else if (card.getCardType() == 12) {
            intent.putExtra("type", 2);
        } else if (action.getAid() == 41) {//聊天室卡片
            intent.putExtra("type", 5);
            try {
                id = new JSONObject(action.getP()).optString("roomNo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.getAid() == 38) {
            intent.putExtra("type", 7);
            try {
                id = new JSONObject(action.getP()).optString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.getAid() == 36) {
            intent.putExtra("type", 8);
            try {
                id = new JSONObject(action.getP()).optString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            intent.putExtra("type", 3);//对其他类型卡片进行举报
        }
        // Runs after the type chain and overwrites id for card types 4, 9, 10, 11 and 1000 with
        // the id from the click JSON. Other cards keep the id from the branches above or an empty
        // string.
        try {
            switch (card.getCardType()) {
                case 9:
                    id = "" + new JSONObject(card.getCardClick()).optLong("id");
                    break;
                case 10:
                    id = "" + new JSONObject(card.getCardClick()).optLong("id");
                    break;
                case 11:
                    id = new JSONObject(card.getCardClick()).optString("id");
                    break;
                case 4:
                    id = "" + new JSONObject(card.getCardClick()).optLong("id");
                    break;
                case 1000:
                    id = "" + new JSONObject(card.getCardClick()).optLong("id");
                    break;
            }
        } catch (Exception e) {
        }
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    /**
     * Type 10 cards delete a mate post by its numeric id and type 11 cards delete an activity note
     * by its string id; other types send nothing.
     */
    private void deleteItem() {
        try {
            if (card.getCardType() == 10) {
                long aid = new JSONObject(card.getCardClick()).optLong("id");
                deleteMate(aid, activity);
            } else if (card.getCardType() == 11) {
                String aid = new JSONObject(card.getCardClick()).optString("id");
                deleteActivityNote(aid, activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the mate delete request with the mate id, the current role's interest and role ids and
     * the logged-in user id. DeleteResponseListener and DeleteErrorListener handle the result.
     */
    public void deleteMate(long mateId, BaseActivity activity) {
        MateDeleteParam simpleActDeleteParam = new MateDeleteParam(AppApplication.getAccessToken());
        simpleActDeleteParam.setApiMateId(mateId);
        simpleActDeleteParam.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
        simpleActDeleteParam.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        simpleActDeleteParam.setApiUid(AppApplication.getLoginUserId());

        ApiRequest request = new ApiRequest(simpleActDeleteParam, new DeleteResponseListener(this, activity,
                activity), new DeleteErrorListener(this, activity));
        activity.sendRequest(request);
    }

    /**
     * Sends a note delete with the current role's interest and role ids; results go to the note
     * delete listeners.
     */
    public void deleteActivityNote(String aid, BaseActivity activity) {
        ActivityNoteDelAppParam param = new ActivityNoteDelAppParam(AppApplication.getAccessToken());
        param.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
        param.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        param.setApiNoteId(aid);
        ApiRequest request = new ApiRequest(param, new DeleteNoteResponseListener(this, activity,
                activity), new DeleteNoteErrorListener(this, activity));
        activity.sendRequest(request);
    }

    /**
     * Deletes a simple activity by id for the current role, reporting through
     * DeleteCardResponseListener and DeleteCardErrorListener.
     */
    public void deleteSimpleAct(long aid, BaseActivity activity) {
        SimpleActDeleteParam param = new SimpleActDeleteParam(AppApplication.getAccessToken());
        param.setApiSimpleActId(aid);
        param.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
        param.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());

        ApiRequest request = new ApiRequest(param, new DeleteCardResponseListener(this, activity,
                activity), new DeleteCardErrorListener(this, activity));
        activity.sendRequest(request);
    }

    /**
     * Derives the collect key exactly as addCollect does and sends a delete for it. The optional
     * callback goes to CollectCancelListener.
     */
    public void removeCollect(CommonCard card, BaseActivity activity, ActionCallback collectCancelListener) {
        // The timestamp fallback is newly generated here, so it can never equal a timestamp key
        // that addCollect stored earlier.
        String collectId = String.valueOf(System.currentTimeMillis());
        try {
            if (card.getCardType() == 0) {
                OperateAction action = JsonUtils.gson.fromJson(card.getCardClick(), OperateAction.class);
                if (action != null) {
                    switch (action.getAid()) {
                        case 2:
                            collectId = "card_0_2_" + action.getP().hashCode();
                            break;
                        case 38:// bnb
                            JSONObject jsonObject = new JSONObject(action.getP());
                            collectId = "card_0_38_" + jsonObject.optLong("id");
                            break;
                        case 39:
                            JSONObject pkg = new JSONObject(action.getP());
                            collectId = "card_0_39_" + pkg.optLong("id");
                            break;
                        case 37:
                            collectId = "card_0_37_" + new JSONObject(action
                                    .getP()).optString("id");
                            break;
                        case 36:
                            collectId = "card_0_36_" + new JSONObject(action
                                    .getP()).optLong("id");
                            break;
                        case 41:
                            collectId = "card_0_41_" + new JSONObject(action
                                    .getP()).optString("roomNo");
                            EventStats.trackEvent("share3", "collectId = " + collectId);
                            break;
                    }
                }
            } else {
                switch (card.getCardType()) {
                    case 9:
                        collectId = "card_9_" + new JSONObject(card.getCardClick()).optLong("id");
                        EventStats.trackEvent("share9", "collectId = " + collectId);
                        break;
                    case 10:
                        collectId = "card_10_" + new JSONObject(card.getCardClick()).optLong("id");
                        EventStats.trackEvent("share10", "collectId = " + collectId);
                        break;
                    case 11:
                        collectId = "card_11_" + new JSONObject(card.getCardClick()).optString("id");
                        EventStats.trackEvent("share11", "collectId = " + collectId);
                        break;
                    case 4:
                        collectId = "card_4_" + new JSONObject(card.getCardClick()).optLong("id");
                        EventStats.trackEvent("share4", "collectId = " + collectId);
                        break;
                }
            }
        } catch (Exception e) {
        }
        // Only the unique key is sent; the card content itself is not part of the delete request.
        CollectDelParam param = new CollectDelParam(AppApplication.getAccessToken());
        param.setApiUniqKey(collectId);
        ApiRequest request = new ApiRequest(param, new CollectCancelListener(this,
                activity, activity, collectCancelListener), new CollectCancelErrorListener(this, activity));
        activity.sendRequest(request);
    }
}
