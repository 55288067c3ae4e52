/*
 * Maps LocalActivityInfo objects to the LOCAL_ACTIVITY_INFO table for greenDAO's AbstractDao,
 * which calls these methods for writes, key handling and loads. ID is an INTEGER PRIMARY KEY
 * without AUTOINCREMENT, so it is SQLite's row id. A null id lets SQLite choose one, which is then
 * copied back into the entity. Columns share ordinals 0 to 6, bind index ordinal plus one and
 * cursor position offset plus ordinal. Only START_TIME and ROLEID are NOT NULL.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalActivityInfo;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_ACTIVITY_INFO".
 */
public class LocalActivityInfoDao extends AbstractDao<LocalActivityInfo, Long> {

    public static final String TABLENAME = "LOCAL_ACTIVITY_INFO";

    /**
     * Properties of entity LocalActivityInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Without AUTOINCREMENT, SQLite picks one more than the current largest ID, so the id of a
         * deleted last row can be handed out again.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property Poster = new Property(4, String.class, "poster", false, "POSTER");
        /**
         * The boxed Integer lets activityStatus be null, matching the nullable ACTIVITY_STATUS
         * column.
         */
        public final static Property ActivityStatus = new Property(5, Integer.class, "activityStatus", false, "ACTIVITY_STATUS");
        public final static Property Roleid = new Property(6, long.class, "roleid", false, "ROLEID");
    }

    public LocalActivityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists true skips an existing table; false makes execSQL fail if the table is present.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_ACTIVITY_INFO\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ADDRESS\" TEXT," + // 2: address
                "\"START_TIME\" INTEGER NOT NULL ," + // 3: startTime
                "\"POSTER\" TEXT," + // 4: poster
                "\"ACTIVITY_STATUS\" INTEGER," + // 5: activityStatus
                "\"ROLEID\" INTEGER NOT NULL );"); // 6: roleid
    }

    protected void bindValues(SQLiteStatement stmt, LocalActivityInfo entity) {
        // Resets parameters to NULL so the optional columns skipped below cannot keep values from
        // a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key NULL, so SQLite assigns a row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getStartTime());
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(5, poster);
        }
 
        // A null status stays NULL in the row; a set status is widened to long and bound.
        Integer activityStatus = entity.getActivityStatus();
        if (activityStatus != null) {
            stmt.bindLong(6, activityStatus);
        }
        stmt.bindLong(7, entity.getRoleid());
    }

    /**
     * Reads ID at offset plus zero, giving null for a NULL cell.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor. With offset 1, TITLE comes from
     * index 2 and ROLEID from index 7.
     */
    public LocalActivityInfo readEntity(Cursor cursor, int offset) {
        LocalActivityInfo entity = new LocalActivityInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.getLong(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // poster
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // activityStatus
            cursor.getLong(offset + 6) // roleid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalActivityInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setPoster(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Keeps a NULL status as null instead of turning it into a number.
        entity.setActivityStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRoleid(cursor.getLong(offset + 6));
    }
    
    /**
     * Stores the inserted row id in the entity and returns it. An insert that gets row id 9 makes
     * getId() return 9.
     */
    protected Long updateKeyAfterInsert(LocalActivityInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(LocalActivityInfo entity) {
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
