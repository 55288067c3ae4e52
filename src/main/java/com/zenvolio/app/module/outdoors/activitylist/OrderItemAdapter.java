/*
 * Binds OrderItem rows for OutdoorOrderListFragment: title, description lines, a type icon and
 * name, status, price, and cancel and pay buttons shown only for status 1. Row views are recycled
 * through an OrderItemViewHolder kept in each view's tag.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.module.outdoors.bean.OrderItem;
import com.zenvolio.app3013.R;

import java.util.List;

public class OrderItemAdapter extends BaseListAdapter<OrderItem> {

    final OutdoorOrderListFragment owner;

    public OrderItemAdapter(OutdoorOrderListFragment owner, Context c, List<OrderItem> data) {
        super(c, data);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderItem item = getItem(position);

        // Only a new row inflates the layout and builds its holder; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shop_order, null);
            convertView.setTag(new OrderItemViewHolder(convertView));
        }
        OrderItemViewHolder holder = (OrderItemViewHolder) convertView.getTag();
        holder.titleView.setText(item.getTitle());//标题
        holder.timeView.setText(item.getDesc1());//开始时间
        holder.countView.setText(item.getDesc2());//数量
        // Types 1 and 2 and any unknown type use the bnb icon, 3 and 4 the activity icon, and 5
        // the mate icon.
        if (item.getOrderType() == 1) {
            holder.typeIcon.setImageResource(R.drawable.ic_bnb);
        } else if (item.getOrderType() == 2) {
            holder.typeIcon.setImageResource(R.drawable.ic_bnb);
        } else if (item.getOrderType() == 3) {
            holder.typeIcon.setImageResource(R.drawable.ic_activity);
        } else if (item.getOrderType() == 4) {
            holder.typeIcon.setImageResource(R.drawable.ic_activity);
        } else if (item.getOrderType() == 5) {
            holder.typeIcon.setImageResource(R.drawable.ic_mate);
        } else {
            holder.typeIcon.setImageResource(R.drawable.ic_bnb);
        }
        holder.typeView.setText(item.getOrderTypeName());

        holder.statusView.setText(item.getStatusName());

        if (item.getStatus() == 1) {
            holder.actionLayout.setVisibility(View.VISIBLE);
            // Listeners are rebuilt on every bind so that a recycled row acts on its current item,
            // not the one it showed before.
            holder.button1.setOnClickListener(new OrderFirstButtonListener(this, item));
            holder.button2.setOnClickListener(new OrderSecondButtonListener(this, item));
        } else {
            // Rows with a hidden layout keep their old listeners, which cannot be clicked while
            // the layout is gone.
            holder.actionLayout.setVisibility(View.GONE);
        }


        // A price of 0 or less shows the free label instead of a yuan amount.
        if (item.getPayPrice() > 0) {
            holder.priceView.setText("￥" + String.valueOf(item.getPayPrice()));
        } else {
            holder.priceView.setText("免费");
        }
        return convertView;
    }
}
