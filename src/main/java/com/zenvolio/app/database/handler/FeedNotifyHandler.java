/*
 * Stores, counts and deletes feed notification rows for a role id (rid) in the user database, and
 * passes change events on to registered observers. A single instance, created lazily, holds the
 * observer list; the query methods share nothing but the DAO session. Each database method catches
 * and prints any exception, then reports its elapsed milliseconds through EventStats. On failure,
 * list and single-row queries return null, counts return 0 and saveFeedNotify returns false. In
 * the UnRead column, 0 is the unread value and 1 the read value: the unread queries filter on 0
 * and markFeedNotifysRead writes 1.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.dao.FeedNotifyBeanDao;
import com.zenvolio.app.util.EventStats;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton holding the observers told about feed notifications; every query goes
 * through the session from AppApplication.getUserDaoSession().
 */
public class FeedNotifyHandler {
    /**
     * Set by the first getInstance call and never replaced afterwards.
     */
    private static FeedNotifyHandler instance;
    /**
     * Stays null until the first addListener call, which is why notifyListeners and removeListener
     * check for null before using it.
     */
    private List<FeedNotifyObserver> listeners;

    private FeedNotifyHandler() {

    }

    /**
     * Synchronized, so two threads making the first call at the same time still end up sharing one
     * instance.
     */
    public static synchronized FeedNotifyHandler getInstance() {
        if (instance == null) {
            instance = new FeedNotifyHandler();
        }
        return instance;
    }

