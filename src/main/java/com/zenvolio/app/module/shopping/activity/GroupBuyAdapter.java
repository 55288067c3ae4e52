/*
 * Binds group-buy goods into list rows, showing each good's status by comparing its start and end
 * times with activity.currentTime. Consecutive goods that share the same time window sit under one
 * header, and only that header shows a countdown. The timer advances currentTime, so each
 * notifyDataSetChanged re-runs getView and the statuses move on by themselves. Rows are reused
 * through the GroupBuyViewHolder kept in each view's tag.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.network.restful.api.request.shop.GroupBuyingResponse;
import com.zenvolio.app3013.R;

class GroupBuyAdapter extends BaseListAdapter<GroupBuyingResponse.Good> {

    final GroupBuyActivity activity;
    /**
     * One rounded-corner transformation with radius 16, built once from Glide's bitmap pool and
     * shared by every row's image load.
     */
    private RoundedCornersTransformation transformation;

    public GroupBuyAdapter(GroupBuyActivity activity, Context context) {
        super(context);
        this.activity = activity;
        transformation =
                new RoundedCornersTransformation(Glide.get(context).getBitmapPool()
                        , 16);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_group_buying, parent, false);
            // A holder is created only when a row is inflated; a recycled row brings its holder
            // back through the tag.
            view.setTag(new GroupBuyViewHolder(view));
        }
        GroupBuyViewHolder holder = (GroupBuyViewHolder) view.getTag();
        // 初始化数据
        GroupBuyingResponse.Good good = getItem(position);

        GroupBuyingResponse.Good previousGood;
        // Position 0 has no previous item, so the first row always shows its header.
        previousGood = position - 1 < 0 ? null : getItem (position - 1);
        // A header shows only where the time window changes. For windows A, A, B, rows 0 and 2
        // show headers and row 1 hides its own. Both branches set visibility because a recycled
        // row may still hold the other state.
        if (previousGood != null && good.getStartTime() == previousGood.getStartTime() && good.getEndTime() == previousGood.getEndTime ()) {
            holder.groupHeadLayout.setVisibility (View.GONE);
        } else {
            holder.groupHeadLayout.setVisibility(View.VISIBLE);
            // Only a visible header gets its countdown text refreshed, using the activity's
            // current time.
            activity.updateCountdown(good, activity.currentTime, holder.headHintView, holder.runningTimeView);
        }

        holder.titleView.setText(good.getGoodsName());
        // 划线
        holder.priceView.getPaint().setFlags(
                Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // The paint flags set just above strike through this original price. %.2f prints a price
        // of 59.9 as 59.90.
        holder.priceView.setText(String.format("原价:￥%.2f", good.getGoodsPrice ()));
        holder.costView.setText(String.format("￥%.2f", good.getSellPrice()));

        // 按当前时间显示进行中/即将开团/已结束状态
        if (activity.currentTime >= good.getStartTime() && activity.currentTime < good.getEndTime()) {
            // The running window is start-inclusive and end-exclusive. When currentTime equals the
            // end time, the good falls into the ended branch.
            holder.statusView.setBackgroundResource(R.drawable.list_panic_buying_status_bg);
            holder.statusView.setTextColor(context.getResources().getColor(
                            R.color.white));
            // Every branch sets the status background, colour, text and both visibilities, so a
            // recycled row carries no state over from another status.
            if (good.isJoinGroup()) {
                holder.statusView.setText("已参团");
            } else {
                holder.statusView.setText("马上参团");
            }
            holder.countView.setText(String.format("已有%d人付款",
                    good.getBuyRoleNum()));
            holder.countView.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
        } else if (activity.currentTime < good.getStartTime()) {
            // Not yet started: the payer count is hidden and the status block is shown.
            holder.statusView.setBackgroundResource(R.drawable.list_panic_buying_status1_bg);
            holder.statusView.setTextColor(context.getResources().getColor(
                            R.color.shopping_red));
            holder.statusView.setText("即将开团");
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.GONE);
        } else if (activity.currentTime >= good.getEndTime()) {
            // Ended: the status block is hidden while the payer count stays visible.
            holder.statusView.setBackgroundResource(R.drawable.list_panic_buying_status2_bg);
            holder.statusView.setTextColor(context.getResources().getColor(
                            R.color.white));
            holder.statusView.setText("已结束");
            holder.statusLayout.setVisibility(View.GONE);
            holder.countView.setText(String.format("已有%d人付款",
                    good.getBuyRoleNum()));
            holder.countView.setVisibility(View.VISIBLE);
        }

        // Loads a 120x120 variant of the image URL. The context is cast to Activity, so the
        // adapter must be built with an Activity context.
        Glide.with((Activity) context).load(BaseUtils.transformImageUrl(good.getGoodsImage(), 120, 120))
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(transformation)
                .into(holder.goodsImage);
        return view;
    }
}
