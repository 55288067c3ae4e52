package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalMessageObj;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_MESSAGE_OBJ".
 */
public class LocalMessageObjDao extends AbstractDao<LocalMessageObj, Long> {

    public static final String TABLENAME = "LOCAL_MESSAGE_OBJ";

    /**
     * Properties of entity LocalMessageObj.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * AutoID is the primary key (the true flag); Id at ordinal 3 is an ordinary NOT NULL
         * column, and getKey, readKey and updateKeyAfterInsert all use AUTO_ID, never ID.
         */
        public final static Property AutoID = new Property(0, Long.class, "autoID", true, "AUTO_ID");
        /**
         * Named Uid but bound to property "myRoleId" and column MY_ROLE_ID, so a query on
         * Properties.Uid filters MY_ROLE_ID, not the UID column at ordinal 12.
         */
        public final static Property Uid = new Property(1, long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property IsUnRead = new Property(2, boolean.class, "isUnRead", false, "IS_UN_READ");
        public final static Property Id = new Property(3, long.class, "id", false, "ID");
        /**
         * SenderId targets property "roleID" and column ROLE_ID.
         */
        public final static Property SenderId = new Property(4, long.class, "roleID", false, "ROLE_ID");
        public final static Property InterestID = new Property(5, long.class, "interestID", false, "INTEREST_ID");
        public final static Property InterestName = new Property(6, String.class, "interestName", false, "INTEREST_NAME");
        public final static Property Date = new Property(7, long.class, "date", false, "DATE");
        public final static Property Scope = new Property(8, int.class, "scope", false, "SCOPE");
        public final static Property Flag = new Property(9, int.class, "flag", false, "FLAG");
        public final static Property Cid = new Property(10, String.class, "cid", false, "CID");
        public final static Property TempID = new Property(11, long.class, "tempID", false, "TEMP_ID");
        /**
         * SenderUid targets property "uid" and column UID, a column distinct from MY_ROLE_ID at
         * ordinal 1.
         */
        public final static Property SenderUid = new Property(12, long.class, "uid", false, "UID");
        public final static Property Nick_name = new Property(13, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar = new Property(14, String.class, "avatar", false, "AVATAR");
        public final static Property Type = new Property(15, int.class, "type", false, "TYPE");
        /**
         * These three flags are Boolean wrappers, unlike the primitive isUnRead, so each may be
         * NULL in the table and null on the object.
         */
        public final static Property IsSendingSuccess = new Property(16, Boolean.class, "isSendingSuccess", false, "IS_SENDING_SUCCESS");
        public final static Property IsShowFailureIcon = new Property(17, Boolean.class, "isShowFailureIcon", false, "IS_SHOW_FAILURE_ICON");
        public final static Property IsShowSendTime = new Property(18, Boolean.class, "isShowSendTime", false, "IS_SHOW_SEND_TIME");
        public final static Property Time = new Property(19, long.class, "time", false, "TIME");
        /**
         * Content maps to property "text" and column TEXT, which the entity exposes through
         * getText and setText.
         */
        public final static Property Content = new Property(20, String.class, "text", false, "TEXT");
        public final static Property ImageUrl = new Property(21, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property VoiceUrl = new Property(22, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property VoiceLength = new Property(23, Integer.class, "voiceLength", false, "VOICE_LENGTH");
        public final static Property VideoUrl = new Property(24, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoLength = new Property(25, Integer.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property VideoImageUrl = new Property(26, String.class, "videoImageUrl", false, "VIDEO_IMAGE_URL");
        /**
         * Longitude and latitude are primitive doubles in REAL NOT NULL columns, so every row
         * carries a number in both, even with no location set on the entity.
         */
        public final static Property Longitude = new Property(27, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(28, double.class, "latitude", false, "LATITUDE");
        public final static Property Address = new Property(29, String.class, "address", false, "ADDRESS");
        public final static Property UserNickname = new Property(30, String.class, "userNickname", false, "USER_NICKNAME");
        public final static Property UserAvatar = new Property(31, String.class, "userAvatar", false, "USER_AVATAR");
        /**
         * Rid is a nullable Long in column RID, separate from the MY_ROLE_ID and ROLE_ID columns.
         */
        public final static Property Rid = new Property(32, Long.class, "rid", false, "RID");
        public final static Property UserLevel = new Property(33, Integer.class, "userLevel", false, "USER_LEVEL");
        public final static Property UserGender = new Property(34, Integer.class, "userGender", false, "USER_GENDER");
        public final static Property Feed = new Property(35, String.class, "feed", false, "FEED");
        public final static Property ArticleString = new Property(36, String.class, "articleString", false, "ARTICLE_STRING");
        public final static Property OperateCardString = new Property(37, String.class, "operateCardString", false, "OPERATE_CARD_STRING");
        public final static Property CardString = new Property(38, String.class, "cardString", false, "CARD_STRING");
        public final static Property Emoticon = new Property(39, String.class, "emoticon", false, "EMOTICON");
        public final static Property UnknownTypeBody = new Property(40, String.class, "unknownTypeBody", false, "UNKNOWN_TYPE_BODY");
        public final static Property Label = new Property(41, String.class, "label", false, "LABEL");
        /**
         * AddedTextColumn maps to property "userLabel" and column USER_LABEL, the last column at
         * ordinal 42.
         */
        public final static Property AddedTextColumn = new Property(42, String.class, "userLabel", false, "USER_LABEL");
    }

    public LocalMessageObjDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if LOCAL_MESSAGE_OBJ already exists; with true
        // the statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_MESSAGE_OBJ\" (" +
                "\"AUTO_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoID
                "\"MY_ROLE_ID\" INTEGER NOT NULL ," + // 1: myRoleId
                "\"IS_UN_READ\" INTEGER NOT NULL ," + // 2: isUnRead
                "\"ID\" INTEGER NOT NULL ," + // 3: id
                "\"ROLE_ID\" INTEGER NOT NULL ," + // 4: roleID
                "\"INTEREST_ID\" INTEGER NOT NULL ," + // 5: interestID
                "\"INTEREST_NAME\" TEXT," + // 6: interestName
                "\"DATE\" INTEGER NOT NULL ," + // 7: date
                "\"SCOPE\" INTEGER NOT NULL ," + // 8: scope
                "\"FLAG\" INTEGER NOT NULL ," + // 9: flag
                "\"CID\" TEXT," + // 10: cid
                "\"TEMP_ID\" INTEGER NOT NULL ," + // 11: tempID
                "\"UID\" INTEGER NOT NULL ," + // 12: uid
                "\"NICK_NAME\" TEXT," + // 13: nick_name
                "\"AVATAR\" TEXT," + // 14: avatar
                "\"TYPE\" INTEGER NOT NULL ," + // 15: type
                "\"IS_SENDING_SUCCESS\" INTEGER," + // 16: isSendingSuccess
                "\"IS_SHOW_FAILURE_ICON\" INTEGER," + // 17: isShowFailureIcon
                "\"IS_SHOW_SEND_TIME\" INTEGER," + // 18: isShowSendTime
                "\"TIME\" INTEGER NOT NULL ," + // 19: time
                "\"TEXT\" TEXT," + // 20: text
                "\"IMAGE_URL\" TEXT," + // 21: imageUrl
                "\"VOICE_URL\" TEXT," + // 22: voiceUrl
                "\"VOICE_LENGTH\" INTEGER," + // 23: voiceLength
                "\"VIDEO_URL\" TEXT," + // 24: videoUrl
                "\"VIDEO_LENGTH\" INTEGER," + // 25: videoLength
                "\"VIDEO_IMAGE_URL\" TEXT," + // 26: videoImageUrl
                "\"LONGITUDE\" REAL NOT NULL ," + // 27: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 28: latitude
                "\"ADDRESS\" TEXT," + // 29: address
                "\"USER_NICKNAME\" TEXT," + // 30: userNickname
                "\"USER_AVATAR\" TEXT," + // 31: userAvatar
                "\"RID\" INTEGER," + // 32: rid
                "\"USER_LEVEL\" INTEGER," + // 33: userLevel
                "\"USER_GENDER\" INTEGER," + // 34: userGender
                "\"FEED\" TEXT," + // 35: feed
                "\"ARTICLE_STRING\" TEXT," + // 36: articleString
                "\"OPERATE_CARD_STRING\" TEXT," + // 37: operateCardString
                "\"CARD_STRING\" TEXT," + // 38: cardString
                "\"EMOTICON\" TEXT," + // 39: emoticon
                "\"UNKNOWN_TYPE_BODY\" TEXT," + // 40: unknownTypeBody
                "\"LABEL\" TEXT," + // 41: label
                "\"USER_LABEL\" TEXT);"); // 42: userLabel
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalMessageObj entity) {
        // Most of the 43 parameters are bound only when their field is non-null, so clearing first
        // makes each skipped one NULL instead of a value left from an earlier entity on the same
        // statement.
        stmt.clearBindings();
 
        Long autoID = entity.getAutoID();
        if (autoID != null) {
            // A null autoID leaves index 1 unbound and SQLite generates the key; a set autoID is
            // written as given.
            stmt.bindLong(1, autoID);
        }
        stmt.bindLong(2, entity.getMyRoleId());
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.getIsUnRead() ? 1L: 0L);
        // id goes to the ordinary ID column at index 4, not to the primary key at index 1.
        stmt.bindLong(4, entity.getId());
        stmt.bindLong(5, entity.getRoleID());
        stmt.bindLong(6, entity.getInterestID());
 
        String interestName = entity.getInterestName();
        if (interestName != null) {
            stmt.bindString(7, interestName);
        }
        stmt.bindLong(8, entity.getDate());
        stmt.bindLong(9, entity.getScope());
        stmt.bindLong(10, entity.getFlag());
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(11, cid);
        }
        stmt.bindLong(12, entity.getTempID());
        // uid at index 13 is separate from myRoleId at index 2 and roleID at index 5; each goes to
        // its own column.
        stmt.bindLong(13, entity.getUid());
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(14, nick_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(15, avatar);
        }
        // type is an int, widened for bindLong at index 16 and read back with getInt at offset +
        // 15.
        stmt.bindLong(16, entity.getType());
 
        // For a null flag index 17 is skipped and the column stays NULL, which readEntity turns
        // back into null rather than false.
        Boolean isSendingSuccess = entity.getIsSendingSuccess();
        if (isSendingSuccess != null) {
            stmt.bindLong(17, isSendingSuccess ? 1L: 0L);
        }
 
        Boolean isShowFailureIcon = entity.getIsShowFailureIcon();
        if (isShowFailureIcon != null) {
            stmt.bindLong(18, isShowFailureIcon ? 1L: 0L);
        }
 
        Boolean isShowSendTime = entity.getIsShowSendTime();
        if (isShowSendTime != null) {
            stmt.bindLong(19, isShowSendTime ? 1L: 0L);
        }
        // TIME is NOT NULL, so time is bound every time; the TEXT column after it is index 21 for
        // ordinal 20.
        stmt.bindLong(20, entity.getTime());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(21, text);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(22, imageUrl);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(23, voiceUrl);
        }
 
        // The Integer is unboxed and widened to long for binding; a null length leaves
        // VOICE_LENGTH NULL rather than storing 0.
        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindLong(24, voiceLength);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(25, videoUrl);
        }
 
        Integer videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindLong(26, videoLength);
        }
 
