package com.zenvolio.app.database.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Every DAO is listed twice, once in createAllTables and once in the constructor. A new DAO needs
 * adding in both places.
 */
public class DaoMaster extends b.a.a.b_2 {
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Builds every table at the current schema. With ifNotExists false, each CREATE TABLE
        // throws on a table that already exists, so that form suits only an empty database. With
        // true, IF NOT EXISTS skips tables that are present.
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
     * 4 is the schema version. It must equal the version DaoOpenHelper passes to SQLiteOpenHelper
     * and the highest step checked in DatabaseUpgradeHelper.onUpgrade.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, 4);
        // The DAO classes listed here are the same ones createAllTables builds, in the same order.
        a(LocalArticleDao.class);
        a(LocalClubDao.class);
        a(LocalClubMemberDao.class);
        a(LocalCollectDao.class);
        a(LocalFeedDao.class);
        a(LocalGroupChatInfoDao.class);
        a(LocalMessageObjDao.class);
        a(LocalRoleProfileDao.class);
        a(LocalUserRoleDao.class);
        a(MessageConversationDao.class);
        a(ApplyFriendDao.class);
        a(ServerUrlLocalPathRelationshipDao.class);
        a(ContactDao.class);
        a(FeedNotifyBeanDao.class);
        a(GroupChatListItemDao.class);
        a(PhoneContactDao.class);
        a(LocalArticleBannerDao.class);
        a(LocalAvatarDao.class);
        a(CommentCacheDao.class);
        a(ArticleCommentNotifyDao.class);
        a(UploadVideoTaskDao.class);
        a(DocumentInfoDao.class);
        a(CloudFileInfoDao.class);
        a(RoleNewsCountDao.class);
        a(CycRecordInfoDao.class);
        a(LocalActivityInfoDao.class);
        a(CycHistoryInfoDao.class);
        a(LiveUploadTaskDao.class);
        a(LiveRoomDao.class);
        a(TopicListDao.class);
        a(HistoryAccountDao.class);
        a(TopicNotifyDao.class);
        a(ClubForbiddenDao.class);
        a(BusinessMessageConversationDao.class);
        a(BusinessMessageDao.class);
        a(HomePageDao.class);
        a(OutDoorHomePageDao.class);
        a(HistoryHomePageDao.class);
        a(HomePageGoodsListDao.class);
        a(HomeSortPageDao.class);
        a(NoteDraftDao.class);
        a(HotRecommendDao.class);
        a(RemarksDao.class);
    }
    
    /**
     * Each call builds a new DaoSession, and nothing is kept here between calls.
     */
    public DaoSession newSession() {
        return new DaoSession(a, b.a.a.a.d_2.Session, c);
    }
    
}
