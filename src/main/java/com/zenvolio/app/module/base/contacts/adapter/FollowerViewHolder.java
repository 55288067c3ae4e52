/*
 * Caches one follower row's child views, looked up once from the list_item_fans layout.
 * FollowerAdapter stores it in the row's tag and rebinds the fields on reuse. It uses the same
 * view ids as FanViewHolder, but the nickname is held as a plain TextView, and the holder keeps a
 * reference to its adapter.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

class FollowerViewHolder {
    final FollowerAdapter adapter;
    TextView nickname;
    TextView signature;
    TextView label;
    CircleImageView avatar;
    ImageView relationIcon;

    public FollowerViewHolder(FollowerAdapter adapter, View v) {
        this.adapter = adapter;
        signature = (TextView) v.findViewById(R.id.textView2);
        relationIcon = (ImageView) v.findViewById(R.id.relationImg);
        nickname = (TextView) v.findViewById(R.id.textView);
        label = (TextView) v.findViewById(R.id.textView3);
        avatar = (CircleImageView) v.findViewById(R.id.imageView);
    }
}
