/*
 * Binds flash-sale goods to list rows and groups consecutive items that share a start and end time
 * under one time header. Rows are recycled through a PanicBuyViewHolder stored in the view tag.
 * Status codes 1, 3 and 4 choose the header label and colours, the status badge, the
 * remaining-count text and the running icon. A progress bar shows sold units against stock.
 * Product images load through Glide with a rounded-corner transformation built once in the
 * constructor.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.network.restful.api.request.shop.PanicBuyingResponse.SecKillGoodsBean;
import com.zenvolio.app3013.R;

class PanicBuyAdapter extends BaseListAdapter<SecKillGoodsBean> {

    /**
     * Created once in the constructor over Glide's bitmap pool with the value 16, so every image
     * load reuses the same transformation instead of building a new one per row.
     */
    private RoundedCornersTransformation bitmapPool;

    public PanicBuyAdapter(Context context) {
        super(context);
        this.bitmapPool = new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), 16);
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_item_panic_buying, viewGroup, false);
            view.setTag(new PanicBuyViewHolder(view));
        }
        PanicBuyViewHolder panicBuyViewHolder = (PanicBuyViewHolder) view.getTag();
        SecKillGoodsBean secKillGoodsBean = (SecKillGoodsBean) getItem(position);
        // Position 0 has no previous item, so the first row always gets a header.
        SecKillGoodsBean previousBean = (position + -1) < 0 ? null : (SecKillGoodsBean) getItem(position - 1);
        // A header shows only when the start or end time differs from the item above. For example,
        // items at positions 3 and 4 with the same window show the header on 3 and hide it on 4.
        if (previousBean == null || secKillGoodsBean.getStartTime() != previousBean.getStartTime() || secKillGoodsBean.getEndTime() != previousBean.getEndTime()) {
            panicBuyViewHolder.runningTimeLayout.setVisibility(View.VISIBLE);
            panicBuyViewHolder.runningTime.setText(secKillGoodsBean.getStrStartTime() + "～" + secKillGoodsBean.getStrEndTime());
            // Status 1 is the selling label and status 3 the coming-soon label, both in red;
            // status 4 is the ended label in the goods-name colour.
            if (secKillGoodsBean.getStatus() == 1) {
                panicBuyViewHolder.headStatus.setText("抢购中");
                panicBuyViewHolder.headStatus.setTextColor(this.context.getResources().getColor(R.color.shopping_red));
                panicBuyViewHolder.runningTime.setTextColor(this.context.getResources().getColor(R.color.shopping_red));
            } else if (secKillGoodsBean.getStatus() == 3) {
                panicBuyViewHolder.headStatus.setText("即将开抢");
                panicBuyViewHolder.headStatus.setTextColor(this.context.getResources().getColor(R.color.shopping_red));
                panicBuyViewHolder.runningTime.setTextColor(this.context.getResources().getColor(R.color.shopping_red));
            } else if (secKillGoodsBean.getStatus() == 4) {
                panicBuyViewHolder.headStatus.setText("已结束");
                panicBuyViewHolder.headStatus.setTextColor(this.context.getResources().getColor(R.color.shopping_goods_name));
                panicBuyViewHolder.runningTime.setTextColor(this.context.getResources().getColor(R.color.shopping_goods_name));
            }
        } else {
            panicBuyViewHolder.runningTimeLayout.setVisibility(View.GONE);
        }
        panicBuyViewHolder.goodsTitle.setText(secKillGoodsBean.getGoodsName());
        // The original price is drawn struck through. This replaces all earlier flags.
        panicBuyViewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Prices are formatted to two decimals, so a price of 12.5 shows as ￥12.50 after the
        // original-price prefix.
        panicBuyViewHolder.originalPrice.setText(String.format("原价:￥%.2f", new Object[]{Double.valueOf(secKillGoodsBean.getGoodsPrice())}));
        panicBuyViewHolder.salePrice.setText(String.format("￥%.2f", new Object[]{Double.valueOf(secKillGoodsBean.getSellPrice())}));
        // For status 1 the badge reads still selling while goodsNum exceeds saleCount, and sold
        // out otherwise; for example, 50 in stock with 50 sold shows sold out.
        if (secKillGoodsBean.getStatus() == 1) {
            panicBuyViewHolder.statusText.setBackgroundResource(R.drawable.list_panic_buying_status_bg);
            if (secKillGoodsBean.getGoodsNum() > secKillGoodsBean.getSaleCount()) {
                panicBuyViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.white));
                panicBuyViewHolder.statusText.setText("抢购中");
            } else {
                panicBuyViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.white));
                panicBuyViewHolder.statusText.setText("已抢完");
            }
            panicBuyViewHolder.statusLayout.setVisibility(View.VISIBLE);
            // The remaining count is goodsNum minus saleCount, so 50 in stock with 12 sold shows
            // 38 left.
            panicBuyViewHolder.countText.setText(String.format("仅剩%d件", new Object[]{Integer.valueOf(secKillGoodsBean.getGoodsNum() - secKillGoodsBean.getSaleCount())}));
        } else if (secKillGoodsBean.getStatus() == 3) {
            panicBuyViewHolder.statusText.setBackgroundResource(R.drawable.list_panic_buying_status1_bg);
            panicBuyViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.shopping_red));
            panicBuyViewHolder.statusText.setText("即将开抢");
            panicBuyViewHolder.countText.setText("即将开抢");
            panicBuyViewHolder.statusLayout.setVisibility(View.VISIBLE);
        } else if (secKillGoodsBean.getStatus() == 4) {
            panicBuyViewHolder.statusText.setBackgroundResource(R.drawable.list_panic_buying_status2_bg);
            panicBuyViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.white));
            panicBuyViewHolder.statusText.setText("已结束");
            // Ended items hide the status layout but still set the badge and count text.
            panicBuyViewHolder.statusLayout.setVisibility(View.GONE);
            panicBuyViewHolder.countText.setText("已结束");
        }
        // The running icon shows only for status 1 items that still have stock, the same case in
        // which the badge reads still selling.
        if (secKillGoodsBean.getStatus() != 1 || secKillGoodsBean.getGoodsNum() <= secKillGoodsBean.getSaleCount()) {
            panicBuyViewHolder.runningIcon.setVisibility(View.GONE);
        } else {
            panicBuyViewHolder.runningIcon.setVisibility(View.VISIBLE);
        }
        // The bar's maximum is the stock and its progress is units sold, so 12 sold of 50 fills
        // 12/50 of the bar.
        panicBuyViewHolder.countProgress.setMax(secKillGoodsBean.getGoodsNum());
        panicBuyViewHolder.countProgress.setProgress(secKillGoodsBean.getSaleCount());
        // The adapter's context is cast to Activity, so the adapter must be built with an
        // Activity. The image is requested at 120 by 120 through transformImageUrl, and a rounded
        // placeholder shows until it loads.
        Glide.with((Activity) this.context).load(BaseUtils.transformImageUrl(secKillGoodsBean.getGoodsImage(), 120.0f, 120.0f)).placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(new Transformation[]{this.bitmapPool}).into(panicBuyViewHolder.goodsImage);
        return view;
    }
}
