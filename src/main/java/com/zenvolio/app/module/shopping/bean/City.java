/*
 * Region tree model: a top-level area holds its id, name and a list of Cities, and each of those
 * holds its own Counties. Cities and Counties implement Parcelable so they can travel through
 * Intents or Bundles, while the outer City does not. Each Parcelable writes its fields in a fixed
 * order that its Parcel constructor reads back in the same order.
 */
package com.zenvolio.app.module.shopping.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class City {
	
	private String areaId;
	
	private String areaName;
	/**
	 * Null until setCities is called, and the setter stores the caller's list reference.
	 */
	private List<Cities> cities;
	public String getAreaId() {
		return areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public List<Cities> getCities() {
		return cities;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	} 
	public void setCities(List<Cities> cities) {
		this.cities = cities;
	}

    public static class Cities implements Parcelable {

        private String areaId;

        private String areaName;
        private List<Counties> counties;

        /**
         * Declaring only this protected constructor removes the default one, so code outside the
         * package and subclasses gets instances only through CREATOR. It reads areaId, areaName,
         * then the county list, in the same order writeToParcel writes them.
         */
        protected Cities(Parcel in) {
            areaId = in.readString();
            areaName = in.readString();
            // A fresh list is created because readTypedList fills an existing list, and the
            // Counties CREATOR builds each element.
            counties = new ArrayList<>();
            in.readTypedList(counties, Counties.CREATOR);
        }

        /**
         * Required by the Parcelable contract: createFromParcel rebuilds one instance, and
         * newArray lets the platform allocate typed arrays.
         */
        public static final Creator<Cities> CREATOR = new Creator<Cities>() {
            @Override
            public Cities createFromParcel(Parcel in) {
                return new Cities(in);
            }

            @Override
            public Cities[] newArray(int size) {
                return new Cities[size];
            }
        };

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<Counties> getCounties() {
            return counties;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCounties(List<Counties> counties) {
            this.counties = counties;
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(areaId);
            dest.writeString(areaName);
            // The list is written last, matching the constructor, which reads it after the two
            // strings.
            dest.writeTypedList(counties);
        }

        public static class Counties implements Parcelable {

            public static final Creator<Counties> CREATOR = new Creator<Counties>() {
                @Override
                public Counties createFromParcel(Parcel in) {
                    return new Counties(in);
                }

                @Override
                public Counties[] newArray(int size) {
                    return new Counties[size];
                }
            };
            private String areaId;
            private String areaName;

            /**
             * Reads areaId then areaName, the same order writeToParcel uses; changing one side
             * alone would mix up the two strings.
             */
            protected Counties(Parcel in) {
                areaId = in.readString();
                areaName = in.readString();
            }


            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(areaId);
                dest.writeString(areaName);
            }
        }
    }

}
