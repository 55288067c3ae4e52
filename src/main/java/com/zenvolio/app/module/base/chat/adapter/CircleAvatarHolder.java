package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;

/**
 * Holder for rows with a circular avatar, a name and a description, on top of the common
 * BaseHolder views.
 */
class CircleAvatarHolder extends BaseHolder {
    public View rootView;
    public CircleImageView circleAvatar;
    public TextView nameView;
    public TextView descView;
}
