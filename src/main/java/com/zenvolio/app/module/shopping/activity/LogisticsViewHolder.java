/*
 * Holds the content text, time text and run icon of a logistics row, found once from the row view,
 * together with the owning ShoppingLogisticsActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class LogisticsViewHolder {
    final ShoppingLogisticsActivity activity;
    ImageView runIcon;
    TextView timeText;
    TextView contentText;

    LogisticsViewHolder(ShoppingLogisticsActivity activity, View v) {
        this.activity = activity;
        contentText = (TextView) v.findViewById(R.id.tv_logistics_content);
        timeText = (TextView) v.findViewById(R.id.tv_logistics_time);
        runIcon = (ImageView) v.findViewById(R.id.iv_is_run);
    }
}
