/*
 * Maps ArticleCommentNotify objects to the ARTICLE_COMMENT_NOTIFY table through greenDAO's
 * AbstractDao, keyed by a Long that SQLite generates. The thirteen columns keep one order across
 * the Properties ordinals, createTable, the bind indices in bindValues (ordinal plus one) and the
 * cursor positions in both readEntity methods (offset plus ordinal). An entity inserted with a
 * null id gets the new row id as its key, which updateKeyAfterInsert writes back into the object.
 * The boolean isRead is stored as 1 or 0.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.ArticleCommentNotify;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_COMMENT_NOTIFY".
 */
public class ArticleCommentNotifyDao extends AbstractDao<ArticleCommentNotify, Long> {

    public static final String TABLENAME = "ARTICLE_COMMENT_NOTIFY";

    /**
     * Properties of entity ArticleCommentNotify.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the column _id, the name Android cursor adapters require. RoleId refers to
         * the toRid property and the TO_RID column, so queries built on that constant filter
         * TO_RID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property SenderId = new Property(3, long.class, "senderId", false, "SENDER_ID");
        public final static Property SenderImg = new Property(4, String.class, "senderImg", false, "SENDER_IMG");
        public final static Property SenderName = new Property(5, String.class, "senderName", false, "SENDER_NAME");
        public final static Property KeyPoint = new Property(6, String.class, "keyPoint", false, "KEY_POINT");
        public final static Property RoleId = new Property(7, long.class, "toRid", false, "TO_RID");
        public final static Property NotifyDesc = new Property(8, String.class, "notifyDesc", false, "NOTIFY_DESC");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property CommentId = new Property(10, long.class, "commentId", false, "COMMENT_ID");
        public final static Property CommentTime = new Property(11, long.class, "commentTime", false, "COMMENT_TIME");
        public final static Property IsRead = new Property(12, boolean.class, "isRead", false, "IS_READ");
    }

    public ArticleCommentNotifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an unbound id makes SQLite assign a
        // key larger than any it has used in this table. For example, the next key after 41 is 42,
        // even if row 41 was deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_COMMENT_NOTIFY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"CONTENT\" TEXT," + // 2: content
                "\"SENDER_ID\" INTEGER NOT NULL ," + // 3: senderId
                "\"SENDER_IMG\" TEXT," + // 4: senderImg
                "\"SENDER_NAME\" TEXT," + // 5: senderName
                "\"KEY_POINT\" TEXT," + // 6: keyPoint
                "\"TO_RID\" INTEGER NOT NULL ," + // 7: toRid
                "\"NOTIFY_DESC\" TEXT," + // 8: notifyDesc
                "\"TITLE\" TEXT," + // 9: title
                "\"COMMENT_ID\" INTEGER NOT NULL ," + // 10: commentId
                "\"COMMENT_TIME\" INTEGER NOT NULL ," + // 11: commentTime
                "\"IS_READ\" INTEGER NOT NULL);"); // 12: isRead
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleCommentNotify entity) {
        // Resets the reused statement, so each null field skipped below is stored as NULL rather
        // than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound is what lets SQLite generate the key. A non-null id is
        // inserted as given, and a plain insert fails if that id already exists.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getSenderId());
 
        String senderImg = entity.getSenderImg();
        if (senderImg != null) {
            stmt.bindString(5, senderImg);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(6, senderName);
        }
 
        String keyPoint = entity.getKeyPoint();
        if (keyPoint != null) {
            stmt.bindString(7, keyPoint);
        }
        stmt.bindLong(8, entity.getToRid());
 
        String notifyDesc = entity.getNotifyDesc();
        if (notifyDesc != null) {
            stmt.bindString(9, notifyDesc);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
        stmt.bindLong(11, entity.getCommentId());
        stmt.bindLong(12, entity.getCommentTime());
        // Booleans become integers: true binds 1 and false binds 0.
        stmt.bindLong(13, entity.getIsRead() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArticleCommentNotify readEntity(Cursor cursor, int offset) {
        // Reads positions offset through offset plus 12 in schema order. isRead is rebuilt with
        // getShort != 0, so a stored 1 gives true and 0 gives false.
        ArticleCommentNotify entity = new ArticleCommentNotify(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getLong(offset + 3), // senderId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // senderImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // senderName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // keyPoint
            cursor.getLong(offset + 7), // toRid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // notifyDesc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.getLong(offset + 10), // commentId
            cursor.getLong(offset + 11), // commentTime
            cursor.getShort(offset + 12) != 0 // isRead
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleCommentNotify entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderId(cursor.getLong(offset + 3));
        entity.setSenderImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSenderName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKeyPoint(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToRid(cursor.getLong(offset + 7));
        entity.setNotifyDesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCommentId(cursor.getLong(offset + 10));
        entity.setCommentTime(cursor.getLong(offset + 11));
        entity.setIsRead(cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(ArticleCommentNotify entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleCommentNotify entity) {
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
