/*
 * Wraps the category search reply as a list of SearchGoodsTypeBean entries under goods_type, on
 * top of AbstractResponse.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class SearchGoodsTypeResponse extends AbstractResponse{

    /**
     * Left null when never set, so an unset reply gives null rather than an empty list.
     */
    private List<SearchGoodsTypeBean> goods_type;

    public void setGoods_type(List<SearchGoodsTypeBean> goods_type) {
        this.goods_type = goods_type;
    }

    public List<SearchGoodsTypeBean> getGoods_type() {
        return goods_type;
    }
}
