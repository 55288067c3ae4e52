/*
 * Runnable that passes type -1 and a fixed text to sendTypedText, telling the user to send a
 * friend request and wait for it to be accepted before chatting.
 */
package com.zenvolio.app.module.base.chat.activity;

class NotFriendNotifier implements Runnable {

    final ChatActivity activity;

    NotFriendNotifier(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.sendTypedText(-1, "你还不是对方的好友，请先发送好友验证请求，对方验证通过后，才能聊天。");
    }
}
