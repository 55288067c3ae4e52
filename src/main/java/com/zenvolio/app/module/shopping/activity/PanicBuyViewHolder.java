/*
 * Holds the views of one flash-sale list row. They are looked up by id once, when the row is
 * inflated, so PanicBuyAdapter can rebind them without searching the layout again.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class PanicBuyViewHolder {

    ImageView goodsImage;
    TextView goodsTitle;
    /**
     * Shows the pre-sale price, which PanicBuyAdapter draws struck through.
     */
    TextView originalPrice;
    TextView salePrice;
    /**
     * This is the per-item badge; headStatus is the separate label on the time-group header.
     */
    TextView statusText;
    TextView headStatus;
    ProgressBar countProgress;
    TextView countText;
    /**
     * Container of the time header, hidden for items that share the previous item's time window.
     */
    View runningTimeLayout;
    TextView runningTime;
    ImageView runningIcon;
    /**
     * Hidden for ended items and shown for selling and coming-soon items.
     */
    View statusLayout;

    public PanicBuyViewHolder(View view) {
        this.goodsImage = (ImageView) view.findViewById(R.id.iv_goods_img);
        this.goodsTitle = (TextView) view.findViewById(R.id.tv_goods_title);
        this.originalPrice = (TextView) view.findViewById(R.id.tv_goods_price);
        this.salePrice = (TextView) view.findViewById(R.id.tv_goods_cost);
        this.statusText = (TextView) view.findViewById(R.id.tv_status);
        this.headStatus = (TextView) view.findViewById(R.id.tv_head_status);
        this.countProgress = (ProgressBar) view.findViewById(R.id.pb_count);
        this.countText = (TextView) view.findViewById(R.id.tv_count);
        this.runningTimeLayout = view.findViewById(R.id.ll_running_time);
        this.runningTime = (TextView) view.findViewById(R.id.tv_running_time);
        this.runningIcon = (ImageView) view.findViewById(R.id.iv_running);
        this.statusLayout = view.findViewById(R.id.ll_status);
    }
}
