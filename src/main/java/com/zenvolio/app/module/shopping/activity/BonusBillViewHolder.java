/*
 * Holds the three text views of a team bonus row (amount, status and issued time), each looked up
 * by id once when the row is inflated. BonusBillAdapter can then rebind recycled rows without
 * searching the view tree.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class BonusBillViewHolder {
    TextView moneyView;
    TextView statusView;
    TextView timeView;
    final TeamIncomeBonusDetailActivity activity;

    public BonusBillViewHolder(TeamIncomeBonusDetailActivity activity, View view) {
        this.activity = activity;
        this.moneyView = (TextView) view.findViewById(R.id.tv_money);
        this.timeView = (TextView) view.findViewById(R.id.tv_time);
        this.statusView = (TextView) view.findViewById(R.id.tv_status);
    }
}
