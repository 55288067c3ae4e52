package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalFeed;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_FEED".
 */
public class LocalFeedDao extends AbstractDao<LocalFeed, Long> {

    public static final String TABLENAME = "LOCAL_FEED";

    /**
     * Properties of entity LocalFeed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, the row id column name Android's CursorAdapter requires.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoleId = new Property(1, long.class, "roleId", false, "ROLE_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property FeedId = new Property(3, long.class, "feedId", false, "FEED_ID");
        public final static Property BelongId = new Property(4, long.class, "belongId", false, "BELONG_ID");
        public final static Property FeedTime = new Property(5, long.class, "feedTime", false, "FEED_TIME");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    }

    public LocalFeedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_FEED\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROLE_ID\" INTEGER NOT NULL ," + // 1: roleId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"FEED_ID\" INTEGER NOT NULL ," + // 3: feedId
                "\"BELONG_ID\" INTEGER NOT NULL ," + // 4: belongId
                "\"FEED_TIME\" INTEGER NOT NULL ," + // 5: feedTime
                "\"CONTENT\" TEXT);"); // 6: content
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalFeed entity) {
        // Without clearing, a null content would leave index 7 holding the text bound on this
        // statement's previous use instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleId());
        // type is an int, widened to long for binding, and read back with getInt at offset + 2.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getFeedId());
        stmt.bindLong(5, entity.getBelongId());
        // The five numeric fields are primitives in NOT NULL columns, so they are bound every time
        // with no null check.
        stmt.bindLong(6, entity.getFeedTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this table's part of the cursor; with offset 5, for
        // example, it is read from cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalFeed readEntity(Cursor cursor, int offset) {
        LocalFeed entity = new LocalFeed(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleId
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // feedId
            cursor.getLong(offset + 4), // belongId
            cursor.getLong(offset + 5), // feedTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalFeed entity, int offset) {
        // Fills an existing instance in place instead of creating one, using the same offsets as
        // the overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setFeedId(cursor.getLong(offset + 3));
        entity.setBelongId(cursor.getLong(offset + 4));
        entity.setFeedTime(cursor.getLong(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalFeed entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalFeed entity) {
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
