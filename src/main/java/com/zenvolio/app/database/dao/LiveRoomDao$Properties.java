package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column properties of entity LiveRoom.
 * */
public class LiveRoomDao$Properties {
    
    /**
     * Ordinals 0 to 12 follow the column order in LiveRoomDao.createTable, and each last argument
     * repeats that column's name. Only RoomNo passes true, and ROOM_NO is the table's primary key.
     */
    public final static g RoomNo = new g(0, String.class, "roomNo", true, "ROOM_NO");
    
    public final static g CoverPath = new g(1, String.class, "coverPath", false, "COVER_PATH");
    
    public final static g Title = new g(2, String.class, "title", false, "TITLE");
    
    public final static g Uid = new g(3, long.class, "uid", false, "UID");
    
    public final static g Rid = new g(4, long.class, "rid", false, "RID");
    
    public final static g Iid = new g(5, long.class, "iid", false, "IID");
    
    public final static g CreateTime = new g(6, long.class, "createTime", false, "CREATE_TIME");
    
    public final static g Location = new g(7, String.class, "location", false, "LOCATION");
    
    public final static g Longitude = new g(8, double.class, "longitude", false, "LONGITUDE");
    
    public final static g Latitude = new g(9, double.class, "latitude", false, "LATITUDE");
    
    public final static g VideoSize = new g(10, String.class, "videoSize", false, "VIDEO_SIZE");
    
    public final static g OfflineMode = new g(11, boolean.class, "offlineMode", false, "OFFLINE_MODE");
    
    public final static g RoomCreated = new g(12, boolean.class, "roomCreated", false, "ROOM_CREATED");
}
