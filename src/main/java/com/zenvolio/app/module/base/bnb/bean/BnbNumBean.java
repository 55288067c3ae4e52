/*
 * Holds one date's entry as plain fields with accessors: a long date value, an integer price, a
 * rem count and a special flag.
 */
package com.zenvolio.app.module.base.bnb.bean;

public class BnbNumBean {

    private long date;
    private int price;
    private int rem;
    private boolean isSpecial;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRem() {
        return rem;
    }

    public void setRem(int rem) {
        this.rem = rem;
    }

    /**
     * The boolean accessors drop the field's is prefix and become isSpecial and setSpecial.
     */
    public boolean isSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }
}
