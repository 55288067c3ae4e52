/*
 * Maps LiveRoom objects to the LIVE_ROOM table for greenDAO's AbstractDao, which drives inserts,
 * updates and loads through these methods. All of them share one column order from ROOM_NO at
 * ordinal 0 to ROOM_CREATED at 12. The bind index is ordinal plus one, and the cursor position is
 * offset plus ordinal. The key is the text room number held by the entity, so nothing is written
 * back after an insert. LOCATION is the only column that accepts NULL.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LiveRoom;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LIVE_ROOM".
 */
public class LiveRoomDao extends AbstractDao<LiveRoom, String> {

    /**
     * Matches the table name written out literally in createTable, so both must change together.
     */
    public static final String TABLENAME = "LIVE_ROOM";

    /**
     * Column properties of entity LiveRoom.
     * */
    public static class Properties {
    
        /**
         * Ordinals 0 to 12 follow the column order in LiveRoomDao.createTable, and each last argument
         * repeats that column's name. Only roomNo passes true, and ROOM_NO is the table's primary key.
         */
        public final static Property roomNo = new Property(0, String.class, "roomNo", true, "ROOM_NO");
    
        public final static Property CoverPath = new Property(1, String.class, "coverPath", false, "COVER_PATH");
    
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    
        public final static Property uid = new Property(3, long.class, "uid", false, "UID");
    
        public final static Property Rid = new Property(4, long.class, "rid", false, "RID");
    
        public final static Property Iid = new Property(5, long.class, "iid", false, "IID");
    
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
    
        public final static Property Location = new Property(7, String.class, "location", false, "LOCATION");
    
        /**
         * Longitude and latitude are stored in REAL columns and bound with bindDouble.
         */
        public final static Property Longitude = new Property(8, double.class, "longitude", false, "LONGITUDE");
    
        public final static Property Latitude = new Property(9, double.class, "latitude", false, "LATITUDE");
    
        public final static Property VideoSize = new Property(10, String.class, "videoSize", false, "VIDEO_SIZE");
    
        /**
         * SQLite has no separate boolean type, so both flags are kept as INTEGER 1 or 0.
         */
        public final static Property OfflineMode = new Property(11, boolean.class, "offlineMode", false, "OFFLINE_MODE");
    
        public final static Property RoomCreated = new Property(12, boolean.class, "roomCreated", false, "ROOM_CREATED");
    }

    public LiveRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists true turns the statement into a no-op for an existing table; false makes execSQL
     * fail in that case.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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

    protected void bindValues(SQLiteStatement stmt, LiveRoom entity) {
        // Clears every parameter to NULL so that a skipped optional value, such as a null
        // location, is not filled by an earlier binding.
        stmt.clearBindings();

        String roomNo = entity.getRoomNo();
        // A null roomNo leaves parameter 1 NULL, which the NOT NULL primary key rejects, so the
        // room number must be set before saving.
        if (roomNo != null) {
            stmt.bindString(1, roomNo);
        }
        // coverPath and title go to bindString without a null check. Android's bindString does not
        // accept null, so both must be set before any insert or update.
        stmt.bindString(2, entity.getCoverPath());
        stmt.bindString(3, entity.getTitle());
        stmt.bindLong(4, entity.getUid());
        stmt.bindLong(5, entity.getRid());
        stmt.bindLong(6, entity.getIid());
        stmt.bindLong(7, entity.getCreateTime());
 
        // location is the one optional column: a null value simply leaves parameter 8 unbound,
        // which means NULL.
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
        stmt.bindDouble(9, entity.getLongitude());
        stmt.bindDouble(10, entity.getLatitude());
        // videoSize follows the same non-null rule as coverPath and title.
        stmt.bindString(11, entity.getVideoSize());
        // true binds 1 and false binds 0, for OFFLINE_MODE and ROOM_CREATED alike.
        stmt.bindLong(12, entity.getOfflineMode() ? 1L: 0L);
        stmt.bindLong(13, entity.getRoomCreated() ? 1L: 0L);
    }

    /**
     * The key column comes first in the entity's block, so it is read at offset plus zero.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset locates this entity's first column in the cursor. With offset 2, COVER_PATH comes
     * from index 3 and ROOM_CREATED from index 14.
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
     * Refills an existing LiveRoom with the same column mapping instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, LiveRoom entity, int offset) {
        entity.setRoomNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCoverPath(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setUid(cursor.getLong(offset + 3));
        entity.setRid(cursor.getLong(offset + 4));
        entity.setIid(cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setLocation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLongitude(cursor.getDouble(offset + 8));
        entity.setLatitude(cursor.getDouble(offset + 9));
        entity.setVideoSize(cursor.getString(offset + 10));
        // Any non-zero value reads as true: a stored 1 gives true and 0 gives false.
        entity.setOfflineMode(cursor.getShort(offset + 11) != 0);
        entity.setRoomCreated(cursor.getShort(offset + 12) != 0);
    }
    
    /**
     * The room number is supplied by the entity, so the insert's row id is not used.
     */
    protected String updateKeyAfterInsert(LiveRoom entity, long rowId) {
        return entity.getRoomNo();
    }
    
    /**
     * Returns null for a null entity.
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

}
