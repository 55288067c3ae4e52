package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for link rows: a link view with a title, a description and a cover image.
 */
class LinkHolder extends BaseHolder {
    public View linkView;
    public TextView titleView;
    public TextView descView;
    public ImageView coverView;
}
