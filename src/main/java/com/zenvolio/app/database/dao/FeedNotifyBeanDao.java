/*
 * Persists FeedNotifyBean entities in a twelve-column SQLite table through greenDAO's AbstractDao.
 * The Properties ordinals, the column order in createTable, the 1-based parameter indexes in
 * bindValues and the cursor offsets in both readEntity methods follow one sequence, so a column
 * added or moved must be changed in all of them together. On insert, the nullable id and the four
 * text fields are bound only when non-null, and every primitive field is always bound. On read,
 * NULL cells become null for those same fields, and updateKeyAfterInsert stores the generated row
 * id back in the entity.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.FeedNotifyBean;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FEED_NOTIFY_BEAN".
 */
public class FeedNotifyBeanDao extends AbstractDao<FeedNotifyBean, Long> {

    public static final String TABLENAME = "FEED_NOTIFY_BEAN";

    /**
     * Properties of entity FeedNotifyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long here matches the NOT NULL RID column; only the id and the String
         * properties may hold null.
         */
        public final static Property Rid = new Property(1, long.class, "rid", false, "RID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property SenderId = new Property(4, long.class, "senderId", false, "SENDER_ID");
        public final static Property SenderImg = new Property(5, String.class, "senderImg", false, "SENDER_IMG");
        public final static Property SenderName = new Property(6, String.class, "senderName", false, "SENDER_NAME");
        public final static Property NotifyDesc = new Property(7, String.class, "notifyDesc", false, "NOTIFY_DESC");
        public final static Property FeedId = new Property(8, long.class, "feedId", false, "FEED_ID");
        public final static Property FeedType = new Property(9, int.class, "feedType", false, "FEED_TYPE");
        public final static Property Time = new Property(10, long.class, "time", false, "TIME");
        public final static Property UnRead = new Property(11, int.class, "unRead", false, "UN_READ");
    }

    public FeedNotifyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement gains "IF NOT EXISTS ", so running it against an
        // existing table does nothing instead of raising an SQLException.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_NOTIFY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RID\" INTEGER NOT NULL ," + // 1: rid
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CONTENT\" TEXT," + // 3: content
                "\"SENDER_ID\" INTEGER NOT NULL ," + // 4: senderId
                "\"SENDER_IMG\" TEXT," + // 5: senderImg
                "\"SENDER_NAME\" TEXT," + // 6: senderName
                "\"NOTIFY_DESC\" TEXT," + // 7: notifyDesc
                "\"FEED_ID\" INTEGER NOT NULL ," + // 8: feedId
                "\"FEED_TYPE\" INTEGER NOT NULL ," + // 9: feedType
                "\"TIME\" INTEGER NOT NULL ," + // 10: time
                "\"UN_READ\" INTEGER NOT NULL);"); // 11: unRead
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FeedNotifyBean entity) {
        // The same statement can be bound again for each entity, so clearing first makes a skipped
        // null string or id become NULL instead of the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, which lets AUTOINCREMENT pick the key; a set id inserts the row
        // under that key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot be null, so these are always bound, satisfying the NOT NULL
        // columns; int values such as type are widened to long for bindLong.
        stmt.bindLong(2, entity.getRid());
        stmt.bindLong(3, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            // Each parameter index is the property ordinal plus one: Content has ordinal 3 and
            // binds to parameter 4.
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getSenderId());
 
        String senderImg = entity.getSenderImg();
        if (senderImg != null) {
            stmt.bindString(6, senderImg);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(7, senderName);
        }
 
        String notifyDesc = entity.getNotifyDesc();
        if (notifyDesc != null) {
            stmt.bindString(8, notifyDesc);
        }
        stmt.bindLong(9, entity.getFeedId());
        stmt.bindLong(10, entity.getFeedType());
        stmt.bindLong(11, entity.getTime());
        stmt.bindLong(12, entity.getUnRead());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start after other columns in a joined result: with
        // offset 5, the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FeedNotifyBean readEntity(Cursor cursor, int offset) {
        // Column indexes are offset plus ordinal, so with offset 0 content is column 3 and unRead
        // column 11. NULL checks appear only for nullable columns, because getLong and getInt on a
        // NULL cell would return 0 rather than null.
        FeedNotifyBean entity = new FeedNotifyBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // rid
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getLong(offset + 4), // senderId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // senderImg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // senderName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // notifyDesc
            cursor.getLong(offset + 8), // feedId
            cursor.getInt(offset + 9), // feedType
            cursor.getLong(offset + 10), // time
            cursor.getInt(offset + 11) // unRead
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedNotifyBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and NULL
        // handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSenderId(cursor.getLong(offset + 4));
        entity.setSenderImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSenderName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNotifyDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFeedId(cursor.getLong(offset + 8));
        entity.setFeedType(cursor.getInt(offset + 9));
        entity.setTime(cursor.getLong(offset + 10));
        entity.setUnRead(cursor.getInt(offset + 11));
    }

    @Override
    protected Long updateKeyAfterInsert(FeedNotifyBean entity, long rowId) {
        // rowId is the value SQLite assigned to _id, so the entity now carries the key of the row
        // just inserted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedNotifyBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update the rows of existing entities and refresh them
        // in place.
        return true;
    }

}
