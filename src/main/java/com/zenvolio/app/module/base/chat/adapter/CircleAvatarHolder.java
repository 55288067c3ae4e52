package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;

/**
 * Holder for contact card rows (types 6 and 20): the card body, the card's circular avatar, its
 * name and the user label, on top of the common BaseHolder views.
 */
class CircleAvatarHolder extends BaseHolder {
    public View contentBody;
    public CircleImageView cardAvatarView;
    public TextView cardNameText;
    public TextView userLabelText;
}
