/*
 * Looks up the views of one goods row once so GoodsListAdapter can reuse them through the row's
 * tag. The adapter shows and hides the seller tool container and the commission view together. The
 * share, image and join controls are looked up on each bind rather than held here.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class GoodsViewHolder {
    final TextView commissionView;
    final ImageView hotRunningView;
    final TextView countView;

    final TextView nameView;
    final ImageView imageView;
    final TextView priceView;
    final TextView costView;
    final TextView joinFlagView;

    final View sellerToolView;


    public GoodsViewHolder(View view) {
        imageView = (ImageView) view.findViewById(R.id.goods_img);
        nameView = (TextView) view.findViewById(R.id.goods_name);
        priceView = (TextView) view.findViewById(R.id.goods_price);
        costView = (TextView) view.findViewById(R.id.goods_cost);
        countView = (TextView) view.findViewById(R.id.goods_count);
        joinFlagView = (TextView) view.findViewById(R.id.join_goods_flag);
        sellerToolView = view.findViewById(R.id.seller_tool);

        commissionView = (TextView) view.findViewById(R.id.yongjin_tv);

        hotRunningView = (ImageView) view.findViewById(R.id.iv_hot_running);

    }
}
