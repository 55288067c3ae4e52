/*
 * Maps HotRecommend objects to rows of the HOT_RECOMMEND SQLite table for greenDAO's AbstractDao,
 * which calls these methods to build inserts and updates and to rebuild objects from query
 * cursors. Every method relies on one column order. Properties ordinals run 0 to 14, createTable
 * lists the columns in that order, bindValues uses bind index ordinal plus one, and readers take
 * cursor position offset plus ordinal. The key is a text ID that the entity itself carries, not a
 * SQLite row id, so an entity must already hold its id when it is inserted.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HotRecommend;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOT_RECOMMEND".
 */
public class HotRecommendDao extends AbstractDao<HotRecommend, String> {

    /**
     * Matches the name hard-coded in createTable's SQL, so a rename has to change both.
     */
    public static final String TABLENAME = "HOT_RECOMMEND";

    /**
     * Properties of entity HotRecommend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the field name, the primary-key flag and
         * the column name; only Id is flagged as key. The boxed Long and Boolean types mark the
         * nullable numeric columns CURRENT_IID and IS_PRAISE, while primitive int and long types
         * sit on NOT NULL columns.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property CurrentIid = new Property(2, Long.class, "currentIid", false, "CURRENT_IID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Iid = new Property(6, long.class, "iid", false, "IID");
        public final static Property Iname = new Property(7, String.class, "iname", false, "INAME");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "CREATE_TIME");
        public final static Property PraiseNum = new Property(9, long.class, "praiseNum", false, "PRAISE_NUM");
        public final static Property ReadNum = new Property(10, int.class, "readNum", false, "READ_NUM");
        public final static Property IsPraise = new Property(11, Boolean.class, "isPraise", false, "IS_PRAISE");
        public final static Property SenderRid = new Property(12, long.class, "senderRid", false, "SENDER_RID");
        public final static Property NickName = new Property(13, String.class, "nickName", false, "NICK_NAME");
        public final static Property ImgPath = new Property(14, String.class, "imgPath", false, "IMG_PATH");
    }

    public HotRecommendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the statement does nothing when the table is already there. With
     * false, an existing table makes execSQL fail. The column order here must stay in step with
     * the Properties ordinals.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_RECOMMEND\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"CURRENT_IID\" INTEGER," + // 2: currentIid
                "\"TITLE\" TEXT," + // 3: title
                "\"IMG\" TEXT," + // 4: img
                "\"DESC\" TEXT," + // 5: desc
                "\"IID\" INTEGER NOT NULL ," + // 6: iid
                "\"INAME\" TEXT," + // 7: iname
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 8: createTime
                "\"PRAISE_NUM\" INTEGER NOT NULL ," + // 9: praiseNum
                "\"READ_NUM\" INTEGER NOT NULL ," + // 10: readNum
                "\"IS_PRAISE\" INTEGER," + // 11: isPraise
                "\"SENDER_RID\" INTEGER NOT NULL ," + // 12: senderRid
                "\"NICK_NAME\" TEXT," + // 13: nickName
                "\"IMG_PATH\" TEXT);"); // 14: imgPath
    }

    protected void bindValues(SQLiteStatement stmt, HotRecommend entity) {
        // An unbound parameter is NULL, so clearing first keeps a value bound for an earlier
        // entity on this statement from landing in a column skipped below.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 NULL, and the NOT NULL constraint on ID rejects that. The
        // id therefore has to be set before saving.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // type is a primitive int, so it is always bound, widened to long by bindLong.
        stmt.bindLong(2, entity.getType());
 
        Long currentIid = entity.getCurrentIid();
        if (currentIid != null) {
            stmt.bindLong(3, currentIid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
        stmt.bindLong(7, entity.getIid());
 
        String iname = entity.getIname();
        if (iname != null) {
            stmt.bindString(8, iname);
        }
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getPraiseNum());
        stmt.bindLong(11, entity.getReadNum());
 
        Boolean isPraise = entity.getIsPraise();
        if (isPraise != null) {
            // IS_PRAISE holds 1 for true, 0 for false and stays NULL when isPraise is null, so all
            // three states survive a save.
            stmt.bindLong(12, isPraise ? 1L: 0L);
        }
        stmt.bindLong(13, entity.getSenderRid());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(14, nickName);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(15, imgPath);
        }
    }

    /**
     * The key is the first column of this entity's block, so it is read at offset plus zero. A
     * NULL cell gives a null key.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset is the cursor index of this entity's first column, which lets its columns follow
     * others in a wider query. With offset 3, TYPE is read from index 4 and IMG_PATH from index
     * 17.
     */
    public HotRecommend readEntity(Cursor cursor, int offset) {
        HotRecommend entity = new HotRecommend(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // currentIid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.getLong(offset + 6), // iid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // iname
            cursor.getLong(offset + 8), // createTime
            cursor.getLong(offset + 9), // praiseNum
            cursor.getInt(offset + 10), // readNum
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isPraise
            cursor.getLong(offset + 12), // senderRid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nickName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // imgPath
        );
        return entity;
    }

    /**
     * Uses the same mapping as the constructor form but overwrites the fields of an object that
     * already exists, such as one being refreshed.
     */
    @Override
    public void readEntity(Cursor cursor, HotRecommend entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCurrentIid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIid(cursor.getLong(offset + 6));
        entity.setIname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setPraiseNum(cursor.getLong(offset + 9));
        entity.setReadNum(cursor.getInt(offset + 10));
        // Any non-zero value reads as true: a stored 1 gives true, 0 gives false, and NULL keeps
        // isPraise null.
        entity.setIsPraise(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setSenderRid(cursor.getLong(offset + 12));
        entity.setNickName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImgPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }
    
    /**
     * The key lives in the entity, so the insert's SQLite row id is ignored and the entity is left
     * unchanged.
     */
    protected String updateKeyAfterInsert(HotRecommend entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    public String getKey(HotRecommend entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Entities of this table may be updated.
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    
}
