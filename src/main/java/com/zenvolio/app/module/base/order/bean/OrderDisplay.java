package com.zenvolio.app.module.base.order.bean;

/**
 * One line the confirm page shows for what is ordered: a title, a first description (the date or
 * time), an image and a price.
 */
public class OrderDisplay {

    private String title;
    private String desc1;
    private String image;
    private double price;

    public String getTitle() {
        return title;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }
}
