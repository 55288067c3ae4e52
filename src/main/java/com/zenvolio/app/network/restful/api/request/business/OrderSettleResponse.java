/*
 * Gson maps the settlement reply onto this response and its three nested types: the address, the
 * coupons and the goods lines. Every field is read only through a getter, and nothing here
 * computes or checks a price, so the totals are used as the server sent them. Coupons alone is
 * Parcelable: writeToParcel and CREATOR move its nine fields through a Parcel in one fixed order,
 * which both sides must keep.
 */
package com.zenvolio.app.network.restful.api.request.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The settlement of an order before it is placed: goods, prices, address and usable coupons.
 */
public class OrderSettleResponse extends AbstractResponse {
    /**
     * Null when the reply has no "address" key, since Gson leaves an absent object field unset;
     * callers check it before use.
     */
    @SerializedName("address")
    private Address address;
    @SerializedName("buyRoleNum")
    private int buyRoleNum;
    /**
     * Absent numeric keys leave these primitives at 0, so a price of 0 cannot be told apart from a
     * missing one.
     */
    @SerializedName("carriage")
    private double carriage;
    @SerializedName("coupons")
    private List<Coupons> coupons;
    @SerializedName("depositPrice")
    private double depositPrice;
    @SerializedName("goods")
    private List<GoodsDisplay> goods;
    @SerializedName("payTotlePrice")
    private double payTotlePrice;
    @SerializedName("remainTime")
    private long remainTime;
    @SerializedName("totlePrice")
    private double totlePrice;

    public Address getAddress() {
        return address;
    }

    public int getBuyRoleNum() {
        return buyRoleNum;
    }

    public double getCarriage() {
        return carriage;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's changes show in this response; null
     * when "coupons" is absent.
     */
    public List<Coupons> getCoupons() {
        return coupons;
    }

    public double getDepositPrice() {
        return depositPrice;
    }

    public List<GoodsDisplay> getGoods() {
        return goods;
    }

    public double getPayTotlePrice() {
        return payTotlePrice;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public double getTotlePrice() {
        return totlePrice;
    }

    /**
     * The delivery address.
     */
    public static class Address {
        /**
         * Address is not Parcelable, unlike Coupons, so an Address cannot go into an Intent extra
         * as it is.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("name")
        private String name;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("address")
        private String address;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * A coupon: type 1 applies to the whole shop; status 2 is used. Parcelable, as the coupon
     * picker takes and gives it in intents.
     */
    public static class Coupons implements Parcelable {
        @SerializedName("id")
        private long id;
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;
        @SerializedName("image")
        private String image;
        @SerializedName("type")
        private int type;
        @SerializedName("status")
        private int status;
        @SerializedName("minusPrice")
        private double minusPrice;
        @SerializedName("endTime")
        private long endTime;

        public long getId() {
            return id;
        }

        public String getCode() {
            return code;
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

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public double getMinusPrice() {
            return minusPrice;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the order createFromParcel reads: a long, four strings, two ints, a double, a
         * long. Swapping the writeString calls for code and name would not fail but would give
         * each field the other's value, since both are strings; a new field needs the same
         * position on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            // writeString takes null, and readString then gives null back, so missing strings
            // survive the trip.
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(image);
            dest.writeInt(type);
            dest.writeInt(status);
            dest.writeDouble(minusPrice);
            dest.writeLong(endTime);
        }

        /**
         * Android finds this public static field by its name, CREATOR, when it rebuilds a Coupons
         * from a Parcel such as an Intent extra; being nested, it may set Coupons' private fields
         * directly.
         */
        public static final Creator<Coupons> CREATOR = new Creator<Coupons>() {
            @Override
            public Coupons createFromParcel(Parcel in) {
                Coupons coupons = new Coupons();
                coupons.id = in.readLong();
                coupons.code = in.readString();
                coupons.name = in.readString();
                coupons.desc = in.readString();
                coupons.image = in.readString();
                coupons.type = in.readInt();
                coupons.status = in.readInt();
                coupons.minusPrice = in.readDouble();
                coupons.endTime = in.readLong();
                return coupons;
            }

            @Override
            public Coupons[] newArray(int size) {
                // Used when a Parcel holds an array of Coupons; the slots start as null.
                return new Coupons[size];
            }
        };
    }

    /**
     * A goods item of the order; type 2 is a flash sale.
     */
    public static class GoodsDisplay {
        /**
         * Like the outer prices, these fields stay 0 or null when the reply omits their keys.
         */
        @SerializedName("goodsId")
        private long goodsId;
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;
        @SerializedName("num")
        private int num;
        @SerializedName("property")
        private String property;
        @SerializedName("sellPrice")
        private double sellPrice;
        @SerializedName("type")
        private int type;

        public long getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getNum() {
            return num;
        }

        public String getProperty() {
            return property;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public int getType() {
            return type;
        }
    }
}
