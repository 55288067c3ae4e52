/*
 * Same shape as SearchActivityHotResponse and also reads the key objs, but its list holds
 * SearchObj entries; getObjs returns the stored list itself, not a copy.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索列表Response
 */
public class SearchActivitySearchResponse extends AbstractResponse {

    @SerializedName("objs")
    private List<SearchObj> objs;

    public List<SearchObj> getObjs() {
        return objs;
    }

    public void setObjs(List<SearchObj> objs) {
        this.objs = objs;
    }

}
