/*
 * Backs the list of registrations in OrderDetailActivity, reading rows directly from the
 * activity's joinActivities list and its layout inflater. Each row shows the name, the group name
 * in parentheses when there is one, the price, and a deposit label unless the pay type is 1.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinActivity;
import com.zenvolio.app3013.R;

class JoinActivityAdapter extends BaseAdapter {
    final OrderDetailActivity activity;
    JoinActivityAdapter(OrderDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public Object getItem(int position) {
        return activity.joinActivities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = activity.layoutInflater.inflate(R.layout.list_item_orderinfo, parent, false);
        JoinActivityViewHolder holder = activity.getViewHolder(convertView);
        JoinActivity joinActivity = (JoinActivity) activity.joinActivities.get(position);
        if (!TextUtils.isEmpty(joinActivity.getGroupName())) {
            holder.nameText.setText(String.format("报名人员：%s(%s)", joinActivity.getName(), joinActivity.getGroupName()));
        } else {
            holder.nameText.setText(String.format("报名人员：%s", joinActivity.getName()));
        }
        holder.numText.setText("￥" + joinActivity.getPrice());
        // A pay type of 1 hides the label; any other value, for example 2, shows the deposit
        // label.
        boolean noDeposit = (BaseUtils.nonNullNumber(Integer.valueOf(joinActivity.getPayType())).intValue() == 1);
        if (noDeposit) {
            holder.typeText.setVisibility(View.GONE);
        } else {
            holder.typeText.setVisibility(View.VISIBLE);
            holder.typeText.setText("定金");
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem has no such check.
        return (this.activity.joinActivities != null) ? this.activity.joinActivities.size() : 0;
    }
}
