/*
 * Lists filter groups, each shown as a titled grid of options, and keeps a confirm view enabled
 * only while some group has a selected option. setFilterItems must run before getFilterString,
 * clearSelection or updateButtonState, because those methods iterate the list without a null
 * check. Each getView builds a new SecondFilterAdapter for the group's options and attaches a
 * FilterOptionClickListener, which changes the selection and calls back into updateButtonState.
 * getFilterString joins each group's filter with a vertical bar and reports the result through
 * EventStats.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.outdoors.adapter.SecondFilterAdapter;
import com.zenvolio.app.module.outdoors.adapter.SecondFilterItem;
import com.zenvolio.app.module.outdoors.bean.OutdoorFilterItem;
import com.zenvolio.app3013.R;

import java.util.List;

public class FilterGroupAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares this one buffer; getFilterString empties it before each
     * use.
     */
    private static final StringBuffer filterBuffer = new StringBuffer();
    private Context context;
    private LayoutInflater inflater;
    private List<OutdoorFilterItem> filterItems;
    private TextView confirmView;

    public FilterGroupAdapter(Context context, TextView confirmView) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.confirmView = confirmView;
    }

    /**
     * Stops at the first group that reports a selected option, and the confirm view's enabled
     * state is set to the same result that is returned.
     */
    final boolean updateButtonState() {
        boolean hasSelected = false;
        for (OutdoorFilterItem item : this.filterItems) {
            if (item.isHasItemSelect()) {
                hasSelected = true;
                break;
            }
        }
        this.confirmView.setEnabled(hasSelected);
        return hasSelected;
    }

    public String getFilterString() {
        filterBuffer.setLength(0);
        for (OutdoorFilterItem item : this.filterItems) {
            filterBuffer.append(item.getFilter());
            filterBuffer.append("|");
        }

        // Drops the trailing separator, so groups with filters a and b fill the buffer with a|b|
        // and return a|b. An empty list leaves the buffer empty and returns an empty string.
        if (filterBuffer.length() > 0) {
            filterBuffer.setLength(filterBuffer.length() - 1);
        }

        String filter = filterBuffer.toString();
        EventStats.trackEventValue("Filter", filter);
        return filter;
    }

    public void setFilterItems(List<OutdoorFilterItem> filterItems) {
        this.filterItems = filterItems;
        updateButtonState();
    }

    /**
     * Options are deselected only when updatable is true, but the list is redrawn either way. The
     * confirm view's state is not touched here.
     */
    public void clearSelection(boolean updatable) {
        for (OutdoorFilterItem item : this.filterItems) {
            if (updatable) {
                for (SecondFilterItem option : item.getItems()) {
                    option.selected = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns zero for a null list as well as an empty one, so the list can be drawn before
        // setFilterItems runs.
        return (filterItems == null || filterItems.size() <= 0) ? 0 : filterItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filterItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OutdoorFilterItem item = filterItems.get(position);
        FilterGroupHolder holder;
        // A recycled row gets back the holder that FilterGroupHolder's constructor stored in the
        // view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_filter_together, parent, false);
            holder = new FilterGroupHolder(this, convertView, item, this);
        } else {
            holder = (FilterGroupHolder) convertView.getTag();
        }

        holder.titleView.setText(item.getTitle());

        SecondFilterAdapter optionAdapter = new SecondFilterAdapter(context);
        optionAdapter.setItems(item.getItems());
        holder.gridView.setAdapter(optionAdapter);
        // The listener captures this row's item and option adapter, so it is replaced on every
        // bind and stays matched to the recycled row's current position.
        holder.gridView.setOnItemClickListener(new FilterOptionClickListener(this, item, optionAdapter));
        return convertView;
    }

}
