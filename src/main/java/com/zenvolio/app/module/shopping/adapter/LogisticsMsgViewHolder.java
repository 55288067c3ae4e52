/*
 * Holds the views of one logistics message row, looked up once when LogisticsMsgAdapter inflates
 * it; the adapter keeps it in the row's tag and fills these fields in bindView.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class LogisticsMsgViewHolder {

    final LogisticsMsgAdapter adapter;
    TextView timeView;
    TextView titleView;
    TextView descView;
    TextView logisticsIdView;
    ImageView goodImageView;
    TextView detailView;

    LogisticsMsgViewHolder(LogisticsMsgAdapter adapter, View convertView) {
        this.adapter = adapter;
        timeView = (TextView) convertView.findViewById(R.id.tv_time);
        titleView = (TextView) convertView.findViewById(R.id.tv_title);
        descView = (TextView) convertView.findViewById(R.id.tv_desc);
        logisticsIdView = (TextView) convertView.findViewById(R.id.tv_logistics_id);
        goodImageView = (ImageView) convertView.findViewById(R.id.iv_good);
        // The adapter only changes this view's text color: black when the message is unread and
        // gray when it is read.
        detailView = (TextView) convertView.findViewById(R.id.tv_detail);
    }
}
