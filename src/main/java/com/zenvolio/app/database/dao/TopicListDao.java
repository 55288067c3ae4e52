/*
 * Maps TopicList entities to rows of the TOPIC_LIST table for greenDAO. createTable defines the
 * four columns, and bindValues writes an entity into a prepared insert or update statement.
 * readKey and both readEntity methods rebuild a key or an entity from a cursor row. Every method
 * relies on the same column order (id, rid, moduleId, content), which the Properties ordinals also
 * follow.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.TopicList;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TOPIC_LIST".
 */
public class TopicListDao extends AbstractDao<TopicList, Long> {

    public static final String TABLENAME = "TOPIC_LIST";

    /**
     * Properties of entity TopicList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is a cursor position relative to offset, and the ordinal plus one is the
         * bind index. Id is the key property and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rid = new Property(1, long.class, "rid", false, "RID");
        public final static Property ModuleId = new Property(2, int.class, "moduleId", false, "MODULE_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public TopicListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id uses AUTOINCREMENT, SQLite never reuses the id of a deleted row. RID and
        // MODULE_ID are NOT NULL, which matches entity fields that are primitives and cannot hold
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RID\" INTEGER NOT NULL ," + // 1: rid
                "\"MODULE_ID\" INTEGER NOT NULL ," + // 2: moduleId
                "\"CONTENT\" TEXT);"); // 3: content
    }

    protected void bindValues(SQLiteStatement stmt, TopicList entity) {
        // The statement is reused across entities, so old bindings are cleared first. Without
        // this, a null content would leave the previous entity's text bound at index 4.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert writes NULL and SQLite assigns the next row id.
        // For example, id null, rid 7, moduleId 2 and content null binds only indexes 2 and 3.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRid());
        stmt.bindLong(3, entity.getModuleId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is non-zero when the row
        // also carries other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public TopicList readEntity(Cursor cursor, int offset) {
        TopicList entity = new TopicList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // rid
            cursor.getInt(offset + 2), // moduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setModuleId(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
    
    /**
     * Copies the row id SQLite assigned back into the entity, so later updates and deletes by key
     * find the row.
     */
    protected Long updateKeyAfterInsert(TopicList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(TopicList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets greenDAO refresh an existing entity in place through the readEntity
     * overload that takes an entity.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
