/*
 * Maps TopicNotify entities to the fourteen-column TOPIC_NOTIFY table for greenDAO. createTable
 * defines the columns, and bindValues copies an entity into a prepared statement at bind indexes 1
 * to 14. The two readEntity methods read the same positions back from a cursor, either into a new
 * object or into an existing one. Properties ordinals, SQL column order, bind index minus one and
 * cursor position minus offset must all stay equal. Changing one of them without the others shifts
 * every later field.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.TopicNotify;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TOPIC_NOTIFY".
 */
public class TopicNotifyDao extends AbstractDao<TopicNotify, Long> {

    public static final String TABLENAME = "TOPIC_NOTIFY";

    /**
     * Properties of entity TopicNotify.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the key property. The primitive-typed properties map to NOT NULL columns, and
         * the String ones to nullable TEXT columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Sid = new Property(2, long.class, "sid", false, "SID");
        public final static Property Cid = new Property(3, long.class, "cid", false, "CID");
        public final static Property SubjectType = new Property(4, int.class, "subjectType", false, "SUBJECT_TYPE");
        public final static Property SubjectTitle = new Property(5, String.class, "subjectTitle", false, "SUBJECT_TITLE");
        public final static Property CommentContent = new Property(6, String.class, "commentContent", false, "COMMENT_CONTENT");
        public final static Property ContentDesc = new Property(7, String.class, "contentDesc", false, "CONTENT_DESC");
        public final static Property Rid = new Property(8, long.class, "rid", false, "RID");
        public final static Property NickName = new Property(9, String.class, "nickName", false, "NICK_NAME");
        public final static Property ImgPath = new Property(10, String.class, "imgPath", false, "IMG_PATH");
        public final static Property ToRid = new Property(11, long.class, "toRid", false, "TO_RID");
        public final static Property IsRead = new Property(12, boolean.class, "isRead", false, "IS_READ");
        public final static Property CommentTime = new Property(13, long.class, "commentTime", false, "COMMENT_TIME");
    }

    public TopicNotifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_READ is an INTEGER column because SQLite has no boolean type; bindValues stores 1 or
        // 0 there. _id uses AUTOINCREMENT, so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_NOTIFY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SID\" INTEGER NOT NULL ," + // 2: sid
                "\"CID\" INTEGER NOT NULL ," + // 3: cid
                "\"SUBJECT_TYPE\" INTEGER NOT NULL ," + // 4: subjectType
                "\"SUBJECT_TITLE\" TEXT," + // 5: subjectTitle
                "\"COMMENT_CONTENT\" TEXT," + // 6: commentContent
                "\"CONTENT_DESC\" TEXT," + // 7: contentDesc
                "\"RID\" INTEGER NOT NULL ," + // 8: rid
                "\"NICK_NAME\" TEXT," + // 9: nickName
                "\"IMG_PATH\" TEXT," + // 10: imgPath
                "\"TO_RID\" INTEGER NOT NULL ," + // 11: toRid
                "\"IS_READ\" INTEGER NOT NULL ," + // 12: isRead
                "\"COMMENT_TIME\" INTEGER NOT NULL );"); // 13: commentTime
    }

    protected void bindValues(SQLiteStatement stmt, TopicNotify entity) {
        // Clearing first matters because the five String fields are bound only when non-null. A
        // stale value from the previous entity would otherwise stay at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, index 1 stays unbound, so the insert writes NULL and SQLite picks the
        // row id, which updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSid());
        stmt.bindLong(4, entity.getCid());
        stmt.bindLong(5, entity.getSubjectType());
 
        String subjectTitle = entity.getSubjectTitle();
        if (subjectTitle != null) {
            stmt.bindString(6, subjectTitle);
        }
 
        String commentContent = entity.getCommentContent();
        if (commentContent != null) {
            stmt.bindString(7, commentContent);
        }
 
        String contentDesc = entity.getContentDesc();
        if (contentDesc != null) {
            stmt.bindString(8, contentDesc);
        }
        stmt.bindLong(9, entity.getRid());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(10, nickName);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(11, imgPath);
        }
        stmt.bindLong(12, entity.getToRid());
        // A true isRead is stored as 1L and a false one as 0L.
        stmt.bindLong(13, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(14, entity.getCommentTime());
    }

    /**
     * Returns null when the key column is NULL, so a row without an id yields no key.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public TopicNotify readEntity(Cursor cursor, int offset) {
        // Null checks guard only the nullable TEXT columns. The NOT NULL columns are read straight
        // into primitives, and getLong or getInt would give 0 for a NULL there.
        TopicNotify entity = new TopicNotify( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // sid
            cursor.getLong(offset + 3), // cid
            cursor.getInt(offset + 4), // subjectType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subjectTitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // commentContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // contentDesc
            cursor.getLong(offset + 8), // rid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nickName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imgPath
            cursor.getLong(offset + 11), // toRid
            cursor.getShort(offset + 12) != 0, // isRead
            cursor.getLong(offset + 13) // commentTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicNotify entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSid(cursor.getLong(offset + 2));
        entity.setCid(cursor.getLong(offset + 3));
        entity.setSubjectType(cursor.getInt(offset + 4));
        entity.setSubjectTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommentContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContentDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRid(cursor.getLong(offset + 8));
        entity.setNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImgPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToRid(cursor.getLong(offset + 11));
        // Any non-zero stored value reads as true; for example, 1 gives true and 0 gives false.
        entity.setIsRead(cursor.getShort(offset + 12) != 0);
        entity.setCommentTime(cursor.getLong(offset + 13));
    }
    
    /**
     * rowId is the id SQLite assigned on insert. It is written into the entity so that getKey
     * returns it afterward.
     */
    protected Long updateKeyAfterInsert(TopicNotify entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    public Long getKey(TopicNotify entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true permits in-place refresh through the readEntity overload that fills an
     * existing entity.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
