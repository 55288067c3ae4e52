/*
 * Holds one package record as plain fields with one getter and setter each and no checks on any
 * value. It carries its own id plus a bnbId, a name, an image, a count, a base price, content
 * text, a data type, an iid and a sale count.
 */
package com.zenvolio.app.module.base.bnb.bean;

public class BnbPackageDetailBean {

    private long id;
    private long bnbId;
    private String name;
    private String image;
    private int num;
    /**
     * Kept as a double, so prices with fractions survive; formatting and rounding are left to
     * whoever displays it.
     */
    private double basePrice;
    private String content;
    private int dataType;
    private long iid;
    /**
     * An int that starts at 0 and changes only through setSaleCount.
     */
    private int saleCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBnbId() {
        return bnbId;
    }

    public void setBnbId(long bnbId) {
        this.bnbId = bnbId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }
}
