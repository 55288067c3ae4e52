/*
 * Caches a list row's title and description text views so OrderDisplayAdapter can rebind recycled
 * rows without repeated lookups.
 */
package com.zenvolio.app.module.base.order.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class OrderItemHolder {

    TextView titleView;
    TextView descView;
    final OutdoorsOrderConfirmActivity activity;

    public OrderItemHolder(OutdoorsOrderConfirmActivity activity, View view) {
        this.activity = activity;
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        descView = (TextView) view.findViewById(R.id.tvDesc);
        // Storing itself as the tag is what getViewHolder later reads back.
        view.setTag(this);
    }

}