    /**
     * 根据roleId查询冒泡消息列表
     */
    public List<FeedNotifyBean> getFeedNotifys(long rid, int length) {
        // Returns the newest rows first, by descending Id, capped at length rows. For example,
        // length 20 gives the 20 highest ids for rid. The result stays null if the query throws.
        List<FeedNotifyBean> result = null;
        try {
            long start = System.currentTimeMillis();

            result = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Rid.eq(rid)
            ).orderDesc(FeedNotifyBeanDao.Properties.Id).limit(length).list();

            EventStats.trackEvent("FeedNotifyHandler", "getFeedNotifys(2) cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据roleId查询冒泡消息列表
     */
    public List<FeedNotifyBean> getFeedNotifysFiltered(long rid, long filteredId, int length) {
        // Id.lt(filteredId) keeps only rows older than filteredId, which lets a caller page
        // backwards. For example, if the previous page ended at id 31, passing 31 with length 20
        // returns up to 20 rows with ids below 31, newest first.
        List<FeedNotifyBean> result = null;
        try {
            long start = System.currentTimeMillis();

            // Same query as getFeedNotifys with filteredId passed as an extra condition on Id.
            result = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Rid.eq(rid), FeedNotifyBeanDao.Properties.Id.lt(filteredId)
            ).orderDesc(FeedNotifyBeanDao.Properties.Id).limit(length).list();

            // The label getFeedNotifys(1) tells this filtered query apart from the unfiltered one,
            // which is labelled getFeedNotifys(2).
            EventStats.trackEvent("FeedNotifyHandler", "getFeedNotifys(1) cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 根据id删除FeedNotify
     *
     * @param id 数据库id
     */
    public void deleteFeedNotify(long id) {
        try {
            long start = System.currentTimeMillis();

            // Runs a bulk SQL delete by primary key. Entities already loaded in the session are
            // not detached, so in-memory copies of the deleted row can remain.
            AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Id.eq(id)
            ).buildDelete().executeDeleteWithoutDetachingEntities();

            EventStats.trackEvent("FeedNotifyHandler", "deleteFeedNotify() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加监听
     */
    public void addListener(FeedNotifyObserver observer) {
        // Ignores an observer that is already in the list (compared with equals), so it is called
        // only once per notifyListeners call.
        if (listeners != null) {
            if (!listeners.contains(observer)) {
                listeners.add(observer);
            }
        } else {
            listeners = new ArrayList<>();
            listeners.add(observer);
        }
    }

    /**
     * Calls observers in the order they were registered, iterating the live list. Callbacks must
     * not add or remove listeners while it runs. Nothing in this class calls this method, so
     * saving a notification does not notify anyone by itself.
     */
    public void notifyListeners(FeedNotifyBean newFeedNotify, long roleId) {
        if (listeners != null) {
            for (FeedNotifyObserver listener : listeners) {
                listener.onFeedNotifyChanged(newFeedNotify, roleId);
            }
        }
    }

    public boolean saveFeedNotify(FeedNotifyBean bean) {
        boolean flag = false;
        try {
            long start = System.currentTimeMillis();

            // Type 4 rows are deduplicated on the triple (senderId, type 4, feedId). For example,
            // a second type-4 bean from sender 7 on feed 99 is not inserted and the method returns
            // false. Beans of any other type are always inserted.
            if (bean.getType() == 4) {
                // limit(1) stops unique() from failing when more than one stored row matches.
                FeedNotifyBean feedNotifyBean = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                        FeedNotifyBeanDao.Properties.SenderId.eq(bean.getSenderId()), FeedNotifyBeanDao.Properties.Type.eq(4)
                        , FeedNotifyBeanDao.Properties.FeedId.eq(bean.getFeedId())
                ).limit(1).unique();
                if (feedNotifyBean != null) {
                    // This early return also skips the timing event.
                    return false;
                }
                EventStats.trackEvent("FeedNotifyHandler", "rid="+bean.getRid()+" type="+bean.getType()+" feedId="+bean.getFeedId());
            }
            AppApplication.getUserDaoSession().getFeedNotifyBeanDao().insert(bean);

            EventStats.trackEvent("FeedNotifyHandler", "saveFeedNotify() cost time " + (System.currentTimeMillis() - start));
            // Set only after insert returns, so true means a row was written.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public List<FeedNotifyBean> getUnReadFeedNotifys(long rid, int length) {
        List<FeedNotifyBean> result = null;
        try {
            long start = System.currentTimeMillis();

            // Same ordering and limit as getFeedNotifys, but restricted to unread rows.
            result = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Rid.eq(rid), FeedNotifyBeanDao.Properties.UnRead.eq(0)
            ).orderDesc(FeedNotifyBeanDao.Properties.Id).limit(length).list();

            EventStats.trackEvent("FeedNotifyHandler", "getUnReadFeedNotifys() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void deleteAllFeedNotifys(long rid) {
        try {
            long start = System.currentTimeMillis();
            // Removes every row for rid, read or unread, with the same bulk delete as
            // deleteFeedNotify.
            AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Rid.eq(rid)
            ).buildDelete().executeDeleteWithoutDetachingEntities();
            EventStats.trackEvent("FeedNotifyHandler", "deleteFeedNotifyAll() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeListener(FeedNotifyObserver listener) {
        if (listeners != null) {
            // Does nothing when the observer was never added or the list was never created.
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public long getUnReadCount(long rid) {
        long unReadCount = 0;
        try {
            long start = System.currentTimeMillis();
            // A count query, so no rows are loaded. The result is 0 both when nothing is unread
            // and when the query throws.
            unReadCount = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Rid.eq(rid), FeedNotifyBeanDao.Properties.UnRead.eq(0)
            ).count();

            EventStats.trackEvent("FeedNotifyHandler", "getUnReadCount() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unReadCount;
    }

    public long getReadCount(long rid) {
        long readCount = 0;
        try {
            long start = System.currentTimeMillis();
            // Counts rows already marked read (UnRead equal to 1).
            readCount = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Rid.eq(rid), FeedNotifyBeanDao.Properties.UnRead.eq(1)
            ).count();

            EventStats.trackEvent("FeedNotifyHandler", "getUnReadCount() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readCount;
    }

    public FeedNotifyBean getLastUnReadFeedNotify(long rid) {
        FeedNotifyBean result = null;
        try {
            long start = System.currentTimeMillis();

            // Returns the unread row with the highest Id, or null when there is none or the query
            // throws.
            result = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Rid.eq(rid), FeedNotifyBeanDao.Properties.UnRead.eq(0)
            ).orderDesc(FeedNotifyBeanDao.Properties.Id).limit(1).limit(1).unique();

            EventStats.trackEvent("FeedNotifyHandler", "getLastUnReadFeedNotify() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void markFeedNotifysRead(long rid) {
        try {
            long start = System.currentTimeMillis();

            // Loads every unread row for rid, with no limit.
            List<FeedNotifyBean> feedNotifyBeans = AppApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder().where(
                    FeedNotifyBeanDao.Properties.Rid.eq(rid), FeedNotifyBeanDao.Properties.UnRead.eq(0)
            ).list();

            for (FeedNotifyBean notifyBean : feedNotifyBeans) {
                notifyBean.setUnRead(1);
            }
            // Writes all changed rows back in one transaction. An empty list changes nothing.
            AppApplication.getUserDaoSession().getFeedNotifyBeanDao().updateInTx(feedNotifyBeans);

            EventStats.trackEvent("FeedNotifyHandler", "updateMsgRead() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
