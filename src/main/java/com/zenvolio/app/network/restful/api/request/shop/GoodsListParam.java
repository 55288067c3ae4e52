/*
 * Builds the paged goods list request for ApiUrls.GOODS_LIST_URL. Every setter takes a String, so
 * callers convert page numbers, sizes and ids themselves before setParam receives them.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class GoodsListParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return GoodsListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.GOODS_LIST_URL;
    }

    public void setBrandId(String brandId) {
        setParam("brandId",brandId);
    }

    public void setIid(String iid) {
        setParam("iid",iid);
    }

    /**
     * Taken as a String, so nothing here checks that it is numeric or positive.
     */
    public void setPageNumber(String pageNumber) {
        setParam("pageNumber",pageNumber);
    }

    public void setPageSize(String pageSize) {
        setParam("pageSize",pageSize);
    }

    public void setRid(String rid) {
        setParam("rid",rid);
    }

    /**
     * The key sent is "sortColumn", though the method and parameter are spelled sortColum.
     */
    public void setSortColum(String sortColum) {
        setParam("sortColumn",sortColum);
    }

    public void setSortType(String sortType) {
        setParam("sortType",sortType);
    }

    public void setTypeId(String typeId) {
        setParam("typeId",typeId);
    }
}
