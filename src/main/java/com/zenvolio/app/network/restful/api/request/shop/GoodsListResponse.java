/*
 * Holds the goods list reply: a brand image string, a list of Goods and an int size, with plain
 * accessors.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.module.shopping.bean.Goods;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class GoodsListResponse extends AbstractResponse{

    private String brand_image;
    private List<Goods> goods_info;

    /**
     * Stored separately from goods_info; nothing here keeps it equal to that list's length.
     */
    private int size;

    public String getBrand_image() {
        return brand_image;
    }

    public List<Goods> getGoods_info() {
        return goods_info;
    }

    public int getSize() {
        return size;
    }

    public void setBrand_image(String brand_image) {
        this.brand_image = brand_image;
    }

    public void setGoods_info(List<Goods> goods_info) {
        this.goods_info = goods_info;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
