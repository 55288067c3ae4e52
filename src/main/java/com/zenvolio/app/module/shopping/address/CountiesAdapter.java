/*
 * Fills each select row with the area name of one City.Cities.Counties entry. Everything else
 * about the rows comes from BaseSelectAdapter.
 */
package com.zenvolio.app.module.shopping.address;

import android.content.Context;

import com.zenvolio.app.module.shopping.bean.City;

import java.util.List;

public class CountiesAdapter extends BaseSelectAdapter<City.Cities.Counties> {

    public CountiesAdapter(Context context, List<City.Cities.Counties> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(SelectItemViewHolder viewHolder, int position) {
        City.Cities.Counties counties = items.get(position);
        viewHolder.textView.setText(counties.getAreaName());
    }
}
