/*
 * Stores Contact records in CONTACT. The primary key is a local AUTO_ID, while a separate ID
 * column holds a plain, non-unique number alongside role and user ids, profile strings and integer
 * fields. Through greenDAO's AbstractDao, bindValues copies the fifteen fields into statement
 * parameters 1 to 15, both readEntity overloads copy cursor columns offset to offset+14 back, and
 * getKey and updateKeyAfterInsert work only on autoID, not on id. The Properties indexes,
 * createTable column list, bind positions and cursor offsets must all follow one order.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.Contact;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CONTACT".
 */
public class ContactDao extends AbstractDao<Contact, Long> {

    public static final String TABLENAME = "CONTACT";

    /**
     * Properties of entity Contact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as key (true in the fourth argument), so load, update
         * and delete by key use AUTO_ID; finding a contact by its id field needs a query on
         * Properties.Id.
         */
        public final static Property AutoID = new Property(0, Long.class, "autoID", true, "AUTO_ID");
        /**
         * ID is NOT NULL but has no UNIQUE constraint, so two rows may carry the same id, for
         * example with different MY_ROLE_ID values.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property MyRoleId = new Property(2, long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property UserId = new Property(3, long.class, "userId", false, "USER_ID");
        public final static Property Nickename = new Property(4, String.class, "nickename", false, "NICKENAME");
        public final static Property ImgPath = new Property(5, String.class, "imgPath", false, "IMG_PATH");
        public final static Property InterestId = new Property(6, long.class, "interestId", false, "INTEREST_ID");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Sex = new Property(8, int.class, "sex", false, "SEX");
        public final static Property Label = new Property(9, String.class, "label", false, "LABEL");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property IsChecked = new Property(11, int.class, "isChecked", false, "IS_CHECKED");
        public final static Property Addtime = new Property(12, long.class, "addtime", false, "ADDTIME");
        public final static Property Source = new Property(13, int.class, "source", false, "SOURCE");
        public final static Property Birthdate = new Property(14, long.class, "birthdate", false, "BIRTHDATE");
    }

    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Four TEXT columns (NICKENAME, IMG_PATH, LABEL, TITLE) accept NULL; every other non-key
        // column is NOT NULL, which matches the primitive entity fields read without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" +
                "\"AUTO_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"MY_ROLE_ID\" INTEGER NOT NULL ," + // 2: myRoleId
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"NICKENAME\" TEXT," + // 4: nickename
                "\"IMG_PATH\" TEXT," + // 5: imgPath
                "\"INTEREST_ID\" INTEGER NOT NULL ," + // 6: interestId
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"SEX\" INTEGER NOT NULL ," + // 8: sex
                "\"LABEL\" TEXT," + // 9: label
                "\"TITLE\" TEXT," + // 10: title
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 11: isChecked
                "\"ADDTIME\" INTEGER NOT NULL ," + // 12: addtime
                "\"SOURCE\" INTEGER NOT NULL ," + // 13: source
                "\"BIRTHDATE\" INTEGER NOT NULL);"); // 14: birthdate
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Contact entity) {
        stmt.clearBindings();
 
        // A null autoID leaves parameter 1 NULL so SQLite assigns the next AUTO_ID; a set autoID
        // is written as is, so a plain insert of a Contact whose autoID already exists fails on
        // the primary key constraint.
        Long autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindLong(1, autoID);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getMyRoleId());
        stmt.bindLong(4, entity.getUserId());
 
        // Each optional string is bound only when non-null; because clearBindings ran above, a
        // contact without a nickname stores NULL instead of a nickname bound for a previous
        // entity.
        String nickename = entity.getNickename();
        if (nickename != null) {
            stmt.bindString(5, nickename);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(6, imgPath);
        }
        // Bind positions are property index plus one: interestId has index 6 and goes to parameter
        // 7, birthdate has index 14 and goes to parameter 15.
        stmt.bindLong(7, entity.getInterestId());
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getSex());
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(10, label);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
        // isChecked and source are int fields, not booleans, so any stored integer comes back as
        // written rather than being reduced to 0 or 1.
        stmt.bindLong(12, entity.getIsChecked());
        stmt.bindLong(13, entity.getAddtime());
        stmt.bindLong(14, entity.getSource());
        stmt.bindLong(15, entity.getBirthdate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        // offset shifts every column index: with offset 0, autoID is column 0 and birthdate column
        // 14; with offset 15 they become columns 15 and 29.
        Contact entity = new Contact(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoID
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // myRoleId
            cursor.getLong(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickename
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgPath
            cursor.getLong(offset + 6), // interestId
            cursor.getInt(offset + 7), // level
            cursor.getInt(offset + 8), // sex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // label
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
            cursor.getInt(offset + 11), // isChecked
            cursor.getLong(offset + 12), // addtime
            cursor.getInt(offset + 13), // source
            cursor.getLong(offset + 14) // birthdate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // Overwrites every field of an existing Contact, nullable or not, so no value held before
        // the refresh survives.
        entity.setAutoID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setMyRoleId(cursor.getLong(offset + 2));
        entity.setUserId(cursor.getLong(offset + 3));
        entity.setNickename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInterestId(cursor.getLong(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setSex(cursor.getInt(offset + 8));
        entity.setLabel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsChecked(cursor.getInt(offset + 11));
        entity.setAddtime(cursor.getLong(offset + 12));
        entity.setSource(cursor.getInt(offset + 13));
        entity.setBirthdate(cursor.getLong(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(Contact entity, long rowId) {
        // The new row id is stored in autoID, not id; id keeps whatever the caller set before the
        // insert.
        entity.setAutoID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Contact entity) {
        if(entity != null) {
            // The key comes from autoID, so a Contact that has an id but was never inserted still
            // returns null here.
            return entity.getAutoID();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
