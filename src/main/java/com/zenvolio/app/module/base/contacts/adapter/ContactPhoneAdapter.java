/*
 * Shows phone-book ContactItem entries, each with a section letter header, name, number and a
 * check image, reusing PhoneItemHolder through the view tag. A header appears where sortKey
 * changes from the row above. The list passed in is used as given, with no setter to replace it,
 * so the owner must call notifyDataSetChanged after changing it.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.module.base.contacts.activity.ContactItem;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

/**
 * 手机通讯录adapter
 *
 */
public class ContactPhoneAdapter extends BaseAdapter {

    /** 手机通讯录 */
    private ArrayList<ContactItem> items = new ArrayList<ContactItem>();
    private LayoutInflater inflater;

    /**
     * items must not be null, because getCount calls size() on it with no guard.
     */
    public ContactPhoneAdapter(ArrayList<ContactItem> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneItemHolder holder = null;
        ContactItem item = items.get(position);
        if (convertView == null) {
            holder = new PhoneItemHolder();
            convertView = inflater.inflate(R.layout.list_item_contact_phone, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.contact_name_tv);
            holder.phoneView = (TextView) convertView.findViewById(R.id.contact_phone_num_tv);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            holder.checkView = (ImageView) convertView.findViewById(R.id.choose_iv);
            convertView.setTag(holder);
        } else {
            holder = (PhoneItemHolder) convertView.getTag();
        }

        // Hiding the header first clears what a recycled row showed before. A header then appears
        // at position 0 or where sortKey differs from the row above: sortKeys A, A, B give headers
        // "A" at 0 and "B" at 2. A null sortKey makes equals throw.
        holder.titleView.setVisibility(View.GONE);
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.sortKey);
        } else if (item.sortKey.equals(items.get(position - 1).sortKey)) {
            holder.titleView.setVisibility(View.GONE);
        } else if (!item.sortKey.equals(items.get(position - 1).sortKey)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.sortKey);
        }

        holder.nameView.setText(item.name);
        holder.phoneView.setText(item.phoneNum);
        // The phone number is stored as the check view's tag to identify the row when it is
        // tapped.
        holder.checkView.setTag(item.phoneNum);

        // Only two states exist here; unlike ContactListAdapter there is no disabled image.
        if (item.checked) {
            holder.checkView.setImageResource(R.drawable.check_box_checked);
        } else {
            holder.checkView.setImageResource(R.drawable.check_box_unchecked);
        }
        return convertView;
    }

}
