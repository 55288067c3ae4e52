/*
 * Holds one city as a serializable record of code, pinyin spelling and name, filled either by the
 * setters after the empty constructor or all at once by the three-argument one; the pinyin is what
 * CityComparator sorts on.
 */
package com.zenvolio.app.module.base.city.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
    private String cityCode;
    private String pinyin;
    private String cityName;

    public CityBean() {
    }

    public CityBean(String cityCode, String pinyin, String cityName) {
        this.cityCode = cityCode;
        this.pinyin = pinyin;
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
