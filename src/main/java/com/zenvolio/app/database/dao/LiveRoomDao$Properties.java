package com.zenvolio.app.database.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of entity LiveRoom.
 * */
public class LiveRoomDao$Properties {
    
    /**
     * Ordinals 0 to 12 follow the column order in LiveRoomDao.createTable, and each last argument
     * repeats that column's name. Only RoomNo passes true, and ROOM_NO is the table's primary key.
     */
    public final static Property RoomNo = new Property(0, String.class, "roomNo", true, "ROOM_NO");
    
    public final static Property CoverPath = new Property(1, String.class, "coverPath", false, "COVER_PATH");
    
    public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    
    public final static Property Uid = new Property(3, long.class, "uid", false, "UID");
    
    public final static Property Rid = new Property(4, long.class, "rid", false, "RID");
    
    public final static Property Iid = new Property(5, long.class, "iid", false, "IID");
    
    public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
    
    public final static Property Location = new Property(7, String.class, "location", false, "LOCATION");
    
    public final static Property Longitude = new Property(8, double.class, "longitude", false, "LONGITUDE");
    
    public final static Property Latitude = new Property(9, double.class, "latitude", false, "LATITUDE");
    
    public final static Property VideoSize = new Property(10, String.class, "videoSize", false, "VIDEO_SIZE");
    
    public final static Property OfflineMode = new Property(11, boolean.class, "offlineMode", false, "OFFLINE_MODE");
    
    public final static Property RoomCreated = new Property(12, boolean.class, "roomCreated", false, "ROOM_CREATED");
}
