package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.TopicList;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TOPIC_LIST".
 */
public class TopicListDao extends AbstractDao {

    /**
     * Must stay identical to the table name quoted in the SQL of createTable.
     */
    public static final String TABLENAME = "TOPIC_LIST";

    public TopicListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RID\" INTEGER NOT NULL ," + // 1: rid
                "\"MODULE_ID\" INTEGER NOT NULL ," + // 2: moduleId
                "\"CONTENT\" TEXT);"); // 3: content
    }

    /**
     * Binds fields in column order, and SQLite bind indexes start at 1, so column n of createTable
     * goes to index n + 1. A null id or content is left unbound, and clearBindings first turns
     * that slot into NULL rather than a value left from an earlier row. A NULL id lets SQLite
     * assign the key.
     */
    protected void bindValues(SQLiteStatement stmt, TopicList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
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

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (TopicList) entity);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /**
     * Column offset + n matches column n of createTable, so reordering either side shifts every
     * field.
     */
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
    public Object readEntity(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
    /**
     * Copies the rowid SQLite assigned into the entity, so an entity inserted with a null id
     * carries its key afterwards.
     */
    protected Long updateKeyAfterInsert(TopicList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((TopicList) entity, rowId);
    }
    
    public Long getKey(TopicList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((TopicList) entity);
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
