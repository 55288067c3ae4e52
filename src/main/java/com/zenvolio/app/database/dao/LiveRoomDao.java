package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LiveRoom;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LIVE_ROOM".
 */
public class LiveRoomDao extends AbstractDao {

    public static final String TABLENAME = "LIVE_ROOM";

    public LiveRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ROOM_NO is a text primary key supplied by the entity. All other columns except LOCATION
        // are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_ROOM\" (" +
                "\"ROOM_NO\" TEXT PRIMARY KEY NOT NULL ," + // 0: roomNo
                "\"COVER_PATH\" TEXT NOT NULL ," + // 1: coverPath
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"UID\" INTEGER NOT NULL ," + // 3: uid
                "\"RID\" INTEGER NOT NULL ," + // 4: rid
                "\"IID\" INTEGER NOT NULL ," + // 5: iid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"LOCATION\" TEXT," + // 7: location
                "\"LONGITUDE\" REAL NOT NULL ," + // 8: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 9: latitude
                "\"VIDEO_SIZE\" TEXT NOT NULL ," + // 10: videoSize
                "\"OFFLINE_MODE\" INTEGER NOT NULL ," + // 11: offlineMode
                "\"ROOM_CREATED\" INTEGER NOT NULL );"); // 12: roomCreated
    }

    /**
     * Bind indexes are one more than the column positions in createTable. clearBindings leaves a
     * null location as NULL.
     */
    protected void bindValues(SQLiteStatement stmt, LiveRoom entity) {
        stmt.clearBindings();

        String roomNo = entity.getRoomNo();
        if (roomNo != null) {
            stmt.bindString(1, roomNo);
        }
        // coverPath, title and videoSize are bound without a null check. Android's bindString
        // throws IllegalArgumentException on null, so these getters must return non-null values.
        stmt.bindString(2, entity.getCoverPath());
        stmt.bindString(3, entity.getTitle());
        stmt.bindLong(4, entity.getUid());
        stmt.bindLong(5, entity.getRid());
        stmt.bindLong(6, entity.getIid());
        stmt.bindLong(7, entity.getCreateTime());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
        // Longitude and latitude are stored as REAL and read back with getDouble.
        stmt.bindDouble(9, entity.getLongitude());
        stmt.bindDouble(10, entity.getLatitude());
        stmt.bindString(11, entity.getVideoSize());
        // Primitive booleans are stored as 1 or 0 and read back as nonzero means true.
        stmt.bindLong(12, entity.getOfflineMode() ? 1L: 0L);
        stmt.bindLong(13, entity.getRoomCreated() ? 1L: 0L);
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Only roomNo and location are null-checked, matching the only columns that allow NULL.
     */
    public LiveRoom readEntity(Cursor cursor, int offset) {
        LiveRoom entity = new LiveRoom(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // roomNo
            cursor.getString(offset + 1), // coverPath
            cursor.getString(offset + 2), // title
            cursor.getLong(offset + 3), // uid
            cursor.getLong(offset + 4), // rid
            cursor.getLong(offset + 5), // iid
            cursor.getLong(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // location
            cursor.getDouble(offset + 8), // longitude
            cursor.getDouble(offset + 9), // latitude
            cursor.getString(offset + 10), // videoSize
            cursor.getShort(offset + 11) != 0, // offlineMode
            cursor.getShort(offset + 12) != 0 // roomCreated
        );
        return entity;
    }
    
    /**
     * The key is roomNo, which the entity supplies, so rowId is ignored.
     */
    protected String updateKeyAfterInsert(LiveRoom entity, long rowId) {
        return entity.getRoomNo();
    }
    
    /**
     * A null entity yields a null key.
     */
    public String getKey(LiveRoom entity) {
        if(entity != null) {
            return entity.getRoomNo();
        } else {
            return null;
        }
    }

    // Entities of this table may be updated.
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    // Untyped entry points called by the base DAO.
    @Override
    public Object getKey(Object entity) {
        return getKey((LiveRoom) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((LiveRoom) entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (LiveRoom) entity);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
}
