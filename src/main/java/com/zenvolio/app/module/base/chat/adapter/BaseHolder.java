package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views shared by the message holders that extend this class. Each subclass adds the views of its
 * own message kind.
 */
class BaseHolder {
    public ImageView avatarView;
    public ImageView statusIcon;
    public TextView userLabelView;
    public TextView timeView;
    public View contentLayout;
    public View bubbleView;
    public TextView newMessageTipView;
}
