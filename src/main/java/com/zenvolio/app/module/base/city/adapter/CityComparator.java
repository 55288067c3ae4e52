/*
 * Orders CityBean objects by the first letter of their pinyin, lowercased so case is ignored; the
 * raw Comparator casts both arguments, so only CityBean values may be compared.
 */
package com.zenvolio.app.module.base.city.adapter;

import com.zenvolio.app.module.base.city.bean.CityBean;

import java.util.Comparator;

class CityComparator implements Comparator {
    final CityAdapter adapter;

    CityComparator(CityAdapter cityadapter) {
        adapter = cityadapter;
    }

    public int compareByInitial(CityBean city1, CityBean city2) {
        // Only the first character counts, so "beijing" and "Baoding" compare as equal (0).
        return city1.getPinyin().substring(0, 1).toLowerCase().compareTo(city2.getPinyin().substring(0,1).toLowerCase());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByInitial((CityBean) o1, (CityBean) o2);
    }
}
