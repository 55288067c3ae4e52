/*
 * Parcelable creator for PlaceInfo. createFromParcel and newArray delegate to newBean and
 * newBeanArray, which build a PlaceInfo from the parcel or an empty array of the requested size.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableBeanCreator implements Parcelable.Creator<PlaceInfo> {
    ParcelableBeanCreator() {
    }

    public PlaceInfo newBean(Parcel in) {
        return new PlaceInfo(in);
    }

    public PlaceInfo[] newBeanArray(int size) {
        return new PlaceInfo[size];
    }

    @Override
    public PlaceInfo createFromParcel(Parcel in) {
        return newBean(in);
    }

    @Override
    public PlaceInfo[] newArray(int size) {
        return newBeanArray(size);
    }
}
