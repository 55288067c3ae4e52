package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for card rows: a card view with its own avatar, a title and a description.
 */
class CardHolder extends BaseHolder {
    public View cardView;
    public ImageView cardAvatarView;
    public TextView titleView;
    public TextView descView;
}
