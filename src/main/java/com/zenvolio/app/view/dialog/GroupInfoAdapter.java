/*
 * Draws ActivityGroupInfo items as list rows, each showing the item's name and a selection marker
 * taken from its isSelect flag.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.module.outdoors.bean.ActivityGroupInfo;
import com.zenvolio.app3013.R;

import java.util.List;

public class GroupInfoAdapter extends BaseListAdapter<ActivityGroupInfo> {

    public GroupInfoAdapter(Context context, List<ActivityGroupInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only once, and its holder is cached in the view tag. Every call sets
        // both the label and the selected state again, so a recycled row keeps no values from its
        // previous item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_dialog_default, parent, false);
            convertView.setTag(new AddressViewHolder(convertView));
        }
        AddressViewHolder viewHolder = (AddressViewHolder) convertView.getTag();
        ActivityGroupInfo item = getItem(position);
        viewHolder.label.setText(item.getName());
        viewHolder.selectedIcon.setSelected(item.isSelect());
        return convertView;
    }
}
