package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column properties of entity LiveUploadTask.
 * */
public class LiveUploadTaskDao$Properties {
    
    /**
     * Id is the only boxed type, so it can be null before insert. Its column is lowercase "_id",
     * while the others match the uppercase names in LiveUploadTaskDao.createTable. Ordinals follow
     * that table's column order.
     */
    public final static g Id = new g(0, Long.class, "id", true, "_id");
    
    public final static g Uid = new g(1, long.class, "uid", false, "UID");
    
    public final static g Rid = new g(2, long.class, "rid", false, "RID");
    
    public final static g Iid = new g(3, long.class, "iid", false, "IID");
    
    public final static g Index = new g(4, int.class, "index", false, "INDEX");
    
    public final static g FileType = new g(5, int.class, "fileType", false, "FILE_TYPE");
    
    public final static g RoomNo = new g(6, String.class, "roomNo", false, "ROOM_NO");
    
    public final static g FilePath = new g(7, String.class, "filePath", false, "FILE_PATH");
    
    public final static g Duration = new g(8, int.class, "duration", false, "DURATION");
    
    public final static g CurrentTotalVideoDuration = new g(9, int.class, "currentTotalVideoDuration", false, "CURRENT_TOTAL_VIDEO_DURATION");
    
    public final static g FileLength = new g(10, long.class, "fileLength", false, "FILE_LENGTH");
    
    public final static g CurrentTotalVideoFileLength = new g(11, long.class, "currentTotalVideoFileLength", false, "CURRENT_TOTAL_VIDEO_FILE_LENGTH");
}
