/*
 * Hosts the goods detail page in a bridge WebView and connects that page to native features.
 * onCreate resolves the goods id either from a numeric extra or from an encoded string extra,
 * builds the page URL from the current role, prepares the popup menu and the recommend dialog,
 * loads the page and registers the JavaScript handlers it may call for buying, the cart,
 * collecting, sharing and chat. Two local broadcast receivers and a ChatService listener are added
 * in onCreate and removed in onDestroy. The card field, a CommonCard for the goods, backs sharing
 * and collecting, and appendRecommend rewrites a JSON string nested inside it. Both back paths
 * step through web history before finishing.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.chat.callback.BusinessMessageListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.CacheKeys;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.handler.BusinessMessageConversationHandler;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.CollectAddParam;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.RecommendParam;
import com.zenvolio.app.third.jsbridge.DefaultHandler;
import com.zenvolio.app.third.jsbridge.MyBridgeWebView;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.WriteRecommendDialog;
import com.zenvolio.app3013.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessMessageListener so ChatService can call onBusinessMessage once onCreate has
 * added it as a listener.
 */
public class GoodsDetailActivity extends TopBarActivity implements BusinessMessageListener {

    ProgressBar progressBar;
    /**
     * Drives a timed progress tick through message code 1; onProgressChanged, resetProgress and
     * onDestroy each remove pending code 1 messages.
     */
    ProgressHandler handler;

    /**
     * Holds -1 until onCreate resolves it, either from the good_id extra or by parsing deGoodId.
     */
    private long goodId;
    MyBridgeWebView webView;

    private BroadcastReceiver cartNumberReceiver;
    /**
     * Registered for the clear-unread-conversation action, while cartNumberReceiver listens for
     * cart number updates.
     */
    private CartBadgeReceiver messageReceiver;
    private LocalBroadcastManager localBroadcastManager;

    private View anchorView;
    PopupWindow menuPopup;
    WriteRecommendDialog recommendDialog;
    static final String COMMENT_URL = ApiUrls.baseUrl + "/site/app/ecommerce/goods/comment.html";
    public static final String SHARE_URL = ApiUrls.baseUrl + "/app/page?pid=goods";
    /**
     * The encoded string form of the goods id, used in the page URL and parsed back to a number
     * when a recommendation is sent.
     */
    private String deGoodId;
    private String goodsUrl;
    View newMessageDot;
    /**
     * Stays null until something assigns it, so every share path checks it first.
     */
    CommonCard card;


    /**
     * The popup is shifted 138 dp left and 1 dp up relative to the right top-bar icon it hangs
     * from.
     */
    private void showMenuPopup() {
        menuPopup.showAsDropDown(anchorView, 0 - ScreenUtil.dpToPx(138.0f), -ScreenUtil.dpToPx(1.0f));
    }

    /**
     * Runs right after the page URL is loaded; onLeftLongClick registers the createP2PTalk handler
     * alongside the named register methods.
     */
    private void initWebBridge() {
        webView.registerPreviewImagesHandler(this);
        registerBuyItNow();
        registerToCart();
        registerFavoriteList();
        onLeftLongClick();
        registerCollect();
        registerGetCartNum();
        registerAddCartNum();
        registerShareGoods();
    }

    private void registerShareGoods() {
        webView.registerHandler("shareGoods", new ShareJsHandler(this));
    }

    private void registerBuyItNow() {
        webView.registerHandler("buyItNow", new BuyNowJsHandler(this));
    }

    private void registerCollect() {
        webView.registerHandler("collect", new CollectJsHandler(this));
    }

    private void registerToCart() {
        webView.registerHandler("toCart", new ToCartJsHandler(this));
    }

    private void registerFavoriteList() {
        webView.registerHandler("favoriteList", new FavoriteListJsHandler(this));
    }

    private void registerAddCartNum() {
        webView.registerHandler("addCartNum", new SetCartNumJsHandler(this));
    }

    private void registerGetCartNum() {
        webView.registerHandler("getCartNum", new GetCartNumJsHandler(this));
    }

