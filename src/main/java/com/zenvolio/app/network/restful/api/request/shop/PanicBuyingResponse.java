/*
 * Holds the flash sale reply: one currentTime and a list of SecKillGoodsBean entries. Each bean
 * formats its start and end times into display strings when first asked and keeps them after that.
 * equals and hashCode depend only on discountId, so beans from different replies match when they
 * share a discount.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import android.text.TextUtils;

import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PanicBuyingResponse extends AbstractResponse {
    private long currentTime;
    private List<SecKillGoodsBean> secKillGoods;

    public long getCurrentTime() {
        return currentTime;
    }


    public List<SecKillGoodsBean> getSecKillGoods() {
        return secKillGoods;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }


    public void setSecKillGoods(List<SecKillGoodsBean> secKillGoods) {
        this.secKillGoods = secKillGoods;
    }

    public static class SecKillGoodsBean {
        /**
         * Shared by every bean. It gives two-digit month and day with literal characters between,
         * then 24-hour hours and minutes, in the default locale and time zone.
         */
        public static final SimpleDateFormat hmformat = new SimpleDateFormat("MM月dd号HH:mm");

        private long id;

        private int goodsNum;

        private long discountId;

        private long endTime;

        /**
         * No setters exist for these two strings in this class; only the matching getters fill
         * them.
         */
        private String strEndTime;

        private String strStartTime;
        private long startTime;

        private long goodsId;

        private String goodsImage;

        private String goodsName;

        private int saleCount;

        private double goodsPrice;

        private double sellPrice;

        private int status;

        public long getId() {
            return id;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public long getDiscountId() {
            return discountId;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Formats startTime only while strStartTime is null or empty and reuses the stored string
         * afterwards, so a setStartTime after the first call does not change the result. A
         * startTime of 0 formats the epoch, shown in the default time zone.
         */
        public String getStrStartTime() {
            if (TextUtils.isEmpty(strStartTime)) {
                strStartTime = hmformat.format(new Date(startTime));
            }
            return strStartTime;
        }

        /**
         * Works like getStrStartTime but on endTime: the first call formats it, and later calls
         * return the stored string even if endTime changed since.
         */
        public String getStrEndTime() {
            if (TextUtils.isEmpty(strEndTime)) {
                strEndTime = hmformat.format(new Date(endTime));
            }
            return strEndTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setDiscountId(long discountId) {
            this.discountId = discountId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        // Two beans are equal when they belong to the same discount.
        @Override
        public boolean equals(Object obj) {
            // Null or any object other than a SecKillGoodsBean gives false.
            return obj instanceof SecKillGoodsBean && ((SecKillGoodsBean)obj).getDiscountId()==discountId;
        }

        /**
         * Folds the 64-bit discountId into an int by XORing its high and low halves, matching
         * equals, which also uses only discountId. For discountId 4294967298 the high half is 1
         * and the low half 2, so the hash is 3.
         */
        @Override
        public int hashCode() {
            return (int) (discountId ^ (discountId >>> 32));
        }
    }

}
