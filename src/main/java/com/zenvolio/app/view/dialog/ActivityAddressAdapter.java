/*
 * List adapter that renders ActivityAddress items as rows showing the address text and a selection
 * indicator, reusing row views through AddressViewHolder.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.module.outdoors.bean.ActivityAddress;
import com.zenvolio.app3013.R;

import java.util.List;

public class ActivityAddressAdapter extends BaseListAdapter<ActivityAddress> {
    public ActivityAddressAdapter(Context context) {
        super(context);
    }

    public ActivityAddressAdapter(Context context, List<ActivityAddress> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_dialog_default, parent, false);
            convertView.setTag(new AddressViewHolder(convertView));
        }
        AddressViewHolder holder = (AddressViewHolder) convertView.getTag();
        ActivityAddress item = getItem(position);
        holder.label.setText(item.getAddress());
        // Setting selected switches the icon's drawable state, so the indicator follows isSelect
        // on every rebind.
        holder.selectedIcon.setSelected(item.isSelect());
        return convertView;
    }
}
