package com.zenvolio.app.module.base.city.adapter;

import com.zenvolio.app.module.base.city.bean.CityBean;

import java.util.Collections;
import java.util.List;

/**
 * Holds the city list grouped by the initial of each city's pinyin, in the order the side letter
 * bar jumps through.
 */
class CityAdapter {
    final List<CityBean> cities;

    @SuppressWarnings("unchecked")
    CityAdapter(List<CityBean> cities) {
        this.cities = cities;
        Collections.sort(cities, new CityComparator(this));
    }
}
