/*
 * Converts HistoryHomePage entries to and from rows of HISTORY_HOME_PAGE, where _id is an
 * AUTOINCREMENT integer key assigned by SQLite. greenDAO's base class drives the flow: bindValues
 * fills an insert or update statement, updateKeyAfterInsert copies the new row id back into the
 * entity, and readEntity builds or refreshes objects from cursor rows. HISTORY_CONTENT is the only
 * nullable payload column; RID, IID, RECORD_TIME and TYPE are NOT NULL and map to primitive longs.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HistoryHomePage;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_HOME_PAGE".
 */
public class HistoryHomePageDao extends AbstractDao<HistoryHomePage, Long> {

    public static final String TABLENAME = "HISTORY_HOME_PAGE";

    /**
     * Properties of entity HistoryHomePage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared as Long so an unsaved entry can hold null. The other numeric properties are
         * primitive long and cannot be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rid = new Property(1, long.class, "rid", false, "RID");
        public final static Property Iid = new Property(2, long.class, "iid", false, "IID");
        public final static Property HistoryContent = new Property(3, String.class, "historyContent", false, "HISTORY_CONTENT");
        public final static Property RecordTime = new Property(4, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Type = new Property(5, long.class, "type", false, "TYPE");
    }

    public HistoryHomePageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so a new entry gets an
        // id larger than any issued before.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_HOME_PAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RID\" INTEGER NOT NULL ," + // 1: rid
                "\"IID\" INTEGER NOT NULL ," + // 2: iid
                "\"HISTORY_CONTENT\" TEXT," + // 3: historyContent
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 4: recordTime
                "\"TYPE\" INTEGER NOT NULL);"); // 5: type
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryHomePage entity) {
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite picks the next id on insert; for example, if
        // ids up to 41 have been issued, the new row gets 42.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRid());
        stmt.bindLong(3, entity.getIid());
 
        String historyContent = entity.getHistoryContent();
        if (historyContent != null) {
            stmt.bindString(4, historyContent);
        }
        stmt.bindLong(5, entity.getRecordTime());
        stmt.bindLong(6, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0 because _id is the first column. The offset lets the entity's
        // columns start later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Primitive columns are read with getLong and no null check, which relies on the NOT NULL
     * constraints declared for those columns.
     */
    @Override
    public HistoryHomePage readEntity(Cursor cursor, int offset) {
        HistoryHomePage entity = new HistoryHomePage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // rid
            cursor.getLong(offset + 2), // iid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // historyContent
            cursor.getLong(offset + 4), // recordTime
            cursor.getLong(offset + 5) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryHomePage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setIid(cursor.getLong(offset + 2));
        entity.setHistoryContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecordTime(cursor.getLong(offset + 4));
        entity.setType(cursor.getLong(offset + 5));
    }

    /**
     * Called after an insert with SQLite's row id, which equals _id here. Storing it on the entity
     * lets a later update or delete find the same row.
     */
    @Override
    protected Long updateKeyAfterInsert(HistoryHomePage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryHomePage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
