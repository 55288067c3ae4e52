/*
 * Response object whose only added field is a list of NeedPayInfo entries read from the JSON key
 * list; the list is null when that key is missing.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetNeedPayResponse extends AbstractResponse {

    @SerializedName("list")
    private List<NeedPayInfo> list;

    public List<NeedPayInfo> getList() {
        return list;
    }

    public void setList(List<NeedPayInfo> list) {
        this.list = list;
    }
}
