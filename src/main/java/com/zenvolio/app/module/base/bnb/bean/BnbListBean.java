package com.zenvolio.app.module.base.bnb.bean;

/**
 * One row of the bnb list: the bnb, its cover image, its host's avatar and its lowest price.
 */
public class BnbListBean {

    private long id;
    private String name;
    private String desc;
    private String image;
    private String hostImg;
    /**
     * Lowest room price for the dates asked.
     */
    private double price;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getHostImg() {
        return hostImg;
    }

    public double getPrice() {
        return price;
    }
}