        String videoImageUrl = entity.getVideoImageUrl();
        if (videoImageUrl != null) {
            stmt.bindString(27, videoImageUrl);
        }
        // Both coordinates are bound unconditionally with bindDouble, at indexes 28 and 29 for
        // ordinals 27 and 28.
        stmt.bindDouble(28, entity.getLongitude());
        stmt.bindDouble(29, entity.getLatitude());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(30, address);
        }
 
        String userNickname = entity.getUserNickname();
        if (userNickname != null) {
            stmt.bindString(31, userNickname);
        }
 
        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(32, userAvatar);
        }
 
        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(33, rid);
        }
 
        Integer userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindLong(34, userLevel);
        }
 
        Integer userGender = entity.getUserGender();
        if (userGender != null) {
            stmt.bindLong(35, userGender);
        }
 
        String feed = entity.getFeed();
        if (feed != null) {
            stmt.bindString(36, feed);
        }
 
        String articleString = entity.getArticleString();
        if (articleString != null) {
            stmt.bindString(37, articleString);
        }
 
        String operateCardString = entity.getOperateCardString();
        if (operateCardString != null) {
            stmt.bindString(38, operateCardString);
        }
 
        String cardString = entity.getCardString();
        if (cardString != null) {
            stmt.bindString(39, cardString);
        }
 
        String emoticon = entity.getEmoticon();
        if (emoticon != null) {
            stmt.bindString(40, emoticon);
        }
 
        String unknownTypeBody = entity.getUnknownTypeBody();
        if (unknownTypeBody != null) {
            stmt.bindString(41, unknownTypeBody);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(42, label);
        }
 
        String userLabel = entity.getUserLabel();
        if (userLabel != null) {
            // userLabel is the last parameter: index 43 for ordinal 42, matching the 43 columns of
            // createTable.
            stmt.bindString(43, userLabel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // AUTO_ID is the first column of this table's slice of the cursor, so the key is at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalMessageObj readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order 0 to 42, so the constructor's parameters have to
        // follow that same order for each value to reach its field.
        LocalMessageObj entity = new LocalMessageObj(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoID
            cursor.getLong(offset + 1), // myRoleId
            cursor.getShort(offset + 2) != 0, // isUnRead
            cursor.getLong(offset + 3), // id
            cursor.getLong(offset + 4), // roleID
            cursor.getLong(offset + 5), // interestID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // interestName
            cursor.getLong(offset + 7), // date
            cursor.getInt(offset + 8), // scope
            cursor.getInt(offset + 9), // flag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cid
            cursor.getLong(offset + 11), // tempID
            cursor.getLong(offset + 12), // uid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nick_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // avatar
            cursor.getInt(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isSendingSuccess
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isShowFailureIcon
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isShowSendTime
            cursor.getLong(offset + 19), // time
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // text
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // imageUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voiceUrl
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // voiceLength
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // videoUrl
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // videoLength
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // videoImageUrl
            cursor.getDouble(offset + 27), // longitude
            cursor.getDouble(offset + 28), // latitude
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // address
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // userNickname
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // userAvatar
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // rid
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // userLevel
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // userGender
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // feed
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // articleString
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // operateCardString
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // cardString
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // emoticon
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // unknownTypeBody
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // label
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // userLabel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalMessageObj entity, int offset) {
        // Refills an existing instance field by field with the same offsets and conversions as the
        // constructor overload, for example when greenDAO refreshes an object already in memory.
        entity.setAutoID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyRoleId(cursor.getLong(offset + 1));
        entity.setIsUnRead(cursor.getShort(offset + 2) != 0);
        entity.setId(cursor.getLong(offset + 3));
        entity.setRoleID(cursor.getLong(offset + 4));
        entity.setInterestID(cursor.getLong(offset + 5));
        entity.setInterestName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.getLong(offset + 7));
        entity.setScope(cursor.getInt(offset + 8));
        entity.setFlag(cursor.getInt(offset + 9));
        entity.setCid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTempID(cursor.getLong(offset + 11));
        entity.setUid(cursor.getLong(offset + 12));
        entity.setNick_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAvatar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        entity.setIsSendingSuccess(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsShowFailureIcon(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setIsShowSendTime(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setTime(cursor.getLong(offset + 19));
        entity.setText(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setImageUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoiceUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVoiceLength(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setVideoUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVideoLength(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setVideoImageUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLongitude(cursor.getDouble(offset + 27));
        entity.setLatitude(cursor.getDouble(offset + 28));
        entity.setAddress(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUserNickname(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserAvatar(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRid(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setUserLevel(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setUserGender(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setFeed(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setArticleString(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setOperateCardString(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCardString(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setEmoticon(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUnknownTypeBody(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setLabel(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setUserLabel(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalMessageObj entity, long rowId) {
        // AUTO_ID is INTEGER PRIMARY KEY, an alias of SQLite's rowid, so rowId is the new key;
        // storing it lets a later update or delete of this object target the right row.
        entity.setAutoID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalMessageObj entity) {
        if(entity != null) {
            // Returns AUTO_ID, not ID; a null entity gives null, as does one whose AUTO_ID is not
            // yet set.
            return entity.getAutoID();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True matches the setter-based readEntity and updateKeyAfterInsert, both of which change
        // an existing instance.
        return true;
    }

}
