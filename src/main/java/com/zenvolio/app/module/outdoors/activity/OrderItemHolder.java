/*
 * View holder for one payment row. It looks up the title and two description views once, when a
 * row is inflated, so reused rows are refilled without searching again.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class OrderItemHolder {
    final OutdoorOrderDetailActivity activity;
    TextView titleView;
    TextView desc1View;
    TextView desc2View;

    public OrderItemHolder(OutdoorOrderDetailActivity activity,View view) {
        this.activity=activity;
        titleView = (TextView)view.findViewById(R.id.tv_title);
        desc1View =(TextView)view.findViewById(R.id.tv_desc1);
        desc2View =(TextView) view.findViewById(R.id.tv_desc2);
    }
}
