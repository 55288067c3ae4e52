/*
 * Feeds OutdoorsOrderConfirmActivity's displayItems into its list view, one row per item with a
 * title and a price. It reads the activity's list on each call, so calling notifyDataSetChanged
 * after replacing that list is enough to refresh.
 */
package com.zenvolio.app.module.base.order.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app.module.base.order.bean.OrderDisplay;
import com.zenvolio.app3013.R;

class OrderDisplayAdapter extends BaseAdapter {

    final OutdoorsOrderConfirmActivity activity;

    OrderDisplayAdapter(OutdoorsOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // displayItems stays null until a confirmation response supplies it, which gives an empty
        // list.
        return activity.displayItems != null ? activity.displayItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.displayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when no recycled view is offered; recycled rows keep their
            // holder in the view tag.
            convertView = activity.layoutInflater.inflate(R.layout.list_item_outdoors_order_confirm, parent, false);
        }
        OrderItemHolder holder = activity.getViewHolder(convertView);
        OrderDisplay display = activity.displayItems.get(position);
        holder.titleView.setText(display.getTitle());
        holder.descView.setText("￥" + display.getPrice());
        return convertView;
    }

}
