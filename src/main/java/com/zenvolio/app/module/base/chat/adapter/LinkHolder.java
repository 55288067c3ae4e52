package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for link rows (news and operate cards): the body with a title, a description and an
 * image.
 */
class LinkHolder extends BaseHolder {
    public View contentBody;
    public TextView titleText;
    public TextView descText;
    public ImageView imageView;
}
