/*
 * Binds logistics tracking entries to list rows for ShoppingLogisticsActivity, reusing recycled
 * rows through a LogisticsViewHolder kept in each row's tag. Each row shows an entry's text and
 * time. The first row gets the highlighted icon and text colour, and every other row gets the
 * normal ones.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.module.shopping.bean.LogisticsItem;
import com.zenvolio.app3013.R;

import java.util.List;

class LogisticsAdapter extends BaseListAdapter<LogisticsItem> {

    final ShoppingLogisticsActivity activity;

    public LogisticsAdapter(ShoppingLogisticsActivity shoppingLogisticsActivity, Context context, List list) {
        super(context, list);
        this.activity = shoppingLogisticsActivity;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        LogisticsItem logisticsItem = (LogisticsItem) getItem(position);
        // Only a fresh row is inflated and tagged, because a recycled row already carries its
        // holder.
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_item_logistics, viewGroup, false);
            view.setTag(new LogisticsViewHolder(this.activity, view));
        }
        LogisticsViewHolder holder = (LogisticsViewHolder) view.getTag();
        holder.contentText.setText(logisticsItem.getContext());
        holder.timeText.setText(logisticsItem.getTime());
        // Both branches set the icon and the colour, so a recycled row that once showed position 0
        // does not keep the highlight.
        if (position == 0) {
            holder.runIcon.setImageResource(R.drawable.skin_circle_shape_pressed);
            holder.contentText.setTextColor(this.context.getResources().getColor(R.color.shopping_logistics));
        } else {
            holder.runIcon.setImageResource(R.drawable.shopping_order_pointy_normal);
            holder.contentText.setTextColor(this.context.getResources().getColor(R.color.black));
        }
        return view;
    }
}
