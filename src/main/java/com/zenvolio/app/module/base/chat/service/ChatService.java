/*
 * Runs the chat connection as an Android service and turns every socket payload into database
 * rows, conversation summaries, listener callbacks and notifications. Socket data enters through
 * the handlers given to MetallicaApi in connect. Live chat goes through handleChatMessage, a batch
 * of missed entries through handleOfflineMessages, and system events through handleSystemMessage,
 * which picks a private handler by syscode. All state is static: the running instance and its
 * Handler, the listener lists, the chat filter, the NotificationManager and the last sound time.
 * onCreate must run before any path that posts to handler or uses instance as a Context, and
 * onStartCommand before any notification is shown.
 */
package com.zenvolio.app.module.base.chat.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat.Builder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.BusinessMessageListener;
import com.zenvolio.app.chat.callback.ConversationListener;
import com.zenvolio.app.chat.callback.ConversationListenerRegistry;
import com.zenvolio.app.chat.callback.IdSelectListener;
import com.zenvolio.app.chat.callback.LocalMessageListener;
import com.zenvolio.app.chat.callback.LongProgressListener;
import com.zenvolio.app.chat.callback.MessageSentListener;
import com.zenvolio.app.chat.callback.ProtocolMessageListener;
import com.zenvolio.app.chat.callback.StringFilter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.NotifySettings;
import com.zenvolio.app.util.PinyinUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.ArticleCommentNotifyHandler;
import com.zenvolio.app.database.handler.BusinessMessageConversationHandler;
import com.zenvolio.app.database.handler.BusinessMessageHandler;
import com.zenvolio.app.database.handler.ClubForbiddenHandler;
import com.zenvolio.app.database.handler.ClubHandler;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.FeedNotifyHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.database.handler.UserRoleHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.base.chat.util.ChatIdUtils;
import com.zenvolio.app.module.base.chat.util.MsgTypeValidator;
import com.zenvolio.app.module.base.circle.bean.CircleNotice;
import com.zenvolio.app.network.NetworkStateListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.network.websocket.api.MetallicaApi;
import com.zenvolio.app.network.websocket.socket.OnCloseHandler;
import com.zenvolio.app.network.websocket.socket.OnConnectedHandler;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.network.websocket.socket.OnErrorHandler;
import com.zenvolio.app.network.websocket.socket.OnKickHandler;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The members are static so that socket callbacks and other classes can reach this logic without a
 * reference to the service. NetworkStateListener lets NetworkReceiver reconnect or close the
 * socket as connectivity changes.
 */
public class ChatService extends Service implements NetworkStateListener {
    /**
     * Set in onCreate and never cleared in this class. It serves as the Context for notifications,
     * toasts, broadcasts and friend sync, so those paths need the service to have been created.
     */
    static ChatService instance;
    /**
     * Created in onCreate, so it runs tasks on the thread that created the service. Message
     * writes, local-message saves and contact saves are posted here and run in the order they were
     * posted. Before onCreate it is null.
     */
    static Handler handler;
    private static final String host = ApiUrls.socketHost;
    /**
     * Created lazily by the first addChatListener. The other lists are created at class load, so
     * only this one is null-checked before use.
     */
    private static List<LongProgressListener> chatListeners;
    /**
     * When the filter accepts a channel id, messages in that channel are written with an unread
     * count of 0 and no at-flag. Offline messages in that channel also go into the list handed to
     * message listeners.
     */
    static StringFilter chatFilter;
    static ProtocolMessageListener chatCallback;
    private static List<BusinessMessageListener> systemListeners = new ArrayList<BusinessMessageListener>();
    private static List<LocalMessageListener> syncListeners = new ArrayList<LocalMessageListener>();
    private static List<MessageSentListener> messageListeners = new ArrayList<MessageSentListener>();
    private static List<IdSelectListener> unreadListeners = new ArrayList<IdSelectListener>();
    /**
     * Fetched in the first onStartCommand. cancelAllNotifications tolerates null, but both notify
     * paths call it directly, so they need a start command to have run first.
     */
    private static NotificationManager notificationManager;
    /**
     * A daemon timer, so its thread does not keep the process alive. One timer is shared by every
     * start of the service.
     */
    private static Timer heartbeatTimer = new Timer(true);
    /**
     * The heartbeat task scheduled most recently. It is kept so that the next onStartCommand can
     * cancel it before scheduling a replacement.
     */
    private static ChatServiceTimerTask heartbeatTask;
    /**
     * Does nothing until onStartCommand has fetched the manager. After that it removes every
     * notification this app has posted, both chat and system ones.
     */
    public static void cancelAllNotifications() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * One instance of each socket callback is created at class load and handed to every connect
     * call, so reconnects reuse the same handler objects.
     */
    private static final OnDataHandler dataHandler = new FlagMessageHandler();

    private static final OnConnectedHandler connectedHandler = new ConnectedHandler();

    private static final OnKickHandler kickHandler = new KickHandler();

    private static final OnErrorHandler errorHandler = new ErrorPrintHandler();

    private static final OnCloseHandler closeHandler = new CloseLogHandler();

    public static void setChatFilter(StringFilter filter) {
        chatFilter = filter;
    }

    /**
     * The first call creates the list with the listener already in it. Later calls add a listener
     * only if contains, which uses equals, finds no match, so duplicates are skipped.
     */
    public static void addChatListener(LongProgressListener listener) {
        if (chatListeners != null && !chatListeners.contains(listener))
            chatListeners.add(listener);
        if (chatListeners == null) {
            chatListeners = new ArrayList<LongProgressListener>();
            chatListeners.add(listener);
        }
    }

