/*
 * Maps RoleNewsCount objects to the ROLE_NEWS_COUNT table for greenDAO, with one row per role id
 * holding two integer counts. Because the role id is itself the primary key, each role has at most
 * one row. Properties, createTable, bindValues and both readEntity methods all share the column
 * order ROLE_ID, COUNT, CHAT_COUNT.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.RoleNewsCount;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ROLE_NEWS_COUNT".
 */
public class RoleNewsCountDao extends AbstractDao<RoleNewsCount, Long> {

    public static final String TABLENAME = "ROLE_NEWS_COUNT";

    /**
     * Properties of entity RoleNewsCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the role id itself, not a separate generated _id column.
         */
        public final static Property RoleId = new Property(0, Long.class, "roleId", true, "ROLE_ID");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property ChatCount = new Property(2, int.class, "chatCount", false, "CHAT_COUNT");
    }

    public RoleNewsCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ROLE_ID has no AUTOINCREMENT, but as an INTEGER PRIMARY KEY it is the row id. A row
        // inserted with a null role id therefore still gets one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ROLE_NEWS_COUNT\" (" +
                "\"ROLE_ID\" INTEGER PRIMARY KEY ," + // 0: roleId
                "\"COUNT\" INTEGER NOT NULL ," + // 1: count
                "\"CHAT_COUNT\" INTEGER NOT NULL);"); // 2: chatCount
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RoleNewsCount entity) {
        // Clearing first makes a null roleId go in as NULL instead of the value bound for the
        // previous row.
        stmt.clearBindings();
 
        Long roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(1, roleId);
        }
        // Both counts are primitives in NOT NULL columns, so a count of zero is stored as 0 rather
        // than NULL.
        stmt.bindLong(2, entity.getCount());
        stmt.bindLong(3, entity.getChatCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoleNewsCount readEntity(Cursor cursor, int offset) {
        RoleNewsCount entity = new RoleNewsCount(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // roleId
            cursor.getInt(offset + 1), // count
            cursor.getInt(offset + 2) // chatCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoleNewsCount entity, int offset) {
        entity.setRoleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setChatCount(cursor.getInt(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(RoleNewsCount entity, long rowId) {
        // When roleId was bound, rowId equals it. Only a null roleId gets a new value from SQLite,
        // and that value is stored back here.
        entity.setRoleId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoleNewsCount entity) {
        if(entity != null) {
            // Null for a null entity and for one whose role id was never set.
            return entity.getRoleId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
