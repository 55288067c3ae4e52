/*
 * Holds the view references for one BnbListAdapter row. The constructor looks up each view once
 * and stores the holder as the row's tag, which is how getView finds it again when the row is
 * reused.
 */
package com.zenvolio.app.module.base.bnb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class BnbListViewHolder {

    final BnbListAdapter adapter;

    public ImageView avatar;
    public ImageView image;

    public TextView title;
    public TextView desc;
    public TextView price;

    public View divider;

    public BnbListViewHolder(BnbListAdapter adapter, View view) {
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.ivImage);
        avatar = (ImageView) view.findViewById(R.id.ivAvatar);
        title = (TextView) view.findViewById(R.id.tvTitle);
        desc = (TextView) view.findViewById(R.id.tvDesc);
        price = (TextView) view.findViewById(R.id.tvMinPrice);
        divider = view.findViewById(R.id.divider);
        view.setTag(this);
    }
}
