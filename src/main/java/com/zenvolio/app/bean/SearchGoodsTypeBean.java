package com.zenvolio.app.bean;

import com.zenvolio.app.module.shopping.bean.Goods;

import java.util.List;

/**
 * A goods category of the shop with the goods it shows first.
 */
public class SearchGoodsTypeBean {

    private long type_id;

    private String name;

    private List<Goods> goods;

    public long getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }

    public List<Goods> getGoods() {
        return goods;
    }
}
