/*
 * Maps UploadVideoTask entities to the eighteen-column UPLOAD_VIDEO_TASK table for greenDAO, keyed
 * by TASK_ID instead of _id. createTable defines the columns, and bindValues copies an entity into
 * a prepared statement at bind indexes 1 to 18. The two readEntity methods rebuild an entity from
 * cursor positions 0 to 17 after offset. Properties ordinals, SQL column order, bind indexes and
 * cursor positions follow one shared order, so a field added anywhere must go into all of them at
 * the same position.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.UploadVideoTask;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "UPLOAD_VIDEO_TASK".
 */
public class UploadVideoTaskDao extends AbstractDao<UploadVideoTask, Long> {

    public static final String TABLENAME = "UPLOAD_VIDEO_TASK";

    /**
     * Properties of entity UploadVideoTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * TaskId is the key property and maps to TASK_ID, so key lookups and deletes use that
         * column name.
         */
        public final static Property TaskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property FileType = new Property(1, int.class, "fileType", false, "FILE_TYPE");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public final static Property ThumbnailUrl = new Property(3, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property ImagePath = new Property(5, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property ImageThumbUrl = new Property(6, String.class, "imageThumbUrl", false, "IMAGE_THUMB_URL");
        public final static Property Progress = new Property(7, String.class, "progress", false, "PROGRESS");
        public final static Property RoleId = new Property(8, long.class, "roleId", false, "ROLE_ID");
        public final static Property Flag = new Property(9, int.class, "flag", false, "FLAG");
        public final static Property Uid = new Property(10, String.class, "uid", false, "UID");
        public final static Property Token = new Property(11, String.class, "token", false, "TOKEN");
        public final static Property SourceType = new Property(12, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property PlayTime = new Property(13, long.class, "playTime", false, "PLAY_TIME");
        public final static Property FloderId = new Property(14, long.class, "floderId", false, "FLODER_ID");
        public final static Property FileId = new Property(15, long.class, "fileId", false, "FILE_ID");
        public final static Property AccessKey = new Property(16, String.class, "accessKey", false, "ACCESS_KEY");
        public final static Property RoomNo = new Property(17, String.class, "roomNo", false, "ROOM_NO");
    }

    public UploadVideoTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TASK_ID is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it an alias of
        // SQLite's rowid. A NULL key gets one more than the current largest id, so the id of a
        // deleted last row can come back. An explicit taskId is stored as given, and one already
        // present makes a plain insert fail on the key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_VIDEO_TASK\" (" + //
                "\"TASK_ID\" INTEGER PRIMARY KEY ," + // 0: taskId
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 1: fileType
                "\"FILE_PATH\" TEXT," + // 2: filePath
                "\"THUMBNAIL_URL\" TEXT," + // 3: thumbnailUrl
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"IMAGE_PATH\" TEXT," + // 5: imagePath
                "\"IMAGE_THUMB_URL\" TEXT," + // 6: imageThumbUrl
                "\"PROGRESS\" TEXT," + // 7: progress
                "\"ROLE_ID\" INTEGER NOT NULL ," + // 8: roleId
                "\"FLAG\" INTEGER NOT NULL ," + // 9: flag
                "\"UID\" TEXT," + // 10: uid
                "\"TOKEN\" TEXT," + // 11: token
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 12: sourceType
                "\"PLAY_TIME\" INTEGER NOT NULL ," + // 13: playTime
                "\"FLODER_ID\" INTEGER NOT NULL ," + // 14: floderId
                "\"FILE_ID\" INTEGER NOT NULL ," + // 15: fileId
                "\"ACCESS_KEY\" TEXT," + // 16: accessKey
                "\"ROOM_NO\" TEXT);"); // 17: roomNo
    }

    protected void bindValues(SQLiteStatement stmt, UploadVideoTask entity) {
        // The statement is reused between entities, so old bindings are cleared. Otherwise, a null
        // String field would keep the previous task's value at its index.
        stmt.clearBindings();
 
        Long taskId = entity.getTaskId();
        // A null taskId leaves index 1 unbound, so SQLite chooses the key on insert.
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }
        stmt.bindLong(2, entity.getFileType());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
 
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(4, thumbnailUrl);
        }
        stmt.bindLong(5, entity.getStatus());
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
 
        String imageThumbUrl = entity.getImageThumbUrl();
        if (imageThumbUrl != null) {
            stmt.bindString(7, imageThumbUrl);
        }
 
        // progress is stored as TEXT, so it is written and read back as a String, never as a
        // number.
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(8, progress);
        }
        stmt.bindLong(9, entity.getRoleId());
        stmt.bindLong(10, entity.getFlag());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(11, uid);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(12, token);
        }
        stmt.bindLong(13, entity.getSourceType());
        stmt.bindLong(14, entity.getPlayTime());
        stmt.bindLong(15, entity.getFloderId());
        stmt.bindLong(16, entity.getFileId());
 
        String accessKey = entity.getAccessKey();
        if (accessKey != null) {
            stmt.bindString(17, accessKey);
        }
 
        String roomNo = entity.getRoomNo();
        if (roomNo != null) {
            stmt.bindString(18, roomNo);
        }
    }

    /**
     * offset points at this entity's first column in the cursor. A NULL key column returns null.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public UploadVideoTask readEntity(Cursor cursor, int offset) {
        // TEXT columns are null-checked so a NULL becomes a null String. NOT NULL INTEGER columns
        // go straight into the int and long constructor parameters in column order.
        UploadVideoTask entity = new UploadVideoTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // taskId
            cursor.getInt(offset + 1), // fileType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filePath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnailUrl
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imagePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageThumbUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // progress
            cursor.getLong(offset + 8), // roleId
            cursor.getInt(offset + 9), // flag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // token
            cursor.getInt(offset + 12), // sourceType
            cursor.getLong(offset + 13), // playTime
            cursor.getLong(offset + 14), // floderId
            cursor.getLong(offset + 15), // fileId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // accessKey
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // roomNo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadVideoTask entity, int offset) {
        // Fills an existing task from the same positions used by the constructor-based readEntity
        // above, so the two methods must be changed together.
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileType(cursor.getInt(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnailUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageThumbUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProgress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoleId(cursor.getLong(offset + 8));
        entity.setFlag(cursor.getInt(offset + 9));
        entity.setUid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToken(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSourceType(cursor.getInt(offset + 12));
        entity.setPlayTime(cursor.getLong(offset + 13));
        entity.setFloderId(cursor.getLong(offset + 14));
        entity.setFileId(cursor.getLong(offset + 15));
        entity.setAccessKey(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoomNo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }
    
    /**
     * Because TASK_ID aliases the rowid, rowId equals any taskId the caller already set. For
     * example, inserting taskId 42 returns rowId 42 and leaves the entity's key unchanged, while a
     * null taskId is filled with the id SQLite assigned.
     */
    protected Long updateKeyAfterInsert(UploadVideoTask entity, long rowId) {
        entity.setTaskId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of throwing.
     */
    public Long getKey(UploadVideoTask entity) {
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    /**
     * Returning true allows greenDAO to refresh an existing task in place through the readEntity
     * overload.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
