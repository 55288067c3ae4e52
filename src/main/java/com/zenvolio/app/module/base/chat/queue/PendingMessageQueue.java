/*
 * Keeps a single shared list of outgoing chat messages so entries can be looked up and removed
 * later by their temporary id. getInstance creates the one instance on first use; send puts a
 * message on the list once and passes it to ChatHelper.sendMessage on every call, and
 * removeByTempId drops a matching entry.
 */
package com.zenvolio.app.module.base.chat.queue;

import com.zenvolio.app.module.base.chat.bean.MsgQueueObj;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PendingMessageQueue {

    /**
     * Assigned only in the constructor, and nothing here sets it to null.
     */
    private List<MsgQueueObj> messages;

    private static PendingMessageQueue instance;

    private PendingMessageQueue() {
        messages = new ArrayList<>();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PendingMessageQueue getInstance() {
        if (instance == null) {
            instance = new PendingMessageQueue();
        }
        return instance;
    }

    private void add(MsgQueueObj msgObj) {
        if (messages != null) {
            messages.add(msgObj);
        }
    }

    /**
     * The message is queued only if not already present (list equality), but the send is tried
     * every time. When the socket is down, sendMessage sends nothing and the entry stays queued.
     */
    public void send(MsgQueueObj msgQueueObj, OnDataHandler onDataHandler) {
        if (messages != null && !messages.contains(msgQueueObj)) {
            add(msgQueueObj);
        }
        ChatHelper.sendMessage(msgQueueObj.getMsgObj(), onDataHandler);
    }

    /**
     * Linear scan that returns true as soon as any queued entry carries this temp id.
     */
    public boolean hasTempId(long tempId) {
        if (messages != null) {
            for (MsgQueueObj msgQueueObj : messages) {
                if (msgQueueObj.getTempId() == tempId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the list itself, not a copy, so callers that change it change the queue.
     */
    public List<MsgQueueObj> getMessages() {
        return messages;
    }

    /**
     * Removes at most one entry. The break right after messages.remove stops the loop before the
     * iterator advances again, which avoids a ConcurrentModificationException from changing the
     * list outside the iterator.
     */
    public void removeByTempId(long tempId) {
        if (messages != null) {
            Iterator<MsgQueueObj> iterator = messages.iterator();
            while (iterator.hasNext()) {
                MsgQueueObj msgQueueObj = iterator.next();
                if (msgQueueObj.getTempId() == tempId) {
                    messages.remove(msgQueueObj);
                    break;
                }
            }
        }
    }
}
