/*
 * Maps NoteDraft objects to the NOTE_DRAFT table through greenDAO's AbstractDao callbacks, with a
 * generated _id, two required longs, five optional text fields and a required int. createTable
 * defines the nine columns, bindValues writes an entity's fields into a reused statement, and the
 * readEntity methods create or refresh an entity from a cursor row starting at an offset. The
 * column positions in Properties, the SQL, the bind indexes and the cursor offsets must stay in
 * step, and after an insert the new _id is stored back in the entity.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.NoteDraft;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NOTE_DRAFT".
 */
public class NoteDraftDao extends AbstractDao<NoteDraft, Long> {

    public static final String TABLENAME = "NOTE_DRAFT";

    /**
     * Properties of entity NoteDraft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The constant is named Uid, but its property name and column are rid and RID, and the
         * entity accessors used below are getRid and setRid, so queries on the RID column go
         * through Properties.Uid.
         */
        public final static Property Uid = new Property(1, long.class, "rid", false, "RID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property Tags = new Property(5, String.class, "tags", false, "TAGS");
        public final static Property Intro = new Property(6, String.class, "intro", false, "INTRO");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        /**
         * Days is a primitive int, so its column is NOT NULL and it is read without a null check.
         */
        public final static Property Days = new Property(8, int.class, "days", false, "DAYS");
    }

    public NoteDraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five TEXT columns allow NULL; RID, TIME and DAYS do not, matching their primitive
        // Java types.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_DRAFT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RID\" INTEGER NOT NULL ," + // 1: rid
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TITLE\" TEXT," + // 3: title
                "\"IMAGE\" TEXT," + // 4: image
                "\"TAGS\" TEXT," + // 5: tags
                "\"INTRO\" TEXT," + // 6: intro
                "\"CONTENT\" TEXT," + // 7: content
                "\"DAYS\" INTEGER NOT NULL);"); // 8: days
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NoteDraft entity) {
        // Clearing the reused statement first makes each null text field below go in as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite generates the AUTOINCREMENT key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // rid and time are primitives and bound unconditionally at parameters 2 and 3.
        stmt.bindLong(2, entity.getRid());
        stmt.bindLong(3, entity.getTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(6, tags);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        // days is bound last, at parameter 9 for ordinal 8.
        stmt.bindLong(9, entity.getDays());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NoteDraft readEntity(Cursor cursor, int offset) {
        // Reads nine columns from offset onward; with offset 0 the title comes from index 3 and
        // days from index 8, and NULL text yields null.
        NoteDraft entity = new NoteDraft(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // rid
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tags
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intro
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.getInt(offset + 8) // days
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoteDraft entity, int offset) {
        // Overwrites every field of the given object from the row, so unsaved edits to it are
        // lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTags(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDays(cursor.getInt(offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(NoteDraft entity, long rowId) {
        // Stores the generated _id in the entity so later updates and deletes address the right
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoteDraft entity) {
        // Null for a null entity and for a draft not yet inserted.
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
