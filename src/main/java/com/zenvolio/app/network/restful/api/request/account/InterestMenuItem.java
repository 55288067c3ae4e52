/*
 * Holds one menu entry of an interest as parsed from JSON: index, showType, title and type, each
 * mapped by a SerializedName key of the same name. The numeric fields stay 0 and title stays null
 * when their keys are missing.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

public class InterestMenuItem {

    @SerializedName("index")
    private int index;
    @SerializedName("showType")
    private int showType;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;

    public int getIndex() {
        return index;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
