package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for voice rows: voice and status icons, duration, and title, description and size texts.
 */
class VoiceHolder extends BaseHolder {
    public View rootView;
    public ImageView voiceIcon;
    public ImageView voiceStatusIcon;
    public TextView durationView;
    public TextView descView;
    public TextView titleView;
    public TextView sizeView;
}
