/*
 * Gson TypeToken subclass whose type argument keeps ArrayList<City> at runtime, which lets Gson
 * turn a JSON array into a list of City objects.
 */
package com.zenvolio.app.module.shopping.activity.address;

import com.zenvolio.app.module.shopping.bean.City;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CityListTypeToken extends TypeToken<ArrayList<City>> {
    final CitiesActivityFirstLevel activity;

    CityListTypeToken(CitiesActivityFirstLevel activity) {
        this.activity = activity;
    }
}
