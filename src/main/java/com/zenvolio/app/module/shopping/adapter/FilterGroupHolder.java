/*
 * Looks up the title and option grid of one filter group row and stores itself as the row's tag.
 * FilterGroupAdapter.getView reads it back from that tag when the row is recycled and refills it
 * for the new position.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.module.outdoors.bean.OutdoorFilterItem;
import com.zenvolio.app.view.common.MyGridView;
import com.zenvolio.app3013.R;

public class FilterGroupHolder {
    public final View itemView;
    public final TextView titleView;
    public final MyGridView gridView;
    final FilterGroupAdapter adapter;

    public FilterGroupHolder(FilterGroupAdapter adapter,View view, OutdoorFilterItem filterItem, FilterGroupAdapter groupAdapter) {
        this.adapter =adapter;
        titleView = (TextView) view.findViewById(R.id.group_title);
        gridView = (MyGridView) view.findViewById(R.id.filter_grid);
        view.setTag(this);
        itemView = view;
    }
}
