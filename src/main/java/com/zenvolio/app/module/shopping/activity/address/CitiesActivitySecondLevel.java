/*
 * Second step of the region picker: lists the cities of the chosen province, received as the
 * "list" extra, and after a tap passes that city's counties to CitiesActivityThreeLevel. The id
 * and name arrays from the first level are carried on with index 1 filled.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.shopping.address.BaseSelectAdapter;
import com.zenvolio.app.module.shopping.address.CitiesAdapter;
import com.zenvolio.app.module.shopping.bean.City;

import java.util.ArrayList;

public class CitiesActivitySecondLevel extends CityListBaseActivity<City.Cities> {
    @Override
    protected void onLeftLongClick() {
        // A missing "list" extra leaves cities null, so addAll throws NullPointerException.
        ArrayList<City.Cities> cities= (ArrayList)getIntent().getParcelableArrayListExtra("list");
        items.addAll(cities);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The arrays are read before super.onCreate so they are already set during any base setup
        // that runs inside it.
        provinceNames = getIntent().getStringArrayExtra("id");
        cityNames = getIntent().getStringArrayExtra("name");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseSelectAdapter<City.Cities> createAdapter(Context context, ArrayList<City.Cities> items) {
        return new CitiesAdapter(context, items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City.Cities cities = (City.Cities) parent.getAdapter().getItem(position);
        // Only index 1 is written: index 0 keeps the first level's value and index 2 is still
        // null.
        provinceNames[1] = cities.getAreaId();
        cityNames[1] = cities.getAreaName();
        Intent intent = new Intent(this, CitiesActivityThreeLevel.class);
        intent.putExtra("id", provinceNames);
        intent.putExtra("name", cityNames);
        intent.putParcelableArrayListExtra("list",(ArrayList)cities.getCounties());
        startActivityForResult(intent, sortPosition);
    }
}
