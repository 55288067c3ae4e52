package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.common.VoiceImageView;

/**
 * Holder for audio rows: a voice image view, a status icon, a duration text and a content view.
 */
class AudioHolder extends BaseHolder {
    public VoiceImageView voiceView;
    public ImageView audioStatusIcon;
    public TextView durationView;
    public View contentView;
}
