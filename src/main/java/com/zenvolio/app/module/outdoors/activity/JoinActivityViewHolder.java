/*
 * Caches the name, price and pay type TextViews of one order row and tags the row view with the
 * holder itself, so a recycled row keeps its holder.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class JoinActivityViewHolder {
    final OrderDetailActivity activity;
    TextView nameText;
    TextView numText;
    TextView typeText;

    public JoinActivityViewHolder(OrderDetailActivity activity, View view) {
        this.activity = activity;
        this.nameText = ((TextView) view.findViewById(R.id.event_apply_name));
        this.numText = ((TextView) view.findViewById(R.id.event_pay_num));
        this.typeText = ((TextView) view.findViewById(R.id.event_pay_type));
        view.setTag(this);
    }
}
