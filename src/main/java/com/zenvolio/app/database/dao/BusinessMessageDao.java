/*
 * Maps BusinessMessage objects to the BUSINESS_MESSAGE table through greenDAO's AbstractDao. The
 * key is the caller-supplied String primary_id in column PRIMARY_ID. The entity's long id lives in
 * a separate non-key column named ID, so the two must not be confused when querying or loading by
 * key. The fifteen columns keep one order across Properties, createTable, bindValues (index equals
 * ordinal plus one) and both readEntity methods (position equals offset plus ordinal), so a column
 * change touches all four.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.BusinessMessage;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BUSINESS_MESSAGE".
 */
public class BusinessMessageDao extends AbstractDao<BusinessMessage, String> {

    public static final String TABLENAME = "BUSINESS_MESSAGE";

    /**
     * Properties of entity BusinessMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary_id is the only key property, and load by key looks up PRIMARY_ID. MessageId
         * refers to the entity property id and the column ID, so QueryBuilder conditions on
         * MessageId filter that non-key column.
         */
        public final static Property Primary_id = new Property(0, String.class, "primary_id", true, "PRIMARY_ID");
        public final static Property MessageId = new Property(1, long.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property TypeName = new Property(5, String.class, "typeName", false, "TYPE_NAME");
        public final static Property GoodImg = new Property(6, String.class, "goodImg", false, "GOOD_IMG");
        public final static Property BusinessDetailId = new Property(7, String.class, "businessDetailId", false, "BUSINESS_DETAIL_ID");
        public final static Property IsRead = new Property(8, int.class, "isRead", false, "IS_READ");
        public final static Property Syscode = new Property(9, int.class, "syscode", false, "SYSCODE");
        public final static Property Rid = new Property(10, long.class, "rid", false, "RID");
        public final static Property Time = new Property(11, long.class, "time", false, "TIME");
        public final static Property TransportCompany = new Property(12, String.class, "transportCompany", false, "TRANSPORT_COMPANY");
        public final static Property TransportNumber = new Property(13, String.class, "transportNumber", false, "TRANSPORT_NUMBER");
        public final static Property Extra = new Property(14, String.class, "extra", false, "EXTRA");
    }

    public BusinessMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // True adds IF NOT EXISTS, so the call does nothing when the table exists; false makes it
        // fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Here ID is an ordinary NOT NULL integer column, not the key. DESC is double-quoted, as
        // every column name is, which keeps SQLite from reading it as the sort keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS_MESSAGE\" (" +
                "\"PRIMARY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: primary_id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"DESC\" TEXT," + // 3: desc
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"TYPE_NAME\" TEXT," + // 5: typeName
                "\"GOOD_IMG\" TEXT," + // 6: goodImg
                "\"BUSINESS_DETAIL_ID\" TEXT," + // 7: businessDetailId
                "\"IS_READ\" INTEGER NOT NULL ," + // 8: isRead
                "\"SYSCODE\" INTEGER NOT NULL ," + // 9: syscode
                "\"RID\" INTEGER NOT NULL ," + // 10: rid
                "\"TIME\" INTEGER NOT NULL ," + // 11: time
                "\"TRANSPORT_COMPANY\" TEXT," + // 12: transportCompany
                "\"TRANSPORT_NUMBER\" TEXT," + // 13: transportNumber
                "\"EXTRA\" TEXT);"); // 14: extra
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BusinessMessage entity) {
        // Needed because the statement is reused: each null string below skips its bind, and
        // without the reset the previous entity's value would be written instead of NULL.
        stmt.clearBindings();
 
        String primary_id = entity.getPrimary_id();
        // An unbound primary_id leaves the NOT NULL key NULL, and the insert fails. A plain insert
        // with a primary_id already present also fails on the key.
        if (primary_id != null) {
            stmt.bindString(1, primary_id);
        }
        // Binds the entity's long id to the ID column; this getId is not the key, which comes from
        // getPrimary_id.
        stmt.bindLong(2, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getType());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(6, typeName);
        }
 
        String goodImg = entity.getGoodImg();
        if (goodImg != null) {
            stmt.bindString(7, goodImg);
        }
 
        String businessDetailId = entity.getBusinessDetailId();
        if (businessDetailId != null) {
            stmt.bindString(8, businessDetailId);
        }
        // isRead is an int in this entity and is bound as is; no 1/0 conversion happens, so any
        // value the caller sets is stored.
        stmt.bindLong(9, entity.getIsRead());
        stmt.bindLong(10, entity.getSyscode());
        stmt.bindLong(11, entity.getRid());
        stmt.bindLong(12, entity.getTime());
 
        String transportCompany = entity.getTransportCompany();
        if (transportCompany != null) {
            stmt.bindString(13, transportCompany);
        }
 
        String transportNumber = entity.getTransportNumber();
        if (transportNumber != null) {
            stmt.bindString(14, transportNumber);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(15, extra);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BusinessMessage readEntity(Cursor cursor, int offset) {
        // With offset 0, primary_id is column 0, id column 1 and extra column 14; with offset 2
        // the same fields come from columns 2, 3 and 16. Text columns are checked with isNull
        // first, while numeric ones are NOT NULL and read directly.
        BusinessMessage entity = new BusinessMessage(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // primary_id
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // typeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // goodImg
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // businessDetailId
            cursor.getInt(offset + 8), // isRead
            cursor.getInt(offset + 9), // syscode
            cursor.getLong(offset + 10), // rid
            cursor.getLong(offset + 11), // time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // transportCompany
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // transportNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // extra
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BusinessMessage entity, int offset) {
        entity.setPrimary_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoodImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBusinessDetailId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsRead(cursor.getInt(offset + 8));
        entity.setSyscode(cursor.getInt(offset + 9));
        entity.setRid(cursor.getLong(offset + 10));
        entity.setTime(cursor.getLong(offset + 11));
        entity.setTransportCompany(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTransportNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtra(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected String updateKeyAfterInsert(BusinessMessage entity, long rowId) {
        return entity.getPrimary_id();
    }

    @Override
    public String getKey(BusinessMessage entity) {
        if(entity != null) {
            return entity.getPrimary_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
