/*
 * Holds the views of one footprints row, looked up once when FootprintsAdapter inflates the row
 * and reused each time the row is recycled.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class FootprintsViewHolder {

    final FootprintsAdapter adapter;

    ImageView image;

    TextView name;

    TextView price;

    TextView cost;

    TextView count;

    ImageView hotIcon;

    View status;

    FootprintsViewHolder(FootprintsAdapter adapter, View v) {
        this.adapter = adapter;
        image = (ImageView) v.findViewById(R.id.goods_img);
        name = (TextView) v.findViewById(R.id.goods_name);
        price = (TextView) v.findViewById(R.id.goods_price);
        cost = (TextView) v.findViewById(R.id.goods_cost);
        count = (TextView) v.findViewById(R.id.goods_count);
        hotIcon = (ImageView) v.findViewById(R.id.iv_hot_running);
        status = v.findViewById(R.id.status);
        // The seller tool area is hidden in every footprints row, once, at creation.
        v.findViewById(R.id.seller_tool).setVisibility(View.GONE);
    }
}
