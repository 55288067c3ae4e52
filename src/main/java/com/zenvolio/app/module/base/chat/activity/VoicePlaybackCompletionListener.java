/*
 * Plays voice messages one after another. When playback ends, the finished message's animation
 * stops and the next unread message from findNextUnread starts playing. That message is also
 * marked read both on screen and in the database.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.view.common.VoiceImageView;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MessageObj message;
    final VoiceImageView voiceView;
    final ChatActivity activity;

    VoicePlaybackCompletionListener(ChatActivity activity, VoiceImageView voiceView, MessageObj message) {
        this.activity = activity;
        this.voiceView = voiceView;
        this.message = message;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (voiceView != null) {
            voiceView.stopAnimation();
        }
        // 播放下一条未读消息
        MessageObj nextObj = activity.findNextUnread(message);
        if (nextObj != null) {
            // Views are found by tag: tempID for the voice view and "unread" + tempID for the
            // unread marker. Either can be null for a row that is not on screen. Each completion
            // starts the next message, so unread voice messages play in a chain until none is
            // left.
            activity.playVoiceMsg(nextObj, (VoiceImageView) activity.listView.findViewWithTag(nextObj.content.tempID));
            // 标为已读
            ImageView unreadView = (ImageView) activity.listView.findViewWithTag("unread" + nextObj.content.tempID);
            if (unreadView != null) {
                unreadView.setVisibility(View.GONE);
            }
            nextObj.isUnRead = false;
            com.zenvolio.app.database.handler.MessageHandler.updateMessageRead(nextObj);
        }
    }
}
