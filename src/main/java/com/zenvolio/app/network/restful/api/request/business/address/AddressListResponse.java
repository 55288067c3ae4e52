/*
 * Holds the reply to the address list request as a list of Address entries. Each entry keeps the
 * stored fields and a local checked flag. Entries implement Parcelable, so the constructor that
 * takes a Parcel and writeToParcel must read and write the same fields in the same order.
 */
package com.zenvolio.app.network.restful.api.request.business.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * 收货地址返回体
 */
public class AddressListResponse extends AbstractResponse {
    /**
     * Null until it is set, so callers should check before iterating.
     */
    private List<Address> address;

    public List<Address> getAddress() {
        return address;
    }

    public void setAddress(List<Address> address) {
        this.address = address;
    }


    /**
     * Fields are written in the order id, rid, iid, address, mobile, name, isDefault, type,
     * checked. The Parcel constructor reads them back in exactly that order, so adding or
     * reordering a field means changing both methods together.
     */
    public static class Address implements Parcelable{
        private long id;
        private long rid;
        private long iid;
        /**
         * Holds the address as one string; the add and edit requests send it as a JSON object of
         * province, city, county and detail.
         */
        private String address;
        private String mobile;
        private String name;
        /**
         * An int rather than a boolean, matching the "1"/"0" text the add and edit requests send.
         */
        private int isDefault;
        private int type;
        /**
         * Kept only on the client for selection state; it travels through a Parcel but is not sent
         * by any request shown here.
         */
        private boolean checked;

        public Address(){}

        /**
         * Reads in writeToParcel's order. A mismatch would shift every later value, for example
         * putting mobile text into address.
         */
        protected Address(Parcel in) {
            id = in.readLong();
            rid = in.readLong();
            iid = in.readLong();
            address = in.readString();
            mobile = in.readString();
            name = in.readString();
            isDefault = in.readInt();
            type = in.readInt();
            // A Parcel has no boolean slot here, so any non-zero byte reads back as true.
            checked = in.readByte() != 0;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getRid() {
            return rid;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(rid);
            dest.writeLong(iid);
            dest.writeString(address);
            dest.writeString(mobile);
            dest.writeString(name);
            dest.writeInt(isDefault);
            dest.writeInt(type);
            // Stores checked as 1 or 0 in a byte, which the Parcel constructor turns back into a
            // boolean.
            dest.writeByte((byte) (checked ? 1 : 0));

        }

        /**
         * The Android framework needs this static field to rebuild entries; createFromParcel hands
         * the Parcel to the protected constructor.
         */
        public static final Creator<Address> CREATOR=new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel source) {
                return new Address(source);

            }

            @Override
            public Address[] newArray(int size) {
                // Returns an empty array of the requested size for the framework to fill.
                return new Address[size];
            }
        };
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }



}
