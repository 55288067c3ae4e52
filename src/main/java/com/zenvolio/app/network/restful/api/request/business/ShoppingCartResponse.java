/*
 * Models a shopping-cart reply as a list of cart entries, each holding its own goods details, so
 * that a whole entry can be passed between Android components through a Parcel. Each List entry
 * writes its fields in a fixed order in writeToParcel and reads them back in that same order in
 * its Parcel constructor, with its GoodsInfo nested as a parcelable partway through the stream.
 * GoodsInfo follows the same pattern for its own fields. Besides the reply data, an entry carries
 * a selection flag and a view type, and both travel through the parcel as well.
 */
package com.zenvolio.app.network.restful.api.request.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * Adds one field of its own, the entry list, to what AbstractResponse provides.
 */
public class ShoppingCartResponse extends AbstractResponse {

    /**
     * Spelled java.util.List because the nested class named List hides the simple name inside this
     * file; nothing here initialises it, so it stays null until setList is called.
     */
    private java.util.List<List> list;

    /**
     * One cart entry. Its Parcel form is a fixed sequence of fields, so the Parcel constructor and
     * writeToParcel must name the same fields in the same order with matching read and write
     * types. A field added in one place but not the other misaligns every read that follows it.
     */
    public static class List implements Parcelable {
        /**
         * id : 购物车ID
         * goods_id : 商品ID
         * num : 商品数量
         * cut_price : 折扣价格 默认为商品单价的百分比
         * create_time : 创建时间
         * update_time : 更新时间
         */

        private long id;
        private long iid;
        private long rid;
        private long goods_id;
        private String property;
        private int num;
        private double cut_price;
        private long create_time;
        private long update_time;
        private int type;
        /**
         * May be null, for example on an entry built with the view-type constructor;
         * writeParcelable and readParcelable carry a null through as null.
         */
        private GoodsInfo goods_info;
        /**
         * Selection flag kept on the entry itself; it is parcelled as a single byte.
         */
        private boolean checked;
        private int status;//状态 1 正常 -1 无货 -2 标识已经失效了
        private String deGoodsId;//分销的商品编号