    /**
     * Null and duplicate listeners are ignored. Each registered listener gets onMessageSent for
     * live messages, for every filtered offline message, and for the null "empty" event.
     */
    public static void addMessageListener(MessageSentListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /**
     * There is no duplicate check here. A listener added twice is called twice per event, and each
     * removeUnreadListener call removes one occurrence.
     */
    public static void addUnreadListener(IdSelectListener listener) {
        if (listener != null) {
            unreadListeners.add(listener);
        }
    }

    /**
     * Clears the callback only if cb is the one currently set. A caller holding an older callback
     * therefore cannot drop one registered after it.
     */
    public static void clearChatCallback(ProtocolMessageListener cb) {
        if (chatCallback == cb)
            chatCallback = null;
    }

    /**
     * Null is ignored, but duplicates are not. The same listener added twice receives each
     * business message twice.
     */
    public static void addSystemListener(BusinessMessageListener listener) {
        if (listener != null) {
            systemListeners.add(listener);
        }
    }

    /**
     * Same rule as addSystemListener: no duplicate check, so every occurrence is called by
     * postLocalMessage.
     */
    public static void addSyncListener(LocalMessageListener listener) {
        if (listener != null) {
            syncListeners.add(listener);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NetworkReceiver.addNetworkListener(this);
        instance = this;
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        // Passes instance to ChatHelper.startChatService before removing the network listener.
        // instance still points to this service here, because nothing in this class resets it.
        super.onDestroy();
        ChatHelper.startChatService(instance);
        NetworkReceiver.removeNetworkListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start first makes sure the NotificationManager exists, then replaces the heartbeat.
        // A cancelled TimerTask cannot be scheduled again, so a new ChatServiceTimerTask is built
        // each time. It first runs after 1000 ms and then every 15000 ms. START_STICKY asks the
        // system to recreate the service if it is killed.
        super.onStartCommand(intent, flags, startId);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        if(heartbeatTimer != null){
            if(heartbeatTask != null){
                heartbeatTask.cancel();
            }
            heartbeatTask = new ChatServiceTimerTask(this);
            heartbeatTimer.schedule(heartbeatTask,1000,15000);
        }
        return START_STICKY;
    }

    @Override
    public void onNetworkChanged(boolean connected, int typeName) {

        if (connected)
            connect();
        else
            MetallicaApi.Instance().closeAllClient();
    }

    public static void clearChatFilter(StringFilter filter) {
        if (chatFilter == filter)
            chatFilter = null;
    }

    /**
     * Connects only when the network is up, an access token exists and the login user id is
     * neither 0 nor 1. Otherwise nothing happens. The user id is sent as a decimal string to port
     * 3014 together with the five shared callbacks.
     */
    public static void connect() {
        if (NetworkReceiver.isNetworkAvailable() && AppApplication.getAccessToken() != null
                && AppApplication.getLoginUserId() != 0 && AppApplication.getLoginUserId() != 1)
            MetallicaApi.Instance().connect(host, 3014,
                    String.valueOf(AppApplication.getLoginUserId()), AppApplication.getAccessToken(),
                    connectedHandler, dataHandler, kickHandler, closeHandler, errorHandler);
    }

    /**
     * Removes nothing if the list was never created or the listener is absent.
     */
    public static void removeChatListener(LongProgressListener listener) {
        if (chatListeners != null && chatListeners.contains(listener))
            chatListeners.remove(listener);
    }

    /**
     * Null or unknown listeners are ignored.
     */
    public static void removeMessageListener(MessageSentListener listener) {
        if (listener != null && messageListeners.contains(listener)) {
            messageListeners.remove(listener);
        }
    }

    /**
     * Removes the first occurrence only. Because addUnreadListener allows duplicates, a listener
     * added twice needs two calls.
     */
    public static void removeUnreadListener(IdSelectListener listener) {
        if (listener != null && unreadListeners.contains(listener)) {
            unreadListeners.remove(listener);
        }
    }

    /**
     * Replaces any earlier callback unconditionally. Only clearChatCallback checks identity.
     */
    public static void setChatCallback(ProtocolMessageListener cb) {
        chatCallback = cb;
    }

    /**
     * List.remove removes one occurrence. If the list holds none, nothing changes.
     */
    public static void removeSystemListener(BusinessMessageListener listener) {
        if (listener != null) {
            systemListeners.remove(listener);
        }
    }

    /**
     * Removes one occurrence after a contains check. Null is ignored.
     */
    public static void removeSyncListener(LocalMessageListener listener) {
        if (listener != null && syncListeners.contains(listener)) {
            syncListeners.remove(listener);
        }
    }

    /**
     * title, desc, type, image, id, toRid and time are read with get*, which throws JSONException
     * when a key is missing. handleSystemMessage catches that, so such a message is dropped before
     * anything is saved. number, transportCompany, transportNumber and extra are optional. The
     * primary id joins id and time with an underscore: id 42 and time 900 give "42_900".
     */
    private static BusinessMessage buildBusinessMessage(int sysCode, String typeName, JSONObject josnObj)
            throws JSONException {
        BusinessMessage message = new BusinessMessage();
        message.setTitle(josnObj.getString("title"));
        message.setDesc(josnObj.getString("desc"));
        message.setType(josnObj.getInt("type"));
        message.setGoodImg(josnObj.getString("image"));
        message.setBusinessDetailId(josnObj.optString("number"));
        message.setId(josnObj.getLong("id"));
        message.setIsRead(0);
        message.setSyscode(sysCode);
        message.setRid(josnObj.getLong("toRid"));
        message.setTypeName(typeName);
        message.setTime(josnObj.getLong("time"));
        message.setTransportCompany(josnObj.optString("transportCompany"));
        message.setTransportNumber(josnObj.optString("transportNumber"));
        message.setPrimary_id(josnObj.getLong("id") + "_" + josnObj.getLong("time"));
        message.setExtra(josnObj.optString("extra"));
        return message;
    }

    /**
     * One business conversation exists per rid and syscode pair, with the id "rid_syscode": rid 7
     * and syscode 40010 give "7_40010". A new conversation starts at 1 unread, and an existing one
     * goes up by 1. The conversation is saved before the message, and listeners are told last, so
     * they see both rows.
     */
    private static void saveBusinessMessage(BusinessMessage message) {
        BusinessMessageConversation conversation = BusinessMessageConversationHandler.getConversationOf(message);
        if (conversation == null) {
            conversation = new BusinessMessageConversation();
            conversation.setId(message.getRid() + "_" + message.getSyscode());
            conversation.setSyscode(message.getSyscode());
            conversation.setUnreadNumber(1);
            conversation.setName(message.getTypeName());
            conversation.setRid(message.getRid());
            conversation.setLatestMsgTime(message.getTime());
        } else {
            conversation.setUnreadNumber(conversation.getUnreadNumber() + 1);
            conversation.setLatestMsgTime(message.getTime());
        }
        conversation.setLatestMsgDesc(message.getDesc());
        BusinessMessageConversationHandler.saveConversation(conversation);
        BusinessMessageHandler.saveBusinessMessage(message);
        for (BusinessMessageListener listener : systemListeners) {
            listener.onBusinessMessage(message.getSyscode(), message);
        }
    }

    /**
     * For messages from other users, tempID and body.time are overwritten with the server date.
     * The user's own messages keep their local tempID. The time-tip flag is computed before the
     * write is queued.
     */
    private static void markMessageSent(MessageObj msg) {
        if (msg.content.sender.uid != AppApplication.getLoginUserId()) {
            msg.content.tempID = msg.date;
            msg.content.body.time = msg.date;
        }

        msg.content.body.isSendingSuccess = true;
        msg.content.body.isFileUploadSuccess = true;
        msg.content.body.isShowFailureIcon = false;
        msg.content.body.isShowSendTime = MessageHandler.shouldShowTimeTip(msg.date, msg.content.cid, msg.myRoleId);
        // The write goes through handler, so when this runs on the handler's thread, the caller's
        // listeners are called before the message reaches the database.
        handler.post(new MessageWriteTask(msg));
    }

    /**
     * handleFeedNotify is the only caller in this class. It passes the feed notice's rid, and
     * every chat listener receives that value through onProgress.
     */
    private static void notifyReadListeners(long conversationId) {
        if (chatListeners != null) {
            for (LongProgressListener listener : chatListeners) {
                listener.onProgress(conversationId);
            }
        }
    }

    /**
     * Builds a pending club-join request. The id concatenates uid, rid and cid digits with no
     * separator: uid 12, rid 3, cid 45 give "APPLYCLUB12345". A repeated request for the same
     * triple yields the same id. After saving, the red dot and news count are raised for toRid,
     * but no system notification is shown.
     */
    private static void saveApplyFriend(int sysCode, JSONObject josnObj) {
        ApplyFriend applyFriend = new ApplyFriend();
        applyFriend.setUid(josnObj.optLong("uid"));
        applyFriend.setSex(josnObj.optInt("sex"));
        applyFriend.setVerifyCode(josnObj.optString("verifyCode"));
        applyFriend.setLevel(josnObj.optInt("level"));
        applyFriend.setHeadImg(josnObj.optString("headImg"));
        applyFriend.setRid(josnObj.optLong("rid"));
        applyFriend.setNickName(josnObj.optString("nickname"));
        applyFriend.setCid(josnObj.optLong("cid"));
        applyFriend.setLabel(josnObj.optString("label"));
        applyFriend.setClubName(josnObj.optString("clubName"));
        applyFriend.setStatus(1);
        applyFriend.setSyscode(sysCode);
        applyFriend
                .setId("APPLYCLUB" + String.valueOf(applyFriend.getUid())
                        + String.valueOf(applyFriend.getRid())
                        + String.valueOf(applyFriend.getCid()));
        applyFriend.setRoleid(josnObj.optLong("toRid"));
        ApplyFriendHandler.getInstance().saveFriend(applyFriend);
        ApplyFriendHandler.getInstance().notifyListeners(applyFriend);
        updateRoleNewsCount(josnObj.optLong("toRid"), false);
    }

    /**
     * Like saveApplyFriend, but the id uses toRid instead of cid and also keeps the request
     * message. After saving, it shows a system notification with the sender's nickname and head
     * image, using the server message id as the notification id.
     */
    private static void saveFriendRequest(int sysCode, JSONObject josnObj, long date) {
        ApplyFriend applyFriend = new ApplyFriend();
        applyFriend.setUid(josnObj.optLong("uid"));
        applyFriend.setSex(josnObj.optInt("sex"));
        applyFriend.setVerifyCode(josnObj.optString("verifyCode"));
        applyFriend.setLevel(josnObj.optInt("level"));
        applyFriend.setHeadImg(josnObj.optString("headImg"));
        applyFriend.setRid(josnObj.optLong("rid"));
        applyFriend.setNickName(josnObj.optString("nickname"));
        applyFriend.setMessage(josnObj.optString("message"));
        applyFriend.setLabel(josnObj.optString("label"));
        applyFriend.setStatus(1);
        applyFriend.setSyscode(sysCode);
        applyFriend.setRoleid(josnObj.optLong("toRid"));
        applyFriend.setId("APPLYFRIEND" + String.valueOf(applyFriend.getUid())
                + String.valueOf(applyFriend.getRid())
                + String.valueOf(applyFriend.getRoleid()));
        ApplyFriendHandler.getInstance().saveFriend(applyFriend);
        ApplyFriendHandler.getInstance().notifyListeners(applyFriend);
        updateRoleNewsCount(applyFriend.getRoleid(), false);
        showSystemNotification(josnObj.optString("nickname") + "请求加你为好友",
                josnObj.optString("headImg"), date);
    }

    /**
     * Handles an accepted club join for either this user or another member. The club row is saved
     * with club role 2. A type-3 conversation for the club channel is created if missing, starting
     * at 0 unread with latest type 9, and each conversation listener then gets
     * onConversationRenamed with an empty string. Finally a local message is posted, the joining
     * role is stored as a member, and the matching request's status is updated.
     */
    private static void handleJoinClubAccepted(int sysCode, JSONObject josnObj,
                                               long date, long id) {
        LocalClub club = new LocalClub();
        club.setId(josnObj.optLong("cid"));
        club.setClubName(josnObj.optString("clubName"));
        club.setImgPath(josnObj.optString("headImg"));
        club.setMemberNum(josnObj.optInt("memberNum"));
        club.setLoc(josnObj.optString("clubLoc"));
        club.setUseRoleClubRole(2);

        long iid = josnObj.optLong("iid");
        long rid = josnObj.optLong("rid");
        String headImg = josnObj.optString("imgPath");
        String nickname = josnObj.optString("nickname");
        String channelId = ChatActivity
                .clubChannelId(club.getId());
        MessageConversation conversation = ConversationHandler
                .getConversationByChannelId(
                        AppApplication.getRoleIdByInterest(iid), channelId);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setAvatar(club.getImgPath());
            // The conversation belongs to the role tied to the payload's iid, while its receive
            // role is the role of the cached interest. The two differ when the club belongs to a
            // role other than the active one.
            conversation.setRoleId(AppApplication
                    .getRoleIdByInterest(iid));
            conversation.setType(3);
            conversation.setChannelId(channelId);
            conversation.setName(club.getClubName());
            conversation.setIsNotify(true);
            conversation.setUnreadNumber(0);
            conversation.setLatestMsgType(9);
            conversation.setLatestMsgTime(DateUtil.getNow());
            conversation
                    .setReceiveRoleId(AppApplication
                            .getRoleByInterest(AppApplication.getCachedInterestId()).getId());
            ConversationHandler.saveConversation(conversation);
            for (ConversationListener listener : ConversationListenerRegistry
                    .getInstance().getListeners()) {
                listener.onConversationRenamed(conversation,"");
            }
        }


        // Comparing the joining rid with this user's role for the same interest decides whether
        // the user joined. Only in that case is the club saved locally and the profile broadcast
        // sent. Other members only produce a "joined" local message.
        if (rid == AppApplication.getRoleIdByInterest(iid)) {
            club.setRoleid(rid);
            ClubHandler.saveClub(club);
            LocalBroadcasts.sendProfileDataUpdate();
            postLocalMessage(30004,
                    AppApplication.getRoleIdByInterest(iid), "你已成功加入本圈子，快和大家打个招呼吧。", channelId,
                    date, id);
        } else {
            postLocalMessage(30004,
                    AppApplication.getRoleIdByInterest(iid), nickname + "加入了圈子",
                    channelId, date, id);
        }
        // The member record is built only from the payload, so its uid and addTime are 0 rather
        // than real values.
        List<ClubMember> members = new ArrayList<ClubMember>();
        ClubMember clubMember = new ClubMember();
        UserRole role = new UserRole();
        role.setId(rid);
        role.setImgPath(headImg);
        role.setNickname(nickname);
        role.setUid(0L);
        clubMember.setRole(role);
        clubMember.setAddTime(0L);
        members.add(clubMember);
        ClubHandler.saveMembers(members,
                club.getId());

        ApplyFriendHandler.getInstance().updateFriendStatus(rid,
                sysCode, josnObj.optLong("cid"));

    }

    /**
     * Raises counters only for roles other than the one of the cached interest. Example: with
     * active role 5, a call for role 8 saves a news count for 8, and a call for role 5 does
     * nothing. Message-driven calls set chatCount to 1. Other calls set count to 1 and turn on the
     * topLeftRedDot preference. The broadcast is sent in both cases.
     */
    private static void updateRoleNewsCount(long demandId, boolean isFromMsg) {
        if (demandId != AppApplication.getRoleByInterest(AppApplication.getCachedInterestId()).getId()) {
            RoleNewsCount newsCount = new RoleNewsCount();
            newsCount.setRoleId(demandId);
            if (isFromMsg) {
                newsCount.setChatCount(1);
            } else {
                newsCount.setCount(1);
                //设置左上角的红点
                PreferenceUtil.putBoolean("topLeftRedDot", true);
            }
            Intent topLeftRedDot = new Intent(
                    "press.finger.IndexActivity.LEFT_TOP_RED_DOT_SHOW");
            LocalBroadcastManager.getInstance(
                    AppApplication.getAppContext())
                    .sendBroadcast(topLeftRedDot);
            UserRoleHandler.saveRoleNewsCount(newsCount);
        }
    }

    /**
     * Saves an accepted-friend record keyed "SYSTEMFRIEND" plus uid, rid and toRid digits.
     * Listeners are told, but no news count or notification follows.
     */
    private static void saveSystemFriend(int sysCode, JSONObject josnObj) {
        ApplyFriend applyFriend = new ApplyFriend();
        applyFriend.setUid(josnObj.optLong("uid"));
        applyFriend.setNickName(josnObj.optString("nickname"));
        applyFriend.setHeadImg(josnObj.optString("headImg"));
        applyFriend.setRid(josnObj.optLong("rid"));
        applyFriend.setLevel(josnObj.optInt("level"));
        applyFriend.setSex(josnObj.optInt("sex"));
        applyFriend.setStatus(1);
        applyFriend.setSyscode(sysCode);
        applyFriend.setRoleid(josnObj.optLong("toRid"));
        applyFriend.setLabel(josnObj.optString("label"));
        applyFriend.setId("SYSTEMFRIEND" + String.valueOf(applyFriend.getUid())
                + String.valueOf(applyFriend.getRid())
                + String.valueOf(applyFriend.getRoleid()));
        ApplyFriendHandler.getInstance().saveFriend(applyFriend);
        ApplyFriendHandler.getInstance().notifyListeners(applyFriend);
    }

    /**
     * The syscode is fixed at 30009 rather than passed in. Apart from the message and verify code,
     * the id and fields follow saveApplyFriend, and the news count for toRid is raised the same
     * way.
     */
    private static void saveClubInvite(JSONObject josnObj) {
        ApplyFriend applyFriend = new ApplyFriend();
        applyFriend.setUid(josnObj.optLong("uid"));
        applyFriend.setNickName(josnObj.optString("nickname"));
        applyFriend.setHeadImg(josnObj.optString("headImg"));
        applyFriend.setRid(josnObj.optLong("rid"));
        applyFriend.setLevel(josnObj.optInt("level"));
        applyFriend.setSex(josnObj.optInt("sex"));
        applyFriend.setMessage(josnObj.optString("message"));
        applyFriend.setVerifyCode(josnObj.optString("verifyCode"));
        applyFriend.setCid(josnObj.optLong("cid"));
        applyFriend.setStatus(1);
        applyFriend.setSyscode(30009);
        applyFriend.setRoleid(josnObj.optLong("toRid"));
        applyFriend.setLabel(josnObj.optString("label"));
        applyFriend.setId("INVITECLUB" + String.valueOf(applyFriend.getUid())
                + String.valueOf(applyFriend.getRid())
                + String.valueOf(applyFriend.getCid()));
        ApplyFriendHandler.getInstance().saveFriend(applyFriend);
        ApplyFriendHandler.getInstance().notifyListeners(applyFriend);
        updateRoleNewsCount(josnObj.optLong("toRid"), false);
    }

    /**
     * Goes through every local club row with this cid, which means one row per role of this user
     * that is in the club. A non-empty name creates or renames the conversation and posts a rename
     * notice. A non-empty image updates the club and, if a conversation exists, its logo. Unread
     * listeners are called for each role even when both fields are empty.
     */
    private static void handleUpdateClub(JSONObject josnObj, long date, long id) {
        String clubName = josnObj.optString("clubName");
        String headImg = josnObj.optString("headImg");
        long cid = josnObj.optLong("cid");
        for (LocalClub club : ClubHandler.getClubById(cid)) {
            long roleId = club.getRoleid();
            String channelId = ChatActivity.clubChannelId(cid);
            if (!TextUtils.isEmpty(clubName)) {
                if (ConversationHandler.getConversationByChannelId(roleId, channelId) == null) {
                    // A conversation created here takes the club's stored image, because the image
                    // step below runs later. When the payload also carries headImg, that step then
                    // replaces the logo.
                    MessageConversation conversation = new MessageConversation();
                    conversation.setAvatar(club.getImgPath());
                    conversation.setRoleId(roleId);
                    conversation.setType(3);
                    conversation.setChannelId(channelId);
                    conversation.setName(clubName);
                    conversation.setIsNotify(true);
                    conversation.setUnreadNumber(0);
                    conversation.setLatestMsgType(9);
                    conversation.setLatestMsgTime(DateUtil.getNow());
                    conversation.setReceiveRoleId(AppApplication
                            .getRoleByInterest(AppApplication.getCachedInterestId()).getId());
                    ConversationHandler.saveConversation(conversation);
                } else {
                    ConversationHandler.updateConversationName(roleId, channelId, clubName);
                }
                postLocalMessage(30010, roleId, "圈子名称修改为" + clubName, channelId, date, id);
            }
            if (!TextUtils.isEmpty(headImg)) {
                club.setImgPath(headImg);
                ClubHandler.updateClub(club);
                if (ConversationHandler.getConversationByChannelId(roleId, channelId) != null) {
                    ConversationHandler.updateConversationLogo(roleId, channelId, headImg);
                }
            }
            notifyUnreadListeners(roleId);
        }
    }

    /**
     * Posts a notice when a manager role is granted or removed. Only a grant to this user writes a
     * ClubForbidden row, with the all-forbidden flag false and mode 2. A removal changes no data.
     * An action that is neither "set" nor "unset" still posts a local message with empty content.
     */
    private static void handleAssignMaster(JSONObject josnObj, long date,
                                           long id) {
        long cid = josnObj.optLong("cid");
        long iid = josnObj.optLong("iid");
        long rid = josnObj.optLong("rid");
        String nickname = josnObj.optString("nickname");
        String action = josnObj.optString("action");
        String content = "";
        if ("set".equals(action)) {
            if (rid == AppApplication
                    .getRoleIdByInterest(iid)) {
                ClubForbidden clubForbidden = new ClubForbidden();
                clubForbidden.setClubId(cid);
                clubForbidden.setMyRoleId(AppApplication
                        .getRoleIdByInterest(iid));
                clubForbidden.setIsAllForbidden(false);
                ClubForbiddenHandler.saveClubForbidden(clubForbidden,2);
                content = "你被授予了管理员身份";
            } else {
                content = nickname + "被授予了管理员身份";
            }
        } else if ("unset".equals(action)) {
            if (rid == AppApplication
                    .getRoleIdByInterest(iid)) {
                content = "你被取消了管理员身份";
            } else {
                content = nickname + "被取消了管理员身份";
            }
        }

        postLocalMessage(
                30022,
                AppApplication
                        .getRoleIdByInterest(iid),
                content,
                ChatActivity.clubChannelId(cid),
                date, id);
    }

    /**
     * Turns the club-wide mute on or off for this user's role in the club. The managers field is a
     * comma list compared with the login user id. Entries that fail Long.parseLong are logged and
     * skipped. Example: "12,x,34" with login id 34 skips "x", matches 34 and saves nothing. The
     * notice is posted either way.
     */
    private static void handleAllShutup(JSONObject josnObj, long date, long id) {
        long cid = josnObj.optLong("cid");
        long iid = josnObj.optLong("iid");
        String action = josnObj.optString("action");
        String managers = josnObj.optString("managers");
        String[] managerIds = null;
        if (!TextUtils.isEmpty(managers)) {
            managerIds = managers.split(",");
        }
        String content = "";
        ClubForbidden clubForbidden = new ClubForbidden();
        clubForbidden.setClubId(cid);
        clubForbidden.setMyRoleId(AppApplication.getRoleIdByInterest(iid));
        if ("close".equals(action)) {
            clubForbidden.setIsAllForbidden(false);
            content = "管理员关闭了全员禁言";
        } else if ("open".equals(action)) {
            clubForbidden.setIsAllForbidden(true);
            content = "管理员开启了全员禁言，只有群主和管理员才能发言";
        }
        // managers are not affected by the club-wide mute
        boolean isManager = false;
        if (managerIds != null && managerIds.length > 0) {
            for (int i = 0; i < managerIds.length; i++) {
                try {
                    long managerId = Long.parseLong(managerIds[i]);
                    if (AppApplication.getLoginUserId() == managerId) {
                        isManager = true;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!isManager) {
            ClubForbiddenHandler.saveClubForbidden(clubForbidden, 2);
        }
        postLocalMessage(30023, AppApplication.getRoleIdByInterest(iid), content,
                ChatActivity.clubChannelId(cid), date, id);
    }

    /**
     * Mutes or unmutes one member. Only when the target role is this user's role does the record
     * get myRoleId, the single-forbidden flag and, on "open", the start time and period. For
     * anyone else the record carries only the club id. It is saved with mode 1 in every case. The
     * appended duration comes from DateUtil.formatDurationDhm on wait-time.
     */
    private static void handleOneShutup(JSONObject josnObj, long date, long id) {
        long cid = josnObj.optLong("cid");
        long iid = josnObj.optLong("iid");
        long toRid = josnObj.optLong("toRid");
        String toNickname = josnObj.optString("toNickname");
        String action = josnObj.optString("action");
        String content = "";

        ClubForbidden clubForbidden = new ClubForbidden();
        clubForbidden.setClubId(cid);
        if ("close".equals(action)) {
            if (toRid == AppApplication
                    .getRoleIdByInterest(iid)) {
                clubForbidden.setMyRoleId(toRid);
                clubForbidden.setIsSingleForbidden(false);
                content = "你已被管理员解除禁言";
            } else {
                content = toNickname + "被管理员解除禁言";
            }
        } else if ("open".equals(action)) {
            if (toRid == AppApplication
                    .getRoleIdByInterest(iid)) {
                clubForbidden.setMyRoleId(toRid);
                clubForbidden.setIsSingleForbidden(true);
                clubForbidden.setForbiddenStartTime(josnObj.optLong("open-time"));
                clubForbidden.setForbiddenPeriod(josnObj.optLong("wait-time"));
                content = "你被管理员禁言"
                        + DateUtil
                        .formatDurationDhm(josnObj.optLong("wait-time"));
            } else {
                content = toNickname + "被管理员禁言"
                        + DateUtil
                        .formatDurationDhm(josnObj.optLong("wait"
                                + "-time"));
            }
        }

        ClubForbiddenHandler.saveClubForbidden(clubForbidden,1);
        postLocalMessage(
                30024,
                AppApplication
                        .getRoleIdByInterest(iid),
                content,
                ChatActivity.clubChannelId(cid),
                date, id);

    }

    /**
     * Builds a type-9, already-read local message that uses the server date for both date and time
     * and the server message id as its id. The time tip is decided before the save is queued on
     * handler. Sync listeners are then called at once with syncCode, so they can receive the
     * message before its row is written.
     */
    private static void postLocalMessage(int syncCode, long myRoleIdId, String msgBody,
                                  String channelId, long date, long id) {
        LocalMessageObj localMessage = new LocalMessageObj();
        localMessage.setMyRoleId(myRoleIdId);
        localMessage.setIsUnRead(false);
        localMessage.setText(msgBody);
        localMessage.setCid(channelId);
        localMessage.setDate(date);
        localMessage.setTime(date);
        localMessage.setType(9);
        localMessage.setId(id);
        if (MessageHandler.shouldShowTimeTip(date, channelId,
                localMessage.getMyRoleId())) {
            localMessage.setIsShowSendTime(true);
        } else {
            localMessage.setIsShowSendTime(false);
        }
        handler.post(new LocalMessageSaveTask(localMessage));

        if (syncListeners.size() > 0) {
            for (int i = 0; i < syncListeners.size(); i++) {
                syncListeners.get(i).onLocalMessage(syncCode, localMessage);
            }
        }
    }

    /**
     * Only posts a "left the club" notice under the caller's syscode. Club and member rows stay as
     * they are.
     */
    private static void handleQuitClub(int sysCode, JSONObject josnObj,
                                       long date, long id) {
        long cid = josnObj.optLong("cid");
        long iid = josnObj.optLong("iid");
        String nickname = josnObj.optString("nickname");
        postLocalMessage(sysCode, AppApplication.getRoleIdByInterest(iid),
                nickname + "退出了圈子", ChatActivity.clubChannelId(cid), date, id);
    }


    /**
     * Stores a contact recommendation with syscode 30011. The note is read from the "msg" key, not
     * "message". Listeners are told, but there is no news count or notification.
     */
    private static void saveAddPhoneContact(JSONObject josnObj) {
        ApplyFriend applyFriend = new ApplyFriend();
        applyFriend.setUid(josnObj.optLong("uid"));
        applyFriend.setNickName(josnObj.optString("nickname"));
        applyFriend.setHeadImg(josnObj.optString("headImg"));
        applyFriend.setRid(josnObj.optLong("rid"));
        applyFriend.setLevel(josnObj.optInt("level"));
        applyFriend.setSex(josnObj.optInt("sex"));
        applyFriend.setMessage(josnObj.optString("msg"));
        applyFriend.setLabel(josnObj.optString("label"));
        applyFriend.setStatus(1);
        applyFriend.setSyscode(30011);
        applyFriend.setRoleid(josnObj.optLong("toRid"));
        applyFriend.setId("ADD_PHONE_CONTACT" + String.valueOf(applyFriend.getUid())
                + String.valueOf(applyFriend.getRid())
                + String.valueOf(applyFriend.getRoleid()));
        ApplyFriendHandler.getInstance().saveFriend(applyFriend);
        ApplyFriendHandler.getInstance().notifyListeners(applyFriend);
    }

    /**
     * If the kicked rid is this user's role, the local club row for that role is deleted and a
     * removal notice is posted. Otherwise another member is reported as having left. In both cases
     * the member rows for that cid and rid are deleted afterwards.
     */
    private static void handleKickMember(JSONObject josnObj, long date, long id) {
        long rid = josnObj.optLong("rid");
        long cid = josnObj.optLong("cid");
        long iid = josnObj.optLong("iid");
        String nickname = josnObj.optString("nickname");

        if (rid == AppApplication
                .getRoleIdByInterest(iid)) {

            ClubHandler.deleteClub(cid, rid);

            postLocalMessage(
                    30005,
                    AppApplication
                            .getRoleIdByInterest(iid),
                    "你被移出了圈子",
                    ChatActivity.clubChannelId(cid),
                    date, id);
        } else {
            postLocalMessage(
                    30005,
                    AppApplication
                            .getRoleIdByInterest(iid),
                    nickname + "退出了圈子",
                    ChatActivity.clubChannelId(cid),
                    date, id);
        }

        ClubHandler.deleteMembers(cid, rid);
    }

    /**
     * toUsers becomes the invitee list and fromUser the inviter. Names are joined with "、" and
     * nothing follows the last one: three invitees get separators after the first two only.
     * isInvite present and 0 gives a plain "joined" text. Otherwise the text depends on whether
     * this user is invited, is the inviter, or neither. The logo is updated and the notice posted
     * under 10001.
     */
    private static void handleGroupInvite(JSONObject josnObj, String channelId,
                                          long date, long id) {
        JSONArray jsArr = josnObj.optJSONArray("toUsers");
        JSONObject jsObj = josnObj.optJSONObject("fromUser");
        long iid = josnObj.optLong("iid");
        List<GroupChatMember> invites = JsonUtils.gson.fromJson(jsArr.toString(),
                new GroupMemberListType().getType());
        GroupChatMember creater = JsonUtils.gson
                .fromJson(jsObj.toString(), GroupChatMember.class);
        String content = "";
        boolean isInvite = false;
        for (GroupChatMember member : invites) {
            if (member.uid == AppApplication.getLoginUserId()) {
                isInvite = true;
                break;
            }
        }

        if (josnObj.has("isInvite")
                && josnObj.optInt("isInvite") == 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < invites.size(); i++) {
                GroupChatMember member = invites.get(i);
                builder.append(member.nick_name);
                builder.append((invites.size() - 1 == i) ? "" : "、");
            }

            builder.append("加入了群聊");
            content = builder.toString();
        } else {
            // Being among the invitees sets the conversation's exist status to 0. handleGroupKick
            // sets 1 when this user is removed. With a single invitee, the text names the reader
            // instead of listing nicknames.
            if (isInvite) {
                ConversationHandler.updateConversationExistStatus(
                        AppApplication.getRoleIdByInterest(iid),
                        channelId, 0);
                StringBuilder builder = new StringBuilder();
                builder.append(creater.nick_name);
                builder.append("邀请了");

                if (invites.size() > 1) {
                    for (int i = 0; i < invites.size(); i++) {
                        GroupChatMember member = invites.get(i);
                        builder.append(member.nick_name);
                        builder.append((invites.size() - 1 == i) ? "" : "、");
                    }
                } else {
                    builder.append("你");
                }
                builder.append("加入群聊");
                content = builder.toString();
            } else {
                if (creater.uid == AppApplication.getLoginUserId()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("你邀请了");
                    for (int i = 0; i < invites.size(); i++) {
                        GroupChatMember member = invites.get(i);
                        builder.append(member.nick_name);
                        builder.append((invites.size() - 1 == i) ? "" : "、");

                    }
                    builder.append("进行群聊");
                    content = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(creater.nick_name);
                    builder.append("邀请了");
                    for (int i = 0; i < invites.size(); i++) {
                        GroupChatMember member = invites.get(i);
                        builder.append(member.nick_name);
                        builder.append((invites.size() - 1 == i) ? "" : "、");

                    }
                    builder.append("进行群聊");
                    content = builder.toString();
                }
            }
        }

        ConversationHandler
                .updateConversationLogo(
                        AppApplication
                                .getRoleIdByInterest(iid),
                        channelId,
                        josnObj.optString("logo"));

        postLocalMessage(
                10001,
                AppApplication
                        .getRoleIdByInterest(iid),
                content,
                channelId,
                date,
                id);
    }

    /**
     * Reads the quitting user from "user", updates the group logo from the payload, and posts a
     * quit notice under 10002.
     */
    private static void handleGroupQuit(JSONObject josnObj, String channelId,
                                        long date, long id) {
        JSONObject jsObj = josnObj.optJSONObject("user");
        long iid = josnObj.optLong("iid");
        GroupChatMember quitter = JsonUtils.gson
                .fromJson(jsObj.toString(), GroupChatMember.class);
        ConversationHandler.updateConversationLogo(
                AppApplication.getRoleIdByInterest(iid),
                channelId,
                josnObj.optString("logo"));
        postLocalMessage(
                10002,
                AppApplication.getRoleIdByInterest(iid),
                quitter.nick_name + "退出了群聊",
                channelId, date, id);
    }

    /**
     * Renames the conversation first, then posts the notice. The operator is shown as "你" when it
     * is this user, otherwise by nickname.
     */
    private static void handleGroupRename(JSONObject josnObj, String channelId,
                                          long date, long id) {
        JSONObject jsObj = josnObj.optJSONObject("fromUser");
        long iid = josnObj.optLong("iid");
        GroupChatMember opr = JsonUtils.gson
                .fromJson(
                        jsObj.toString(),
                        GroupChatMember.class);
        String newName = josnObj.optString("name");
        ConversationHandler
                .updateConversationName(
                        AppApplication
                                .getRoleIdByInterest(iid),
                        channelId, newName);

        postLocalMessage(
                10003,
                AppApplication
                        .getRoleIdByInterest(iid),
                (opr.uid == AppApplication
                        .getLoginUserId() ? "你" : opr.nick_name)
                        + "修改群聊名称为“" + newName + "”",
                channelId, date, id);
    }

    /**
     * The operator check comes first. If this user removed someone, the text says so. If this user
     * was removed, the conversation's exist status is set to 1. Any other kick is shown to the
     * reader as the member leaving. The logo is then updated and the notice posted under 10004.
     */
    private static void handleGroupKick(JSONObject josnObj, String channelId,
                                        long date, long id) {
        JSONObject toObj = josnObj.optJSONObject("toUser");
        JSONObject fromObj = josnObj.optJSONObject("fromUser");
        long iid = josnObj.optLong("iid");
        GroupChatMember opr = JsonUtils.gson
                .fromJson(fromObj.toString(), GroupChatMember.class);
        GroupChatMember removed = JsonUtils.gson
                .fromJson(toObj.toString(), GroupChatMember.class);
        String content;
        if (opr.uid == AppApplication.getLoginUserId()) {
            content = "你将" + removed.nick_name + "移出了群聊";
        } else if (removed.uid == AppApplication.getLoginUserId()) {
            content = opr.nick_name + "将你移出了群聊";
            ConversationHandler.updateConversationExistStatus(
                    AppApplication.getRoleIdByInterest(iid),
                    channelId, 1);
        } else {
            content = removed.nick_name + "退出了群聊";
        }
        ConversationHandler.updateConversationLogo(
                AppApplication.getRoleIdByInterest(iid),
                channelId,
                josnObj.optString("logo"));
        postLocalMessage(
                10004,
                AppApplication.getRoleIdByInterest(iid),
                content,
                channelId, date, id);
    }

    /**
     * Saves the comment notice unread, notifies listeners, raises the news count for toRid and
     * shows a system notification. The server message id serves as the notification id.
     */
    private static void handleArticleComment(JSONObject josnObj, long id) {
        ArticleCommentNotify comment = new ArticleCommentNotify();
        comment.setType(josnObj.optInt("type"));
        comment.setContent(josnObj.optString("content"));
        comment.setSenderId(josnObj.optLong("senderId"));
        comment.setSenderImg(josnObj.optString("senderImg"));
        comment.setSenderName(josnObj.optString("senderName"));
        comment.setKeyPoint(josnObj.optString("keyPoint"));
        comment.setToRid(josnObj.optLong("toRid"));
        comment.setNotifyDesc(josnObj.optString("notifyDesc"));
        comment.setTitle(josnObj.optString("title"));
        comment.setCommentId(josnObj.optLong("commentId"));
        comment.setCommentTime(josnObj.optLong("commentTime"));
        comment.setIsRead(false);
        ArticleCommentNotifyHandler.saveCommentNotify(comment);
        ArticleCommentNotifyHandler.notifyListeners(comment);
        updateRoleNewsCount(josnObj.optLong("toRid"), false);
        showSystemNotification(josnObj.optString("senderName") + "回复了你的资讯评论",
                josnObj.optString("senderImg"), id);

    }

    /**
     * For messages from other users in channels the filter does not accept, the given unread count
     * and at-flag are stored. Otherwise the count is written as 0 and the at-flag as false. The
     * conversation's at-id list is passed either way. Dispatch happens only when isAutoNotify is
     * false, so the offline path, which passes true, only updates the conversation.
     */
    static void saveMessageToDb(MessageObj msg,
                                MessageConversation conversation, boolean isAutoNotify,
                                boolean isAtMsg, int unreadCount) {
        if (AppApplication.getLoginUserId() != msg.content.sender.uid
                && (chatFilter == null || !chatFilter.accept(msg.content.cid))) {
            ConversationHandler
                    .updateConversationLatestInfo(
                            msg.myRoleId,
                            msg.content.cid,
                            msg.date,
                            ChatHelper.getDisplayText(msg),
                            msg.content.body.type,
                            unreadCount,
                            isAtMsg,
                            conversation.getAtMsgIdList(), AppApplication.getRoleByInterest(AppApplication.getCachedInterestId()).getId());
        } else {
            ConversationHandler
                    .updateConversationLatestInfo(
                            msg.myRoleId,
                            msg.content.cid,
                            msg.date,
                            ChatHelper.getDisplayText(msg),
                            msg.content.body.type,
                            0,
                            false,
                            conversation.getAtMsgIdList(), AppApplication.getRoleByInterest(AppApplication
                                    .getCachedInterestId()).getId());
        }
        if (!isAutoNotify) {
            dispatchMessage(msg, true, isAutoNotify);
        }
    }

    /**
     * Queues the message write, raises role counters for non-active roles, and calls every message
     * listener synchronously. It then decides whether the conversation refresh should also notify.
     * Example: active role 5, a message for role 5 from another user, app in the background,
     * isAutoNotify false gives needNotify true. The same message for role 8 gives false.
     */
    static void dispatchMessage(MessageObj msg, boolean isMsg,
                                        boolean isAutoNotify) {
        ChatService.markMessageSent(msg);
        updateRoleNewsCount(msg.myRoleId, true);
        if (messageListeners.size() > 0) {
            for (int i = 0; i < messageListeners.size(); i++) {
                messageListeners.get(i).onMessageSent(msg,
                        msg.myRoleId);
            }
        }

        if (isMsg && msg.myRoleId == AppApplication
                .getRoleByInterest(AppApplication.getCachedInterestId()).getId()
                && (msg.content.sender.uid != 1000 || (msg.content.sender.uid == 1000 && msg.myRoleId == AppApplication
                .getRoleByInterest(AppApplication.getCachedInterestId()).getId()))) {
            // A notification is wanted only for someone else's message that is not auto-notify,
            // and only when the app is in the background, no filter is set, or the filter rejects
            // the channel. Every other path still refreshes the conversation, without a
            // notification.
            if (AppApplication.getLoginUserId() != msg.content.sender.uid
                    && (!BaseUtils.isAppInForeground(AppApplication
                    .getAppContext()) || chatFilter == null || !chatFilter
                    .accept(msg.content.cid)) && !isAutoNotify) {
                notifyConversation(msg, true);
            } else {
                notifyConversation(msg, false);
            }
        } else {
            notifyConversation(msg, false);
        }

    }

    /**
     * When no conversation row exists, for example while a group or club channel's info is still
     * being fetched, no notification or refresh happens for this message.
     */
    private static void notifyConversation(MessageObj msg, boolean needNotify) {
        MessageConversation conversation = ConversationHandler
                .getConversationByChannelId(msg.myRoleId, msg.content.cid);
        if (conversation != null) {
            loadAvatarAndNotify(msg, needNotify, conversation);
        }
    }

    /**
     * Creates a conversation only for messages from other users. It takes the sender's name,
     * avatar and label, plus the interest name for scope 5. Unread is the given count when
     * needNotify is true and 1 otherwise: handleMessage passes false, and the offline path passes
     * true with the batch count. The receive role is the message's role for sender uid 1000 and
     * the active role otherwise.
     */
    private static void createConversation(MessageObj msg, boolean needNotify,
                                           int unreadCount) {
        if (AppApplication.getLoginUserId() != msg.content.sender.uid) {
            MessageConversation conversation = new MessageConversation();
            conversation.setRoleId(msg.myRoleId);
            conversation.setChannelId(msg.content.cid);
            conversation.setName(msg.content.sender.nick_name);
            conversation.setAvatar(msg.content.sender.avatar);
            conversation.setType(msg.scope);
            if (msg.scope == 5) {

                conversation.setFromInterestName(msg.content.sender.interestName);
            }
            conversation.setLabel(msg.content.sender.label);
            conversation.setIsNotify(true);
            if (needNotify)
                conversation.setUnreadNumber(unreadCount);
            else
                conversation.setUnreadNumber(1);
            conversation.setLatestMsgType(msg.content.body.type);
            conversation.setLatestMsgTime(msg.date);
            conversation.setLatestMsgDesc(ChatHelper.getDisplayText(msg));
            conversation.setReceiveRoleId(msg.content.sender.uid == 1000 ? msg.myRoleId : AppApplication
                    .getRoleByInterest(AppApplication.getCachedInterestId()).getId());
            ConversationHandler.saveConversation(conversation);
        }
    }

    /**
     * Scope 1 uses the sender's avatar, and scopes 2 and 3 use the stored conversation avatar. Any
     * other scope, and any null, gives an empty url, so the task never receives null.
     */
    private static void loadAvatarAndNotify(MessageObj msg, boolean needNotify,
                                            MessageConversation conversation) {
        String url = "";
        switch (msg.scope) {
            case 1:
                url = msg.content.sender.avatar;
                break;
            case 2:
            case 3:
                url = conversation.getAvatar();
                break;
        }
        if (url == null) {
            url = "";
        }
        new ConversationAvatarTask(msg, needNotify, conversation).execute(new String[]{url});
    }

    /**
     * Shows a notification only when notifications are on globally and for this conversation,
     * isAutoNotify is true and the sender uid is not 1000. For scope 1 the text starts with the
     * saved remark or the nickname, then a colon and the display text. Other scopes show just the
     * display text.
     */
    static void showChatNotification(final Bitmap img,
                                             final MessageObj msg, boolean isAutoNotify,
                                             MessageConversation conversation) {
        if (NotifySettings.isNotifyEnabled()) {
            if (ConversationHandler.isNotifyEnabled(msg.myRoleId,
                    msg.content.cid) && isAutoNotify
                    && 1000 != msg.content.sender.uid) {
                long when = System.currentTimeMillis();
                String title = "";
                if (msg.scope == 1) {
                    String remark = RemarksHandler.getRemark(msg.myRoleId, 1, "" + msg.content.sender.roleID);
                    if (TextUtils.isEmpty(remark)) {
                        remark = msg.content.sender.nick_name;
                    }
                    title = remark + ":" + ChatHelper.getDisplayText(msg);
                } else {
                    title = ChatHelper.getDisplayText(msg);
                }
                Intent intent = new Intent(instance, IndexActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("from", "sourceNotify");
                intent.putExtra("MessageConversation", JsonUtils.toJson(conversation));
                // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent for every
                // chat notification, because extras are ignored when matching intents. Each new
                // one replaces the stored conversation JSON, so tapping any of them opens with the
                // latest conversation.
                PendingIntent pedingIntent = PendingIntent.getActivity(
                        instance, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                Builder builder = new Builder(instance);
                String friendRemark = "";
                // For type-1 conversations the title prefers the remark for the other role. The
                // third "_" part of the channel id must hold two numeric role ids separated by
                // "-". The id that differs from this conversation's role is the friend. Example:
                // "a_b_8-15" with role 8 gives friend 15, and with role 15 gives 8.
                if (conversation.getType() == 1) {
                    String ids = conversation.getChannelId().split("_")[2];
                    String[] idArray = ids.split("-");
                    long friendRoleId = 0;
                    if (Long.parseLong(idArray[0]) == conversation.getRoleId()) {
                        friendRoleId = Long.parseLong(idArray[1]);
                    } else {
                        friendRoleId = Long.parseLong(idArray[0]);
                    }
                    friendRemark = RemarksHandler.getRemark(conversation.getRoleId(), 1, "" + friendRoleId);
                }
                // The content line puts the conversation's stored unread count in the bracketed
                // prefix ahead of the title.
                builder.setContentTitle(TextUtils.isEmpty(friendRemark) ? conversation.getName() : friendRemark).setContentText(
                        "[" + conversation.getUnreadNumber() + "条]" + title)
                        .setSmallIcon(R.drawable.ic_notify)
                        .setLargeIcon(img)
                        .setWhen(when).setContentIntent(pedingIntent).setTicker(title);
                Notification notification = builder.build();
                // defaults is set to 0 so that no sound or vibration plays unless the block below
                // turns them on.
                notification.defaults = 0;
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                // Sound and vibration are added only when isNightQuietHours returns true and
                // either more than 3000 ms have passed since the last alerting notification or the
                // clock went backwards. Example: last at 10000, now 12000 stays silent. At 14000
                // it alerts and records 14000. The vibrate pattern is 0 ms delay, 250 on, 250 off,
                // 250 on.
                if (NotifySettings.isNightQuietHours()) {
                    if (System.currentTimeMillis() - lastNotifyTime < 0
                            || System.currentTimeMillis() - lastNotifyTime > 3000) {
                        lastNotifyTime = System.currentTimeMillis();
                        if (NotifySettings.isShockNotifyEnabled()) {
                            notification.vibrate = new long[]{0, 250, 250, 250};
                        }
                        if (NotifySettings.isVoiceNotifyEnabled()) {
                            notification.defaults |= Notification.DEFAULT_SOUND;
                        }
                    }
                }

                // The notification id comes from the conversation id, so each conversation has one
                // notification slot and a newer message replaces the older one.
                notificationManager.notify(conversation.getId().intValue(), notification);
            }
        }
    }

    /**
     * AvatarNotifyTask receives the title and id here and the avatar url through execute.
     */
    private static void fetchAvatarForNotify(String title, String url, long id) {
        new AvatarNotifyTask(title, id).execute(new String[]{url});
    }

    /**
     * Sends every system notification through the avatar fetch, so the notification appears only
     * after that task finishes.
     */
    private static void showSystemNotification(String title, String url,
                                               long id) {
        fetchAvatarForNotify(title, url, id);
    }

    /**
     * Tapping opens the app's launch intent with the "sourceSystemNotify" extra. Request code 0
     * with FLAG_UPDATE_CURRENT makes all system notifications share one PendingIntent. The
     * alerting rules match showChatNotification and share lastNotifyTime with it.
     */
    static void showSystemNotify(Bitmap img, String title, long id) {
        if (NotifySettings.isNotifyEnabled()) {

            long when = System.currentTimeMillis();
            Intent launcherIntent = instance.getPackageManager()
                    .getLaunchIntentForPackage(instance.getPackageName());
            launcherIntent.putExtra("from", "sourceSystemNotify");
            PendingIntent pedingIntent = PendingIntent.getActivity(
                    instance, 0, launcherIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Builder builder = new Builder(instance);
            builder.setContentTitle(title).setSmallIcon(R.drawable.ic_notify)
                    .setLargeIcon(img)
                    .setWhen(when).setContentIntent(pedingIntent).setTicker(title);
            Notification notification = builder.build();
            notification.defaults = 0;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            if (NotifySettings.isNightQuietHours()) {
                if (System.currentTimeMillis() - lastNotifyTime < 0
                        || System.currentTimeMillis() - lastNotifyTime > 3000) {
                    lastNotifyTime = System.currentTimeMillis();
                    if (NotifySettings.isShockNotifyEnabled()) {
                        notification.vibrate = new long[]{0, 250, 250, 250};
                    }
                    if (NotifySettings.isVoiceNotifyEnabled()) {
                        notification.defaults |= Notification.DEFAULT_SOUND;
                    }
                }
            }

            // The cast keeps only the low 32 bits of the message id: 4294967297 becomes 1. Two
            // different ids can therefore replace each other's notification.
            notificationManager.notify((int) id, notification);
        }
    }

    /**
     * Shared by chat and system notifications and starts at 0, so the first alerting notification
     * in a process passes the 3000 ms check.
     */
    private static long lastNotifyTime;

    /**
     * Handles one batch of offline entries in four steps: mark them read on the server, sort chat
     * entries into per-channel summaries while handling system entries at once, save the chat
     * messages not yet stored, then update each channel's conversation. After that it sends at
     * most one chat notification, calls listeners, and broadcasts that offline handling has
     * finished.
     */
    static void handleOfflineMessages(JSONArray offlines) {
        List<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < offlines.length(); i++) {
            ids.add(offlines.optJSONObject(i).optLong("id"));
        }
        // Every entry id, system entries included, is passed to ChatHelper.updateReadFlags.
        if (ids.size() > 0) {
            ChatHelper.updateReadFlags(ids);
        }

        // notify and lastMyMsg pick the single message that may trigger a notification. syncList
        // holds filter-accepted messages sorted by id, realMsgs every chat message in array order,
        // newLastOne the highest-id message per channel, atMsgIds a comma list of at-message ids
        // per channel, and unnumbers the chat entry count per channel.
        boolean notify = false;
        MessageObj lastMyMsg = null;
        List<MessageObj> syncList = new ArrayList<MessageObj>();
        List<MessageObj> realMsgs = new ArrayList<MessageObj>();
        Map<String, MessageObj> newLastOne = new HashMap<String, MessageObj>();
        Map<String, String> atMsgIds = new HashMap<String, String>();
        Map<String, Integer> unnumbers = new HashMap<String, Integer>();
        for (int i = 0; i < offlines.length(); i++) {
            JSONObject josnObj = offlines.optJSONObject(i);

            // flag 1 entries are chat messages, flag 2 entries are system messages, and any other
            // flag is skipped after being marked read.
            int sysCode = josnObj.optInt("flag");
            switch (sysCode) {
                case 1:
                    MessageObj chatMsg = JsonUtils.gson.fromJson(josnObj.toString(),
                            MessageObj.class);
                    // For body types MsgTypeValidator rejects, the raw body JSON is kept as a
                    // string so it can be stored and shown later.
                    if (MsgTypeValidator.isUnsupportedType(chatMsg.content.body.type)) {
                        JSONObject unknownJson;
                        try {
                            unknownJson = josnObj.optJSONObject("content").optJSONObject("body");
                            chatMsg.content.body.unknownTypeBody = unknownJson.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only the first chat entry, in array order, that belongs to the current role
                    // and whose conversation has notifications on becomes lastMyMsg. Once one is
                    // found, later entries are not considered. It is parsed as a separate object
                    // from chatMsg, so the edits made to chatMsg below never reach it.
                    if (!notify) {
                        lastMyMsg = JsonUtils.gson.fromJson(
                                josnObj.toString(), MessageObj.class);
                        lastMyMsg.myRoleId = (ChatIdUtils
                                .getChatTargetId(lastMyMsg));
                        if (lastMyMsg.myRoleId == AppApplication
                                .getRoleByInterest(AppApplication
                                        .getCachedInterestId()).getId()
                                && ConversationHandler.isNotifyEnabled(
                                lastMyMsg.myRoleId, lastMyMsg.content.cid)) {
                            notify = true;
                        } else {
                            lastMyMsg = null;
                        }
                    }
                    // Only messages with text, a scope other than 1 and a non-empty atList count.
                    // A match is the login user id, or -1 sent by someone else. Each message adds
                    // its id once because of the break. Example: messages 101 and 105 in channel c
                    // that both mention the user give "101,105".
                    if (chatMsg.content.body.text != null
                            && chatMsg.scope != 1
                            && chatMsg.content.body.atList != null
                            && chatMsg.content.body.atList.size() > 0) {
                        for (long l : chatMsg.content.body.atList) {
                            if (l == AppApplication.getLoginUserId()
                                    || (l == -1 && chatMsg.content.sender.uid != AppApplication
                                    .getLoginUserId())) {
                                String channelAtIds = atMsgIds.get(chatMsg.content.cid);
                                if (channelAtIds == null
                                        || channelAtIds.trim().length() <= 0) {
                                    atMsgIds.put(chatMsg.content.cid, String.valueOf(chatMsg.id));

                                } else {
                                    atMsgIds.put(chatMsg.content.cid, channelAtIds
                                            + "," + chatMsg.id);
                                }
                                break;
                            }
                        }
                    }
                    // The target role is set before the dedupe and conversation steps, which key
                    // on myRoleId and cid.
                    chatMsg.myRoleId = ChatIdUtils.getChatTargetId(chatMsg);
                    if (chatMsg.content.sender.uid != AppApplication.getLoginUserId()) {
                        chatMsg.content.tempID = chatMsg.date;
                        chatMsg.content.body.time = chatMsg.date;
                    }
                    chatMsg.content.body.isSendingSuccess = true;
                    chatMsg.content.body.isFileUploadSuccess = true;
                    chatMsg.content.body.isShowFailureIcon = false;
                    // The time tip compares each message with the one before it in the batch,
                    // whatever the channel. The first chat message in the batch always shows its
                    // time.
                    if (realMsgs.size() == 0
                            || BaseUtils.isTimeoutExceeded(chatMsg.date, realMsgs.get(realMsgs.size() - 1).date)) {
                        chatMsg.content.body.isShowSendTime = true;

                    } else {
                        chatMsg.content.body.isShowSendTime = false;

                    }
                    realMsgs.add(chatMsg);
                    // Inserts in ascending id order, placing a message before an existing one with
                    // an equal id. Example: with ids [3, 7], id 5 gives [3, 5, 7] and id 9 is
                    // appended.
                    if (chatFilter != null
                            && chatFilter.accept(chatMsg.content.cid)) {
                        boolean inserted = false;
                        for (int j = 0; j < syncList.size(); j++) {
                            MessageObj targetObj = syncList.get(j);
                            if (chatMsg.id <= targetObj.id) {
                                inserted = true;
                                syncList.add(j, chatMsg);
                                break;
                            }
                        }
                        if (!inserted) {
                            syncList.add(chatMsg);
                        }
                    }
                    // Keeps the highest id per channel. On an equal id the first one seen stays.
                    MessageObj temp = newLastOne.get(chatMsg.content.cid);
                    if (temp == null || chatMsg.id > temp.id) {
                        newLastOne.put(chatMsg.content.cid, chatMsg);
                    }
                    // Counts every chat entry in the channel, including the user's own messages
                    // and any that the dedupe below drops. This count becomes the unread
                    // increment.
                    Integer count = unnumbers.get(chatMsg.content.cid);
                    if (count == null) {
                        unnumbers.put(chatMsg.content.cid, 1);
                    } else {
                        unnumbers.put(chatMsg.content.cid, count + 1);
                    }
                    break;
                case 2:
                    // System entries run immediately in array order with needLogout true, so a
                    // code-1 entry logs the user out during batch handling.
                    handleSystemMessage(josnObj.toString(), true);
                    break;
                default:
                    break;
            }
        }

        if (realMsgs.size() > 0) {
            List<Long> reqIds = new ArrayList<Long>();
            for (MessageObj realMsg : realMsgs) {
                reqIds.add(realMsg.id);
            }
            // MessageHandler.getMessageIdList returns the ids of the batch that are already
            // stored. Those messages are removed so only new ones are saved. Example: batch ids 1,
            // 2, 3 with 2 stored saves 1 and 3.
            List<Long> storedIds = MessageHandler.getMessageIdList(reqIds);
            if (lastMyMsg != null
                    && lastMyMsg.myRoleId != AppApplication
                    .getRoleByInterest(AppApplication.getCachedInterestId()).getId()) {
                updateRoleNewsCount(lastMyMsg.myRoleId, true);
            }

            if (!(storedIds == null || storedIds.size() <= 0)) {
                for (Iterator<MessageObj> iterator = realMsgs
                        .iterator(); iterator.hasNext(); ) {
                    boolean founded = false;
                    MessageObj realMsg = iterator.next();
                    for (Long storedId : storedIds) {
                        if (realMsg.id == storedId) {
                            founded = true;
                        }
                    }
                    if (founded) {
                        iterator.remove();
                    }
                }
            }
            MessageHandler.saveMessages(realMsgs);
        }

        // newLastOne and unnumbers are filled together, so every channel here has a count. Scopes
        // 1 and 5 create the conversation with the batch count when it is missing. Otherwise the
        // batch count is added to the stored unread, or 0 is written for the user's own message or
        // a filter-accepted channel. Example: stored 2 plus batch 3 gives 5. Scopes outside 1, 2,
        // 3 and 5 are not updated.
        for (Map.Entry<String, MessageObj> entry : newLastOne
                .entrySet()) {
            MessageObj newestMsg = entry.getValue();
            boolean isAt = atMsgIds.containsKey(newestMsg.content.cid);

            switch (newestMsg.scope) {
                case 1:
                case 5:
                    MessageConversation conversation1 = ConversationHandler
                            .getConversationByChannelId(newestMsg.myRoleId,
                                    newestMsg.content.cid);
                    if (conversation1 == null) {
                        createConversation(newestMsg, true, unnumbers.get(newestMsg.content.cid));
                        break;
                    }
                    if (AppApplication.getLoginUserId() != newestMsg.content.sender.uid
                            && (chatFilter == null || !chatFilter.accept(newestMsg.content.cid))) {
                        ConversationHandler
                                .updateConversationLatestInfo(
                                        newestMsg.myRoleId,
                                        newestMsg.content.cid,
                                        newestMsg.date,
                                        ChatHelper.getDisplayText(newestMsg),
                                        newestMsg.content.body.type,
                                        conversation1.getUnreadNumber()
                                                + unnumbers.get(newestMsg.content.cid),
                                        false,
                                        null, newestMsg.content.sender.uid == 1000 ? newestMsg.myRoleId : AppApplication.getRoleByInterest(AppApplication
                                                .getCachedInterestId()).getId());
                    } else {
                        ConversationHandler
                                .updateConversationLatestInfo(
                                        newestMsg.myRoleId,
                                        newestMsg.content.cid,
                                        newestMsg.date,
                                        ChatHelper.getDisplayText(newestMsg),
                                        newestMsg.content.body.type,
                                        0,
                                        false,
                                        null, newestMsg.content.sender.uid == 1000 ? newestMsg.myRoleId : AppApplication.getRoleByInterest(AppApplication
                                                .getCachedInterestId()).getId());
                    }
                    break;
                case 2:
                    // For a group channel with no conversation, the channel info is fetched and
                    // GroupConversationHandler gets the message, the at-flag and both maps to
                    // finish the work. A JSONException while building the request skips that
                    // channel.
                    MessageConversation conversation2 = ConversationHandler
                            .getConversationByChannelId(newestMsg.myRoleId,
                                    newestMsg.content.cid);
                    if (conversation2 == null) {
                        JSONObject request = null;
                        try {
                            request = new JSONObject().put("cid",
                                    newestMsg.content.cid);
                            ChatHelper.getChannelInfo(request,
                                    new GroupConversationHandler(newestMsg, isAt, atMsgIds, unnumbers));
                        } catch (JSONException e) {
                        }

                    } else {
                        // The batch's at ids are appended to the stored list: "90" plus "101,105"
                        // gives "90,101,105". saveMessageToDb passes the list on through the
                        // modified conversation object.
                        if (isAt) {
                            if (conversation2.getAtMsgIdList() != null
                                    && conversation2.getAtMsgIdList().trim()
                                    .length() > 0) {
                                conversation2.setAtMsgIdList(conversation2
                                        .getAtMsgIdList()
                                        + ","
                                        + atMsgIds.get(newestMsg.content.cid));
                            } else {
                                conversation2.setAtMsgIdList(atMsgIds
                                        .get(newestMsg.content.cid));
                            }
                        }
                        int unnumber = conversation2.getUnreadNumber();

                        // isAutoNotify true means saveMessageToDb only updates the conversation
                        // and does not dispatch, so each channel is not notified separately.
                        saveMessageToDb(newestMsg, conversation2, true,
                                isAt, unnumbers.get(newestMsg.content.cid) + unnumber);
                    }

                    break;
                // Same handling as scope 2, except that a missing conversation is finished by
                // ClubConversationHandler.
                case 3:
                    MessageConversation conversation = ConversationHandler
                            .getConversationByChannelId(newestMsg.myRoleId,
                                    newestMsg.content.cid);
                    if (conversation == null) {
                        JSONObject request = null;
                        try {
                            request = new JSONObject().put("cid",
                                    newestMsg.content.cid);
                            ChatHelper.getChannelInfo(request,
                                    new ClubConversationHandler(newestMsg, isAt, atMsgIds, unnumbers));
                        } catch (JSONException e) {
                        }
                    } else {
                        if (isAt) {
                            if (conversation.getAtMsgIdList() != null
                                    && conversation.getAtMsgIdList().trim()
                                    .length() > 0) {
                                conversation.setAtMsgIdList(conversation
                                        .getAtMsgIdList()
                                        + ","
                                        + atMsgIds.get(newestMsg.content.cid));
                            } else {
                                conversation.setAtMsgIdList(atMsgIds
                                        .get(newestMsg.content.cid));
                            }
                        }
                        int unnumber = conversation.getUnreadNumber();

                        saveMessageToDb(newestMsg, conversation, true,
                                isAt, unnumbers.get(newestMsg.content.cid) + unnumber);

                    }

                    break;
            }
        }

        // lastMyMsg exists only if some chat entry belonged to the cached interest's role with
        // notifications on. Its conversation is refreshed with needNotify true. Listeners then get
        // each filter-accepted message in id order, or one null event when there are none. Without
        // such a message, listeners get only the null event.
        if (notify && lastMyMsg != null) {
            if (AppApplication
                    .getRoleByInterest(AppApplication.getCachedInterestId())
                    .getId() == lastMyMsg.myRoleId) {
                notifyConversation(lastMyMsg, true);
            }
            if (syncList.size() > 0) {
                for (int i = 0; i < syncList.size(); i++) {
                    if (messageListeners.size() > 0) {
                        for (int j = 0; j < messageListeners.size(); j++) {
                            messageListeners.get(j).onMessageSent(
                                    syncList.get(i), syncList.get(i).myRoleId);
                        }
                    }
                }
            } else {
                dispatchEmptyMessage();
            }

            notifyUnreadListeners(lastMyMsg.myRoleId);
        } else {
            dispatchEmptyMessage();
        }

        // Sent after all the synchronous work. Channel-info fetches started above may still be
        // running when receivers see it.
        Intent intent = new Intent("offline_msg_deal_done");
        LocalBroadcastManager.getInstance(AppApplication.getAppContext())
                .sendBroadcast(intent);
    }

    /**
     * Adds one to the stored unread count. The isMsg argument reaches saveMessageToDb as its
     * at-flag, and both callers pass their isAt value here.
     */
    static void updateUnreadCount(MessageObj msg, MessageConversation conversation, boolean isAutoNotify, boolean isMsg) {
        saveMessageToDb(msg, conversation, isAutoNotify, isMsg, conversation.getUnreadNumber() + 1);
    }

    /**
     * Each unread listener receives the role id whose unread state changed.
     */
    static void notifyUnreadListeners(long interestRoleId) {
        if (unreadListeners != null) {

            for (IdSelectListener listener : unreadListeners) {
                listener.onIdSelected(interestRoleId);
            }

        }
    }

    /**
     * Message listeners get a null message with role 0, meaning no specific message. Listeners
     * must handle null.
     */
    static void dispatchEmptyMessage() {
        if (messageListeners.size() > 0) {
            for (int j = 0; j < messageListeners.size(); j++) {
                messageListeners.get(j).onMessageSent(null, 0L);
            }
        }
    }

    /**
     * Creates the conversation with 1 unread, because needNotify is false.
     */
    private static void handleMessage(final MessageObj msg) {
        createConversation(msg, false, 1);
    }

    /**
     * Reads id, date, syscode and arguments from the envelope, then dispatches by syscode.
     * Handlers that use getJSONObject throw when their key is missing. That exception is caught
     * and swallowed here, so the event has no effect, and nothing is saved if it happens before
     * any write. Codes not listed are ignored.
     */
    static void handleSystemMessage(String json, boolean needLogout) {
        try {
            JSONObject josnObj = new JSONObject(json);
            long id = josnObj.optLong("id");
            long date = josnObj.optLong("date");
            JSONObject content = josnObj.optJSONObject("content");
            int sysCode = content.optInt("syscode");
            JSONObject arguments = content.optJSONObject("arguments");
            String channelId = arguments.optString("cid");
            switch (sysCode) {
                case 1:
                    // On code 1 a toast is shown, the access token is cleared and the other-device
                    // check runs, but only when needLogout is true. The offline batch always
                    // passes true.
                    if (needLogout) {
                        BaseUtils.showToastShort(instance, "在其他设备登陆");
                        AppApplication.setAccessToken((String) null);
                        BaseUtils.checkLoginOnOtherDevice();
                    }
                    break;
                case 10001:
                    handleGroupInvite(arguments, channelId, date, id);
                    break;
                case 10002:
                    handleGroupQuit(arguments, channelId, date, id);
                    break;
                case 10003:
                    handleGroupRename(arguments, channelId, date, id);
                    break;
                case 10004:
                    handleGroupKick(arguments, channelId, date, id);
                    break;
                case 30001:
                    saveFriendRequest(30001, arguments.getJSONObject("applyFriend"), id);
                    break;
                case 30002:
                    saveApplyFriend(30002, arguments.getJSONObject("applyJoinClub"));
                    break;
                case 30003:
                    handleContactAdded(arguments.getJSONObject("acceptFriendApply"));
                    break;
                case 30004:
                    handleJoinClubAccepted(30004, arguments.getJSONObject("acceptJoinClub"), date, id);
                    break;
                case 30005:
                    handleKickMember(arguments.getJSONObject("kickClubMember"), date, id);
                    break;
                case 30006:
                    handleUpdateRole(arguments.getJSONObject("updateRole"));
                    break;
                case 30007:
                    handleQuitClub(30007, arguments.getJSONObject("removeClubMember"), date, id);
                    break;
                case 30008:
                    saveSystemFriend(30008, arguments.getJSONObject("acceptFriendApply"));
                    break;
                case 30009:
                    saveClubInvite(arguments.getJSONObject("inviteClub"));
                    break;
                case 30010:
                    handleUpdateClub(arguments.getJSONObject("updateClub"), date, id);
                    break;
                case 30011:
                    saveAddPhoneContact(arguments.getJSONObject("RecommendUserMobileContacts"));
                    break;
                case 30012:
                    refreshFriendList(arguments.optJSONObject("refreshFriendList"));
                    break;
                case 30013:
                    saveAcceptedContact(arguments.getJSONObject("acceptFriendApply"));
                    break;
                case 30021:
                    updateCircleNotice(arguments.optJSONObject("updateClub"));
                    break;
                case 30022:
                    handleAssignMaster(arguments.getJSONObject("assignMaster"), date, id);
                    break;
                case 30023:
                    handleAllShutup(arguments.getJSONObject("allShutup"), date, id);
                    break;
                case 30024:
                    handleOneShutup(arguments.getJSONObject("oneShutup"), date, id);
                    break;
                // Updates the flag of a role known to AppApplication. An unknown rid is ignored.
                case 30031: {
                    JSONObject info = arguments.optJSONObject("info");
                    long flag = info.optLong("flag");
                    UserRole role = AppApplication.getRoleById(info.optLong("rid"));
                    if (role != null) {
                        role.setFlag(flag);
                        AppApplication.updateRole(role);
                    }
                    break;
                }
                case 40002:
                    handleFeedNotify(arguments.getJSONObject("feedNotify"), date, id);
                    break;
                case 40003:
                    // commentNotify holds JSON as a string, so it is parsed again. An invalid
                    // string ends in the JSONException catch.
                    handleArticleComment(new JSONObject(arguments.optString("commentNotify")), id);
                    break;
                case 40010:
                    // The four business codes differ only in syscode and display name.
                    // content.getJSONObject("arguments") is the same object as arguments, and a
                    // missing shop object drops the message.
                    saveBusinessMessage(buildBusinessMessage(40010, "物流消息",
                            content.getJSONObject("arguments").getJSONObject("shop")));
                    break;
                case 40011:
                    saveBusinessMessage(buildBusinessMessage(40011, "交易信息",
                            content.getJSONObject("arguments").getJSONObject("shop")));
                    break;
                case 40012:
                    saveBusinessMessage(buildBusinessMessage(40012, "账户信息",
                            content.getJSONObject("arguments").getJSONObject("shop")));
                    break;
                case 40013:
                    saveBusinessMessage(buildBusinessMessage(40013, "降价消息",
                            content.getJSONObject("arguments").getJSONObject("shop")));
                    break;
                // Sets the menu-shown preference and asks the index screen, by local broadcast, to
                // show its menu.
                case 50003: {
                    PreferenceUtil.putBoolean("is_menu_have_showed", true);
                    LocalBroadcastManager.getInstance(AppApplication.getAppContext())
                            .sendBroadcast(new Intent("press.finger.IndexActivity.LEFT_TOP_MENU_SHOW"));
                    break;
                }
                default:
                    break;
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Starts a friend sync for the payload's rid with the service as Context.
     */
    private static void refreshFriendList(JSONObject josnObj) {
        long rid = josnObj.optLong("rid");
        ChatHelper.syncFriends(instance, rid);
    }

    /**
     * Saves the contact and updates the request status only when isSucceed is 1. The index title
     * is the upper-cased first pinyin initial, and anything that is not a single letter becomes
     * "#": "bob" gives "B", and "7up" or an empty nickname gives "#".
     */
    private static void handleContactAdded(JSONObject josnObj) {
        int isSuccess = josnObj.optInt("isSucceed");
        if (isSuccess == 1) {
            Contact contact = new Contact();
            contact.setUserId(josnObj.optLong("uid"));
            contact.setNickename(josnObj.optString("nickname"));
            contact.setImgPath(josnObj.optString("headImg"));
            contact.setInterestId(josnObj.optLong("iid"));
            contact.setId(josnObj.optLong("rid"));
            contact.setLevel(josnObj.optInt("level"));
            contact.setSex(josnObj.optInt("sex"));
            contact.setMyRoleId(josnObj.optLong("toRid"));
            contact.setLabel(josnObj.optString("label"));
            contact.setTitle("" + (PinyinUtil.toPinyinInitials(contact.getNickename()) + "#").toUpperCase().charAt(0));
            if (!BaseUtils.isSingleLetter(contact.getTitle()))
                contact.setTitle("#");
            ContactHandler.getInstance().saveContact(
                    contact);
            // Updates the request identified by uid, rid and toRid, the same three values that
            // saveFriendRequest puts in its APPLYFRIEND id.
            ApplyFriendHandler.getInstance().updateStatus(
                    contact.getUserId(),
                    contact.getId(), contact.getMyRoleId());

        }
    }

    /**
     * Same contact save as handleContactAdded, including the isSucceed gate and the "#" index
     * rule, but no request status changes.
     */
    private static void saveAcceptedContact(JSONObject josnObj) {
        int isSuccess = josnObj.optInt("isSucceed");
        if (isSuccess == 1) {
            Contact contact = new Contact();
            contact.setUserId(josnObj.optLong("uid"));
            contact.setNickename(josnObj.optString("nickname"));
            contact.setImgPath(josnObj.optString("headImg"));
            contact.setInterestId(josnObj.optLong("iid"));
            contact.setId(josnObj.optLong("rid"));
            contact.setLevel(josnObj.optInt("level"));
            contact.setSex(josnObj.optInt("sex"));
            contact.setMyRoleId(josnObj.optLong("toRid"));
            contact.setLabel(josnObj.optString("label"));
            contact.setTitle("" + (PinyinUtil.toPinyinInitials(contact.getNickename()) + "#").toUpperCase().charAt(0));
            if (!BaseUtils.isSingleLetter(contact.getTitle()))
                contact.setTitle("#");
            ContactHandler.getInstance().saveContact(
                    contact);
        }
    }

    /**
     * The preference key is "club_noitce_" plus role, an underscore and cid. When iid maps to role
     * 0, the cached interest's role is used instead. Only a notice already saved under that key is
     * updated. With no saved notice, nothing is written or broadcast.
     */
    private static void updateCircleNotice(JSONObject josnObj) {
        CircleNotice notice = new CircleNotice();
        notice.setNoticeTime(josnObj.optLong("noticeTime"));
        notice.setAnnouncement(josnObj.optString("notice"));
        notice.setNoticeImg(josnObj.optString("noticeImg"));
        long roleId = AppApplication.getRoleIdByInterest(josnObj.optLong("iid"));
        String key = new StringBuilder().append("club_noitce_")
                .append(roleId == 0L ? AppApplication.getRoleByInterest(AppApplication.getCachedInterestId()).getId() : roleId)
                .append("_")
                .append(josnObj.optLong("cid")).toString();
        String saved = PreferenceUtil.getString(key, null);
        if (saved != null) {
            CircleNotice savedNotice = JsonUtils.gson.fromJson(saved, CircleNotice.class);
            // An incoming notice that is not newer keeps the saved unread and auto-show flags, and
            // a newer one sets both to true. Example: saved time 100, unread false. Incoming 100
            // stays false, incoming 120 becomes true.
            if (savedNotice != null && notice.getNoticeTime() <= savedNotice.getNoticeTime()) {
                notice.setIsUnRead(savedNotice.isUnRead());
                notice.setIsAutoShow(savedNotice.isAutoShow());
            } else {
                notice.setIsUnRead(true);
                notice.setIsAutoShow(true);
            }
            PreferenceUtil.putString(key, JsonUtils.toJson(notice));
            Intent intent = new Intent("com.zenvolio.app.chat.ChatActivity.CIRCLE_NOTICE_UPDATE");
            LocalBroadcastManager.getInstance(instance).sendBroadcast(intent);
        }
    }

    /**
     * Listeners and chat listeners are called only when saveFeedNotify returns true. The news
     * count is raised either way. Types 1, 2 and 3 each add their own suffix to the sender's name
     * and show a system notification. Other types show none.
     */
    private static void handleFeedNotify(JSONObject josnObj, long date, long id) {
        FeedNotifyBean notify = new FeedNotifyBean();
        notify.setType(josnObj.optInt("type"));
        notify.setContent(josnObj.optString("content"));
        notify.setSenderImg(josnObj.optString("senderImg"));
        notify.setSenderName(josnObj.optString("senderName"));
        notify.setNotifyDesc(josnObj.optString("notifyDesc"));
        if (notify.getNotifyDesc() == null) {
            notify.setNotifyDesc("");
        }
        notify.setRid(josnObj.optLong("toRid"));
        notify.setFeedId(josnObj.optLong("feedId"));
        notify.setFeedType(josnObj.optInt("feedType"));
        notify.setSenderId(josnObj.optLong("senderId"));
        notify.setTime(date);

        if (FeedNotifyHandler.getInstance().saveFeedNotify(notify)) {
            FeedNotifyHandler.getInstance().notifyListeners(notify,
                    notify.getRid());
            notifyReadListeners(notify.getRid());
        }
        updateRoleNewsCount(notify.getRid(), false);
        String title = josnObj.optString("senderName");
        int type = josnObj.optInt("type");
        switch (type) {
            case 1:
                title = title + "提醒你看新鲜事";
                break;
            case 2:
                title = title + "评论了你的动态";
                break;
            case 3:
                title = title + "回复了你的评论";
                break;
        }

        if (type == 1
                || type == 2
                || type == 3)
            showSystemNotification(title,
                    josnObj.optString("senderImg"), id);
    }

    /**
     * Applies a role's profile change to a contact and to the one-to-one conversation with that
     * role. The channel id comes from ChatActivity.buildP2pChannelId with the other uid and role
     * and this user's id and role for the interest. The contact save is posted to handler, so it
     * runs after the conversation update and the unread listeners.
     */
    private static void handleUpdateRole(JSONObject josnObj) {
        long iid = josnObj.optLong("interestId");
        long uid = josnObj.optLong("uid");
        long roleId = josnObj.optLong("id");
        String nickname = josnObj.optString("nickname");
        String headImg = josnObj.optString("imgPath");
        int level = josnObj.optInt("level");
        int sex = josnObj.optInt("sex");
        String label = josnObj.optString("label");
        Contact contact = new Contact();
        contact.setId(roleId);
        contact.setNickename(nickname);
        contact.setTitle("" + (PinyinUtil.toPinyinInitials(contact.getNickename()) + "#").toUpperCase().charAt(0));
        contact.setLabel(label);
        if (!BaseUtils.isSingleLetter(contact.getTitle()))
            contact.setTitle("#");
        contact.setImgPath(headImg);
        contact.setLevel(level);
        contact.setSex(sex);
        ConversationHandler.updateConversationNameAndAvatar(AppApplication.getRoleIdByInterest(iid), ChatActivity.buildP2pChannelId(uid, roleId, AppApplication.getLoginUserId(), AppApplication.getRoleIdByInterest(iid)), nickname, headImg,
                label);
        notifyUnreadListeners(AppApplication.getRoleIdByInterest(iid));
        handler.post(new ContactSaveTask(contact, iid, roleId, nickname, headImg));

    }

    /**
     * Handles one live chat message. Messages sent by the login user are skipped entirely. Unlike
     * the offline path, at detection does not exclude scope 1. Scopes 1 and 5 update the
     * conversation here and then always call dispatchMessage. Scopes 2 and 3 dispatch only through
     * the channel-info handler or saveMessageToDb. taskild is passed on as isAutoNotify. Other
     * scopes are ignored.
     */
    static void handleChatMessage(String josnObj, boolean taskild) {
        MessageObj msg = JsonUtils.gson.fromJson(josnObj,
                MessageObj.class);
        if (msg.content.sender.uid != AppApplication.getLoginUserId()) {
            if (MsgTypeValidator.isUnsupportedType(msg.content.body.type)) {
                JSONObject unknownJson;
                try {
                    unknownJson = new JSONObject(josnObj)
                            .optJSONObject("content").optJSONObject("body");
                    msg.content.body.unknownTypeBody = unknownJson.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            msg.myRoleId = ChatIdUtils.getChatTargetId(msg);
            boolean isAt = false;
            if (msg.content.body.text != null
                    && msg.content.body.atList != null
                    && msg.content.body.atList.size() > 0) {
                for (long l : msg.content.body.atList) {
                    if (l == AppApplication.getLoginUserId()
                            || (l == -1 && msg.content.sender.uid != AppApplication
                            .getLoginUserId())) {
                        isAt = true;
                        break;
                    }
                }
            }
            switch (msg.scope) {
                case 1:
                case 5:
                    MessageConversation conversation1 = ConversationHandler
                            .getConversationByChannelId(msg.myRoleId,
                                    msg.content.cid);
                    if (conversation1 == null) {
                        // A missing conversation is created before dispatchMessage below, so the
                        // lookup in notifyConversation can find it.
                        handleMessage(msg);
                    } else {
                        // Adds one to the stored unread count unless the filter accepts the
                        // channel, in which case 0 is written.
                        if (AppApplication.getLoginUserId() != msg.content.sender.uid
                                && (chatFilter == null || !chatFilter
                                .accept(msg.content.cid))) {
                            ConversationHandler
                                    .updateConversationLatestInfo(
                                            msg.myRoleId,
                                            msg.content.cid,
                                            msg.date,
                                            ChatHelper.getDisplayText(msg),
                                            msg.content.body.type,
                                            conversation1.getUnreadNumber() + 1,
                                            false,
                                            null, msg.content.sender.uid == 1000 ? msg.myRoleId : AppApplication
                                                    .getRoleByInterest(AppApplication
                                                            .getCachedInterestId())
                                                    .getId());
                        } else {
                            ConversationHandler
                                    .updateConversationLatestInfo(
                                            msg.myRoleId,
                                            msg.content.cid,
                                            msg.date,
                                            ChatHelper.getDisplayText(msg),
                                            msg.content.body.type,
                                            0,
                                            false,
                                            null, msg.content.sender.uid == 1000 ? msg.myRoleId : AppApplication
                                                    .getRoleByInterest(AppApplication
                                                            .getCachedInterestId())
                                                    .getId());
                        }
                    }

                    dispatchMessage(msg, true, taskild);
                    break;
                case 2:
                    MessageConversation conversation2 = ConversationHandler
                            .getConversationByChannelId(msg.myRoleId,
                                    msg.content.cid);
                    // A missing group conversation is built from fetched channel info by
                    // GroupCreateHandler, which receives the message, the at-flag and taskild. A
                    // JSONException while building the request drops the message.
                    if (conversation2 == null) {
                        JSONObject request = null;
                        try {
                            request = new JSONObject().put("cid",
                                    msg.content.cid);
                            ChatHelper.getChannelInfo(
                                    request,
                                    new GroupCreateHandler(msg,
                                            isAt, taskild));
                        } catch (JSONException e) {
                        }
                    } else {
                        // Appends this message's id to the stored at list, or starts the list with
                        // it when the list is empty, before the unread update passes the list on.
                        if (isAt) {
                            if (conversation2.getAtMsgIdList() != null
                                    && conversation2.getAtMsgIdList().trim()
                                    .length() > 0) {
                                conversation2.setAtMsgIdList(conversation2
                                        .getAtMsgIdList() + "," + msg.id);
                            } else {
                                conversation2.setAtMsgIdList(String
                                        .valueOf(msg.id));
                            }
                        }
                        updateUnreadCount(msg, conversation2,
                                taskild, isAt);
                    }
                    break;
                case 3:
                    MessageConversation conversation = ConversationHandler
                            .getConversationByChannelId(msg.myRoleId,
                                    msg.content.cid);
                    // Same as scope 2, except that a missing club conversation is finished by
                    // ClubInfoHandler.
                    if (conversation == null) {
                        JSONObject request = null;
                        try {
                            request = new JSONObject().put("cid",
                                    msg.content.cid);
                            ChatHelper.getChannelInfo(
                                    request,
                                    new ClubInfoHandler(msg,
                                            isAt, taskild));
                        } catch (JSONException e) {
                        }
                    } else {
                        if (isAt) {
                            if (conversation.getAtMsgIdList() != null
                                    && conversation.getAtMsgIdList().trim()
                                    .length() > 0) {
                                conversation.setAtMsgIdList(conversation
                                        .getAtMsgIdList() + "," + msg.id);
                            } else {
                                conversation.setAtMsgIdList(String
                                        .valueOf(msg.id));
                            }
                        }
                        updateUnreadCount(msg, conversation,
                                taskild, isAt);
                    }

                    break;
            }
        }

    }
}
