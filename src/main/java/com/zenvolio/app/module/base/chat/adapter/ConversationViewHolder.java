/*
 * Per-row view cache that ConversationAdapter fills on inflation and stores in the row's tag, so
 * recycled rows skip findViewById.
 */
package com.zenvolio.app.module.base.chat.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ConversationViewHolder {
    TextView contentView;
    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    ImageView redDotView;
    ImageView clubLogoView;
    ImageView statusIcon;
    TextView userLabelView;
    TextView interestNameView;
    TextView newMessageTipView;
    RelativeLayout contentLayout;
}
