/*
 * Shows one outdoor activity's detail page inside a bridge WebView and connects that page to
 * native screens. onCreate picks the page URL from the "type" extra (0 for a regular activity,
 * anything else for the solo page), sets up the WebView, starts the progress bar and registers
 * named JavaScript handlers. Those handlers are separate classes built with this activity, so
 * activityInfo, activityType, the flags and the progress views are state shared between this
 * class, its handlers and MyWebChromeClient. Back navigation first walks the web history, then
 * returns praise, join or edit results to the caller. Results from sub-screens reload the page and
 * may offer a greeting chat.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.third.jsbridge.DefaultHandler;
import com.zenvolio.app.third.jsbridge.MyBridgeWebView;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfoActivity extends TopBarActivity {
    /**
     * Base page for type 0; onCreate appends the aid, cid, cname and ver query parameters to it.
     */
    public static final String actPageUrl = ApiUrls.baseUrl + "/app/page?pid=act";
    static final String siteIndexUrl = ApiUrls.baseUrl + "/site/app/activity/index.html";
    public static final String soloActPageUrl = ApiUrls.baseUrl + "/app/page?pid=sact";
    /**
     * openChat picks one of these at random as the automatic first chat message when autoTalk is
     * 1.
     */
    public static final String[] randomTips = {"小伙伴儿前来报道~", "参加活动的宝宝前来探路~", "偶也参加活动了哦~"};

    MyBridgeWebView webView;
    ProgressHandler progressHandler;
    ProgressBar progressBar;

    ActivityInfo activityInfo;

    private String extraTitle;

    private long activityId;
    private String webUrl;

    int activityType;
    long cachedId;

    String pageTitle;
    String currentUrl;

    /**
     * When true, back leaves the screen even if the WebView still has history; see handleExit.
     */
    boolean isRootPage;

    /**
     * -1 means no praise state was recorded, so handleExit adds no "isPraise" extra; 1 becomes
     * true and any other value false.
     */
    int praiseFlag = -1;    // 点赞
    /**
     * Zero means unchanged and is not returned; any non-zero value goes back as the "isJoin"
     * extra, for type 0 only.
     */
    int joinFlag = 0;       // 报名
    /**
     * Set after enrolling in or editing a solo activity; handleExit then returns RESULT_OK for
     * types other than 0.
     */
    private boolean hasJoined;
    FlyAnimator helper;

    View attentionView;

    /**
     * Resets the bar to zero and drops a still-queued message 1 on progressHandler before hiding
     * the bar, so nothing is left pending.
     */
    final void hideWebProgress() {
        progressBar.setProgress(0);
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds the card for the share dialog. It returns null while activityInfo is null, or when
     * activityType is neither 0 nor 1, and callers get that null as is.
     */
    final CommonCard buildShareCard() {
        CommonCard commonCard = null;
        if (activityInfo != null) {
            if (activityType == 0) {
                commonCard = new CommonCard();
                commonCard.setCardType(9);
                commonCard.setCardTitle(activityInfo.getTitle());
                // With no share description, the card text falls back to the formatted start time.
                if (TextUtils.isEmpty(activityInfo.getShareDesc())) {
                    commonCard.setCardDescr("开始时间: " + DateUtil.formatDateTimeStamp(activityInfo.getStartTime()));
                } else {
                    commonCard.setCardDescr(activityInfo.getShareDesc());
                }
                commonCard.setCardImage(activityInfo.getPoster());
                JSONObject cardClick = new JSONObject();
                try {
                    cardClick.put("id", activityInfo.getId());
                    cardClick.put("uiid", activityInfo.getUiid());
                    cardClick.put("name", activityInfo.getLeaderName());
                    cardClick.put("leaderImgUrl", activityInfo.getLeaderHead());
                    cardClick.put("time", buildTripTime());
                    cardClick.put("address", activityInfo.getBegAddr() + "-" + activityInfo.getAddress());
                } catch (Exception e) {

                }
                commonCard.setCardClick(cardClick.toString());
            } else if (activityType == 1) {
                commonCard = new CommonCard();
                commonCard.setCardType(0);
                commonCard.setCardTitle(activityInfo.getTitle());
                commonCard.setCardDescr(activityInfo.getShareDesc());
                commonCard.setCardImage(activityInfo.getPoster());
                // The solo card nests JSON: "p" holds the id object as a string, giving click data
                // shaped like {"aid":36,"con":<extraTitle>,"p":"{\"id\":<activityId>}"}.
                JSONObject wrap = new JSONObject();
                JSONObject cardClick = new JSONObject();
                try {
                    cardClick.put("id", activityId);
                    wrap.put("aid", 36);
                    wrap.put("con", extraTitle);
                    wrap.put("p", cardClick.toString());
                } catch (Exception e) {

                }
                commonCard.setCardClick(wrap.toString());
            }
        }
        return commonCard;
    }

    /**
     * Builds the schedule text for the share card. Sub type 2 gives weekdays from getSubTag, sub
     * type 3 the start date with 开始, and any other value the start date with 出发. The day count is
     * getTripDur when it is non-zero, otherwise the days between start and end plus one; if
     * daysBetween yields 2, the text ends in "3天". Null numbers are read as zero through
     * nonNullNumber. It must only be called while activityInfo is non-null.
     */
    private String buildTripTime() {
        String result = "";
        int tripDuration = BaseUtils.nonNullNumber(activityInfo.getTripDur()).intValue();
        if (BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue() == 2) {
            long extraTime;
            if (tripDuration == 0) {
                extraTime = CalendarUtil.daysBetween(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()
                        , BaseUtils.nonNullNumber(activityInfo.getEndTime()).longValue()) + 1;
                result = onIndexChanged(BaseUtils.nonNullNumber(activityInfo.getSubTag()).intValue()) + "出发 / " + String.valueOf(extraTime) + "天";
            } else {
                extraTime = BaseUtils.nonNullNumber(activityInfo.getTripDur()).intValue();
                result = onIndexChanged(BaseUtils.nonNullNumber(activityInfo.getSubTag()).intValue()) + "出发 / " + String.valueOf(extraTime) + "天";
            }
        } else if (BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue() == 3) {
            long extraTime;
            if (tripDuration == 0) {
                extraTime = CalendarUtil.daysBetween(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()
                        , BaseUtils.nonNullNumber(activityInfo.getEndTime()).longValue()) + 1;
                result = CalendarUtil.formatDate(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()) + " 开始 /" + String.valueOf(extraTime) + "天";
            } else {
                extraTime = BaseUtils.nonNullNumber(activityInfo.getTripDur()).intValue();
                result = CalendarUtil.formatDate(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()) + " 开始 /" + String.valueOf(extraTime) + "天";
            }
        } else {
            long extraTime;
            if (tripDuration == 0) {
                extraTime = CalendarUtil.daysBetween(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()
                        , BaseUtils.nonNullNumber(activityInfo.getEndTime()).longValue()) + 1;
                result = CalendarUtil.formatDate(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()) + " 出发 /" + String.valueOf(extraTime) + "天";
            } else {
                extraTime = BaseUtils.nonNullNumber(activityInfo.getTripDur()).intValue();
                result = CalendarUtil.formatDate(BaseUtils.nonNullNumber(activityInfo.getStartTime()).longValue()) + " 出发 /" + String.valueOf(extraTime) + "天";
            }
        }
        return result;
    }

    /**
     * Binds the page's JavaScript calls to native handlers. The payment handler also receives
     * activityId, so this must run after onCreate has read the "id" extra.
     */
    private void registerJsHandlers() {
        webView.registerPreviewImagesHandler(this);
        webView.registerOpenMapHandler(this);
        webView.registerPageNotExistHandler(this);
        webView.registerPayforHandler(this, BaseUtils.nonNullNumber(activityId).longValue());
        webView.registerH5PayforHandler(this);
        registerCreateP2PTalk();
        registerCreateGroupTalk();
        registerToggleFavorite();
        registerJoinState();
        registerGetH5Info();
        registerJoinInterest();
        registerSharePanel();
        registerCollect();
        registerEnroll();
        registerCancelEnroll();
        registerCancelCollect();
        registerDelete();
    }

    private void registerCancelEnroll() {
        webView.registerHandler("cancelEnroll", new JsJoinedListHandler(this));
    }

    private void registerEnroll() {
        webView.registerHandler("enroll", new JsActivityJoinHandler(this));
    }

    private void registerCollect() {
        webView.registerHandler("h5Collect", new JsCardShareCallbackHandler(this));
    }

    private void registerCancelCollect() {
        webView.registerHandler("h5CancelCollect", new JsCardCollectHandler
                (this));
    }

    private void registerJoinInterest() {
        webView.registerHandler("joinInterest", new JoinEventJsHandler(this));
    }

    private void registerDelete() {
        webView.registerHandler("h5Delete", new DeleteEventJsHandler(this));
    }

    /**
     * Puts the edit icon on the right of the top bar; onRightClick decides by type what a tap
     * does.
     */
    final void showEditIcon() {
        setRightIconVisible(true);
        setRightIconResource(R.drawable.ic_h5_edit);
    }

    /**
     * Shared by the back key and the top-left icon.
     */
    private void handleExit() {
        // Within the web flow, back steps through the WebView history unless the page is marked as
        // root.
        if (webView != null && webView.canGoBack() && !isRootPage) {
            webView.goBack();
        } else {
            // Type 0 always returns RESULT_OK, with extras only for flags that changed. Other
            // types set a result only once hasJoined is true; otherwise the caller gets the
            // default canceled result.
            if (activityType == 0) {
                Intent intent = new Intent();
                if (praiseFlag != -1) {
                    intent.putExtra("isPraise", praiseFlag == 1);
                }
                if (joinFlag != 0) {
                    intent.putExtra("isJoin", joinFlag);
                }
                setResult(RESULT_OK, intent);
            } else if (hasJoined) {
                setResult(RESULT_OK);
            }
            if (PendingAction.isLoggedIn()) {
                PendingAction.getInstance().clear();
            }
            finish();
        }
    }

    // Builds the weekday text from a bit mask (bit 0 = Monday ... bit 6 = Sunday)
    private String onIndexChanged(int itemType) {
        StringBuilder builder = new StringBuilder();
        builder.append("每周");
        // Bits above bit 6 are masked off, so 127 and 255 both give "每天". Otherwise each set bit
        // appends its day in order: 0x05 gives "每周一三" and 0 gives just "每周".
        if ((itemType & 0x7f) == 127) {
            return "每天";
        }
        if ((itemType & 0x01) == 1) {
            builder.append("一");
        }
        if ((itemType & 0x02) == 2) {
            builder.append("二");
        }
        if ((itemType & 0x04) == 4) {
            builder.append("三");
        }
        if ((itemType & 0x08) == 8) {
            builder.append("四");
        }
        if ((itemType & 0x10) == 16) {
            builder.append("五");
        }
        if ((itemType & 0x20) == 32) {
            builder.append("六");
        }
        if ((itemType & 0x40) == 64) {
            builder.append("日");
        }
        return builder.toString();
    }

    /**
     * Starts the chat screen with from = 2, the conversation type and the conversation serialized
     * as JSON under "obj". When autoTalk is 1, a random entry of randomTips is passed as
     * "send_text_auto".
     */
    void openChat(MessageConversation conversation, int autoTalk) {
        Intent chatIntent = new Intent(EventInfoActivity.this, ChatActivity.class);
        chatIntent.putExtra("from", 2);
        chatIntent.putExtra("type", conversation.getType());
        chatIntent.putExtra("obj", JsonUtils.toJson(conversation));
        if (autoTalk == 1) {
            chatIntent.putExtra("send_text_auto", randomTips[randomIndex(randomTips.length)]);
        }
        startActivity(chatIntent);
    }

    /**
     * Answers the page's role query. For a positive interest id the JSON carries result 1 plus the
     * role's rid and uid, otherwise only result 0; a null callback gets no reply.
     */
    void sendRoleInfo(ResponseCallback callback, long interest) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (interest > 0) {
                jsonObject.put("result", 1);
                jsonObject.put("rid", AppApplication.getRoleByInterest(interest).getId());
                jsonObject.put("uid", AppApplication.getRoleByInterest(interest).getUid());
            } else {
                jsonObject.put("result", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onResponse(jsonObject.toString());
        }
    }

    /**
     * Opens the group chat for channel cid under the role of the current interestId. A
     * conversation already stored locally opens at once. Otherwise a new type 2 conversation is
     * built from the unread count, the current time and activityInfo's poster and title, and
     * ChatHelper fetches the channel info with ConversationDataHandler, which receives that
     * conversation and autoTalk. This path needs activityInfo to be non-null.
     */
    void openGroupChat(String cid, int autoTalk) throws JSONException {
        MessageConversation messageConversation = ConversationHandler.getConversationByChannelId(
                AppApplication.getCurrentUserRole(interestId).getId(), cid
        );

        if (messageConversation == null) {
            messageConversation = new MessageConversation();
            messageConversation.setRoleId(AppApplication.getCurrentUserRole(interestId).getId());
            messageConversation.setType(2);
            messageConversation.setChannelId(cid);
            messageConversation.setIsNotify(true);
            messageConversation.setUnreadNumber(MessageHandler.getUnReadMessageCount(
                    AppApplication.getCurrentUserRole(interestId).getId(), cid));
            messageConversation.setReceiveRoleId(AppApplication.getCurrentUserRole(interestId)
                    .getId());
            messageConversation.setLatestMsgTime(System.currentTimeMillis());
            messageConversation.setAvatar(activityInfo.getPoster());
            messageConversation.setName(activityInfo.getTitle());
            JSONObject params = new JSONObject();
            params.put("cid", cid);
            ChatHelper.getChannelInfo(params, new ConversationDataHandler(EventInfoActivity.this, messageConversation, autoTalk));
        } else {
            openChat(messageConversation, autoTalk);
        }
    }

    /**
     * Returns an index in [0, length). Random.nextInt throws for a length of zero or less;
     * openChat passes randomTips.length, which is three.
     */
    private int randomIndex(int length) {
        Random rand = new Random();
        int rd = rand.nextInt(length);
        if (rd < 0) {
            rd = 0;
        }
        if (rd >= length) {
            rd = length - 1;
        }
        return rd;
    }

    /**
     * Compares only the part before the first '?', so "a/b?x=1" and "a/b?y=2" match. A null
     * currentUrl gives false, while a null url throws.
     */
    boolean isSameUrl(String url) {
        return currentUrl != null && currentUrl.split("\\?")[0].equals(url.split
                ("\\?")[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        onHide();
        onShow();
        setContentView(R.layout.activity_activity_info);

        setLeftIconResource(R.drawable.ic_h5_back);
        getTopView().setClickable(false);

        // Missing extras default to id 0 and type 0, which selects the regular activity page.
        activityId = getIntent().getLongExtra("id", 0);     // id是bid还是aid
        extraTitle = getIntent().getStringExtra("extra_title");
        activityType = getIntent().getIntExtra("type", 0);

        // Both page URLs carry the same parameters: the activity id, the company interest id from
        // resources, the URL-encoded app name and ver=4.
        if (activityType == 0) {
            webUrl = actPageUrl + "&aid=" + activityId + "&cid=" +
                    AppApplication.getAppContext().getString(R.string.company_interest_id)
                    + "&cname="
                    + BaseUtils.urlEncode(AppApplication.getAppContext().getString(R.string
                    .app_name)) + "&ver=4";
        } else {
            webUrl = soloActPageUrl + "&aid=" + activityId + "&cid=" +
                    AppApplication.getAppContext().getString(R.string.company_interest_id)
                    + "&cname="
                    + BaseUtils.urlEncode(AppApplication.getAppContext().getString(R.string
                    .app_name)) + "&ver=4";
        }

        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Message 1 is queued 100 ms ahead. hideWebProgress, onDestroy and MyWebChromeClient
        // remove it while it is still pending.
        progressHandler = new ProgressHandler(this);
        progressHandler.sendEmptyMessageDelayed(1, 100);
        progressBar.setVisibility(View.VISIBLE);

        attentionView = findViewById(R.id.llAttention);

        webView = (MyBridgeWebView) findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setListener(new EventWebViewClient(this));
        webView.setDefaultHandler(new DefaultHandler());
        webView.loadUrl(webUrl);

        registerJsHandlers();
        registerSharePanel();

        attentionView.setOnClickListener(new EventInfoShareClickListener(this));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a still-pending progress message so it is not delivered after the activity is
        // destroyed.
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1);
        }
    }


    @Override
    public void finish() {
        // The new Handler binds to the calling thread's looper, and DestroyWebViewRunnable runs
        // 500 ms after finish starts.
        Handler h = new Handler();
        h.postDelayed(new DestroyWebViewRunnable(this), 500);
        super.finish();
    }

    @Override
    public void onLeftClick() {
        handleExit();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // For a solo activity, the right icon opens the editor with the current activityInfo as
        // JSON, and its result returns under request 4360. Other types open the share dialog with
        // buildShareCard's card, which can be null.
        if (activityType == 1) {
            Intent intent = new Intent();
            intent.setClass(EventInfoActivity.this, PublishSimpleActActivity.class);
            intent.putExtra("again_edit", true);
            intent.putExtra("obj", JsonUtils.toJson(activityInfo));
            startActivityForResult(intent, 4360);
        } else {
            CommonCard card = buildShareCard();
            CardShareDialog.getInstance().showWithFlags(EventInfoActivity.this, card, false, true);
        }
    }

    public void registerSharePanel() {
        webView.registerHandler("sharePanel", new JsCardShareHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and every handled request reloads the original
        // webUrl so the page shows the new state.
        if (resultCode == RESULT_OK) {
            if (requestCode == 34824) {
                if (webView != null) {
                    webView.loadUrl(webUrl);
                }
            } else if (requestCode == 110) {
                if (webView != null) {
                    webView.loadUrl(webUrl);
                }
                // Needs activityInfo to be set. When the activity needs review, only a toast is
                // shown and no chat is offered.
                if (activityInfo.getIsNeedCheck() == 1) {
                    BaseUtils.showToastShort(EventInfoActivity.this, "报名成功，等待审核");
                } else {
                    String cid = "";
                    // Builds the group channel id. Iid 5, leader uid 7, leader rid 9 and id 11
                    // give "CHANNEL_GROUP_5_7_9_ACT-11". A sub type 2 activity appends "_PERIOD-"
                    // plus the "extra_time" extra, or -1 when that extra is missing. Solo
                    // activities use "_SACT-" instead, and any other type leaves cid empty.
                    if (activityType == 0) {
                        cid = "CHANNEL_GROUP_" + activityInfo.getIid() + "_" +
                                activityInfo.getLeaderUid() + "_" +
                                activityInfo.getLeaderRid() + "_ACT-" + activityInfo.getId();
                        if (BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue() == 2) {
                            cid += "_PERIOD-" + data.getLongExtra("extra_time", -1);
                        }
                    } else if (activityType == 1) {
                        hasJoined = true;
                        cid = "CHANNEL_GROUP_" + activityInfo.getIid() + "_" +
                                activityInfo.getLeaderUid() + "_" +
                                activityInfo.getLeaderRid() + "_SACT-" + activityInfo.getId();
                    }
                    // Pay types 2 and 3 stop here, so no greeting dialog appears for them.
                    if (activityInfo.getPayType() == 2 || activityInfo.getPayType() == 3) {
                        return;
                    }
                    /* 是否打招呼*/
                    TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(EventInfoActivity.this);
                    textButtonsDialog.setHead("提示");
                    textButtonsDialog.setTitle("报名成功，和小伙伴聊聊天吧");
                    textButtonsDialog.addButton("取消", new DialogDismissClickListener(EventInfoActivity.this, textButtonsDialog));
                    // The confirm button hands cid to SayHiClickListener; cancel goes to
                    // DialogDismissClickListener.
                    textButtonsDialog.addButton("确定", new SayHiClickListener(EventInfoActivity.this, textButtonsDialog, cid));
                }
            } else if (requestCode == 111) {
                if (webView != null) {
                    webView.loadUrl(webUrl);
                }
                if (activityType == 1) {
                    hasJoined = true;
                }
            } else if (requestCode == 4360) {
                // This is the return from the editor started in onRightClick; it also sets this
                // screen's own result to RESULT_OK at once.
                webView.loadUrl(webUrl);
                hasJoined = true;
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * Each register method binds one JavaScript call name to a handler built with this activity,
     * and that name must match what the page calls.
     */
    public void registerGetH5Info() {
        webView.registerHandler("getH5Info", new ActivityInfoJsHandler(this));
    }

    public void registerJoinState() {
        webView.registerHandler("joinState", new JsStateHandler(this));
    }

    public void registerToggleFavorite() {
        webView.registerHandler("toggleFavorite",new JsSetHandler(this));
    }

    public void registerCreateGroupTalk() {
        webView.registerHandler("createGroupTalk",new JsSayHiHandler(this));
    }

    public void registerCreateP2PTalk() {
        webView.registerHandler("createP2PTalk",new JsChatHandler(this));
    }

}
