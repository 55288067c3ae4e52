/*
 * Stores ArticleCommentNotify rows and reads the unread ones (IsRead false) for a role:
 * getCommentNotify returns the unread row with the highest Id, and getUnreadCount counts them. A
 * static listener list, created on the first addListener and kept free of duplicates, is called
 * only when a caller runs notifyListeners; saving a notification does not trigger it. Nothing here
 * marks a notification as read. Database failures are printed, and the query methods then return
 * null or 0.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.dao.ArticleCommentNotifyDao;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentNotifyHandler {

    /**
     * Shared by all callers for the life of the process; it stays null until the first
     * addListener.
     */
    private static List<ArticleCommentNotifyListener> listeners;

    /**
     * The highest Id is taken as the newest unread notification; limit(1) keeps unique() from
     * throwing, and the method returns null when there is none or the query fails.
     */
    public static ArticleCommentNotify getCommentNotify(long roleId) {
        long start = System.currentTimeMillis();
        ArticleCommentNotify commentNotify = null;
        try {
            commentNotify = AppApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder()
                    .where(ArticleCommentNotifyDao.Properties.RoleId.eq(roleId),
                            new WhereCondition[]{ArticleCommentNotifyDao.Properties.IsRead.eq(false)})
                    .orderDesc(ArticleCommentNotifyDao.Properties.Id).limit(1).unique();
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("ArticleCommentNotifyHandler", "getCommentNotify() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commentNotify;
    }

    public static void addListener(ArticleCommentNotifyListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates are detected with equals, so re-adding the same listener has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void notifyListeners(ArticleCommentNotify notify) {
        // The null check covers the case where no listener was ever added.
        if (listeners != null) {
            for (ArticleCommentNotifyListener listener : listeners) {
                listener.onCommentNotifyChanged(notify);
            }
        }
    }

    /**
     * Returns 0 both when nothing is unread and when the query throws.
     */
    public static long getUnreadCount(long roleId) {
        long start = System.currentTimeMillis();
        long unreadCount = 0L;
        try {
            unreadCount = AppApplication.getUserDaoSession().getArticleCommentNotifyDao().queryBuilder()
                    .where(ArticleCommentNotifyDao.Properties.RoleId.eq(roleId),
                            new WhereCondition[]{ArticleCommentNotifyDao.Properties.IsRead.eq(false)}).count();
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("ArticleCommentNotifyHandler", "getUnreadCount() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unreadCount;
    }

    public static void removeListener(ArticleCommentNotifyListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * The row is inserted as given; a failed insert is only printed, so the caller cannot tell it
     * was not stored.
     */
    public static void saveCommentNotify(ArticleCommentNotify commentNotify) {
        long start = System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getArticleCommentNotifyDao().insert(commentNotify);
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("ArticleCommentNotifyHandler", "saveCommentNotify() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
