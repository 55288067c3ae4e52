/*
 * Holds the views of one order row, looked up once when the row is inflated and reused each time
 * the adapter rebinds it.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class OrderItemViewHolder {
        final ImageView typeIcon;
        final TextView titleView;
        final TextView timeView;
        final TextView countView;
        final TextView statusView;
        TextView typeView;
        TextView priceView;
        /**
         * button1 gets the cancel listener and button2 the pay listener, both set again on each
         * bind.
         */
        TextView button1;
        TextView button2;
        /**
         * Container for the two buttons, visible only for orders with status 1.
         */
        View actionLayout;

        OrderItemViewHolder(View view) {
            typeIcon = (ImageView) view.findViewById(R.id.iv_type);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            countView = (TextView) view.findViewById(R.id.tv_count);
            statusView = (TextView) view.findViewById(R.id.tv_status);
            typeView = (TextView) view.findViewById(R.id.tv_type);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            button1 = (TextView) view.findViewById(R.id.tv_order_button1);
            button2 = (TextView) view.findViewById(R.id.tv_order_button2);
            actionLayout = view.findViewById(R.id.rl_action);
        }
    }
