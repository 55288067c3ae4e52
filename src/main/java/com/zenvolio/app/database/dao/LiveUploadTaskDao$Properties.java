package com.zenvolio.app.database.dao;

import de.greenrobot.dao.Property;

/**
 * Column properties of entity LiveUploadTask.
 * */
public class LiveUploadTaskDao$Properties {
    
    /**
     * Id is the only boxed type, so it can be null before insert. Its column is lowercase "_id",
     * while the others match the uppercase names in LiveUploadTaskDao.createTable. Ordinals follow
     * that table's column order.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    
    public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
    
    public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
    
    public final static Property Iid = new Property(3, long.class, "iid", false, "IID");
    
    public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
    
    public final static Property FileType = new Property(5, int.class, "fileType", false, "FILE_TYPE");
    
    public final static Property RoomNo = new Property(6, String.class, "roomNo", false, "ROOM_NO");
    
    public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
    
    public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
    
    public final static Property CurrentTotalVideoDuration = new Property(9, int.class, "currentTotalVideoDuration", false, "CURRENT_TOTAL_VIDEO_DURATION");
    
    public final static Property FileLength = new Property(10, long.class, "fileLength", false, "FILE_LENGTH");
    
    public final static Property CurrentTotalVideoFileLength = new Property(11, long.class, "currentTotalVideoFileLength", false, "CURRENT_TOTAL_VIDEO_FILE_LENGTH");
}
