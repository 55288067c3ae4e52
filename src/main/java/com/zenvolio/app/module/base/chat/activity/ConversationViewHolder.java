/*
 * Holds the name, avatar and count views of one conversation list row, looked up once by id from
 * the row's inflated layout so later binds can reuse them without searching the view tree again.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class ConversationViewHolder {
    ImageView avatarView;
    TextView countView;
    TextView nameView;

    public ConversationViewHolder(View view) {
        this.nameView = (TextView) view.findViewById(R.id.group_name_tv);
        this.avatarView = (ImageView) view.findViewById(R.id.group_item_iv);
        this.countView = (TextView) view.findViewById(R.id.group_count_tv);
    }
}
