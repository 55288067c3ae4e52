/*
 * Maps LiveUploadTask objects to the LIVE_UPLOAD_TASK table for greenDAO's AbstractDao, which
 * calls these methods to write, key and load rows. The key is the autoincrement _id. A task saved
 * with a null id gets a key chosen by SQLite, and updateKeyAfterInsert copies that row id into the
 * object so later updates and deletes can find the row. Columns keep one order, ordinals 0 to 11,
 * with bind index ordinal plus one and cursor position offset plus ordinal. Every column except
 * _id is NOT NULL.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LiveUploadTask;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LIVE_UPLOAD_TASK".
 */
public class LiveUploadTaskDao extends AbstractDao<LiveUploadTask, Long> {

    public static final String TABLENAME = "LIVE_UPLOAD_TASK";

    /**
     * Column properties of entity LiveUploadTask.
     * */
    public static class Properties {
    
        /**
         * The column is named _id, not ID. The boxed Long lets a new task carry null until an
         * insert assigns a key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
    
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
    
        public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
    
        public final static Property Iid = new Property(3, long.class, "iid", false, "IID");
    
        /**
         * INDEX is an SQL keyword; createTable double-quotes every column name, which lets SQLite
         * accept it as one.
         */
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
    
        public final static Property FileType = new Property(5, int.class, "fileType", false, "FILE_TYPE");
    
        public final static Property roomNo = new Property(6, String.class, "roomNo", false, "ROOM_NO");
    
        public final static Property filePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
    
        public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
    
        public final static Property CurrentTotalVideoDuration = new Property(9, int.class, "currentTotalVideoDuration", false, "CURRENT_TOTAL_VIDEO_DURATION");
    
        public final static Property FileLength = new Property(10, long.class, "fileLength", false, "FILE_LENGTH");
    
        public final static Property CurrentTotalVideoFileLength = new Property(11, long.class, "currentTotalVideoFileLength", false, "CURRENT_TOTAL_VIDEO_FILE_LENGTH");
    }

    public LiveUploadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * AUTOINCREMENT makes SQLite never hand out a row id used by a deleted row. ifNotExists
     * decides whether an existing table is skipped or causes an error.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_UPLOAD_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"RID\" INTEGER NOT NULL ," + // 2: rid
                "\"IID\" INTEGER NOT NULL ," + // 3: iid
                "\"INDEX\" INTEGER NOT NULL ," + // 4: index
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 5: fileType
                "\"ROOM_NO\" TEXT NOT NULL ," + // 6: roomNo
                "\"FILE_PATH\" TEXT NOT NULL ," + // 7: filePath
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"CURRENT_TOTAL_VIDEO_DURATION\" INTEGER NOT NULL ," + // 9: currentTotalVideoDuration
                "\"FILE_LENGTH\" INTEGER NOT NULL ," + // 10: fileLength
                "\"CURRENT_TOTAL_VIDEO_FILE_LENGTH\" INTEGER NOT NULL );"); // 11: currentTotalVideoFileLength
    }

    protected void bindValues(SQLiteStatement stmt, LiveUploadTask entity) {
        // Resets all parameters to NULL so an id bound for an earlier task cannot carry over when
        // this task's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and for an INTEGER PRIMARY KEY that makes SQLite pick
        // the next row id. A non-null id is written as that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getRid());
        stmt.bindLong(4, entity.getIid());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getFileType());
        // roomNo and filePath are bound without a null check. Android's bindString does not accept
        // null, so both must be set before saving.
        stmt.bindString(7, entity.getRoomNo());
        stmt.bindString(8, entity.getFilePath());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getCurrentTotalVideoDuration());
        stmt.bindLong(11, entity.getFileLength());
        stmt.bindLong(12, entity.getCurrentTotalVideoFileLength());
    }

    /**
     * Reads the _id at offset plus zero as a Long, or null when the cell is NULL.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the cursor index of this task's first column. With offset 4, UID is read from
     * index 5 and CURRENT_TOTAL_VIDEO_FILE_LENGTH from index 15.
     */
    public LiveUploadTask readEntity(Cursor cursor, int offset) {
        LiveUploadTask entity = new LiveUploadTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.getLong(offset + 2), // rid
            cursor.getLong(offset + 3), // iid
            cursor.getInt(offset + 4), // index
            cursor.getInt(offset + 5), // fileType
            cursor.getString(offset + 6), // roomNo
            cursor.getString(offset + 7), // filePath
            cursor.getInt(offset + 8), // duration
            cursor.getInt(offset + 9), // currentTotalVideoDuration
            cursor.getLong(offset + 10), // fileLength
            cursor.getLong(offset + 11) // currentTotalVideoFileLength
        );
        return entity;
    }

    /**
     * Writes the same twelve columns into an existing task rather than a new object.
     */
    @Override
    public void readEntity(Cursor cursor, LiveUploadTask entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setIid(cursor.getLong(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setFileType(cursor.getInt(offset + 5));
        entity.setRoomNo(cursor.getString(offset + 6));
        entity.setFilePath(cursor.getString(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setCurrentTotalVideoDuration(cursor.getInt(offset + 9));
        entity.setFileLength(cursor.getLong(offset + 10));
        entity.setCurrentTotalVideoFileLength(cursor.getLong(offset + 11));
    }
    
    /**
     * Copies the new row id into the entity and returns it as the key. For example, an insert that
     * returns row id 42 leaves getId() at 42.
     */
    protected Long updateKeyAfterInsert(LiveUploadTask entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Before the first insert this can be null, since id starts unset. A null entity also gives
     * null.
     */
    public Long getKey(LiveUploadTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Entities of this table may be updated.
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
