/*
 * Holds the five child views of a conversation row, looked up once when the row is inflated, so
 * ConversationAdapter can refill reused rows without searching again.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class ConversationViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView contentText;
    TextView timeText;
    ImageView redDot;

    public ConversationViewHolder(View view) {
        avatar = (ImageView) view.findViewById(R.id.ivAvatar);
        nameText = (TextView) view.findViewById(R.id.tvName);
        contentText = (TextView) view.findViewById(R.id.tvContent);
        timeText = (TextView) view.findViewById(R.id.tvTime);
        redDot = (ImageView) view.findViewById(R.id.ivRedDot);
    }
}
