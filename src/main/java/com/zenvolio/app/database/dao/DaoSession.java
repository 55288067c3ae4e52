/*
 * Builds and owns one DAO for each of 43 tables on one SQLiteDatabase, and hands them out through
 * getters. The constructor runs three fixed phases: it takes each DAO class's DaoConfig from the
 * passed map, clones it and sets up an identity scope of the given type; it then creates each DAO
 * with its config and this session; finally it registers every DAO under its entity class with
 * greenDAO's AbstractDaoSession, so the session's class-based methods can reach it. All fields are
 * final and assigned only in the constructor, so a session's set of DAOs never changes after it is
 * built.
 */
package com.zenvolio.app.database.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.bean.CloudFileInfo;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.bean.CommentCache;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.CycHistoryInfo;
import com.zenvolio.app.database.bean.CycRecordInfo;
import com.zenvolio.app.database.bean.DocumentInfo;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.bean.HistoryAccount;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.bean.HomePage;
import com.zenvolio.app.database.bean.HomePageGoodsList;
import com.zenvolio.app.database.bean.HomeSortPage;
import com.zenvolio.app.database.bean.HotRecommend;
import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.database.bean.LiveUploadTask;
import com.zenvolio.app.database.bean.LocalActivityInfo;
import com.zenvolio.app.database.bean.LocalArticleBanner;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.bean.LocalAvatar;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.LocalClubMember;
import com.zenvolio.app.database.bean.LocalCollect;
import com.zenvolio.app.database.bean.LocalFeed;
import com.zenvolio.app.database.bean.LocalGroupChatInfo;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.bean.LocalUserRole;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.bean.OutDoorHomePage;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.database.bean.Remarks;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.bean.ServerUrlLocalPathRelationship;
import com.zenvolio.app.database.bean.TopicList;
import com.zenvolio.app.database.bean.TopicNotify;
import com.zenvolio.app.database.bean.UploadVideoTask;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds one DAO of each table for one database. Each DAO gets its own copy of the DaoConfig that
 * DaoMaster registered, with an identity scope of the given type.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per table, held by this session so each DAO and its identity scope stay tied to
     * it; the constructor reads the passed map only through get.
     */
    private final DaoConfig localArticleDaoConfig;
    private final DaoConfig localClubDaoConfig;
    private final DaoConfig localClubMemberDaoConfig;
    private final DaoConfig localCollectDaoConfig;
    private final DaoConfig localFeedDaoConfig;
    private final DaoConfig localGroupChatInfoDaoConfig;
    private final DaoConfig localMessageObjDaoConfig;
    private final DaoConfig localRoleProfileDaoConfig;
    private final DaoConfig localUserRoleDaoConfig;
    private final DaoConfig messageConversationDaoConfig;
    private final DaoConfig applyFriendDaoConfig;
    private final DaoConfig serverUrlLocalPathRelationshipDaoConfig;
    private final DaoConfig contactDaoConfig;
    private final DaoConfig feedNotifyBeanDaoConfig;
    private final DaoConfig groupChatListItemDaoConfig;
    private final DaoConfig phoneContactDaoConfig;
    private final DaoConfig localArticleBannerDaoConfig;
    private final DaoConfig localAvatarDaoConfig;
    private final DaoConfig commentCacheDaoConfig;
    private final DaoConfig articleCommentNotifyDaoConfig;
    private final DaoConfig uploadVideoTaskDaoConfig;
    private final DaoConfig documentInfoDaoConfig;
    private final DaoConfig cloudFileInfoDaoConfig;
    private final DaoConfig roleNewsCountDaoConfig;
    private final DaoConfig cycRecordInfoDaoConfig;
    private final DaoConfig localActivityInfoDaoConfig;
    private final DaoConfig cycHistoryInfoDaoConfig;
    private final DaoConfig liveUploadTaskDaoConfig;
    private final DaoConfig liveRoomDaoConfig;
    private final DaoConfig topicListDaoConfig;
    private final DaoConfig historyAccountDaoConfig;
    private final DaoConfig topicNotifyDaoConfig;
    private final DaoConfig clubForbiddenDaoConfig;
    private final DaoConfig businessMessageConversationDaoConfig;
    private final DaoConfig businessMessageDaoConfig;
    private final DaoConfig homePageDaoConfig;
    private final DaoConfig outDoorHomePageDaoConfig;
    private final DaoConfig historyHomePageDaoConfig;
    private final DaoConfig homePageGoodsListDaoConfig;
    private final DaoConfig homeSortPageDaoConfig;
    private final DaoConfig noteDraftDaoConfig;
    private final DaoConfig hotRecommendDaoConfig;
    private final DaoConfig remarksDaoConfig;

    /**
     * Every DAO here shares this session; the getters below return these same instances on every
     * call, so all callers of one session share each DAO's identity scope.
     */
    private final LocalArticleDao localArticleDao;
    private final LocalClubDao localClubDao;
    private final LocalClubMemberDao localClubMemberDao;
    private final LocalCollectDao localCollectDao;
    private final LocalFeedDao localFeedDao;
    private final LocalGroupChatInfoDao localGroupChatInfoDao;
    private final LocalMessageObjDao localMessageObjDao;
    private final LocalRoleProfileDao localRoleProfileDao;
    private final LocalUserRoleDao localUserRoleDao;
    private final MessageConversationDao messageConversationDao;
    private final ApplyFriendDao applyFriendDao;
    private final ServerUrlLocalPathRelationshipDao serverUrlLocalPathRelationshipDao;
    private final ContactDao contactDao;
    private final FeedNotifyBeanDao feedNotifyBeanDao;
    private final GroupChatListItemDao groupChatListItemDao;
    private final PhoneContactDao phoneContactDao;
    private final LocalArticleBannerDao localArticleBannerDao;
    private final LocalAvatarDao localAvatarDao;
    private final CommentCacheDao commentCacheDao;
    private final ArticleCommentNotifyDao articleCommentNotifyDao;
    private final UploadVideoTaskDao uploadVideoTaskDao;
    private final DocumentInfoDao documentInfoDao;
    private final CloudFileInfoDao cloudFileInfoDao;
    private final RoleNewsCountDao roleNewsCountDao;
    private final CycRecordInfoDao cycRecordInfoDao;
    private final LocalActivityInfoDao localActivityInfoDao;
    private final CycHistoryInfoDao cycHistoryInfoDao;
    private final LiveUploadTaskDao liveUploadTaskDao;
    private final LiveRoomDao liveRoomDao;
    private final TopicListDao topicListDao;
    private final HistoryAccountDao historyAccountDao;
    private final TopicNotifyDao topicNotifyDao;
    private final ClubForbiddenDao clubForbiddenDao;
    private final BusinessMessageConversationDao businessMessageConversationDao;
    private final BusinessMessageDao businessMessageDao;
    private final HomePageDao homePageDao;
    private final OutDoorHomePageDao outDoorHomePageDao;
    private final HistoryHomePageDao historyHomePageDao;
    private final HomePageGoodsListDao homePageGoodsListDao;
    private final HomeSortPageDao homeSortPageDao;
    private final NoteDraftDao noteDraftDao;
    private final HotRecommendDao hotRecommendDao;
    private final RemarksDao remarksDao;

    /**
     * daoConfigMap must hold an entry for each of the 43 DAO classes: a missing key makes get
     * return null and the following clone throw a NullPointerException, so construction fails
     * instead of returning a session that lacks a DAO. type chooses the entity caching: with
     * IdentityScopeType.Session, loading the same key twice through one DAO yields the same
     * object, while IdentityScopeType.None builds a new object each time.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The inherited session-level methods of AbstractDaoSession operate on this db.
        super(db);

        // initIdentityScope is called on the clone, not on the map's entry, so two sessions built
        // from the same map, one with Session scope and one with None, keep their own caching
        // settings.
        localArticleDaoConfig = daoConfigMap.get(LocalArticleDao.class).clone();
        // Sets up this config's entity cache according to type; the DAO built from this config
        // below uses that cache when it loads and inserts entities.
        localArticleDaoConfig.initIdentityScope(type);

        localClubDaoConfig = daoConfigMap.get(LocalClubDao.class).clone();
        localClubDaoConfig.initIdentityScope(type);

        localClubMemberDaoConfig = daoConfigMap.get(LocalClubMemberDao.class).clone();
        localClubMemberDaoConfig.initIdentityScope(type);

        localCollectDaoConfig = daoConfigMap.get(LocalCollectDao.class).clone();
        localCollectDaoConfig.initIdentityScope(type);

        localFeedDaoConfig = daoConfigMap.get(LocalFeedDao.class).clone();
        localFeedDaoConfig.initIdentityScope(type);

        localGroupChatInfoDaoConfig = daoConfigMap.get(LocalGroupChatInfoDao.class).clone();
        localGroupChatInfoDaoConfig.initIdentityScope(type);

        localMessageObjDaoConfig = daoConfigMap.get(LocalMessageObjDao.class).clone();
        localMessageObjDaoConfig.initIdentityScope(type);

        localRoleProfileDaoConfig = daoConfigMap.get(LocalRoleProfileDao.class).clone();
        localRoleProfileDaoConfig.initIdentityScope(type);

        localUserRoleDaoConfig = daoConfigMap.get(LocalUserRoleDao.class).clone();
        localUserRoleDaoConfig.initIdentityScope(type);

        messageConversationDaoConfig = daoConfigMap.get(MessageConversationDao.class).clone();
        messageConversationDaoConfig.initIdentityScope(type);

        applyFriendDaoConfig = daoConfigMap.get(ApplyFriendDao.class).clone();
        applyFriendDaoConfig.initIdentityScope(type);

        serverUrlLocalPathRelationshipDaoConfig = daoConfigMap.get(ServerUrlLocalPathRelationshipDao.class).clone();
        serverUrlLocalPathRelationshipDaoConfig.initIdentityScope(type);

        // Contact's key is the AUTO_ID column, so with a caching scope contacts are cached by
        // autoID, not by their id field.
        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);

        feedNotifyBeanDaoConfig = daoConfigMap.get(FeedNotifyBeanDao.class).clone();
        feedNotifyBeanDaoConfig.initIdentityScope(type);

        groupChatListItemDaoConfig = daoConfigMap.get(GroupChatListItemDao.class).clone();
        groupChatListItemDaoConfig.initIdentityScope(type);

        phoneContactDaoConfig = daoConfigMap.get(PhoneContactDao.class).clone();
        phoneContactDaoConfig.initIdentityScope(type);

        localArticleBannerDaoConfig = daoConfigMap.get(LocalArticleBannerDao.class).clone();
        localArticleBannerDaoConfig.initIdentityScope(type);

        localAvatarDaoConfig = daoConfigMap.get(LocalAvatarDao.class).clone();
        localAvatarDaoConfig.initIdentityScope(type);

        // CommentCache rows are keyed by _id, so its cache holds one entity per _id, even when
        // several rows share the same role, target and type.
        commentCacheDaoConfig = daoConfigMap.get(CommentCacheDao.class).clone();
        commentCacheDaoConfig.initIdentityScope(type);

        articleCommentNotifyDaoConfig = daoConfigMap.get(ArticleCommentNotifyDao.class).clone();
        articleCommentNotifyDaoConfig.initIdentityScope(type);

        uploadVideoTaskDaoConfig = daoConfigMap.get(UploadVideoTaskDao.class).clone();
        uploadVideoTaskDaoConfig.initIdentityScope(type);

        documentInfoDaoConfig = daoConfigMap.get(DocumentInfoDao.class).clone();
        documentInfoDaoConfig.initIdentityScope(type);

        // CloudFileInfo, CycRecordInfo and CycHistoryInfo each hold only a key column, yet they
        // are set up the same way as every other table, so their entities follow the same caching
        // rules.
        cloudFileInfoDaoConfig = daoConfigMap.get(CloudFileInfoDao.class).clone();
        cloudFileInfoDaoConfig.initIdentityScope(type);

        roleNewsCountDaoConfig = daoConfigMap.get(RoleNewsCountDao.class).clone();
        roleNewsCountDaoConfig.initIdentityScope(type);

        cycRecordInfoDaoConfig = daoConfigMap.get(CycRecordInfoDao.class).clone();
        cycRecordInfoDaoConfig.initIdentityScope(type);

        localActivityInfoDaoConfig = daoConfigMap.get(LocalActivityInfoDao.class).clone();
        localActivityInfoDaoConfig.initIdentityScope(type);

        cycHistoryInfoDaoConfig = daoConfigMap.get(CycHistoryInfoDao.class).clone();
        cycHistoryInfoDaoConfig.initIdentityScope(type);

        liveUploadTaskDaoConfig = daoConfigMap.get(LiveUploadTaskDao.class).clone();
        liveUploadTaskDaoConfig.initIdentityScope(type);

        liveRoomDaoConfig = daoConfigMap.get(LiveRoomDao.class).clone();
        liveRoomDaoConfig.initIdentityScope(type);

        topicListDaoConfig = daoConfigMap.get(TopicListDao.class).clone();
        topicListDaoConfig.initIdentityScope(type);

        historyAccountDaoConfig = daoConfigMap.get(HistoryAccountDao.class).clone();
        historyAccountDaoConfig.initIdentityScope(type);

        topicNotifyDaoConfig = daoConfigMap.get(TopicNotifyDao.class).clone();
        topicNotifyDaoConfig.initIdentityScope(type);

        // ClubForbidden entities are cached by _id; with Session scope, refreshing a cached entity
        // updates the object that other callers already hold.
        clubForbiddenDaoConfig = daoConfigMap.get(ClubForbiddenDao.class).clone();
        clubForbiddenDaoConfig.initIdentityScope(type);

        businessMessageConversationDaoConfig = daoConfigMap.get(BusinessMessageConversationDao.class).clone();
        businessMessageConversationDaoConfig.initIdentityScope(type);

        businessMessageDaoConfig = daoConfigMap.get(BusinessMessageDao.class).clone();
        businessMessageDaoConfig.initIdentityScope(type);

        homePageDaoConfig = daoConfigMap.get(HomePageDao.class).clone();
        homePageDaoConfig.initIdentityScope(type);

        outDoorHomePageDaoConfig = daoConfigMap.get(OutDoorHomePageDao.class).clone();
        outDoorHomePageDaoConfig.initIdentityScope(type);

        historyHomePageDaoConfig = daoConfigMap.get(HistoryHomePageDao.class).clone();
        historyHomePageDaoConfig.initIdentityScope(type);

        homePageGoodsListDaoConfig = daoConfigMap.get(HomePageGoodsListDao.class).clone();
        homePageGoodsListDaoConfig.initIdentityScope(type);

        homeSortPageDaoConfig = daoConfigMap.get(HomeSortPageDao.class).clone();
        homeSortPageDaoConfig.initIdentityScope(type);

        noteDraftDaoConfig = daoConfigMap.get(NoteDraftDao.class).clone();
        noteDraftDaoConfig.initIdentityScope(type);

        hotRecommendDaoConfig = daoConfigMap.get(HotRecommendDao.class).clone();
        hotRecommendDaoConfig.initIdentityScope(type);

        // This is the last config; Java's definite-assignment rule for final fields rejects
        // reading a config before it is assigned, so the DAO constructions that read these configs
        // must stay after this block.
        remarksDaoConfig = daoConfigMap.get(RemarksDao.class).clone();
        remarksDaoConfig.initIdentityScope(type);

        // Each DAO receives this session while the session is still being built; a getter called
        // at this point returns null for any DAO assigned later in this sequence.
        localArticleDao = new LocalArticleDao(localArticleDaoConfig, this);
        localClubDao = new LocalClubDao(localClubDaoConfig, this);
        localClubMemberDao = new LocalClubMemberDao(localClubMemberDaoConfig, this);
        localCollectDao = new LocalCollectDao(localCollectDaoConfig, this);
        localFeedDao = new LocalFeedDao(localFeedDaoConfig, this);
        localGroupChatInfoDao = new LocalGroupChatInfoDao(localGroupChatInfoDaoConfig, this);
        localMessageObjDao = new LocalMessageObjDao(localMessageObjDaoConfig, this);
        localRoleProfileDao = new LocalRoleProfileDao(localRoleProfileDaoConfig, this);
        localUserRoleDao = new LocalUserRoleDao(localUserRoleDaoConfig, this);
        messageConversationDao = new MessageConversationDao(messageConversationDaoConfig, this);
        applyFriendDao = new ApplyFriendDao(applyFriendDaoConfig, this);
        serverUrlLocalPathRelationshipDao = new ServerUrlLocalPathRelationshipDao(serverUrlLocalPathRelationshipDaoConfig, this);
        // ContactDao is built from the contactDaoConfig clone, so its cache and its key handling
        // both work on AUTO_ID.
        contactDao = new ContactDao(contactDaoConfig, this);
        feedNotifyBeanDao = new FeedNotifyBeanDao(feedNotifyBeanDaoConfig, this);
        groupChatListItemDao = new GroupChatListItemDao(groupChatListItemDaoConfig, this);
        phoneContactDao = new PhoneContactDao(phoneContactDaoConfig, this);
        localArticleBannerDao = new LocalArticleBannerDao(localArticleBannerDaoConfig, this);
        localAvatarDao = new LocalAvatarDao(localAvatarDaoConfig, this);
        // CommentCacheDao, CloudFileInfoDao, ClubForbiddenDao and the two key-only DAOs are built
        // the same way as the rest, differing only in which config they receive.
        commentCacheDao = new CommentCacheDao(commentCacheDaoConfig, this);
        articleCommentNotifyDao = new ArticleCommentNotifyDao(articleCommentNotifyDaoConfig, this);
        uploadVideoTaskDao = new UploadVideoTaskDao(uploadVideoTaskDaoConfig, this);
        documentInfoDao = new DocumentInfoDao(documentInfoDaoConfig, this);
        cloudFileInfoDao = new CloudFileInfoDao(cloudFileInfoDaoConfig, this);
        roleNewsCountDao = new RoleNewsCountDao(roleNewsCountDaoConfig, this);
        cycRecordInfoDao = new CycRecordInfoDao(cycRecordInfoDaoConfig, this);
        localActivityInfoDao = new LocalActivityInfoDao(localActivityInfoDaoConfig, this);
        cycHistoryInfoDao = new CycHistoryInfoDao(cycHistoryInfoDaoConfig, this);
        liveUploadTaskDao = new LiveUploadTaskDao(liveUploadTaskDaoConfig, this);
        liveRoomDao = new LiveRoomDao(liveRoomDaoConfig, this);
        topicListDao = new TopicListDao(topicListDaoConfig, this);
        historyAccountDao = new HistoryAccountDao(historyAccountDaoConfig, this);
        topicNotifyDao = new TopicNotifyDao(topicNotifyDaoConfig, this);
        clubForbiddenDao = new ClubForbiddenDao(clubForbiddenDaoConfig, this);
        businessMessageConversationDao = new BusinessMessageConversationDao(businessMessageConversationDaoConfig, this);
        businessMessageDao = new BusinessMessageDao(businessMessageDaoConfig, this);
        homePageDao = new HomePageDao(homePageDaoConfig, this);
        outDoorHomePageDao = new OutDoorHomePageDao(outDoorHomePageDaoConfig, this);
        historyHomePageDao = new HistoryHomePageDao(historyHomePageDaoConfig, this);
        homePageGoodsListDao = new HomePageGoodsListDao(homePageGoodsListDaoConfig, this);
        homeSortPageDao = new HomeSortPageDao(homeSortPageDaoConfig, this);
        noteDraftDao = new NoteDraftDao(noteDraftDaoConfig, this);
        hotRecommendDao = new HotRecommendDao(hotRecommendDaoConfig, this);
        remarksDao = new RemarksDao(remarksDaoConfig, this);

        // Registering binds each entity class to its DAO, so inherited methods that take an entity
        // or a Class, such as insert(entity) or load(Class, key), reach the right table; an
        // unregistered entity class would find no DAO for those calls.
        registerDao(LocalArticle.class, localArticleDao);
        registerDao(LocalClub.class, localClubDao);
        registerDao(LocalClubMember.class, localClubMemberDao);
        registerDao(LocalCollect.class, localCollectDao);
        registerDao(LocalFeed.class, localFeedDao);
        registerDao(LocalGroupChatInfo.class, localGroupChatInfoDao);
        registerDao(LocalMessageObj.class, localMessageObjDao);
        registerDao(LocalRoleProfile.class, localRoleProfileDao);
        registerDao(LocalUserRole.class, localUserRoleDao);
        registerDao(MessageConversation.class, messageConversationDao);
        registerDao(ApplyFriend.class, applyFriendDao);
        registerDao(ServerUrlLocalPathRelationship.class, serverUrlLocalPathRelationshipDao);
        // Contact entities passed to session-level insert, update or delete go through ContactDao,
        // so the session's key for a Contact is autoID.
        registerDao(Contact.class, contactDao);
        registerDao(FeedNotifyBean.class, feedNotifyBeanDao);
        registerDao(GroupChatListItem.class, groupChatListItemDao);
        registerDao(PhoneContact.class, phoneContactDao);
        registerDao(LocalArticleBanner.class, localArticleBannerDao);
        registerDao(LocalAvatar.class, localAvatarDao);
        registerDao(CommentCache.class, commentCacheDao);
        registerDao(ArticleCommentNotify.class, articleCommentNotifyDao);
        registerDao(UploadVideoTask.class, uploadVideoTaskDao);
        registerDao(DocumentInfo.class, documentInfoDao);
        registerDao(CloudFileInfo.class, cloudFileInfoDao);
        registerDao(RoleNewsCount.class, roleNewsCountDao);
        registerDao(CycRecordInfo.class, cycRecordInfoDao);
        registerDao(LocalActivityInfo.class, localActivityInfoDao);
        registerDao(CycHistoryInfo.class, cycHistoryInfoDao);
        registerDao(LiveUploadTask.class, liveUploadTaskDao);
        registerDao(LiveRoom.class, liveRoomDao);
        registerDao(TopicList.class, topicListDao);
        registerDao(HistoryAccount.class, historyAccountDao);
        registerDao(TopicNotify.class, topicNotifyDao);
        // A ClubForbidden passed to the session is written through ClubForbiddenDao, so its two
        // flags are stored as 1 or 0 like any write through that DAO.
        registerDao(ClubForbidden.class, clubForbiddenDao);
        registerDao(BusinessMessageConversation.class, businessMessageConversationDao);
        registerDao(BusinessMessage.class, businessMessageDao);
        registerDao(HomePage.class, homePageDao);
        registerDao(OutDoorHomePage.class, outDoorHomePageDao);
        registerDao(HistoryHomePage.class, historyHomePageDao);
        registerDao(HomePageGoodsList.class, homePageGoodsListDao);
        registerDao(HomeSortPage.class, homeSortPageDao);
        registerDao(NoteDraft.class, noteDraftDao);
        registerDao(HotRecommend.class, hotRecommendDao);
        // Registration comes last because it needs the finished DAO instances created above; all
        // 43 entity classes are registered, each with the DAO of the same table.
        registerDao(Remarks.class, remarksDao);
    }

    /**
     * Like every getter in this class, returns the final instance set in the constructor: never
     * null once construction has finished, and never a new object, so repeated calls share one DAO
     * and its identity scope.
     */
    public LocalArticleDao getLocalArticleDao() {
        return localArticleDao;
    }

    public LocalClubDao getLocalClubDao() {
        return localClubDao;
    }

    public LocalClubMemberDao getLocalClubMemberDao() {
        return localClubMemberDao;
    }

    public LocalCollectDao getLocalCollectDao() {
        return localCollectDao;
    }

    public LocalFeedDao getLocalFeedDao() {
        return localFeedDao;
    }

    public LocalGroupChatInfoDao getLocalGroupChatInfoDao() {
        return localGroupChatInfoDao;
    }

    public LocalMessageObjDao getLocalMessageObjDao() {
        return localMessageObjDao;
    }

    public LocalRoleProfileDao getLocalRoleProfileDao() {
        return localRoleProfileDao;
    }

    public LocalUserRoleDao getLocalUserRoleDao() {
        return localUserRoleDao;
    }

    public MessageConversationDao getMessageConversationDao() {
        return messageConversationDao;
    }

    public ApplyFriendDao getApplyFriendDao() {
        return applyFriendDao;
    }

    public ServerUrlLocalPathRelationshipDao getServerUrlLocalPathRelationshipDao() {
        return serverUrlLocalPathRelationshipDao;
    }

    /**
     * The returned DAO loads and deletes by autoID; to find contacts by their id field, build a
     * query on ContactDao.Properties.Id, which may match several rows.
     */
    public ContactDao getContactDao() {
        return contactDao;
    }

    public FeedNotifyBeanDao getFeedNotifyBeanDao() {
        return feedNotifyBeanDao;
    }

    public GroupChatListItemDao getGroupChatListItemDao() {
        return groupChatListItemDao;
    }

    public PhoneContactDao getPhoneContactDao() {
        return phoneContactDao;
    }

    public LocalArticleBannerDao getLocalArticleBannerDao() {
        return localArticleBannerDao;
    }

    public LocalAvatarDao getLocalAvatarDao() {
        return localAvatarDao;
    }

    /**
     * The returned DAO stores an optional content string per role, target and type; rows with NULL
     * content come back with a null content.
     */
    public CommentCacheDao getCommentCacheDao() {
        return commentCacheDao;
    }

    public ArticleCommentNotifyDao getArticleCommentNotifyDao() {
        return articleCommentNotifyDao;
    }

    public UploadVideoTaskDao getUploadVideoTaskDao() {
        return uploadVideoTaskDao;
    }

    public DocumentInfoDao getDocumentInfoDao() {
        return documentInfoDao;
    }

    /**
     * The returned DAO works on a table holding only _id, so an entity written through it keeps no
     * other data.
     */
    public CloudFileInfoDao getCloudFileInfoDao() {
        return cloudFileInfoDao;
    }

    public RoleNewsCountDao getRoleNewsCountDao() {
        return roleNewsCountDao;
    }

    /**
     * Like getCloudFileInfoDao, returns a DAO whose table holds only an auto-incremented key.
     */
    public CycRecordInfoDao getCycRecordInfoDao() {
        return cycRecordInfoDao;
    }

    public LocalActivityInfoDao getLocalActivityInfoDao() {
        return localActivityInfoDao;
    }

    /**
     * Returns the DAO for the second key-only table; inserts through it add rows that contain
     * nothing but a new _id.
     */
    public CycHistoryInfoDao getCycHistoryInfoDao() {
        return cycHistoryInfoDao;
    }

    public LiveUploadTaskDao getLiveUploadTaskDao() {
        return liveUploadTaskDao;
    }

    public LiveRoomDao getLiveRoomDao() {
        return liveRoomDao;
    }

    public TopicListDao getTopicListDao() {
        return topicListDao;
    }

    public HistoryAccountDao getHistoryAccountDao() {
        return historyAccountDao;
    }

    public TopicNotifyDao getTopicNotifyDao() {
        return topicNotifyDao;
    }

    /**
     * The returned DAO reads any nonzero flag column as true, so only 0 means false for
     * isSingleForbidden and isAllForbidden.
     */
    public ClubForbiddenDao getClubForbiddenDao() {
        return clubForbiddenDao;
    }

    public BusinessMessageConversationDao getBusinessMessageConversationDao() {
        return businessMessageConversationDao;
    }

    public BusinessMessageDao getBusinessMessageDao() {
        return businessMessageDao;
    }

    public HomePageDao getHomePageDao() {
        return homePageDao;
    }

    public OutDoorHomePageDao getOutDoorHomePageDao() {
        return outDoorHomePageDao;
    }

    public HistoryHomePageDao getHistoryHomePageDao() {
        return historyHomePageDao;
    }

    public HomePageGoodsListDao getHomePageGoodsListDao() {
        return homePageGoodsListDao;
    }

    public HomeSortPageDao getHomeSortPageDao() {
        return homeSortPageDao;
    }

    public NoteDraftDao getNoteDraftDao() {
        return noteDraftDao;
    }

    public HotRecommendDao getHotRecommendDao() {
        return hotRecommendDao;
    }

    /**
     * Last of the 43 getters; a table added to the session needs a config field, a DAO field,
     * steps in each of the three constructor phases and a getter like this one.
     */
    public RemarksDao getRemarksDao() {
        return remarksDao;
    }

}
