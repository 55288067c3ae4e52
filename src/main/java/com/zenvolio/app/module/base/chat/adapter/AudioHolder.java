package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.common.VoiceImageView;

/**
 * Holder for voice rows: the animated voice image, the unread dot, the length text and the
 * clickable message view.
 */
class AudioHolder extends BaseHolder {
    public VoiceImageView voiceImageView;
    public ImageView unreadView;
    public TextView voiceLengthText;
    public View messageView;
}
