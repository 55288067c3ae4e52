/*
 * Applies chat events to ChatActivity. When what is 1, the message is an incoming MessageObj.
 * Image sizes are cached first. Then a message for the open channel from another user is
 * re-stamped with its date and shown or downloaded, and a message for any other channel is handed
 * to the conversation listeners. When what is 2, the message is a LocalMessageObj. For the open
 * channel, its arg1 code decides whether the title or the forbidden state is reloaded, and then
 * its id and text are recorded.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.ConversationListener;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.adapter.ChatListAdapter;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.util.ScreenUtil;

/**
 * 消息处理Handler
 */
class ChatMessageHandler extends Handler{

    final ChatActivity activity;

    /**
     * Uses the no-argument Handler constructor, so the handler binds to the Looper of the thread
     * that creates it, and all handling runs on that thread.
     */
    ChatMessageHandler(ChatActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // 接收到消息
                final MessageObj message = (MessageObj) msg.obj;
                // This runs for every type-2 message with an image URL, including messages for
                // other channels and from the logged-in user. The size is stored as "WxH", for
                // example "300x200". It falls back to 100dp by 100dp when getImageSize returns
                // null.
                if (message.content.body.type == 2 && !TextUtils.isEmpty(message.content.body.imageUrl)) {
                    int[] size = new int[2];
                    int[] tmp;
                    tmp = ChatListAdapter.getImageSize(activity, message.content.body.imageUrl);
                    if (tmp == null) {
                        size[0] = ScreenUtil.dpToPx(100);
                        size[1] = ScreenUtil.dpToPx(100);
                    } else {
                        size[0] = tmp[0];
                        size[1] = tmp[1];
                    }
                    // The key is the sender's tempID, so this put has to happen before tempID is
                    // overwritten with the date below.
                    activity.imageSizes.put(message.content.tempID, size[0] + "x" + size[1]);
                }

                // 判断是不是当前频道的消息
                if (activity.channelId.equals(message.content.cid)) {
                    // 如果发送者与登录者不同，则保存并显示；否则不做任何动作
                    if (AppApplication.getLoginUserId() != message.content.sender.uid) {
                        // The sender's original tempID is kept here before the field is replaced
                        // for sorting.
                        activity.lastOtherTempId = message.content.tempID;
                        // 为了排序，将数据重置(tempID、time)
                        message.content.tempID = message.date;
                        // 此时body内也有time字段
                        message.content.body.time = message.date;
                        // 判断是否需要显示时间提示
                        if (activity.isTimeGap(message.date)) {
                            // Whether the send time is shown follows isTimeGap for this message's
                            // date.
                            message.content.body.isShowSendTime = true;
                        } else {
                            message.content.body.isShowSendTime = false;
                        }

                        // A voice or video message is appended only by its download callback after
                        // a good download in mode 1, so a failed download never shows it. Other
                        // types are appended at once.
                        switch (message.content.body.type) {
                            // 如果是语音
                            case 3:
                                activity.downloadVoice(1, message);
                                break;
                            // 如果是视频
                            case 4:
                                activity.downloadVideo(1, message);
                                break;
                            default:
                                // 直接显示文字消息
                                activity.appendMessage(message);
                                break;
                        }
                    }
                } else {
                    // Messages for other channels are not shown here. Every registered listener
                    // gets them, including messages from the logged-in user, because the sender
                    // check only applies to the open channel.
                    for (final ConversationListener listener : activity.listeners) {
                        listener.onMessageReceived(message);
                    }
                }

                break;
            case 2:
                LocalMessageObj localObj = (LocalMessageObj) msg.obj;
                // Events for other channels are ignored entirely, including the latestMsgId
                // update.
                if(localObj.getCid().equals(activity.channelId)){
                    // For codes 10003 or 30010, the conversation name is re-read from the database
                    // and set as the title. If no stored conversation is found, the title stays as
                    // it is.
                    if((msg.arg1 == 10003) || (msg.arg1 == 30010)){
                        MessageConversation conversation = ConversationHandler.getConversationByChannelId(localObj.getMyRoleId(), activity.channelId);
                        if (conversation != null) {
                            activity.chatName = conversation.getName();
                            activity.setTitle(activity.chatName);
                        }
                    }
                    if(msg.arg1 == 10004||msg.arg1 == 10001){
                        MessageConversation conversation = ConversationHandler.getConversationByChannelId(localObj.getMyRoleId(), activity.channelId);
                        if(conversation!=null) {
                            // For codes 10004 or 10001, input is forbidden only when this is not a
                            // club chat and existInChannelStatus is not 1. Club chats always get
                            // loadForbidden(false) from this branch.
                            if(!activity.isClubChat&&conversation.getExistInChannelStatus()!=1  ){
                                activity.loadForbidden(true);
                            }else{
                                activity.loadForbidden(false);
                            }
                        }
                    }
                    // Codes 30023 and 30024 lift the restriction and 30022 sets it, without
                    // reading the stored conversation.
                    if(msg.arg1==30023||msg.arg1==30024){
                        activity.loadForbidden(false);
                    }
                    if( (msg.arg1==30022) ){
                        activity.loadForbidden(true);
                    }
                    // This runs for every code on the open channel: latestMsgId tracks this
                    // message, and its text goes to sendTypedText as type 9.
                    activity.latestMsgId=localObj.getId();
                    activity.sendTypedText(9, localObj.getText());
                }
                break;
        }
    }
}
