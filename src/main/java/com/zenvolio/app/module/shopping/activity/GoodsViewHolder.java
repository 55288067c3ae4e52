/*
 * Caches the image and four text views of one order-goods row so the adapter can refill a recycled
 * row without looking the views up again. It also sets the row's white background once, when the
 * holder is created for a freshly inflated view.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class GoodsViewHolder {
    final OrderDetailActivity activity;
    final ImageView image;
    final TextView goodsDesc, goodsType, goodsCount, goodsPrice;

    public GoodsViewHolder(OrderDetailActivity activity, View convertView) {
        this.activity=activity;
        image = (ImageView) convertView.findViewById(R.id.iv_good);
        goodsDesc = (TextView) convertView.findViewById(R.id.tv_good_desc);
        goodsType = (TextView) convertView.findViewById(R.id.tv_good_type);
        goodsCount = (TextView) convertView.findViewById(R.id.tv_good_count);
        goodsPrice = (TextView) convertView.findViewById(R.id.tv_good_price);
        convertView.setBackgroundResource(R.drawable.item_ground_normal_white);
    }
}
