/*
 * Builds the schema and the per-DAO configuration for the app's greenDAO database. The static
 * createAllTables issues one CREATE TABLE per entity DAO, and DaoOpenHelper.onCreate runs it on a
 * freshly created database. The constructor registers the same DAO classes against an open
 * SQLiteDatabase, so AbstractDaoMaster fills daoConfigMap. Each newSession call then hands the
 * shared db handle and that map to a new DaoSession. A DaoMaster must therefore exist before any
 * session, and a DAO only gets a config if its class is registered here.
 */
package com.zenvolio.app.database.dao;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE. With ifNotExists false, a table that already exists
        // makes execSQL throw, and the tables listed after it are then not created. This list is
        // kept apart from the registration list in the constructor, so a new entity needs a line
        // in both: one for its table on a fresh install, and one for its config in sessions.
        LocalArticleDao.createTable(db, ifNotExists);
        LocalClubDao.createTable(db, ifNotExists);
        LocalClubMemberDao.createTable(db, ifNotExists);
        LocalCollectDao.createTable(db, ifNotExists);
        LocalFeedDao.createTable(db, ifNotExists);
        LocalGroupChatInfoDao.createTable(db, ifNotExists);
        LocalMessageObjDao.createTable(db, ifNotExists);
        LocalRoleProfileDao.createTable(db, ifNotExists);
        LocalUserRoleDao.createTable(db, ifNotExists);
        MessageConversationDao.createTable(db, ifNotExists);
        ApplyFriendDao.createTable(db, ifNotExists);
        ServerUrlLocalPathRelationshipDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        FeedNotifyBeanDao.createTable(db, ifNotExists);
        GroupChatListItemDao.createTable(db, ifNotExists);
        PhoneContactDao.createTable(db, ifNotExists);
        LocalArticleBannerDao.createTable(db, ifNotExists);
        LocalAvatarDao.createTable(db, ifNotExists);
        CommentCacheDao.createTable(db, ifNotExists);
        ArticleCommentNotifyDao.createTable(db, ifNotExists);
        UploadVideoTaskDao.createTable(db, ifNotExists);
        DocumentInfoDao.createTable(db, ifNotExists);
        CloudFileInfoDao.createTable(db, ifNotExists);
        RoleNewsCountDao.createTable(db, ifNotExists);
        CycRecordInfoDao.createTable(db, ifNotExists);
        LocalActivityInfoDao.createTable(db, ifNotExists);
        CycHistoryInfoDao.createTable(db, ifNotExists);
        LiveUploadTaskDao.createTable(db, ifNotExists);
        LiveRoomDao.createTable(db, ifNotExists);
        TopicListDao.createTable(db, ifNotExists);
        HistoryAccountDao.createTable(db, ifNotExists);
        TopicNotifyDao.createTable(db, ifNotExists);
        ClubForbiddenDao.createTable(db, ifNotExists);
        BusinessMessageConversationDao.createTable(db, ifNotExists);
        BusinessMessageDao.createTable(db, ifNotExists);
        HomePageDao.createTable(db, ifNotExists);
        OutDoorHomePageDao.createTable(db, ifNotExists);
        HistoryHomePageDao.createTable(db, ifNotExists);
        HomePageGoodsListDao.createTable(db, ifNotExists);
        HomeSortPageDao.createTable(db, ifNotExists);
        NoteDraftDao.createTable(db, ifNotExists);
        HotRecommendDao.createTable(db, ifNotExists);
        RemarksDao.createTable(db, ifNotExists);
    }

    /**
     * The 4 passed up is the schema version this master reports. It equals the version
     * DaoOpenHelper gives SQLiteOpenHelper, so the two numbers have to change together when the
     * schema changes.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, 4);
        // registerDaoClass builds a DaoConfig for the DAO class, holding its table name,
        // properties and cached statements, and stores it in daoConfigMap keyed by that class.
        registerDaoClass(LocalArticleDao.class);
        registerDaoClass(LocalClubDao.class);
        registerDaoClass(LocalClubMemberDao.class);
        registerDaoClass(LocalCollectDao.class);
        registerDaoClass(LocalFeedDao.class);
        registerDaoClass(LocalGroupChatInfoDao.class);
        registerDaoClass(LocalMessageObjDao.class);
        registerDaoClass(LocalRoleProfileDao.class);
        registerDaoClass(LocalUserRoleDao.class);
        registerDaoClass(MessageConversationDao.class);
        registerDaoClass(ApplyFriendDao.class);
        registerDaoClass(ServerUrlLocalPathRelationshipDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(FeedNotifyBeanDao.class);
        registerDaoClass(GroupChatListItemDao.class);
        registerDaoClass(PhoneContactDao.class);
        registerDaoClass(LocalArticleBannerDao.class);
        registerDaoClass(LocalAvatarDao.class);
        registerDaoClass(CommentCacheDao.class);
        registerDaoClass(ArticleCommentNotifyDao.class);
        registerDaoClass(UploadVideoTaskDao.class);
        registerDaoClass(DocumentInfoDao.class);
        registerDaoClass(CloudFileInfoDao.class);
        registerDaoClass(RoleNewsCountDao.class);
        registerDaoClass(CycRecordInfoDao.class);
        registerDaoClass(LocalActivityInfoDao.class);
        registerDaoClass(CycHistoryInfoDao.class);
        registerDaoClass(LiveUploadTaskDao.class);
        registerDaoClass(LiveRoomDao.class);
        registerDaoClass(TopicListDao.class);
        registerDaoClass(HistoryAccountDao.class);
        registerDaoClass(TopicNotifyDao.class);
        registerDaoClass(ClubForbiddenDao.class);
        registerDaoClass(BusinessMessageConversationDao.class);
        registerDaoClass(BusinessMessageDao.class);
        registerDaoClass(HomePageDao.class);
        registerDaoClass(OutDoorHomePageDao.class);
        registerDaoClass(HistoryHomePageDao.class);
        registerDaoClass(HomePageGoodsListDao.class);
        registerDaoClass(HomeSortPageDao.class);
        registerDaoClass(NoteDraftDao.class);
        registerDaoClass(HotRecommendDao.class);
        registerDaoClass(RemarksDao.class);
    }
    
    /**
     * Uses IdentityScopeType.Session, so within one session, loading the same key twice returns
     * the same cached entity object instead of building a new one.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the identity scope. With IdentityScopeType.None, the entity cache is
     * skipped and each load builds fresh objects.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
