/*
 * Requests a page of recommendation texts for one goods id from /shop/recommend/list, decoded into
 * RecommendWordsResponse. Every setter turns a primitive into decimal text through setParam, so
 * null never reaches these keys; for example, setPageNumber(2) with setPageSize(10) sends "2" and
 * "10".
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

//推广语列表请求
public class RecommendWordsParam extends BaseApiParam{

    @Override
    public Class getResponseClazz() {
        return RecommendWordsResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/recommend/list";
    }

    /**
     * 用户id
     * @param rid
     */
    public void setRid(long rid) {
        setParam("rid",String.valueOf(rid));
    }
    /**
     * 节点id
     * @param iid
     */
    public void setIid(long iid) {
        setParam("iid",String.valueOf(iid));
    }

    /**
     * 商品id
     * @param goodsId
     */
    public void setGoodsId(long goodsId) {
        setParam("goodsId",String.valueOf(goodsId));
    }

    /**
     * 页数
     * @param pageNumber
     */
    public  void setPageNumber(int pageNumber) {
        setParam("pageNumber",String.valueOf(pageNumber));
    }

    /**
     * 每页行数
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        setParam("pageSize",String.valueOf(pageSize));
    }
}
