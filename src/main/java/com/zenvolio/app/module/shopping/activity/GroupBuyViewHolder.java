/*
 * Holds the child views of one group-buy row, looked up once by id when the row is inflated, so
 * GroupBuyAdapter can rebind recycled rows without searching again. groupHeadLayout, headHintView
 * and runningTimeView make up the per-group countdown header. statusLayout, statusView and
 * countView show the row's state and payer count.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class GroupBuyViewHolder {
    ImageView goodsImage;

    TextView titleView;

    TextView priceView;

    TextView costView;

    TextView statusView;

    TextView headHintView;

    TextView countView;

    View groupHeadLayout;

    TextView runningTimeView;

    View statusLayout;

    /**
     * Each cast assumes the id names a view of that type in the row layout; an id that
     * findViewById cannot find leaves its field null.
     */
    public GroupBuyViewHolder(View layout) {
        goodsImage = (ImageView) layout.findViewById(R.id.iv_goods_img);
        titleView = (TextView) layout.findViewById(R.id.tv_goods_title);
        priceView = (TextView) layout.findViewById(R.id.tv_goods_price);
        costView = (TextView) layout.findViewById(R.id.tv_goods_cost);
        statusView = (TextView) layout.findViewById(R.id.tv_status);
        headHintView = (TextView) layout.findViewById(R.id.tv_head_hint);
        countView = (TextView) layout.findViewById(R.id.tv_count);
        groupHeadLayout = layout.findViewById(R.id.ll_group_head);
        runningTimeView = (TextView) layout.findViewById(R.id.tv_running_time);
        statusLayout = layout.findViewById(R.id.ll_status);
    }
}
