/*
 * Loads one page of a channel's stored messages on a worker thread and merges it into
 * ChatActivity's list on the UI thread. The background half prepares each message's flags and
 * image size and marks messages read. The UI half prepends the page, restores the scroll position
 * and resolves pending @ positions. It reads and writes ChatActivity fields directly, so their
 * values carry over between pages.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CallbackRegistry;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.adapter.ChatListAdapter;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.module.base.chat.bean.MessageContent;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.queue.PendingMessageQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadMessagesTask extends AsyncTask<Object, Object, List<MessageObj>> {

    final long startTime;
    final long endTime;
    final int pageSize;
    final ChatActivity activity;

    LoadMessagesTask(ChatActivity activity, long startTime, long endTime, int size) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
        pageSize = size;
    }

    protected List<MessageObj> loadMessages(Object... params) {
        List<Long> autoIds = new ArrayList<>();

        // Collects the autoIDs of rows already held and hands them to the query; rows whose autoID
        // is null are left out.
        if (activity.messages != null && activity.messages.size() > 0) {
            for (MessageObj obj : activity.messages) {
                if (obj.autoID != null) {
                    autoIds.add(obj.autoID);
                }
            }
        }

        List<MessageObj> newMessages = MessageHandler.getMessageObjListByChannelId(startTime, activity.channelId, endTime, pageSize, autoIds);

        List<MessageObj> readList = new ArrayList<>();

        for (MessageObj m : newMessages) {
            // Unread messages are only gathered here and are marked read after the loop. Type 3 is
            // left out, so those messages stay unread until VoicePlaybackCompletionListener
            // reaches them.
            if (m.isUnRead && m.content.body.type != 3) {
                readList.add(m);
            }

            // If a tempID is still queued, or still has a registered callback, the failure icon is
            // cleared; the callback case also passes the message to registerProgress.
            if (PendingMessageQueue.getInstance().hasTempId(m.content.tempID)) {
                m.content.body.isShowFailureIcon = false;
            }

            if (CallbackRegistry.getInstance().getListener(m.content.tempID) != null) {
                m.content.body.isShowFailureIcon = false;
                activity.registerProgress(m);
            }

            // Stores each image's display size by tempID as a "WxH" string. When getImageSize
            // returns null, a 100dp square is stored instead, for example "300x300" where 100dp is
            // 300px.
            if (!TextUtils.isEmpty(m.content.body.imageUrl)) {
                int[] image = new int[2];
                int[] i = ChatListAdapter.getImageSize(activity, m.content.body.imageUrl);
                if (i == null) {
                    image[0] = ScreenUtil.dpToPx(100.0F);
                    image[1] = ScreenUtil.dpToPx(100.0F);
                } else {
                    image[0] = i[0];
                    image[1] = i[1];
                }
                activity.imageSizes.put(m.content.tempID, image[0] + "x" + image[1]);
            }
        }

        // 初始化聊天列表条目时所用,标识非自身用户的最后一条有效消息
        if (activity.lastOtherTempId == -1) {
            // This loop runs only while lastOtherTempId is -1. Each match overwrites the last one,
            // so the last qualifying message wins: for A (other user), B (self), C (other user) it
            // ends at C. Type 9 rows are skipped.
            for (MessageObj m : newMessages) {
                if (m.content.sender.uid != AppApplication.getLoginUserId()
                        && m.content.body.type != 9) {
                    activity.lastOtherTempId = m.content.tempID;
                }
            }
        }

        // 设置消息为已读
        for (MessageObj m : readList) {
            MessageHandler.readMessageObj(m);
        }

        return newMessages;
    }

    @Override
    protected List<MessageObj> doInBackground(Object... params) {
        return loadMessages(params);
    }

    @Override
    protected void onPostExecute(List<MessageObj> messageObjs) {
        onMessagesLoaded(messageObjs);
    }

    /**
     * Runs on the UI thread. A null or empty page still clears the loading flag and still reaches
     * the send_text_auto check.
     */
    protected void onMessagesLoaded(List<MessageObj> newMessages) {
        super.onPostExecute(newMessages);

        activity.setLoading(false);

        if (newMessages != null && newMessages.size() > 0) {
            if (newMessages.size() < 10) {
                activity.autoScroll = false;
            } else {
                activity.autoScroll = true;
            }
            activity.messages.addAll(0, newMessages);
            // With more than 10 unread, the new-message bar hides once the list holds at least
            // that many rows; for example, unreadCount 25 hides it at size 25.
            if (activity.unreadCount > 10 && activity.messages.size() >= activity.unreadCount) {
                activity.newMsgBar.setVisibility(View.GONE);
            }

            if (activity.loadingNewMsgs) {
                // 第一条显示发送时间，用作占位的空消息不显示
                activity.messages.get(0).content.body.isShowSendTime = true;
                MessageObj o = new MessageObj();
                o.content = new MessageContent();
                o.content.body = new MessageBody();
                o.content.body.type = 9;
                o.content.body.text = "";
                o.id = activity.messages.get(0).id;
                o.content.body.time = -1604L;
                o.content.body.isShowSendTime = false;
                activity.messages.add(0, o);
            }

            activity.chatAdapter.notifyDataSetChanged();
            // The first page loaded after loadingNewMsgs jumps to row 0 and clears the flag. Later
            // pages instead select index newMessages.size(), which is the row that was on top
            // before; after a 20-row page that is row 20.
            if (activity.loadingNewMsgs) {
                activity.loadingNewMsgs = false;
                activity.listView.setSelection(0);
                activity.autoScroll = true;
            } else {
                // 保持原先的条目位置并加上loadingBar的height
                activity.listView.setSelectionFromTop(newMessages.size(), activity.loadingBar.getHeight() + ScreenUtil.dpToPx(5.0F));
            }

            // Each pending @ id maps to the first index holding it, and the positions are sorted
            // ascending. All ids are then cleared, including ones with no match, so later pages do
            // not add them again.
            if (activity.atMsgIds.size() > 0) {
                for (long id : activity.atMsgIds) {
                    for (int i = 0; i < activity.messages.size(); i++) {
                        if (id == activity.messages.get(i).id) {
                            activity.atPositions.add(i);
                            break;
                        }
                    }
                }
                Collections.sort(activity.atPositions);
                activity.atMsgIds.clear();
                activity.loadAvatar(0);
            }
        }

        // This runs after a page load, empty or not, when fromType is 2 and the launch intent
        // carries a non-empty send_text_auto. The extra is then removed so it is sent only once.
        if (activity.fromType == 2
                && activity.launchIntent.getExtras().containsKey("send_text_auto")
                && !TextUtils.isEmpty(activity.launchIntent.getStringExtra("send_text_auto"))) {
            activity.sendLongText(activity.launchIntent.getStringExtra("send_text_auto"), 1);
            activity.launchIntent.removeExtra("send_text_auto");
        }
    }
}
