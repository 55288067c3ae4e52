/*
 * Moves HomeSortPage records between objects and the HOME_SORT_PAGE table, whose AUTOINCREMENT _id
 * is the key and whose IID and PARENT_ID columns are required numbers. Writing goes through
 * bindValues and loading through the two readEntity overloads. After an insert,
 * updateKeyAfterInsert stores the generated id on the entity.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HomeSortPage;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOME_SORT_PAGE".
 */
public class HomeSortPageDao extends AbstractDao<HomeSortPage, Long> {

    public static final String TABLENAME = "HOME_SORT_PAGE";

    /**
     * Properties of entity HomeSortPage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Iid = new Property(1, long.class, "iid", false, "IID");
        /**
         * PARENT_ID is an ordinary NOT NULL integer; createTable declares no foreign key for it.
         */
        public final static Property ParentId = new Property(2, long.class, "parentId", false, "PARENT_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public HomeSortPageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set to true, this produces CREATE TABLE IF NOT EXISTS "HOME_SORT_PAGE"
        // (...), which leaves an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_SORT_PAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IID\" INTEGER NOT NULL ," + // 1: iid
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 2: parentId
                "\"CONTENT\" TEXT);"); // 3: content
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HomeSortPage entity) {
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite generates the key. A non-null id writes that
        // exact value, and a plain insert fails if another row already uses it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIid());
        // PARENT_ID is a primitive long, so it is bound to slot 3 with no null check.
        stmt.bindLong(3, entity.getParentId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeSortPage readEntity(Cursor cursor, int offset) {
        HomeSortPage entity = new HomeSortPage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // iid
            cursor.getLong(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }

    /**
     * Sets all four fields of an existing instance from the row and keeps the same object, which
     * is how greenDAO refreshes an entity already in use.
     */
    @Override
    public void readEntity(Cursor cursor, HomeSortPage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIid(cursor.getLong(offset + 1));
        entity.setParentId(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(HomeSortPage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for one whose id has not yet been assigned.
     */
    @Override
    public Long getKey(HomeSortPage entity) {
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
