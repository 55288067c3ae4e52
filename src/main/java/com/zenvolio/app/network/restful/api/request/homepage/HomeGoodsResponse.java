/*
 * Holds the home goods reply: a list of GoodsDetails items and a size count, alongside whatever
 * AbstractResponse carries.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.module.shopping.bean.GoodsDetails;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class HomeGoodsResponse extends AbstractResponse{

    /**
     * A primitive int, so it reads 0 when never set, while goods_info stays null.
     */
    private int size;

    private List<GoodsDetails> goods_info;

    public List<GoodsDetails> getGoods_info() {
        return goods_info;
    }

    public int getSize() {
        return size;
    }

    public void setGoods_info(List<GoodsDetails> goods_info) {
        this.goods_info = goods_info;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