        /**
         * Also written into the parcel, so an entry restored from a Parcel keeps the view type it
         * was created with.
         */
        private int viewType;//视图类型
        /**
         * Builds an entry holding only a view type; every other field keeps its default of 0, null
         * or false until a setter fills it.
         */
        public List(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Restores an entry by reading in exactly the order writeToParcel writes; one read with
         * the wrong type or in the wrong place shifts every later value, including those of the
         * nested GoodsInfo.
         */
        public List(Parcel in) {
            id = in.readLong();
            iid = in.readLong();
            rid = in.readLong();
            goods_id = in.readLong();
            property = in.readString();
            num = in.readInt();
            cut_price = in.readDouble();
            create_time = in.readLong();
            update_time = in.readLong();
            type = in.readInt();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            checked = in.readByte() != 0;
            // The class loader of GoodsInfo is passed so the nested parcelable's class can be
            // resolved when it is read back; a null written at this step comes back as null.
            goods_info = in.readParcelable(GoodsInfo.class.getClassLoader());
            deGoodsId = in.readString();
            status = in .readInt();
            viewType = in.readInt();
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them: checked comes before
         * goods_info, and deGoodsId before status, with viewType last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(iid);
            dest.writeLong(rid);
            dest.writeLong(goods_id);
            dest.writeString(property);
            dest.writeInt(num);
            dest.writeDouble(cut_price);
            dest.writeLong(create_time);
            dest.writeLong(update_time);
            dest.writeInt(type);
            // The boolean is stored as one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (checked ? 1 : 0));
            // The flags received here are passed on, so the nested GoodsInfo is written under the
            // same write context as this entry.
            dest.writeParcelable(goods_info, flags);
            dest.writeString(deGoodsId);
            dest.writeInt(status);
            dest.writeInt(viewType);
        }

        /**
         * No special contents such as file descriptors are declared, so this returns 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild entries from a Parcel;
         * newArray only allocates an array of the given size filled with nulls.
         */
        public static final Creator<List> CREATOR = new Creator<List>() {
            @Override
            public List createFromParcel(Parcel in) {
                return new List(in);
            }

            @Override
            public List[] newArray(int size) {
                return new List[size];
            }
        };

        public String getDeGoodsId() {
            return deGoodsId;
        }

        public void setDeGoodsId(String deGoodsId) {
            this.deGoodsId = deGoodsId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getIid() {
            return iid;
        }

        public void setIid(long iid) {
            this.iid = iid;
        }

        public long getRid() {
            return rid;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        /**
         * The quantity as stored; no range check is made here or in setNum, so 0 or a negative
         * value is kept as given.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getCut_price() {
            return cut_price;
        }

        public void setCut_price(double cut_price) {
            this.cut_price = cut_price;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public GoodsInfo getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfo goods_info) {
            this.goods_info = goods_info;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * The stored code as received or set; the codes listed beside the field are not checked
         * here.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Goods details nested in a cart entry. Its only declared constructor takes a Parcel, and,
         * as with the outer entry, that constructor and writeToParcel must keep the same field
         * order and types.
         */
        public static class GoodsInfo implements Parcelable {
            /**
             * id : 商品ID
             * name : 名称
             * brand_id : 品牌
             * number : 商品数量
             * downline_time : 下线时间
             * online_time : 上架时间
             * status : 商品状态 0 为删除 ,1 为上架 2 为下架
             * goods_uid : 业务商品唯一码
             * price : 原价
             * realPrice : 售价
             * rank_score : 商品评分
             * send_address : 发货地址
             * skus : 规格
             */

            private long id;
            private long iid;
            private String name;
            private String desc;
            private long type_id;
            private long brand_id;
            private int number;
            private long create_time;
            private long downline_time;
            private long online_time;
            private int status;
            private String image;
            private String goods_uid;
            private double price;
            private int sale_count;
            private double realPrice;
            private String images;
            private String rank_score;
            private String send_address;
            private String skus;
            private double carriage;
            private double profit;

            /**
             * Reads the 22 fields in the same order and with the same types as writeToParcel;
             * price, realPrice, carriage and profit are doubles, so their values come back exactly
             * as written.
             */
            public GoodsInfo(Parcel in) {
                id = in.readLong();
                iid = in.readLong();
                name = in.readString();
                desc = in.readString();
                type_id = in.readLong();
                brand_id = in.readLong();
                number = in.readInt();
                create_time = in.readLong();
                downline_time = in.readLong();
                online_time = in.readLong();
                status = in.readInt();
                image = in.readString();
                goods_uid = in.readString();
                price = in.readDouble();
                sale_count = in.readInt();
                realPrice = in.readDouble();
                images = in.readString();
                rank_score = in.readString();
                send_address = in.readString();
                skus = in.readString();
                carriage = in.readDouble();
                profit = in.readDouble();
            }

            /**
             * Writes in the constructor's read order. Because this output sits in the middle of
             * the outer entry's stream, a mismatch here also corrupts deGoodsId, status and
             * viewType read after it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(id);
                dest.writeLong(iid);
                dest.writeString(name);
                dest.writeString(desc);
                dest.writeLong(type_id);
                dest.writeLong(brand_id);
                dest.writeInt(number);
                dest.writeLong(create_time);
                dest.writeLong(downline_time);
                dest.writeLong(online_time);
                dest.writeInt(status);
                dest.writeString(image);
                dest.writeString(goods_uid);
                dest.writeDouble(price);
                dest.writeInt(sale_count);
                dest.writeDouble(realPrice);
                dest.writeString(images);
                dest.writeString(rank_score);
                dest.writeString(send_address);
                dest.writeString(skus);
                dest.writeDouble(carriage);
                dest.writeDouble(profit);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used through readParcelable in the outer entry's Parcel constructor, which is given
             * this class's loader to find it.
             */
            public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
                @Override
                public GoodsInfo createFromParcel(Parcel in) {
                    return new GoodsInfo(in);
                }

                @Override
                public GoodsInfo[] newArray(int size) {
                    return new GoodsInfo[size];
                }
            };

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getIid() {
                return iid;
            }

            public void setIid(long iid) {
                this.iid = iid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public long getType_id() {
                return type_id;
            }

            public void setType_id(long type_id) {
                this.type_id = type_id;
            }

            public long getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(long brand_id) {
                this.brand_id = brand_id;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public long getDownline_time() {
                return downline_time;
            }

            public void setDownline_time(long downline_time) {
                this.downline_time = downline_time;
            }

            public long getOnline_time() {
                return online_time;
            }

            public void setOnline_time(long online_time) {
                this.online_time = online_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getGoods_uid() {
                return goods_uid;
            }

            public void setGoods_uid(String goods_uid) {
                this.goods_uid = goods_uid;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getSale_count() {
                return sale_count;
            }

            public void setSale_count(int sale_count) {
                this.sale_count = sale_count;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getRank_score() {
                return rank_score;
            }

            public void setRank_score(String rank_score) {
                this.rank_score = rank_score;
            }

            public String getSend_address() {
                return send_address;
            }

            public void setSend_address(String send_address) {
                this.send_address = send_address;
            }

            public String getSkus() {
                return skus;
            }

            public void setSkus(String skus) {
                this.skus = skus;
            }

            public double getCarriage() {
                return carriage;
            }

            public void setCarriage(double carriage) {
                this.carriage = carriage;
            }

            public double getProfit() {
                return profit;
            }

            public void setProfit(double profit) {
                this.profit = profit;
            }
        }
    }

    /**
     * Returns the stored list object itself, or null if it was never set, so changes made to it by
     * a caller show up in this response.
     */
    public java.util.List<List> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list are seen
     * here.
     */
    public void setList(java.util.List<List> list) {
        this.list = list;
    }
}
