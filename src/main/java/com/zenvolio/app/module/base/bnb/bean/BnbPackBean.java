package com.zenvolio.app.module.base.bnb.bean;

/**
 * One package (配套项目) of a bnb, as the package list and the package H5 page give it. num is how
 * many can still be booked for the date asked.
 */
public class BnbPackBean {

    private long id;
    private String name;
    private String image;
    private double basePrice;
    private int num;
    private int saleCount;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public int getNum() {
        return num;
    }

    public int getSaleCount() {
        return saleCount;
    }
}
