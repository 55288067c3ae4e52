/*
 * Builds the home goods list request for ApiUrls.HOME_GOODS_URL, answered by HomeGoodsResponse.
 * Each setter takes a ready-made string and stores it under one fixed key, so callers must format
 * numbers such as the page size themselves.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class HomeGoodsParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return HomeGoodsResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.HOME_GOODS_URL;
    }

    /**
     * 第三方站点id
     */
    public void setIid(String iid) {
        setParam("iid", iid);
    }


    /**
     * 当前用户角色id
     */
    public void setRid(String rid) {
        setParam("rid", rid);
    }


    /**
     * 参与排序的字段
     */
    public void setSortColum(String sortColum) {
        // The method name drops the final n, but the key sent is "sortColumn".
        setParam("sortColumn", sortColum);
    }


    /**
     * 排序方式
     */
    public void setSortType(String sortType) {
        setParam("sortType", sortType);
    }


    /**
     * 分页大小
     */
    public void setPageSize(String pageSize) {
        setParam("pageSize", pageSize);
    }


    /**
     * 页码
     */
    public void setPageNumber(String pageNumber) {
        // Passed through as given; no range or number check is made here.
        setParam("pageNumber", pageNumber);
    }
}