    /**
     * Pushes the current role's cart count to the page's setCartNum handler as a string field; a
     * count of 3 is sent as {"num":"3"}.
     */
    final void sendCartNum() {
        JSONObject jsonObject = new JSONObject();
        try {
            long rid = AppApplication.getCurrentUserRole(userId).getId();
            int cartNum = CartNumberHelper.getCartNumber(rid);
            jsonObject.put("num", String.valueOf(cartNum));
            EventStats.trackEventValue("getCartNum", jsonObject.toString());
            webView.callHandler("setCartNum", jsonObject.toString(), new GoodsDetailEmptyBridgeHandler(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects a card as API type 12, wrapping the card's JSON as a string under "cardString", so
     * the stored content holds JSON inside a JSON string.
     */
    final void collectCard(CommonCard card, ResponseCallback callback) {
        CollectAddParam addParam = new CollectAddParam(AppApplication.getAccessToken());
        addParam.setApiType(12);
        Map<String, String> map = new HashMap<>();
        String cardString = JsonUtils.toJson(card);
        map.put("cardString", cardString);
        JSONObject jsonObject = new JSONObject(map);
        String apiCollectContent = jsonObject.toString();
        addParam.setApiCollectContent(apiCollectContent);
        long roleId = AppApplication.getCurrentUserRole(userId).getId();
        addParam.setApiCollectCreatorId(roleId);
        /**
         * 没有数据id 就用时间戳做唯一id
         */
        String uniqKey = String.valueOf(System.currentTimeMillis());
        // Only a type 0 card whose click action has aid 26 gets a goods-based key, which is the
        // shape parseCardFromJson builds.
        if (card.getCardType() == 0) {
            String cardClick = card.getCardClick();
            OperateAction action = JsonUtils.gson.fromJson(cardClick, OperateAction.class);
            if (action != null) {
                switch (action.getAid()) {
                    case 26:
                        String p = action.getP();
                        try {
                            JSONObject obj = new JSONObject(p);
                            // Collecting the same goods twice gives the same key, e.g. a parsed id
                            // of 1234 yields "card_0_26_1234"; if parsing p fails, the timestamp
                            // key stays.
                            uniqKey = "card_0_26_" + GoodsHelper.parseGoodsId(obj.optString("goodsId"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
        addParam.setApiUniqKey(uniqKey);
        // The page's callback is handed to CollectAddListener together with the activity.
        sendRequest(new ApiRequest(addParam, new CollectAddListener
                (this,this,callback), new GoodsDetailErrorListener(this,this)));
    }

    /**
     * Builds a type 0 card from the page's goods JSON; any exception, including a malformed
     * string, makes it return null.
     */
    final CommonCard parseCardFromJson(String goodsInfo) {
        CommonCard card = null;
        try {
            JSONObject obj = new JSONObject(goodsInfo);
            String goodsName = obj.optString("goodsName");
            double goodsPrice = obj.optDouble("goodsPrice");
            double goodsRealPrice = obj.optDouble("goodsRealPrice");
            String goodsId = obj.optString("goodsId");
            // With cart permission, the page's goods id is parsed and re-encoded with the role id
            // looked up from getInterestId().
            if (CartNumberHelper.hasCartPermissionById(userId)) {
                goodsId = GoodsHelper.encodeGoodsId(GoodsHelper.parseGoodsId(goodsId), AppApplication.getCurrentUserRole(getInterestId()).getId());
            }
            String goodsImg = obj.optString("goodsImg");
            int goodsLikeNumber = obj.optInt("goodsLikeNumber");
            JSONArray array = obj.optJSONArray("goodsLikeUserList");
            card = new CommonCard();
            card.setCardType(0);
            card.setCardTitle(goodsName);
            card.setCardImage(goodsImg);
            // The description shows the real price after a yen sign, e.g. 59.9 becomes "¥ 59.9".
            card.setCardDescr("¥ " + goodsRealPrice);
            JSONObject detail = new JSONObject();
            detail.put("goodsId", goodsId);
            detail.put("goodsPrice", goodsPrice);
            detail.put("goodsRealPrice", goodsRealPrice);
            detail.put("goodsLikeNumber", goodsLikeNumber);
            // The like-user list is copied only when the page sent one.
            if (array != null) {
                detail.put("goodsLikeUserList", array);
            }
            JSONObject cardClick = new JSONObject();
            // Action id 26 is the value collectCard tests for when choosing a goods-based unique
            // key.
            cardClick.put("aid", 26);
            // The detail object is stored as a string under "p", so readers such as collectCard
            // and appendRecommend have to parse it as a second JSON layer.
            cardClick.put("p", detail.toString());
            card.setCardClick(cardClick.toString());
        } catch (Exception e) {
            e.printStackTrace();
            card = null;
        }
        return card;
    }

    /**
     * Unwraps the string under "p", adds goodsRecommend and wraps it back as a string; callers
     * pass "" before sharing, which replaces any earlier text. On a JSON error the card is left
     * unchanged, and card must not be null.
     */
    final void appendRecommend(String recommendText) {
        try {
            String cardClick = card.getCardClick();
            JSONObject obj = new JSONObject(cardClick);
            String p = obj.optString("p");
            JSONObject detail = new JSONObject(p);
            detail.put("goodsRecommend", recommendText);
            obj.put("p", detail.toString());
            card.setCardClick(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The goods page draws its buy bar and its comment bar itself; this screen has no bar of its
     * own below the page, so there is nothing here to show or hide.
     */
    final void setBottomBarVisible(boolean visible) {
    }

    final void setCommentBarVisible(boolean visible) {
    }

    /**
     * Puts the bar back to zero, drops any pending tick and hides it.
     */
    final void resetProgress() {
        progressBar.setProgress(0);
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBusinessMessage(int action, BusinessMessage businessMessage) {
        // The runnable is posted to handler, which was created on the main thread in onCreate, so
        // it runs there.
        handler.post(new ShowProgressRunnable(this));
    }

    /**
     * Steps back through web history first; only when none is left does it clear the pending
     * action for a logged-in user and finish.
     */
    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (PendingAction.isLoggedIn()){
                PendingAction.getInstance().clear();
            }
            finish();
        }
    }

    public static Intent newIntent(Context context, long goods_id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("good_id", goods_id);
        intent.putExtra("good_name","商品详情");
        return intent;
    }

    /**
     * The demand id is stored under "id", which onCreate reads with a default of 0 and sends as
     * the did URL parameter.
     */
    public static Intent newIntentWithId(Context context, long goods_id, long demand_id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("good_id", goods_id);
        intent.putExtra("good_name","商品详情");
        intent.putExtra("id",demand_id);
        return intent;
    }

    public static Intent newIntentWithName(Context context, long goods_id, String title) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("good_id", goods_id);
        intent.putExtra("good_name",title);
        return intent;
    }

    /**
     * No good_id is set, so onCreate sees -1 and parses the numeric id from this string.
     */
    public static Intent newIntentWithDeGoodId(Context context, String deGoodId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("de_good_id", deGoodId);
        intent.putExtra("good_name","商品详情");
        return intent;
    }

    /**
     * Uses the same prefix as goodsUrl but drops uid, rid and did; deGoodId "ab", interest 5 and
     * name "x" give SHARE_URL + "&goodsId=ab&iid=5&iname=x".
     */
    public static String buildShareUrl(String deGoodId,UserRole role) {
        return SHARE_URL + "&goodsId=" + BaseUtils.urlEncode(deGoodId) + "&iid=" + role.getInterestId()
                + "&iname=" + BaseUtils.urlEncode(role.getInterestName());
    }

    /**
     * Sends the current role's interest and role ids as strings; RecommendListener also receives
     * the text that was sent.
     */
    public void sendRecommend(String content,long goodsId) {
        RecommendParam param = new RecommendParam();
        UserRole role = AppApplication.getCurrentUserRole(userId);
        param.setIid(String.valueOf(role.getInterestId()));
        param.setRid(String.valueOf(role.getId()));
        param.setContent(content);
        param.setGoodsId(goodsId);
        sendRequest(new ApiRequest(param, new RecommendListener(this,this,content),
                new RecommendErrorListener(this,this)));
    }


    @Override
    public void finish() {
        // The WebView clear is scheduled 500 ms later on this thread's looper, so it runs after
        // super.finish() has returned.
        new Handler().postDelayed(new ClearWebViewRunnable(this), 500);
        super.finish();
    }

    @Override
    public void onLeftClick() {
        goBackOrFinish();
    }

    /**
     * Company type 15 opens the popup menu; otherwise the card is shared with its recommendation
     * text cleared.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        if (BaseUtils.getCompanyType(this) == 15) {
            showMenuPopup();
        } else if (card != null) {
            appendRecommend("");
            CardShareDialog.getInstance().show(GoodsDetailActivity.this, card);
        }

    }

    /**
     * With cart permission, opens the recommend dialog, prefilled from the saved draft when it is
     * empty; otherwise the card is shared.
     */
    @Override
    public void onRightIcon2Click() {
        super.onRightIcon2Click();
        if (CartNumberHelper.hasCartPermissionById(userId)) {
            if (TextUtils.isEmpty(recommendDialog.getText())) {
                // The draft is keyed by goodId and written in onClick just before a recommendation
                // is sent.
                String saveText = PreferenceUtil.getString(CacheKeys.goodsRecommendKey(goodId), "");
                recommendDialog.setText(saveText);
            }
            recommendDialog.show();
        } else if (card != null) {
            appendRecommend("");
            CardShareDialog.getInstance().show(GoodsDetailActivity.this, card);
        }
    }

    public void onLeftLongClick() {
        webView.registerHandler("createP2PTalk", new GoodsDetailChatBridgeHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page is reloaded only when both the request code and the result code are 100.
        if (requestCode == 100 && resultCode == 100 && webView != null) {
            webView.loadUrl(goodsUrl);
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.leftBtn://发送推荐
                String text = recommendDialog.getText();
                // Empty and whitespace-only text are both rejected before any request is made.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    BaseUtils.showToastCenter(this, getString(R.string.input_none_empty));
                } else {
                    recommendDialog.showProgress();
                    try {
                        PreferenceUtil.putString(CacheKeys.goodsRecommendKey(goodId),text);
                        // The draft is saved first, so it survives even if parsing deGoodId throws
                        // and the request is not sent.
                        sendRecommend(text, GoodsHelper.parseGoodsId(deGoodId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rightBtn:
                if (card != null) {
                    recommendDialog.dismiss();
                    appendRecommend("");
                    CardShareDialog.getInstance().show(GoodsDetailActivity.this, card);
                }
                break;

            case R.id.message:
                menuPopup.dismiss();
                // The session screen opens only when PendingAction.ensureLoggedIn returns false.
                if (!PendingAction.ensureLoggedIn(this)) {
                    Intent it = new Intent(this, ShoppingSessionActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.download:
                // Passes role id, interest id and goodId, matching the rid, iid, gid order of
                // DownLoadGoodsImageActivity.newIntent.
                startActivity(DownLoadGoodsImageActivity.newIntent(this, AppApplication.getCurrentUserRole
                        (userId).getId(), AppApplication.getCurrentUserRole
                        (userId).getInterestId(), goodId));
                menuPopup.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transparent status bar is requested before super.onCreate runs.
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        onHide();
        onShow();
        setContentView(R.layout.activity_activity_info);
        onHide();

        if (BaseUtils.getCompanyType(this) == 15) {
            setRightIconResource(R.drawable.ic_h5_more);
        }
        setLeftIconResource(R.drawable.ic_h5_back_big);

        recommendDialog = new WriteRecommendDialog(this);
        recommendDialog.setLeftClickListener(this);
        recommendDialog.setRightClickListener(this);

        goodId = getIntent().getLongExtra("good_id", -1);
        if (PendingAction.isLoggedIn()) {
            // Records pending action 4 with the numeric id, which goBackOrFinish clears when
            // leaving.
            PendingAction.getInstance().set(4, goodId);
        }
        try {
            // -1 means the screen was opened by newIntentWithDeGoodId, so the number is parsed
            // from the string; otherwise the string is encoded from the number and the role.
            // Either failure shows a toast and calls finish.
            if (goodId == -1) {
                deGoodId = getIntent().getStringExtra("de_good_id");
                goodId = GoodsHelper.parseGoodsId(deGoodId);
            } else {
                deGoodId = GoodsHelper.encodeGoodsId(goodId, AppApplication.getCurrentUserRole(getInterestId()).getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            BaseUtils.showToastShort(this, "数据解析失败");
            finish();
        }
        EventStats.trackEventValue("GoodsDetailActivity", String.valueOf(goodId));
        EventStats.trackEventValue("GoodsDetailActivity", deGoodId);
        long demand_id = getIntent().getLongExtra("id", 0);
        // The page URL carries the encoded goods id, interest id and name, login user id, role id
        // and demand id, with the string values URL-encoded.
        goodsUrl = SHARE_URL + "&goodsId=" + BaseUtils.urlEncode(deGoodId) + "&iid=" +
                AppApplication.getCurrentUserRole(userId).getInterestId()
                + "&iname=" + BaseUtils.urlEncode(AppApplication.getCurrentUserRole(userId).getInterestName()) +
                "&uid=" + AppApplication.getLoginUserId() +
                "&rid=" + AppApplication.getCurrentUserRole(userId).getId() + "&did=" +
                demand_id;
        View contentView = layoutInflater.inflate(R.layout.layout_menu_goods_detail, null, false);
        newMessageDot = contentView.findViewById(R.id.new_message);
        // With an unread conversation the dot is shown and the popup is 110 dp tall instead of 55
        // dp.
        if (BusinessMessageConversationHandler.hasUnreadConversation(AppApplication.getCurrentUserRole(userId)
                .getId())) {
            newMessageDot.setVisibility(View.VISIBLE);
            menuPopup = new PopupWindow(contentView, ScreenUtil.dpToPx(187.0f), ScreenUtil.dpToPx(110.0f), true);
        } else {
            menuPopup = new PopupWindow(contentView, ScreenUtil.dpToPx(187.0f), ScreenUtil.dpToPx(55.0f), true);
            newMessageDot.setVisibility(View.GONE);
        }
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setAnimationStyle(R.style.PopupAnimation);
        anchorView = findViewById(R.id.rightIcon);
        contentView.findViewById(R.id.message).setOnClickListener(this);
        contentView.findViewById(R.id.download).setOnClickListener(this);
        contentView.setOnTouchListener(new GoodsDetailTouchListener(this));

        progressBar = (ProgressBar) findViewById(R.id.progress);
        handler = new ProgressHandler(this);
        // Starts the timed progress tick 100 ms from now; real page progress stops it once it
        // passes 60.
        handler.sendEmptyMessageDelayed(1, 100L);
        progressBar.setVisibility(View.VISIBLE);
        webView = (MyBridgeWebView) findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setListener(new GoodsWebViewClient(this));
        webView.setDefaultHandler(new DefaultHandler());

        // Paired with removeSystemListener in onDestroy.
        ChatService.addSystemListener(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("clear_business_message_conversation_unread_message");
        messageReceiver = new CartBadgeReceiver(this);
        localBroadcastManager.registerReceiver(messageReceiver, filter);

        // The page starts loading before initWebBridge registers the handlers, all in the same
        // call on the main thread.
        webView.loadUrl(goodsUrl);
        initWebBridge();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("action_shopping_cart_number_update");
        cartNumberReceiver = new RefreshReceiver(this);
        localBroadcastManager.registerReceiver(cartNumberReceiver, filter1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress tick so it cannot run after the screen is destroyed.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (localBroadcastManager!=null) {
            if (messageReceiver != null) {
                localBroadcastManager.unregisterReceiver(messageReceiver);
            }
            if (cartNumberReceiver != null) {
                localBroadcastManager.unregisterReceiver(cartNumberReceiver);
            }
        }
        // Paired with ChatService.addSystemListener in onCreate.
        ChatService.removeSystemListener(this);
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Only forward moves past 60 are applied, and the timed tick is stopped then; with the
            // bar at 40, a report of 50 is ignored and a report of 70 sets the bar to 70.
            if (progressBar.getProgress() < progress) {
                if (progress > 60) {
                    progressBar.setProgress(progress);
                    if (handler.hasMessages(1)) {
                        handler.removeMessages(1);
                    }
                }
            }
        }

        /**
         * The title is only passed on to the superclass and is not applied to the top bar.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
