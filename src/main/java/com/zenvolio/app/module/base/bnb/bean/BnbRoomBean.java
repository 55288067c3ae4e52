package com.zenvolio.app.module.base.bnb.bean;

import java.util.List;

/**
 * One room type of a bnb, as the room list returns it. num is how many rooms are still free for
 * the dates asked; 0 means fully booked.
 */
public class BnbRoomBean {

    private long id;
    private long bnbId;
    private String name;
    /**
     * Cover image path; imageList holds every photo of the room.
     */
    private String image;
    private List<String> imageList;
    /**
     * 1 single bed, 2 double bed, 3 tatami, 4 round bed, 5 kang.
     */
    private int bedType;
    private double basePrice;
    private int num;
    private RoomLayout roomLayout;

    /**
     * Size, guest limit and bed width of the room; absent for rooms without a layout.
     */
    public static class RoomLayout {
        private String roomSize;
        private int maxNum;
        private String bedWidth;

        public String getRoomSize() {
            return roomSize;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public String getBedWidth() {
            return bedWidth;
        }
    }

    public long getId() {
        return id;
    }

    public long getBnbId() {
        return bnbId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getBedType() {
        return bedType;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public int getNum() {
        return num;
    }

    public RoomLayout getRoomLayout() {
        return roomLayout;
    }
}
