/*
 * Static chat helpers that build a one-line preview of a message, mark messages read, start the
 * chat service, fetch the friend list over REST, and wrap the socket API. Each socket wrapper
 * first calls isConnected, which may start a reconnect as a side effect; a request made while
 * offline is not queued here. markMessageRead and updateReadFlags both build a {"msgids":[...]}
 * body and send it through updateReadFlag, differing only in the response handler they pass.
 */
package com.zenvolio.app.module.base.chat.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsAllParam;
import com.zenvolio.app.network.websocket.api.MetallicaApi;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app3013.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatHelper {

    /**
     * Result is a sender prefix plus a per-type text. For scope 2 or 3, when the sender is not the
     * logged-in user, the prefix is the stored remark for the sender's role, or the sender's
     * nickname if the remark is empty, followed by ": ". Example: scope 2, empty remark, nickname
     * "Amy", type 1 with text "hi" gives "Amy: hi". Other scopes, and the user's own messages, get
     * no prefix.
     */
    public static String getDisplayText(MessageObj msgObject) {
        String prefix = "";
        if (msgObject.scope == 2 || msgObject.scope == 3) {
            if (msgObject.content.sender.uid != AppApplication.getLoginUserId()) {
                String remark = RemarksHandler.getRemark(msgObject.myRoleId, 1, "" + msgObject.content.sender.roleID);
                if (!TextUtils.isEmpty(remark)) {
                    prefix = remark + ": ";
                } else {
                    prefix = msgObject.content.sender.nick_name + ": ";
                }
            }

        }
        String result;
        // Handles types 1 to 12 and 14; any other type, including 13, gets the fixed fallback text
        // in default. MsgTypeValidator flags the same set as unsupported.
        switch (msgObject.content.body.type) {
            case 1:
                //文本
                result = prefix + msgObject.content.body.text;
                break;
            case 2:
                //图片
                result = prefix + "[图片]";
                break;
            case 3:
                //语音消息
                result = prefix + "[语音]";
                break;
            case 4:
                //视频消息
                result = prefix + "[视频]";
                break;
            case 5:
                //位置消息
                result = prefix + "[位置]";
                break;
            case 6:
                //名片消息
                result = prefix + "[名片]";
                break;
            case 7:
                //文章
                result = prefix + "[新鲜事]";
                break;
            case 8:
                //资讯
                result = prefix + "[资讯]";
                break;
            case 9:
                //系统提示信息
                result = msgObject.content.body.text;
                break;
            case 10:
                //时间
                result = prefix + TextFormatter.format(msgObject.content.body.text);
                break;
            case 11:
                //群聊操作消息
                result = prefix + msgObject.content.body.operateCardString.getTitle();
                break;
            // For card type 0, the tag comes from the "aid" field of the card-click JSON. For
            // other card types it comes from string resources or fixed tags. An unknown aid or
            // card type keeps the default tag.
            case 12:
                String tag = "新类型";
                if (msgObject.content.body.cardString.getCardType() == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(msgObject.content.body.cardString.getCardClick());
                        //按卡片点击动作决定标签
                        int aid = jsonObject.optInt("aid");
                        switch (aid) {
                            case 2:
                            case 36:
                                tag = "链接";
                                break;
                            case 39:
                                tag = "配套";
                                break;
                            case 26:
                                tag = "商品";
                                break;
                            case 38:
                                tag = "民宿";
                                break;
                            case 41:
                                tag = "视频直播";
                                break;
                            case 37:
                                tag = "资讯";
                                break;
                            default:
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    switch (msgObject.content.body.cardString.getCardType()) {
                        case 4:
                        case 9:
                            tag = AppApplication.getAppContext().getString(R.string.company_event_name);
                            break;
                        case 11:
                            tag = AppApplication.getAppContext().getString(R.string.company_note_name);
                            break;
                        case 10:
                            tag = AppApplication.getAppContext().getString(R.string.company_meet_name);
                            break;
                        case 31:
                            tag = "圈子";
                            break;
                        default:
                            break;
                    }
                }

                // Example: tag from aid 26 and card title "Shoes" give prefix + "[" + tag + "]
                // Shoes".
                result = prefix + "[" + tag + "] " + msgObject.content.body.cardString.getCardTitle();
                break;
            case 14:
                // A non-empty emoticon description is shown in brackets; otherwise emoticon type 1
                // and all other types each get their own fixed label.
                if (TextUtils.isEmpty(msgObject.content.body.emoticon.getDesc())) {
                    if (msgObject.content.body.emoticon.getType() == 1) {
                        result = prefix + "[动画表情]";
                    } else {
                        result = prefix + "[表情]";
                    }
                } else {
                    result = prefix + "[" + msgObject.content.body.emoticon.getDesc() + "]";
                }
                break;

            default:
                result = prefix + "您的版本不支持此消息类型，请尽快更新版本。";
                break;
        }
        return result;
    }


    /**
     * 更新单条消息阅读标记
     */
    public static void markMessageRead(long msgId) {
        // Any exception, including JSONException, is caught and ignored, so the caller never sees
        // a failure; when offline, updateReadFlag sends nothing.
        try {
            JSONObject object = new JSONObject();
            JSONArray arr = new JSONArray();
            arr.put(msgId);
            object.put("msgids", arr);
            ChatHelper.updateReadFlag(object, new AuthErrorHandler());
        } catch (Exception e) {
        }
    }


    /**
     * 启动聊天服务
     */
    public static void startChatService(Context context) {
        // Explicit intent to ChatService. Calling startService on a service that is already
        // running delivers another onStartCommand and does not create a second instance.
        Intent intent = new Intent(context, ChatService.class);
        intent.setAction("com.zenvolio.chat");
        context.startService(intent);
    }


    /**
     * Requests every friend of roleId using the current access token. On success,
     * FriendsResponseListener replaces the locally stored contacts of that role in the background.
     * Both listeners are built with isReport false.
     */
    public static void syncFriends(Context context, long roleId) {
        final FriendsAllParam friendsAllParam;
        friendsAllParam = new FriendsAllParam(AppApplication.getAccessToken());
        friendsAllParam.setApiRid(roleId);
        RestfulClient.execute(new ApiRequest(friendsAllParam, new FriendsResponseListener(context, false, roleId), new FriendsErrorListener(context, false)), roleId);

    }

    public static void closeAllClients(String message) {
        // The event is recorded before the clients are closed, so it is logged even if closing
        // fails.
        EventStats.trackEvent("closeClient", message);
        MetallicaApi.Instance().closeAllClient();
    }

    public static void updateReadFlags(List<Long> msgIds) {
        // Any exception goes to an updateReadFlag event instead of the caller. A null list throws
        // inside the for-each loop and is reported the same way. An empty list sends an empty
        // msgids array.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (long id : msgIds) {
                jsonArray.put(id);
            }
            jsonObject.put("msgids", jsonArray);
            ChatHelper.updateReadFlag(jsonObject, new ReadFlagHandler());
        } catch (Exception e) {
            EventStats.trackEvent("updateReadFlag", e.getMessage());
        }
    }

    /**
     * The socket wrappers below all drop the request silently when isConnected is false. The
     * handler is then never called.
     */
    public static void kickChannel(JSONObject jsonObject, OnDataHandler onDataHandler) {
        if (isConnected()) {
            MetallicaApi.Instance().kickChannel(jsonObject, onDataHandler);
        }
    }

    /**
     * Returns false without touching the client when the network is unavailable or no connector
     * client exists. Otherwise it returns the client's current state, and if the client is neither
     * connected nor connecting it calls ChatService.connect(). The call still returns false in
     * that case, so the request that triggered the reconnect is dropped.
     */
    public static boolean isConnected() {
        if (!NetworkReceiver.isNetworkAvailable()
                || null == MetallicaApi.Instance().getConnectorClient()) {
            return false;
        } else {
            boolean isConnected = MetallicaApi.Instance().getConnectorClient()
                    .isConnected();
            if (!isConnected && !MetallicaApi.Instance().getConnectorClient().isConnecting()) {
                ChatService.connect();
            }
            return isConnected;
        }
    }

    public static void updateChannelInfo(JSONObject json, OnDataHandler onDataHandler) {
        if (isConnected()) {
            MetallicaApi.Instance().updateChannelInfo(json, onDataHandler);
        }
    }

    public static void getChannelInfo(JSONObject json, OnDataHandler onDataHandler) {
        if (isConnected()) {
            MetallicaApi.Instance().getChannleInfo(json, onDataHandler);
        }
    }

    public static void addMembers(JSONObject jsonObject, OnDataHandler onDataHandler) {
        if (isConnected()) {
            MetallicaApi.Instance().addMembersToChannel(jsonObject, onDataHandler);
        }
    }

    public static void createGroupChannel(JSONObject jsonObject, OnDataHandler onDataHandler) {
        if (isConnected()) {
            MetallicaApi.Instance().createGroupChannel(jsonObject, onDataHandler);
        }
    }

    public static void sendMessage(JSONObject jsonObject, OnDataHandler onDataHandler) {
        if (isConnected()) {
            MetallicaApi.Instance().sendMessage(jsonObject, onDataHandler);
        }
    }

    public static void updateReadFlag(JSONObject jsonObject, OnDataHandler onDataHandler) {
        if (isConnected()) {
            MetallicaApi.Instance().updateReadFlag(jsonObject, onDataHandler);
        }
    }
}
