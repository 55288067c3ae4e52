/*
 * Maps Remarks objects to rows of the REMARKS table for greenDAO and back. createTable defines
 * seven columns in one fixed order, and Properties, bindValues and both readEntity methods all
 * depend on it: column N is Property index N, bind position N+1 and cursor offset+N. An insert
 * with a null id leaves _id for SQLite to assign. updateKeyAfterInsert then writes that id back
 * into the object, and getKey returns it from then on.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.Remarks;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "REMARKS".
 */
public class RemarksDao extends AbstractDao<Remarks, Long> {

    public static final String TABLENAME = "REMARKS";

    /**
     * Properties of entity Remarks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key, and it maps to the _id column rather than to ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Remark = new Property(2, String.class, "remark", false, "REMARK");
        public final static Property Rid = new Property(3, long.class, "rid", false, "RID");
        public final static Property Uid = new Property(4, long.class, "uid", false, "UID");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
    }

    public RemarksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "REMARKS" (...),
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMARKS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"REMARK\" TEXT," + // 2: remark
                "\"RID\" INTEGER NOT NULL ," + // 3: rid
                "\"UID\" INTEGER NOT NULL ," + // 4: uid
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"TYPE\" INTEGER NOT NULL);"); // 6: type
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Remarks entity) {
        // The statement is reused from row to row, so clearing first makes a null id, key or
        // remark go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
        // rid, uid, time and type are primitives stored in NOT NULL columns, so they are always
        // bound, with zero bound as 0.
        stmt.bindLong(4, entity.getRid());
        stmt.bindLong(5, entity.getUid());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose _id is NULL, matching the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Remarks readEntity(Cursor cursor, int offset) {
        Remarks entity = new Remarks(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remark
            cursor.getLong(offset + 3), // rid
            cursor.getLong(offset + 4), // uid
            cursor.getLong(offset + 5), // time
            cursor.getInt(offset + 6) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Remarks entity, int offset) {
        // Refills an existing object with the same column mapping as the constructor form above,
        // so a change to the columns must be made in both.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRid(cursor.getLong(offset + 3));
        entity.setUid(cursor.getLong(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(Remarks entity, long rowId) {
        // rowId is the value SQLite gave _id, which as an INTEGER PRIMARY KEY is the row id
        // itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Remarks entity) {
        // Null both for a null entity and for one not yet inserted, whose id is still null.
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
