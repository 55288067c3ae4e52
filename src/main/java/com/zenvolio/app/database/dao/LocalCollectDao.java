/*
 * Maps LocalCollect objects to rows of LOCAL_COLLECT, a table with an ID key, a required RID
 * number and an optional COLLECT text. greenDAO's AbstractDao calls bindValues when writing,
 * readEntity or readKey when reading a cursor row, and updateKeyAfterInsert after an insert. All
 * of these share one column order: property ordinal n is read at cursor offset + n and bound at
 * statement index n + 1.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalCollect;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_COLLECT".
 */
public class LocalCollectDao extends AbstractDao<LocalCollect, Long> {

    public static final String TABLENAME = "LOCAL_COLLECT";

    /**
     * Properties of entity LocalCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * The constant is named RoleId but targets property "rid" and column RID, so a query built
         * with Properties.RoleId filters the RID column.
         */
        public final static Property RoleId = new Property(1, long.class, "rid", false, "RID");
        public final static Property Collect = new Property(2, String.class, "collect", false, "COLLECT");
    }

    public LocalCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns a row id when none is
        // bound and may hand out the id of a deleted highest row again.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_COLLECT\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RID\" INTEGER NOT NULL ," + // 1: rid
                "\"COLLECT\" TEXT);"); // 2: collect
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalCollect entity) {
        // Bindings stay on a reused statement, so clearing them first makes a null collect go in
        // as NULL rather than as the text bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRid());
 
        String collect = entity.getCollect();
        if (collect != null) {
            stmt.bindString(3, collect);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalCollect readEntity(Cursor cursor, int offset) {
        LocalCollect entity = new LocalCollect(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // rid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // collect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalCollect entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setCollect(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalCollect entity, long rowId) {
        // ID is INTEGER PRIMARY KEY and so aliases SQLite's rowid, which makes rowId the new key;
        // storing it lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalCollect entity) {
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
