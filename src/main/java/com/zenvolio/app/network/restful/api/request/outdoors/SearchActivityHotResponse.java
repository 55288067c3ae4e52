/*
 * Adds to the AbstractResponse fields a list of HotObj read from the JSON key objs; the list is
 * null when that key is absent.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索热点的Response
 */
public class SearchActivityHotResponse extends AbstractResponse {

    @SerializedName("objs")
    private List<HotObj> objs;

    public List<HotObj> getObjs() {
        return objs;
    }

    public void setObjs(List<HotObj> objs) {
        this.objs = objs;
    }

}
