package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for shared feed rows (types 7 and 21): the body, the feed image, the sender's avatar and
 * name, and the type, title and content texts.
 */
class VoiceHolder extends BaseHolder {
    public View contentBody;
    public ImageView imageView;
    public ImageView senderAvatarView;
    public TextView senderNameText;
    public TextView typeText;
    public TextView titleText;
    public TextView contentText;
}
