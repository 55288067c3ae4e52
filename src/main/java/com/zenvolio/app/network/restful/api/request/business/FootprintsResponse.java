/*
 * Gson fills goods_info from the answer's "goods_info" array of GoodsFootprints. The getter keeps
 * the key's underscore and returns null when the key is missing.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.module.shopping.bean.GoodsFootprints;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * One page of the goods the user has viewed.
 */
public class FootprintsResponse extends AbstractResponse {
    @SerializedName("goods_info")
    private List<GoodsFootprints> goods_info;

    public List<GoodsFootprints> getGoods_info() {
        return goods_info;
    }
}
