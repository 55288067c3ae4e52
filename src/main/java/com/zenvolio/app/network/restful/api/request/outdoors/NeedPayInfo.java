/*
 * Groups a nested ActivityInfo with num, payType and price, as decoded from JSON under the keys in
 * each @SerializedName, with no logic beyond accessors.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.google.gson.annotations.SerializedName;

public class NeedPayInfo {

    @SerializedName("info")
    private ActivityInfo info;

    @SerializedName("num")
    private int num;

    @SerializedName("payType")
    private int payType;

    /**
     * price stays a String and nothing here rounds it; callers doing arithmetic must parse it, for
     * example with BigDecimal.
     */
    @SerializedName("price")
    private String price;

    public ActivityInfo getInfo() {
        return info;
    }

    public int getNum() {
        return num;
    }

    public int getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public void setInfo(ActivityInfo info) {
        this.info = info;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
