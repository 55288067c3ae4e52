/*
 * Fills each select row with the area name of one City entry. Inflation and holder caching come
 * from BaseSelectAdapter.
 */
package com.zenvolio.app.module.shopping.address;

import android.content.Context;

import com.zenvolio.app.module.shopping.bean.City;

import java.util.List;

public class CityAdapter extends BaseSelectAdapter<City> {

    public CityAdapter(Context context, List<City> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(SelectItemViewHolder viewHolder, int position) {
        City city = items.get(position);
        viewHolder.textView.setText(city.getAreaName());
    }
}
