/*
 * Persists HomePageGoodsList rows in HOME_PAGE_GOODS_LIST, with an AUTOINCREMENT _id as the key
 * and IID, RID, TYPE and CONTENT as plain columns. IID and RID are not keys here, so several rows
 * can share the same pair. greenDAO's base class calls bindValues to write, readEntity to load or
 * refresh, and updateKeyAfterInsert to store the generated id.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HomePageGoodsList;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOME_PAGE_GOODS_LIST".
 */
public class HomePageGoodsListDao extends AbstractDao<HomePageGoodsList, Long> {

    public static final String TABLENAME = "HOME_PAGE_GOODS_LIST";

    /**
     * Properties of entity HomePageGoodsList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Iid = new Property(1, long.class, "iid", false, "IID");
        public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
        /**
         * TYPE is stored as text here and may be null, unlike the numeric TYPE column of
         * HISTORY_HOME_PAGE.
         */
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    }

    public HomePageGoodsListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this statement sets positions 0 to 4, which bindValues and
        // readEntity depend on; adding a column in the middle shifts both.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_PAGE_GOODS_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IID\" INTEGER NOT NULL ," + // 1: iid
                "\"RID\" INTEGER NOT NULL ," + // 2: rid
                "\"TYPE\" TEXT," + // 3: type
                "\"CONTENT\" TEXT);"); // 4: content
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HomePageGoodsList entity) {
        // The statement is reused across rows, so this is needed; without it a skipped null TYPE
        // or CONTENT would keep the earlier row's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots are the column position plus one, so IID at position 1 binds to slot 2 and RID to
        // slot 3.
        stmt.bindLong(2, entity.getIid());
        stmt.bindLong(3, entity.getRid());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity in constructor order; for a row read at offset 0, columns 0 to 4 become
     * id, iid, rid, type and content.
     */
    @Override
    public HomePageGoodsList readEntity(Cursor cursor, int offset) {
        HomePageGoodsList entity = new HomePageGoodsList(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // iid
            cursor.getLong(offset + 2), // rid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomePageGoodsList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIid(cursor.getLong(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Writes SQLite's new _id into the entity so the object in memory and the stored row share a
     * key.
     */
    @Override
    protected Long updateKeyAfterInsert(HomePageGoodsList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one not yet inserted, since id stays null until
     * updateKeyAfterInsert runs.
     */
    @Override
    public Long getKey(HomePageGoodsList entity) {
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
