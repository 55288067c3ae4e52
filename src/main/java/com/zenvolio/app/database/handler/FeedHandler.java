/*
 * Keeps a local copy of feed lists in the LocalFeed table of the user's greenDAO session, one row
 * per post for each role and list type. Each row holds the whole post as JSON plus copies of its
 * feed id, club id and feed time, so queries can filter and sort without parsing the JSON. Reads
 * rebuild MyFeed objects from that JSON. Writes go through feedQuery, which narrows to one role
 * and type, except updateFeedSendingResult, which covers every type of the role. Each write
 * catches and prints its own exceptions, so the caller never learns that it failed.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalFeed;
import com.zenvolio.app.database.dao.LocalFeedDao;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * Caches the feed lists of each own role and list type, one row per post holding the post as JSON.
 * Lists come back newest post first. A post still being sent is kept under its local id until
 * the server's id replaces it.
 */
public class FeedHandler {

    public static List<MyFeed> getFeedListByRoleId(long roleId, int type) {
        return readFeeds(feedQuery(roleId, type));
    }

    /**
     * Only the posts that belong to the club belongId.
     */
    public static List<MyFeed> getFeedListByRoleIdAndBelongId(long roleId, int type, long belongId) {
        // Adds the club condition to the role and type conditions, so a post must match all three.
        return readFeeds(feedQuery(roleId, type).where(LocalFeedDao.Properties.BelongId.eq(belongId)));
    }

    private static QueryBuilder<LocalFeed> feedQuery(long roleId, int type) {
        return AppApplication.getUserDaoSession().getLocalFeedDao().queryBuilder()
                .where(LocalFeedDao.Properties.RoleId.eq(roleId), LocalFeedDao.Properties.Type.eq(type));
    }

    /**
     * Returns null when the query throws.
     */
    private static List<MyFeed> readFeeds(QueryBuilder<LocalFeed> qb) {
        // Null only when the query itself throws. If a row's JSON fails to parse, the posts read
        // before that row are returned.
        List<MyFeed> feeds = null;
        try {
            long start = System.currentTimeMillis();
            // Sorted by FEED_TIME descending so the newest post comes first; feed times 300, 200
            // and 100 come back in that order.
            List<LocalFeed> rows = qb.orderDesc(LocalFeedDao.Properties.FeedTime).list();
            feeds = new ArrayList<>();
            for (LocalFeed row : rows) {
                feeds.add(JsonUtils.gson.fromJson(row.getContent(), MyFeed.class));
            }
            EventStats.trackEvent("FeedHandler", "getFeedList() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feeds;
    }

    private static LocalFeed toLocalFeed(MyFeed feed, long roleId, int type) {
        // The feed id, club id and time are copied out of the post into their own columns so that
        // later queries can match and order on them.
        return new LocalFeed(null, roleId, type, feed.getFeedId(), feed.getFeedBelongId(), feed.getFeedTime(),
                JsonUtils.gson.toJson(feed));
    }

    /**
     * The role's cached list of this type becomes exactly the given posts.
     */
    public static void replaceFeedList(List<MyFeed> feeds, long roleId, int type) {
        try {
            long start = System.currentTimeMillis();
            // Deletes the old rows directly in SQL, leaving any LocalFeed objects already loaded
            // in the session untouched, and then inserts the new rows in one transaction. An empty
            // feeds list leaves this list empty.
            feedQuery(roleId, type).buildDelete().executeDeleteWithoutDetachingEntities();
            List<LocalFeed> rows = new ArrayList<>();
            for (MyFeed feed : feeds) {
                rows.add(toLocalFeed(feed, roleId, type));
            }
            AppApplication.getUserDaoSession().getLocalFeedDao().insertInTx(rows);
            EventStats.trackEvent("FeedHandler", "replaceFeedList() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存待发送动态
     */
    public static void saveSendingFeed(MyFeed feed, long roleId, int type) {
        try {
            // Adds one row and leaves the others alone, so the post takes its place in the list by
            // its own feed time.
            AppApplication.getUserDaoSession().getLocalFeedDao().insert(toLocalFeed(feed, roleId, type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the post again under its list type in place of the row of oldFeedId, its local id.
     */
    public static void updateFeedSendingStatus(long oldFeedId, MyFeed feed, long roleId, int type) {
        try {
            // Matches on role, type and the local id. With no match, the list is empty and the
            // update writes nothing.
            List<LocalFeed> rows = feedQuery(roleId, type).where(LocalFeedDao.Properties.FeedId.eq(oldFeedId)).list();
            for (LocalFeed row : rows) {
                row.setFeedId(feed.getFeedId());
                row.setBelongId(feed.getFeedBelongId());
                row.setFeedTime(feed.getFeedTime());
                row.setContent(JsonUtils.gson.toJson(feed));
            }
            AppApplication.getUserDaoSession().getLocalFeedDao().updateInTx(rows);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the role's post localFeedId in every list: sent under serverFeedId, or failed.
     */
    public static void updateFeedSendingResult(boolean success, long localFeedId, long serverFeedId, long roleId) {
        try {
            // Not narrowed by type, so the post is updated in each of the role's lists that holds
            // it.
            List<LocalFeed> rows = AppApplication.getUserDaoSession().getLocalFeedDao().queryBuilder()
                    .where(LocalFeedDao.Properties.RoleId.eq(roleId), LocalFeedDao.Properties.FeedId.eq(localFeedId))
                    .list();
            for (LocalFeed row : rows) {
                MyFeed feed = JsonUtils.gson.fromJson(row.getContent(), MyFeed.class);
                // On success the feed id changes from localFeedId to serverFeedId, for example
                // from 7 to 1234, in both the column and the JSON. On failure it stays 7, so a
                // later call can find the same rows again.
                if (success) {
                    feed.setLocalFeed(false);
                    feed.setFeedId(serverFeedId);
                    feed.setSendingFailure(false);
                } else {
                    feed.setSendingFailure(true);
                }
                row.setFeedId(feed.getFeedId());
                row.setContent(JsonUtils.gson.toJson(feed));
            }
            AppApplication.getUserDaoSession().getLocalFeedDao().updateInTx(rows);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteFeedByFeedId(long feedId, long roleId, int type) {
        try {
            // Removes the post from this one list type only, leaving its rows in the role's other
            // lists.
            feedQuery(roleId, type).where(LocalFeedDao.Properties.FeedId.eq(feedId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
