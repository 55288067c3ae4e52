/*
 * Last step of the region picker: lists the counties of the chosen city and, on a tap, finishes
 * with a result intent holding the complete id and name arrays.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.shopping.address.BaseSelectAdapter;
import com.zenvolio.app.module.shopping.address.CountiesAdapter;
import com.zenvolio.app.module.shopping.bean.City;

import java.util.ArrayList;

public class CitiesActivityThreeLevel extends CityListBaseActivity<City.Cities.Counties> {
    @Override
    protected void onLeftLongClick() {
        // A missing "list" extra leaves counties null, so addAll throws NullPointerException.
        ArrayList<City.Cities.Counties> counties= (ArrayList)getIntent().getParcelableArrayListExtra("list");

        items.addAll(counties);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, as in the second level, so the arrays exist during base
        // setup.
        provinceNames = getIntent().getStringArrayExtra("id");
        cityNames = getIntent().getStringArrayExtra("name");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseSelectAdapter<City.Cities.Counties> createAdapter(Context context, ArrayList<City.Cities.Counties> items) {
        return new CountiesAdapter(context, items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City.Cities.Counties counties = (City.Cities.Counties) parent.getAdapter().getItem(position);
        // After this pick both arrays are full, for example names ordered province, city, county
        // at indices 0, 1, 2; finishWithResult returns them under "id" and "name".
        provinceNames[2] = counties.getAreaId();
        cityNames[2] = counties.getAreaName();
        Intent intent = new Intent();
        intent.putExtra("id", provinceNames);
        intent.putExtra("name", cityNames);
        finishWithResult(intent);
    }
}
