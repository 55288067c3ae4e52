/*
 * Hosts a web detail page in a bridge WebView with a native bottom bar for likes and comments. The
 * load type comes from the intent: 2 for a "mate" page, 1 for a note page, 3 for a third page that
 * has no like or comment bar. onCreate builds the page URL, configures the WebView, registers
 * named JavaScript handlers that call back into this activity, and for types 1 and 2 requests the
 * comment count and praise list keyed "mate_<id>" or "note_<id>". Separate listener and
 * bridge-handler classes receive an activity reference and update its package-visible fields and
 * methods. Child screens return through onActivityResult request codes, which reload the page or
 * adjust counters.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.PraiseRole;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.ComnPraiseParam;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentAddParam;
import com.zenvolio.app.network.restful.api.request.outdoors.ComponentCommentCountBykeyParam;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.network.restful.api.request.outdoors.PraiseGetListParam;
import com.zenvolio.app.third.jsbridge.DefaultHandler;
import com.zenvolio.app.third.jsbridge.MyBridgeWebView;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.fragment.EmojiconBackspaceListener;
import com.zenvolio.emojilibrary.fragment.EmojiconGridListener;
import com.zenvolio.emojilibrary.fragment.EmojiconsFragment;
import com.zenvolio.emojilibrary.view.EmojiconEditText;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the detail page; it implements both emoji callbacks so the EmojiconsFragment
 * placed in R.id.emojicons can type into and delete from commentEdit.
 */
