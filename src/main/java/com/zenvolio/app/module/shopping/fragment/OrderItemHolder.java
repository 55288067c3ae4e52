/*
 * View holder for one order row. The constructor looks up each child view once, so
 * OrderListAdapter.getView can reuse them through the row's tag instead of searching again.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class OrderItemHolder {
    final View bottomLine;
    final TextView count;
    final TextView desc;
    final ImageView image;
    final TextView price;
    final TextView type;
    final TextView action;
    final TextView totalPrice;

    OrderItemHolder(View itemView) {
        price = (TextView) itemView.findViewById(R.id.tv_good_price);
        type = (TextView) itemView.findViewById(R.id.tv_good_type);
        desc = (TextView) itemView.findViewById(R.id.tv_good_desc);
        image = (ImageView) itemView.findViewById(R.id.iv_good);
        count = (TextView) itemView.findViewById(R.id.tv_good_count);
        bottomLine = itemView.findViewById(R.id.bottom_line);
        action = (TextView) itemView.findViewById(R.id.tv_action);
        totalPrice = (TextView) itemView.findViewById(R.id.tv_all_price);

        // Every newly built row hides the rl_good_price block. INVISIBLE keeps the block's space
        // in the layout.
        itemView.findViewById(R.id.rl_good_price).setVisibility(View.INVISIBLE);
    }
}
