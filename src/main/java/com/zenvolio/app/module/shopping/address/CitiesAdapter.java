/*
 * Fills each select row with the area name of one City.Cities entry. The layout and holder caching
 * come from BaseSelectAdapter.
 */
package com.zenvolio.app.module.shopping.address;

import android.content.Context;

import com.zenvolio.app.module.shopping.bean.City;

import java.util.List;

public class CitiesAdapter extends BaseSelectAdapter<City.Cities> {

    public CitiesAdapter(Context context, List<City.Cities> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(SelectItemViewHolder viewHolder, int position) {
        City.Cities cities = items.get(position);
        viewHolder.textView.setText(cities.getAreaName());
    }
}
