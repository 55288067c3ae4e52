/*
 * Caches comment text in COMMENT_CACHE: each row links a role id, a target id and an integer type
 * to an optional content string, keyed by an auto-incremented _id. greenDAO's AbstractDao drives
 * the class, calling bindValues to copy fields into statement parameters on writes and readEntity
 * to rebuild or refill entities from cursor columns on reads, with updateKeyAfterInsert storing
 * the assigned key after an insert.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.CommentCache;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "COMMENT_CACHE".
 */
public class CommentCacheDao extends AbstractDao<CommentCache, Long> {

    public static final String TABLENAME = "COMMENT_CACHE";

    /**
     * Properties of entity CommentCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoleId = new Property(1, long.class, "roleId", false, "ROLE_ID");
        public final static Property TargetId = new Property(2, long.class, "targetId", false, "TARGET_ID");
        /**
         * type is an int, bound through bindLong by widening and read back with getInt, so any int
         * value survives the round trip unchanged.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    }

    public CommentCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTENT is the only column without NOT NULL, so a row may hold no comment text while
        // role, target and type are always present.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROLE_ID\" INTEGER NOT NULL ," + // 1: roleId
                "\"TARGET_ID\" INTEGER NOT NULL ," + // 2: targetId
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"CONTENT\" TEXT);"); // 4: content
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CommentCache entity) {
        // Clearing first means parameters skipped below stay NULL rather than keeping values bound
        // for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleId());
        stmt.bindLong(3, entity.getTargetId());
        stmt.bindLong(4, entity.getType());
 
        // A null content is not bound, so parameter 5 stays NULL; an empty string is bound as is
        // and remains distinct from null when read back.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentCache readEntity(Cursor cursor, int offset) {
        CommentCache entity = new CommentCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleId
            cursor.getLong(offset + 2), // targetId
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.getLong(offset + 1));
        entity.setTargetId(cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        // Same null handling as the constructor path, so a refreshed entity and a freshly read one
        // agree field by field.
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(CommentCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentCache entity) {
        if(entity != null) {
            // Returns null both for a null entity and for one not yet inserted, whose id is still
            // null.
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
