package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for card rows (types 12 and 26): the card body, its image, a title and a type text.
 */
class CardHolder extends BaseHolder {
    public View contentBody;
    public ImageView imageView;
    public TextView titleText;
    public TextView typeText;
}
