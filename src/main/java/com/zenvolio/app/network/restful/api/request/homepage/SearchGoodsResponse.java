/*
 * Holds search results as a list of Goods, not the GoodsDetails that HomeGoodsResponse uses, plus
 * a size count.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.module.shopping.bean.Goods;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class SearchGoodsResponse extends AbstractResponse{

    /**
     * Defaults to 0 when never set; goods_info defaults to null.
     */
    private int size;

    private List<Goods> goods_info;

    public List<Goods> getGoods_info() {
        return goods_info;
    }

    public int getSize() {
        return size;
    }

    public void setGoods_info(List<Goods> goods_info) {
        this.goods_info = goods_info;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
