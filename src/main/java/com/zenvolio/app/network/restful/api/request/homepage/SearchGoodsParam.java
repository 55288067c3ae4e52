/*
 * Builds a goods search by name for ApiUrls.SEARCH_GOODS_URL, answered by SearchGoodsResponse. The
 * query text, site, role, sorting and paging values all go in as strings, each under one fixed
 * key, so any number formatting is up to the caller.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class SearchGoodsParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return SearchGoodsResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.SEARCH_GOODS_URL;
    }


    /**
     * 搜索商品名称
     */
    public void setContent(String content) {
        setParam("content", content);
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
        // The method name is spelled without the final n, yet the key is "sortColumn", the same
        // key HomeGoodsParam uses.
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
        // Stored as given; nothing here checks that it is a number.
        setParam("pageNumber", pageNumber);
    }
}
