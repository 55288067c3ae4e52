/*
 * Generic adapter for select lists. Every row inflates the same single-text layout, keeps a
 * SelectItemViewHolder in the row's tag, and passes it to bindItem, which subclasses override to
 * set the row text from items.
 */
package com.zenvolio.app.module.shopping.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app3013.R;

import java.util.List;

public class BaseSelectAdapter<T> extends BaseAdapter {
    /**
     * The caller's list is kept as given, so later changes to it appear once notifyDataSetChanged
     * is called.
     */
    protected List<T> items;
    private LayoutInflater inflater;

    public BaseSelectAdapter(Context context, List<T> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    private SelectItemViewHolder getViewHolder(View itemView) {
        SelectItemViewHolder viewHolder = (SelectItemViewHolder) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new SelectItemViewHolder(this, itemView);
            itemView.setTag(viewHolder);
        }
        return viewHolder;
    }

    /**
     * Does nothing here, so a plain instance leaves each row's text as the layout defines it.
     */
    protected void bindItem(SelectItemViewHolder viewHolder, int position) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_select_city, null);
        }
        SelectItemViewHolder viewHolder = getViewHolder(convertView);
        bindItem(viewHolder, position);
        return convertView;
    }
}
