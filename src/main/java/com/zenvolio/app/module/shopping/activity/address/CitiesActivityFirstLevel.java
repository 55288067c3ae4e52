/*
 * First step of a three-level region picker: shows provinces parsed from the city_json string
 * resource and, on a tap, starts CitiesActivitySecondLevel with that province's cities. Two
 * three-slot arrays travel down the chain: provinceNames holds area ids and cityNames holds area
 * names. The three levels fill them at index 0, 1 and 2, and getNames reads the names array from
 * the final result intent.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.shopping.address.BaseSelectAdapter;
import com.zenvolio.app.module.shopping.address.CityAdapter;
import com.zenvolio.app.module.shopping.bean.City;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class CitiesActivityFirstLevel extends CityListBaseActivity<City> {
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CitiesActivityFirstLevel.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String[] getNames(Intent data) {
        return data.getStringArrayExtra("name");
    }

    @Override
    protected void onLeftLongClick() {
        // The type token supplies the generic list type JsonUtils needs to parse the JSON into
        // City objects.
        java.lang.reflect.Type type= new CityListTypeToken(this).getType();
        ArrayList<City> cities= (ArrayList) JsonUtils.fromJson(getString(R.string.city_json),type);
        items.addAll(cities);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BaseSelectAdapter<City> createAdapter(Context context, ArrayList<City> items) {
        return new CityAdapter(context, items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = (City) parent.getAdapter().getItem(position);
        // Fresh arrays are made on each tap so an earlier pick leaves nothing behind; only index 0
        // is set here.
        provinceNames = new String[3];
        cityNames = new String[3];
        provinceNames[0] = city.getAreaId();
        cityNames[0] = city.getAreaName();
        Intent intent = new Intent(this, CitiesActivitySecondLevel.class);
        intent.putExtra("id", provinceNames);
        intent.putExtra("name", cityNames);
        intent.putParcelableArrayListExtra("list",(ArrayList)city.getCities());
        // sortPosition serves as the request code for the next level.
        startActivityForResult(intent, sortPosition);
    }
}