public class OutdoorsDetailActivity extends TopBarActivity implements
        EmojiconGridListener, EmojiconBackspaceListener {


    /**
     * Comment input that the emoji callbacks write to and btnSend reads; it is not cleared in this
     * class after sending.
     */
    EmojiconEditText commentEdit;
    private View commentLayout;
    View emojiconsView;
    LinearLayout diggListLayout;

    private View likeLayout;
    private View commentCloseView;
    private TextView commentNum;
    private TextView likeNum;
    private View likeCloseView;
    private TextView commentNumMax;
    private TextView likeNumMax;
    /**
     * Loaded once in onCreate; the like panel and the comment panel share the same in and out
     * animations.
     */
    private Animation popupInAnimation;
    private Animation popupOutAnimation;
    private RelativeLayout likeBottomLayout;
    private RelativeLayout commentBottomLayout;

    ImageView showLikeImage;
    ImageView emotionButton;
    /**
     * Created in onCreate, which also queues message 1 on it. hideWebProgress, onProgressChanged
     * and onDestroy remove message 1, and the emoji button queues message 0.
     */
    OutdoorsDetailHandler handler;
    MyBridgeWebView webView;
    ProgressBar progressBar;
    /**
     * Raw id from the "id" extra. It forms the API keys "mate_<id>" and "note_<id>", and for type
     * 2 it is parsed with Long.valueOf, so it must then be numeric.
     */
    String targetId;
    /**
     * Passed to InterestJoiner.join when the attention view is tapped.
     */
    long targetUid;
    /**
     * Compared by isCurrentPage with both query strings removed.
     */
    String pageUrl;
    /**
     * Built once in onCreate and reloaded unchanged after an edit, an enrollment or request 34824
     * returns.
     */
    private String webUrl;
    String extraTitle;
    /**
     * Once true, exitPage reports RESULT_OK to the caller before finishing.
     */
    private boolean needsResultOk;
    /**
     * While this is true, tapping like does not call praise.
     */
    boolean isPraised;
    /**
     * praise sets this before sending and sends nothing while it stays true, so repeated taps
     * cannot start a second request.
     */
    boolean isPraising;
    FlyAnimator interestCache;
    View attentionView;
    /**
     * buildShareCard, onRightIcon2Click and the group chat path depend on these objects; for a
     * type whose object is null, the share card is null and the edit action does nothing.
     */
    ActivityInfo activityInfo;
    NoteInfo noteInfo;
    String receivedTitleUrl;
    /**
     * exitPage consults this before stepping back through the WebView history.
     */
    boolean isPageFinished;
    /**
     * Cleared before the full comment list opens; when a comment result returns and this is
     * non-empty, the count change is also pushed to the page.
     */
    String commentTargetId;
    List<PraiseRole> praiseRoles;
    int pendingCount;
    int retryCount;
    int unusedCount;
    /**
     * Starts at -1 until onCreate reads "load_type". Only 1, 2 and 3 build a URL; any other value
     * leaves webUrl null.
     */
    int loadType = -1;
    boolean isFirstLoad = true;
    /**
     * Running total behind the comment badges; onActivityResult adds deltas to it and keeps it at
     * zero or above.
     */
    int commentCount = 0;
    /**
     * Index page addresses that onReceivedTitle compares against after dropping the query string.
     */
    static final String noteIndexUrl = ApiUrls.baseUrl
            + "/site/app/note/index.html";
    static final String mateIndexUrl = ApiUrls.baseUrl + "/site/app/mate/index.html";
    /**
     * Already contains "?pid=mate", so onCreate appends every further parameter with "&".
     */
    public static final String matePageUrl = ApiUrls.baseUrl
            + "/app/page?pid=mate";

    /**
     * Guarded by the same KitKat check that chooses the scroll layout in onCreate. It puts the
     * shared touch listener on the scroll view and adds a global-layout listener on the decor
     * view, so the window and scroll view can be inspected whenever the layout changes, for
     * example when the keyboard opens.
     */
    private void setupScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final ScrollView v = (ScrollView) findViewById(R.id.scroll_view);
            v.setOnTouchListener(new DetailTouchListener(this));

            View content = getWindow().getDecorView();
            ViewTreeObserver observer = content.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new KeyboardHeightListener(this, content, v));
        }
    }

    /**
     * Sends the key "mate_<id>" for type 2 or "note_<id>" for type 1 (targetId "42" with type 2
     * gives "mate_42"). Other types send no key. The request is scoped by the current role's
     * interest id, and CommentCountListener handles the reply.
     */
    private void loadCommentCount() {
        ComponentCommentCountBykeyParam request = new ComponentCommentCountBykeyParam(
                AppApplication.getAccessToken());
        request.setApiIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        if (loadType == 2) {
            request.setApiKey("mate_" + targetId);
        } else if (loadType == 1) {
            request.setApiKey("note_" + targetId);
        }
        sendRequest(new ApiRequest(request, new CommentCountListener(this,
                this), new OutdoorsDetailErrorListener(this, this)), false);
    }

    /**
     * Keeps the small badge at three characters while the large one shows the exact value: 150
     * gives "99+" and "150", and 7 gives "7" twice. For zero or less, both show "0", but the small
     * badge's visibility is left as it was.
     */
    final void updateCommentBadge() {
        if (commentCount > 0) {
            commentNum.setVisibility(View.VISIBLE);
            if (commentCount > 99) {
                commentNum.setText("99+");
            } else {
                commentNum.setText(String.valueOf(commentCount));
            }
            commentNumMax.setText(String.valueOf(commentCount));
        } else {
            commentNum.setText(String.valueOf(0));
            commentNumMax.setText(String.valueOf(0));
        }
    }

    /**
     * Asks only for page 1 of the praisers under the same "mate_"/"note_" key, scoped by both the
     * interest id and the role id of the current user. OutdoorsDetailPraiseListener handles the
     * result.
     */
    private void loadPraiseList() {
        PraiseGetListParam request = new PraiseGetListParam(AppApplication.getAccessToken());
        request.setApiIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        if (loadType == 2) {
            request.setApiKeyPoint("mate_" + targetId);
        } else if (loadType == 1) {
            request.setApiKeyPoint("note_" + targetId);
        }
        request.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
        request.setApiPageNum(1);
        sendRequest(new ApiRequest(request, new OutdoorsDetailPraiseListener(
                this, this), new DetailErrorListener(this, this)), false);
    }


    /**
     * Closes whichever panel is open, checking the comment panel first, and returns true if it
     * closed one. The show handlers in onClick call it before opening a panel, so the two panels
     * are not shown together.
     */
    final boolean hideBottomPanel() {
        if (commentBottomLayout.getVisibility() == View.VISIBLE) {
            hideCommentPanel();
            return true;
        } else if (likeBottomLayout.getVisibility() == View.VISIBLE) {
            hideLikePanel();
            return true;
        }
        return false;
    }

    /**
     * Hides the panel before starting the out animation, and clearAnimation drops any in animation
     * still running. It also hides the keyboard and the emoji grid and restores the emotion icon,
     * so the next open starts in keyboard mode.
     */
    private void hideCommentPanel() {
        commentBottomLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        commentCloseView.setVisibility(View.VISIBLE);
        commentBottomLayout.clearAnimation();
        commentBottomLayout.startAnimation(popupOutAnimation);
        BaseUtils.hideSoftInput(this);
        if (emojiconsView.getVisibility() == View.VISIBLE) {
            emotionButton
                    .setImageResource(R.drawable.ic_html_emotion_selector);
            emojiconsView.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as the comment panel, without the emoji handling because the like panel has no
     * input.
     */
    private void hideLikePanel() {
        likeBottomLayout.setVisibility(View.GONE);
        likeLayout.setVisibility(View.GONE);
        likeCloseView.setVisibility(View.VISIBLE);
        likeBottomLayout.clearAnimation();
        likeBottomLayout.startAnimation(popupOutAnimation);
        BaseUtils.hideSoftInput(this);
    }

    /**
     * Resets the bar to 0, cancels any queued message 1 so nothing later touches the bar, then
     * hides it.
     */
    final void hideWebProgress() {
        progressBar.setProgress(0);
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns null for type 3 or when the matching info object is missing. Type 2 builds card type
     * 10 from activityInfo with a fixed label before the formatted start time. Type 1 builds card
     * type 11 from noteInfo. In both cases the click payload is a small JSON object, and any
     * JSONException leaves a partly filled object that is still used.
     */
    final CommonCard buildShareCard() {
        CommonCard card = null;
        if (loadType == 2) {
            if (activityInfo != null) {
                card = new CommonCard();
                card.setCardType(10);
                card.setCardTitle(activityInfo.getTitle());
                card.setCardDescr("开始时间: "
                        + DateUtil.formatDateTimeStamp(activityInfo
                        .getStartTime()));
                card.setCardImage(activityInfo.getPoster());
                JSONObject object = new JSONObject();
                try {
                    object.put("id", activityInfo.getId());
                    object.put("startTime", activityInfo.getStartTime());
                    object.put("leaderRid", activityInfo.getLeaderRid());
                    object.put("name", activityInfo.getLeaderName());
                    object.put("leaderImgUrl", activityInfo.getLeaderHead());
                    // The formatted time comes from startTime, passed through nonNullNumber before
                    // it is unboxed to a long.
                    object.put("time",
                            CalendarUtil.formatDateTime(BaseUtils
                                    .nonNullNumber(Long.valueOf(activityInfo.getStartTime()))
                                    .longValue()));
                    object.put("address", activityInfo.getAddress());
                } catch (Exception e) {
                }

                card.setCardClick(object.toString());
            }
        } else if (loadType == 1) {
            if (noteInfo != null) {
                card = new CommonCard();

                card.setCardType(11);
                card.setCardTitle(noteInfo.getTitle());
                card.setCardDescr(noteInfo.getDesc());
                card.setCardImage(noteInfo.getImage());
                // This full JSON of noteInfo is replaced a few lines below by the compact object,
                // so the stored click payload is the compact one.
                card.setCardClick(JsonUtils.toJson(noteInfo));
                JSONObject object = new JSONObject();
                try {
                    object.put("id", noteInfo.getNoteId());
                    object.put("shareDesc", noteInfo.getDesc());
                    object.put("name", noteInfo.getNickname());
                    object.put("leaderImgUrl", noteInfo.getImgPath());
                    // "time" carries the trip duration wrapped in fixed text, and "address"
                    // carries the read count as a string. Both reuse the key names of the mate
                    // card.
                    object.put("time", "行程" + BaseUtils.nonNullNumber(Integer.valueOf(noteInfo.getTripDur())) + "天");
                    object.put("address", String.valueOf(noteInfo.getReadNum()));
                } catch (Exception e) {
                }

                card.setCardClick(object.toString());

            }
        }
        return card;
    }

    //在webView中注册接口供h5调用
    private void registerBridgeHandlers() {
        // The two payment handlers exist only for type 2, where Long.valueOf(targetId) throws
        // NumberFormatException if the id is not numeric. Each later register call binds one
        // string name that the page's script must use exactly.
        webView.registerPreviewImagesHandler(this);
        webView.registerOpenMapHandler(this);
        webView.registerPageNotExistHandler(this);
        if (loadType == 2) {
            webView.registerPayforHandler(this, Long.valueOf(targetId).longValue());
            webView.registerH5PayforHandler(this);
        }
        registerCreateP2PTalk();
        registerCreateGroupTalk();
        registerToggleFavorite();
        onLeftLongClick();
        registerNoteComment();
        registerMateInfo();
        registerGetH5Info();
        registerJoinInterestHandler();
        registerSharePanel();
        registerCollectHandler();
        registerDeleteHandler();
        registerEnrollHandler();
        registerCancelCollectHandler();
    }

    private void registerCollectHandler() {
        // The page invokes these handlers by the quoted names, so changing a name here breaks the
        // matching call in the page.
        webView.registerHandler("h5Collect", new CardShareBridgeHandler(this));
    }

    private void registerCancelCollectHandler() {
        webView.registerHandler("h5CancelCollect", new CardCollectBridgeHandler(this));
    }

    private void registerDeleteHandler() {
        webView.registerHandler("h5Delete", new DeleteConfirmBridgeHandler(this));
    }

    private void registerJoinInterestHandler() {
        webView.registerHandler("joinInterest", new JoinChatBridgeHandler(this));
    }

    private void registerEnrollHandler() {
        webView.registerHandler("enroll", new JoinActivityLaunchBridgeHandler(this));
    }

    /**
     * The edit icon routes through onRightClick to onRightIcon2Click, which opens the editor for
     * the loaded mate or note.
     */
    final void showEditAction() {
        setRightIconVisible(true);
        setRightIconResource(R.drawable.ic_h5_edit);
    }

    /**
     * Like-count badge with the same rule as updateCommentBadge: 120 shows "99+" small and "120"
     * large, and 0 or less shows "0" in both.
     */
    void onIndexChanged(int index) {
        if (index > 0) {
            likeNum.setVisibility(View.VISIBLE);
            if (index > 99) {
                likeNum.setText("99+");
            } else {
                likeNum.setText(String.valueOf(index));
            }
            likeNumMax.setText(String.valueOf(index));
        } else {
            likeNum.setText(String.valueOf(0));
            likeNumMax.setText(String.valueOf(0));
        }
    }

    /**
     * The channel id combines the other party's uid and role id with the logged-in user id and the
     * current role id. A conversation already stored under that id is reused. Otherwise one is
     * created and saved with type 5 plus the interest name when iid differs from userId, or type 1
     * when they match, and then ChatActivity opens with it serialized as JSON.
     */
    final void openP2PChat(long uid, long id, String imgPath, String name,
            long iid, String iname, String label) {
        String channelId = ChatActivity.buildP2pChannelId(uid, id,
                AppApplication.getLoginUserId().longValue(),
                AppApplication.getCurrentUserRole(userId).getId());
        MessageConversation conversation = ConversationHandler
                .getConversationByChannelId(AppApplication.getCurrentUserRole(userId).getId(),
                        channelId);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setChannelId(channelId);
            conversation.setRoleId((AppApplication.getCurrentUserRole(userId).getId()));
            conversation.setReceiveRoleId((AppApplication.getCurrentUserRole(userId).getId()));
            conversation.setAvatar(imgPath);
            conversation.setName(name);
            if (iid != userId) {
                conversation.setType(5);
                conversation.setFromInterestName(iname);
            } else {
                conversation.setType(1);
            }
            conversation.setLatestMsgTime(System.currentTimeMillis());
            conversation.setLabel(label);
            ConversationHandler.saveConversation(conversation);
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        startActivity(intent);

    }

    /**
     * A requestCode of 0 means a plain start; any other value starts for a result. onCreate reads
     * back the three extras set here.
     */
    public static void start(Activity context, int type, String id,
            String title, int requestCode) {
        Intent intent = new Intent(context, OutdoorsDetailActivity.class);
        intent.putExtra("load_type", type);
        intent.putExtra("extra_title", title);
        intent.putExtra("id", id);
        if (requestCode != 0) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult, not to
     * the host activity's.
     */
    public static void startFromFragment(
            Fragment fragment, int type, String id,
            String title, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(),
                OutdoorsDetailActivity.class);
        intent.putExtra("load_type", type);
        intent.putExtra("extra_title", title);
        intent.putExtra("id", id);
        if (requestCode != 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * For type 1 the chat opens with an auto-send text picked at random from
     * EventInfoActivity.randomTips.
     */
    void openChat(MessageConversation c, int type) {
        // Passes the conversation as JSON together with its type and "from" 2, the same extras
        // openP2PChat uses.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", c.getType());
        intent.putExtra("obj", JsonUtils.toJson(c));
        if (type == 1) {
            // randomIndex needs a non-empty array, because Random.nextInt throws
            // IllegalArgumentException for a length of 0.
            int index = randomIndex(EventInfoActivity.randomTips.length);
            intent.putExtra("send_text_auto", EventInfoActivity.randomTips[index]);
        }
        startActivity(intent);
    }

    /**
     * With mateNum 1, this opens a direct chat with the leader instead of a group. Otherwise it
     * builds the group channel id from iid, leader uid, leader rid and activity id: 5, 7, 9 and 12
     * give "CHANNEL_GROUP_5_7_9_MATE-12". A JSONException from the lookup is only printed.
     */
    void openGroupChat(ActivityInfo activityInfo) {
        if (activityInfo.getMateNum() == 1) {
            openP2PChat(activityInfo.getLeaderUid(), activityInfo.getLeaderRid(), activityInfo.getLeaderHead(),
                    activityInfo.getLeaderName(), activityInfo.getIid(), activityInfo.getIname(),activityInfo.getLabel());
        } else {
            String cid = "CHANNEL_GROUP_" + activityInfo.getIid() + "_" + activityInfo.getLeaderUid() + "_" + activityInfo.getLeaderRid() + "_MATE-" + activityInfo.getId();
            EventStats.trackEventValue("OutdoorsDetailActivity", "group cid:" + cid);
            try {
                openGroupConversation(cid, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replies to the page with {"result":1,"rid":..,"uid":..} for a positive iid, using the role
     * held for that interest, and with {"result":0} otherwise. A null callback means no reply is
     * sent.
     */
    void sendRoleInfo(ResponseCallback callback, long iid) {
        JSONObject object = new JSONObject();
        try {
            if (iid > 0) {
                object.put("result", 1);
                object.put("rid", AppApplication.getRoleByInterest(iid).getId());
                object.put("uid", AppApplication.getRoleByInterest(iid).getUid());
            } else {
                object.put("result", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onResponse(object.toString());
        }
    }

    /**
     * An existing conversation opens at once. A new one is prefilled with the role, type 2,
     * notifications on, the stored unread count, and the poster and title of activityInfo, so
     * activityInfo must be non-null here. It is not saved in this method: GroupCreateDataHandler
     * receives it, along with the type, once the channel info request answers.
     */
    void openGroupConversation(String cid, int type) throws JSONException {
        MessageConversation conversation = ConversationHandler
                .getConversationByChannelId(AppApplication.getCurrentUserRole(userId).getId(),
                        cid);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setRoleId(AppApplication.getCurrentUserRole(userId).getId());
            conversation.setType(2);
            conversation.setChannelId(cid);
            conversation.setIsNotify(true);
            conversation.setUnreadNumber(MessageHandler
                    .getUnReadMessageCount(
                            AppApplication.getCurrentUserRole(userId).getId(),
                            cid));
            conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(userId).getId());
            conversation.setLatestMsgTime(System.currentTimeMillis());
            conversation.setAvatar(activityInfo.getPoster());
            conversation.setName(activityInfo.getTitle());
            JSONObject object = new JSONObject();
            object.put("cid", cid);
            ChatHelper.getChannelInfo(object, new GroupCreateDataHandler(this, conversation, type));
        } else {
            openChat(conversation, type);
        }
    }

    /**
     * Draws at most count avatars plus one trailing "more" icon when the list is longer. With
     * count 5 and 8 praisers, length becomes 6: five avatars, then the icon, which opens the full
     * like list for the key. With exactly 5 praisers there is no icon. A null or empty list just
     * empties the layout.
     */
    void showHeadAvatars(List<PraiseRole> praiseRoleList,
            LinearLayout layout, int count, int size) {
        layout.removeAllViews();
        int length = 0;
        if (praiseRoleList != null && praiseRoleList.size() > 0) {
            length = praiseRoleList.size();
        }
        if (length > count) {
            length = count + 1;
        }
        int space = getResources().getDimensionPixelOffset(
                R.dimen.homeHeadCoverSpacing);
        for (int i = 0; i < length; i++) {
            if (i == length - 1 && length == count + 1) {
                ImageView imageView = new ImageView(OutdoorsDetailActivity.this);
                imageView
                        .setBackgroundResource(R.drawable.shopping_home_add);
                layout.addView(imageView);
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) imageView
                        .getLayoutParams();
                // The trailing icon is 1dp larger than an avatar and gets no right margin.
                imageLayoutParams.width = size + ScreenUtil.dpToPx(1.0F);
                imageLayoutParams.height = size + ScreenUtil.dpToPx(1.0F);
                imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                if (loadType == 2) {
                    imageView
                            .setOnClickListener(new LikeListClickListener(
                                    this, "mate_" + targetId));
                } else if (loadType == 1) {
                    imageView
                            .setOnClickListener(new LikeListClickListener(
                                    this, "note_" + targetId));
                }
            } else {
                PraiseRole r = praiseRoleList.get(i);
                CircleImageView headCover = new CircleImageView(
                        OutdoorsDetailActivity.this);
                headCover.setBorderColor(getResources().getColor(
                        R.color.gray1));
                // Each avatar is tagged with its role id and opens that praiser through
                // PraiseRoleClickListener.
                headCover.setTag(r.getId());
                headCover.setBorderWidth(ScreenUtil.dpToPx(1.0F));
                layout.addView(headCover);
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) headCover
                        .getLayoutParams();
                imageLayoutParams.width = size;
                imageLayoutParams.height = size;
                imageLayoutParams.rightMargin = space;
                imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                headCover.setLayoutParams(imageLayoutParams);
                headCover.setOnClickListener(new PraiseRoleClickListener(this, r));
                String imgPath = r.getImgPath();
                // The image URL is requested at a fixed 40.33 size, then Glide circle-crops it and
                // shows a placeholder until it loads.
                String imgUrl = BaseUtils.transformImageUrl(imgPath,
                        40.33F, 40.33F);
                Glide
                        .with(this)
                        .load(imgUrl)
                        .placeholder(R.drawable.placeholder_avatar120)
                        .bitmapTransform(new Transformation[]{new CircleCrop(
                                OutdoorsDetailActivity.this)})
                        .into(headCover);
            }
        }
    }

    private void exitPage() {
        // Steps back through the WebView history while there is history and isPageFinished is
        // false. Otherwise it finishes, reporting RESULT_OK if an edit succeeded and clearing the
        // pending action when logged in.
        if (webView != null && webView.canGoBack() && !isPageFinished) {
            webView.goBack();
        } else if (webView != null && webView.canGoBack() && !isPageFinished) {
            webView.goBack();
        } else {
            if (needsResultOk) {
                setResult(RESULT_OK);
            }
            if (PendingAction.isLoggedIn()) {
                PendingAction.getInstance().clear();
            }
            finish();
        }
    }

    /**
     * Returns a value from 0 to length - 1, so the result can index an array of that length
     * directly.
     */
    private int randomIndex(int length) {
        Random r = new Random();
        int index = r.nextInt(length);
        if (index < 0) {
            index = 0;
        }
        if (index >= length) {
            index = length - 1;
        }
        return index;
    }

    /**
     * Posts the text under the same "mate_"/"note_" key with extraTitle as its extension. For type
     * 3 no key or extension is set. The author role and interest come from the current user role,
     * and CommentAddListener handles the reply.
     */
    private void submitComment(String content) {
        ComponentCommentAddParam request = new ComponentCommentAddParam(
                AppApplication.getAccessToken());
        if (loadType == 2) {
            request.setApiKeyPoint("mate_" + targetId);
            request.setApiExt(extraTitle);
        } else if (loadType == 1) {
            request.setApiKeyPoint("note_" + targetId);
            request.setApiExt(extraTitle);
        }
        UserRole ar = AppApplication.getCurrentUserRole(userId);
        request.setApiIid(ar.getInterestId());
        request.setApiComment(content);
        request.setApiRoleId(ar.getId());
        sendRequest(new ApiRequest(request, new CommentAddListener(this, this),
                new MyResponseErrorListener(this)));
    }

    /**
     * Compares addresses without their query strings: "a/index.html?x=1" matches
     * "a/index.html?y=2". A null pageUrl gives false, while a null url would throw.
     */
    boolean isCurrentPage(String url) {
        return pageUrl != null
                && pageUrl.split("\\?")[0].equals(url.split("\\?")[0]);
    }

    /**
     * replace swaps out any fragment already in the emojicons container; onCreate passes false.
     */
    private void showEmojiFragment(boolean useSystemDefault) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojicons, EmojiconsFragment.newInstance(useSystemDefault))
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the status-bar setting is in place when the base class
        // sets up its window.
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        onHide();
        onShow();
        // The KitKat-and-later layout includes the scroll view that setupScrollListener casts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setContentView(R.layout.activity_details_comment_scroll);
        } else {
            setContentView(R.layout.activity_details_comment);
        }
        getTopView().setClickable(false);
        loadType = getIntent().getIntExtra("load_type", -1);
        targetId = getIntent().getStringExtra("id");
        extraTitle = getIntent().getStringExtra("extra_title");
        showEmojiFragment(false);

        setLeftIconResource(R.drawable.ic_h5_back);
        // For type 2 with id "42" this gives matePageUrl + "&aid=42&flag=1&cid=<company interest
        // id>&cname=<url-encoded app name>&ver=4".
        if (loadType == 2) {
            webUrl = matePageUrl + "&aid="
                    + targetId + "&flag=1"
                    + "&cid=" + AppApplication.getAppContext().getString(R.string.company_interest_id) + "&cname=" + BaseUtils.urlEncode(AppApplication.getAppContext().getString(R.string.app_name))
                    + "&ver=4";
        } else if (loadType == 1) {
            webUrl = String.format(ApiUrls.noteUrlFormat, targetId)
                    + "&cid=" + AppApplication.getAppContext().getString(R.string.company_interest_id) + "&cname=" + BaseUtils.urlEncode(AppApplication.getAppContext().getString(R.string.app_name))
                    + "&flag=1&ver=4";
            // When logged in, records pending action 1 with whatever noteInfo holds at this point.
            if (PendingAction.isLoggedIn()) {
                PendingAction.getInstance().set(1, noteInfo);
            }
        } else if (loadType == 3) {
            // Type 3 adds userId as the iid parameter, which the other two types do not send.
            webUrl = String.format(ApiUrls.activityUrlFormat, targetId) + "&iid="
                    + userId + "&cid=" + AppApplication.getAppContext().getString(R.string.company_interest_id) + "&cname=" + BaseUtils.urlEncode(AppApplication.getAppContext().getString(R.string.app_name))
                    + "&flag=1&ver=4";
        }
        progressBar = (ProgressBar) findViewById(R.id.progress);

        handler = new OutdoorsDetailHandler(this);
        // Message 1 is queued 100 ms ahead. It is cancelled by the first progress update above 60,
        // by hideWebProgress, or by onDestroy.
        handler.sendEmptyMessageDelayed(1, 100L);
        progressBar.setVisibility(View.VISIBLE);
        webView = (MyBridgeWebView) findViewById(R.id.webView);
        // JavaScript must stay enabled for the bridge handlers registered below to be reachable
        // from the page.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setListener(new OutdoorsDetailWebViewClient(this));
        webView.setDefaultHandler(new DefaultHandler());

        // The URL is null, and so the WebView receives a null URL, when loadType is not 1, 2 or 3.
        webView.loadUrl(webUrl);
        emojiconsView = findViewById(R.id.emojicons);
        emotionButton = (ImageView) findViewById(R.id.ivEmotion);

        emotionButton.setOnClickListener(this);

        View commentShow = findViewById(R.id.show_comment_layout);
        commentShow.setOnClickListener(this);
        likeCloseView = findViewById(R.id.layout_like_close);
        likeLayout = findViewById(R.id.layout_like);
        commentCloseView = findViewById(R.id.layout_comment_close);
        commentLayout = findViewById(R.id.layout_comment);
        View likeShow = findViewById(R.id.show_like_layout);
        likeShow.setOnClickListener(this);
        diggListLayout = (LinearLayout) findViewById(R.id.llDiggList);

        showLikeImage = (ImageView) findViewById(R.id.show_like_img);
        commentBottomLayout = (RelativeLayout) findViewById(R.id.llCommentBottom);
        likeBottomLayout = (RelativeLayout) findViewById(R.id.llLikeBottom);
        commentNum = (TextView) findViewById(R.id.comment_num);
        likeNum = (TextView) findViewById(R.id.like_num);
        commentEdit = (EmojiconEditText) findViewById(R.id.etComment);
        // Runs after the bottom-bar views are looked up, and uses the same touch listener class
        // that is later set on the WebView.
        setupScrollListener();
        commentEdit.setHint("吐槽");
        commentEdit.setOnClickListener(new CommentInputClickListener(this));
        attentionView = findViewById(R.id.llAttention);
        attentionView.setOnClickListener(this);
        commentEdit.addTextChangedListener(new ContentLengthWatcher(this));
        Button submitComment = (Button) findViewById(R.id.btnSend);
        submitComment.setOnClickListener(this);
        webView.setOnTouchListener(new DetailTouchListener(this));

        registerBridgeHandlers();

        popupInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.popup_in_scale);
        popupOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.popup_out_scale);
        likeNumMax = (TextView) findViewById(R.id.like_num_max);
        commentNumMax = (TextView) findViewById(R.id.comment_num_max);

        // Type 3 hides both the like and comment entry points and skips both network loads, so its
        // counters stay at their initial values.
        if (loadType == 3) {
            likeShow.setVisibility(View.GONE);
            commentShow.setVisibility(View.GONE);
        } else {
            loadCommentCount();
            loadPraiseList();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing message 1 here keeps the handler from acting on views after the activity is
        // destroyed.
        super.onDestroy();
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    public void registerToggleFavorite() {
        webView.registerHandler("toggleFavorite", new JsonValidateBridgeHandler(this));
    }

    public void registerMateInfo() {
        webView.registerHandler("mateInfo", new ActivityInfoBridgeHandler(this));
    }

    public void registerSharePanel() {
        webView.registerHandler("sharePanel", new ShowCardBridgeHandler(this));
    }

    public void registerGetH5Info() {
        webView.registerHandler("getH5Info", new DetailDataBridgeHandler(this));
    }

    public void registerCreateGroupTalk() {
        webView.registerHandler("createGroupTalk", new SayHiBridgeHandler(this));
    }

    public void registerCreateP2PTalk() {
        webView.registerHandler("createP2PTalk", new ChatUserBridgeHandler(this));
    }

    /**
     * Sends {"num":num,"type":1,"id":id} to the page's "updateNumber" handler. num is the delta
     * returned by the comment screen, for example 3 after three new comments, and the page gets it
     * unchanged, not the running total.
     */
    public void notifyNumberUpdate(int num, String id) {
        JSONObject json = new JSONObject();
        try {
            json.put("num", num);
            json.put("type", 1);
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.callHandler("updateNumber", json.toString(), new EmptyBridgeCallback(this));
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentEdit, emojicon);
    }

    /**
     * The key has the form "note_42" or "mate_42". The current role supplies the interest and role
     * ids, and PraiseResponseListener receives that role so it can use it when the reply arrives.
     */
    public void praise(String key) {
        if (!isPraising) {
            isPraising = true;
            ComnPraiseParam request = new ComnPraiseParam(AppApplication.getAccessToken());
            UserRole tar = AppApplication.getCurrentUserRole(userId);
            request.setApiIid(tar.getInterestId());
            request.setApiRid(tar.getId());
            request.setApiKeyPoint(key);
            sendRequest(new ApiRequest(request,
                    new PraiseResponseListener(this, this, tar),
                    new PraiseErrorListener(this, this)), false);
        }
    }

    @Override
    public void finish() {
        // The cleanup runnable is posted to a handler on the calling thread's looper and runs 500
        // ms after super.finish.
        Handler handler = new Handler();
        handler.postDelayed(new ViewCleanupRunnable(this), 500L);
        super.finish();
    }

    @Override
    public void onLeftClick() {
        exitPage();
    }

    @Override
    public void onRightClick() {
        // The base right-click action runs first, then the same edit flow as the second right
        // icon.
        super.onRightClick();
        onRightIcon2Click();
    }

    @Override
    public void onRightIcon2Click() {
        // Type 2 reopens TogetherPublishActivity in edit mode with the activity as JSON under
        // request 4360. Type 1 splits the tags on commas ("hiking,lake" gives ["hiking","lake"]),
        // passes null when there are no tags, and opens the note editor under request 101.
        if (loadType == 2 && activityInfo != null) {
            Intent intent = new Intent();
            intent.setClass(this, TogetherPublishActivity.class);
            intent.putExtra("again_edit", true);
            intent.putExtra("obj", JsonUtils.toJson(activityInfo));
            startActivityForResult(intent, 4360);
        } else if (loadType == 1 && noteInfo != null) {
            String[] item = null;
            if (!TextUtils.isEmpty(noteInfo.getTags())) {
                item = noteInfo.getTags().split(",");
            }
            NoteInfoWriteActivity.startNewNote(this, 101, noteInfo.getImage(), item, noteInfo.getTitle(), noteInfo.getTripDur(), noteInfo.getDesc(), noteInfo.getContent(), noteInfo.getNoteId());
        }
    }

    public void onLeftLongClick() {
        // Binds the bridge name "joinState" to JsBridgeNoteHandler.
        webView.registerHandler("joinState", new JsBridgeNoteHandler(this));
    }

    public void registerNoteComment() {
        webView.registerHandler("noteComment", new JsBridgeCommentHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled child screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 34824) {
                if (webView != null) {
                    webView.loadUrl(webUrl);
                }
            } else if (requestCode == 4353) {
                // Adds the signed delta from the comment screen and floors it at zero: a count of
                // 2 with num -5 becomes 0. data must be non-null for this code.
                commentCount = commentCount + data.getIntExtra("num", 0);
                if (commentCount < 0) {
                    commentCount = 0;
                }
                updateCommentBadge();
                if (!TextUtils.isEmpty(commentTargetId)) {
                    notifyNumberUpdate(data.getIntExtra("num", 0), commentTargetId);
                }
            } else if (requestCode == 4360) {
                webView.loadUrl(webUrl);
                // Marks the page as changed so exitPage later reports RESULT_OK. Code 101 also
                // sets the result immediately.
                needsResultOk = true;
            } else if (requestCode == 101) {
                webView.loadUrl(webUrl);
                needsResultOk = true;
                setResult(RESULT_OK);
            }
            else if (requestCode == 1000) {
                if (webView != null) {
                    webView.loadUrl(webUrl);
                }
                // After enrollment (request 1000), the page reloads and a two-button dialog offers
                // to start chatting; the second button uses ShareClickListener.
                TextButtonsDialog dialog = new TextButtonsDialog()
                        .show(this);
                dialog.setHead("提示");
                dialog.setTitle("报名成功，和小伙伴聊聊天吧");
                dialog.addButton("取消", new EnrolledDialogDismissClickListener(this, dialog));
                dialog.addButton("确定", new ShareClickListener(this, dialog));
            }
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(commentEdit);
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAttention:
                // Joins via InterestJoiner with targetUid, then lets the base class handle the
                // same click.
                InterestJoiner.join(this, targetUid, new VideoRecordTipCallback(this));
                super.onClick(v);
                break;
            case R.id.show_like_layout:
                // Opening the like panel also sends a like when ensureLoggedIn returns false, the
                // type has a key and the item is not yet praised. Tapping again while the panel is
                // open only closes it.
                if (likeBottomLayout.getVisibility() == View.GONE) {
                    hideBottomPanel();
                    likeBottomLayout.setVisibility(View.VISIBLE);
                    likeLayout.setVisibility(View.VISIBLE);
                    likeCloseView.setVisibility(View.GONE);
                    likeBottomLayout.clearAnimation();
                    likeBottomLayout.startAnimation(popupInAnimation);
                    if (!PendingAction.ensureLoggedIn(this)) {
                        String key = "";
                        if (loadType == 2) {
                            key = "mate_" + targetId;
                        } else if (loadType == 1) {
                            key = "note_" + targetId;
                        }
                        if (!TextUtils.isEmpty(key)) {
                            if (!isPraised) {
                                praise(key);
                            }
                        }
                    }
                } else {
                    hideBottomPanel();
                }
                break;
            // Likes without the login check that the panel path uses; type 3 has no key, so
            // nothing is sent.
            case R.id.tvDigg:
                String key = "";
                if (loadType == 2) {
                    key = "mate_" + targetId;
                } else if (loadType == 1) {
                    key = "note_" + targetId;
                }
                if (!TextUtils.isEmpty(key)) {
                    if (!isPraised) {
                        praise(key);
                    }
                }

                break;

            case R.id.ivEmotion:
                // The keyboard is hidden first, and message 0 is queued 300 ms later, while the
                // icon switches to the keyboard image. The second tap hides the grid and brings
                // the keyboard back.
                if (emojiconsView.getVisibility() != View.VISIBLE) {
                    BaseUtils.hideSoftInput(this);
                    handler.sendEmptyMessageDelayed(0, 300L);
                    emotionButton
                            .setImageResource(R.drawable.ic_html_keyboard_selector);
                } else {
                    emotionButton
                            .setImageResource(R.drawable.ic_html_emotion_selector);
                    emojiconsView.setVisibility(View.GONE);
                    BaseUtils.showSoftInput(this);
                }
                break;
            case R.id.show_comment_layout:
                // The first tap opens the comment panel. A tap while it is open launches the full
                // comment list under request 4353 and clears commentTargetId, so that result
                // updates only the native badge and does not notify the page.
                if (!PendingAction.ensureLoggedIn(this)) {
                    if (commentBottomLayout.getVisibility() == View.GONE) {
                        hideBottomPanel();
                        commentBottomLayout.setVisibility(View.VISIBLE);
                        commentCloseView.setVisibility(View.GONE);
                        commentLayout.setVisibility(View.VISIBLE);
                        commentBottomLayout.clearAnimation();
                        commentBottomLayout.startAnimation(popupInAnimation);
                    } else {
                        Intent intent = new Intent(this, OutDoorsCommentActivity.class);
                        if (loadType == 1) {
                            intent.putExtra("extra_title", extraTitle);
                            intent.putExtra("id", targetId);
                        } else if (loadType == 2) {
                            intent.putExtra("extra_title", extraTitle);
                            intent.putExtra("id", String.valueOf(targetId));
                        }

                        commentTargetId = null;
                        intent.putExtra("load_type", loadType);
                        startActivityForResult(intent, 4353);
                    }
                }
                break;
            case R.id.btnSend:
                String content = commentEdit.getText().toString();
                // Empty text is not sent.
                if (!TextUtils.isEmpty(content)) {
                    submitComment(content);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Holds the activity as outer and reads its progress bar and handler directly.
     */
    static class MyWebChromeClient extends WebChromeClient {


        MyWebChromeClient(final OutdoorsDetailActivity activity) {
            outer = activity;

        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // The bar only moves forward and only past 60: from 0, an update of 45 is ignored and
            // 70 sets 70. Each accepted update also cancels message 1.
            if (outer.progressBar.getProgress() < newProgress && newProgress > 60) {
                outer.progressBar.setProgress(newProgress);
                if (outer.handler.hasMessages(1)) {
                    outer.handler.removeMessages(1);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (outer.receivedTitleUrl != null && !outer.receivedTitleUrl.split("\\?")[0]
                    .equals(OutdoorsDetailActivity.mateIndexUrl) || outer.receivedTitleUrl == null
                    || outer.receivedTitleUrl.split("\\?")[0].equals(OutdoorsDetailActivity.noteIndexUrl)) {
            }
        }


        final OutdoorsDetailActivity outer;
    }
}
