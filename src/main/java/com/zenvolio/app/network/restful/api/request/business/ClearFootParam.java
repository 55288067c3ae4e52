/*
 * Targets the footprint-clear URL under baseUrl with iid and rid, and names only the common
 * ApiResponse as its response class.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * Clears the goods the user has viewed.
 */
public class ClearFootParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/footprints/clear";
    }

    /**
     * Both ids are kept as strings, so the caller formats them before setting.
     */
    public void setIid(String value) {
        setParam("iid", value);
    }

    public void setRid(String value) {
        setParam("rid", value);
    }
}
