/*
 * Caches the views of a commission row, each found by id once per inflated row: goods image and
 * name, order time, status, commission, the date header text and the divider.
 * CommissionBillAdapter can then rebind recycled rows without searching again.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class CommissionBillViewHolder {
    TextView commission;
    ImageView goodsImage;
    TextView goodsName;
    View splitLine;
    TextView status;
    TextView time;
    TextView timeSplit;
    final CommissionDetailActivity activity;

    public CommissionBillViewHolder(CommissionDetailActivity activity, View view) {
        this.activity = activity;
        this.goodsImage = (ImageView) view.findViewById(R.id.iv_good);
        this.goodsName = (TextView) view.findViewById(R.id.tv_good_name);
        this.time = (TextView) view.findViewById(R.id.tv_time);
        this.status = (TextView) view.findViewById(R.id.tv_status);
        // Kept as a plain View because the adapter only switches its visibility.
        this.splitLine = view.findViewById(R.id.tv_spit);
        this.timeSplit = (TextView) view.findViewById(R.id.tv_time_spit);
        this.commission = (TextView) view.findViewById(R.id.tv_commission);
    }
}
