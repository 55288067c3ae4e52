/*
 * Views common to message row holders: avatar, nickname, send time, sender label, check mark,
 * success and failure icons.
 */
package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BaseHolder {
    public ImageView avatarView;
    public View successIcon;
    public TextView nickNameView;
    public TextView sendTimeView;
    public TextView senderLabelView;
    public ImageView checkView;
    public View failureIconView;
}
