/*
 * Maps LocalArticle objects to the four-column LOCAL_ARTICLE table for greenDAO's AbstractDao. The
 * key is an autoincrement _id: a null id lets SQLite assign one, and updateKeyAfterInsert copies
 * that value into the entity. Columns share ordinals 0 to 3, bind index ordinal plus one and
 * cursor position offset plus ordinal. MODULE_ID is a long here, stored in an INTEGER NOT NULL
 * column.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalArticle;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_ARTICLE".
 */
public class LocalArticleDao extends AbstractDao<LocalArticle, Long> {

    public static final String TABLENAME = "LOCAL_ARTICLE";

    /**
     * Properties of entity LocalArticle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is _id with AUTOINCREMENT, so row ids of deleted articles are never
         * reused.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Myroleid = new Property(1, long.class, "myroleid", false, "MYROLEID");
        public final static Property ModuleId = new Property(2, long.class, "moduleId", false, "MODULE_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public LocalArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists true makes this a no-op for an existing table; false makes execSQL fail.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_ARTICLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MYROLEID\" INTEGER NOT NULL ," + // 1: myroleid
                "\"MODULE_ID\" INTEGER NOT NULL ," + // 2: moduleId
                "\"CONTENT\" TEXT);"); // 3: content
    }

    protected void bindValues(SQLiteStatement stmt, LocalArticle entity) {
        // Resets parameters to NULL so a skipped id or content does not take an earlier entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key NULL, which lets SQLite assign the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMyroleid());
        stmt.bindLong(3, entity.getModuleId());
 
        // A null content leaves CONTENT NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * With offset 1, MYROLEID comes from index 2 and CONTENT from index 4.
     */
    public LocalArticle readEntity(Cursor cursor, int offset) {
        LocalArticle entity = new LocalArticle(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // myroleid
            cursor.getLong(offset + 2), // moduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalArticle entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyroleid(cursor.getLong(offset + 1));
        entity.setModuleId(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
    
    /**
     * Stores the new row id in the entity and returns it. Row id 5 makes getId() return 5.
     */
    protected Long updateKeyAfterInsert(LocalArticle entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(LocalArticle entity) {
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
