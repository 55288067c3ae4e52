package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for goods card rows (types 13 and 27): the card body, the goods image, name, prices,
 * recommendation text with its divider, and the likers' avatars with their count.
 */
class VideoHolder extends BaseHolder {
    public View contentBody;
    public ImageView imageView;
    public TextView goodsNameText;
    public TextView goodsPriceText;
    public TextView goodsRealPriceText;
    public TextView recommendText;
    public TextView likeNumberText;
    public View recommendDivider;
    public FrameLayout likeListLayout;
}
