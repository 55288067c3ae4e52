/*
 * Keeps a text content per role, target and type combination in the user DAO session's comment
 * cache table. saveOrUpdate writes the content, or deletes it when empty, using the same
 * three-field filter that getCommentCache and deleteCommentCache query by. getCommentContent reads
 * just the content. Every method catches its own exceptions, prints them and falls back to null or
 * to doing nothing, and logs elapsed milliseconds through EventStats.
 */
package com.zenvolio.app.database.handler;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.CommentCache;
import com.zenvolio.app.database.dao.CommentCacheDao;
import com.zenvolio.app.util.EventStats;
import de.greenrobot.dao.query.WhereCondition;

public class CommentCacheHandler {

    /**
     * commentId is used as the target id of the lookup; null means there is no entry, the entry
     * has no content, or the lookup failed.
     */
    public static String getCommentContent(long myRoleId, long commentId, int type) {
        try {
            final CommentCache commentCache = getCommentCache(myRoleId, commentId, type);
            return commentCache != null ? commentCache.getContent() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveOrUpdate(final CommentCache cache) {
        try {
            long t1 = System.currentTimeMillis();
            // an empty content removes the cached entry
            if(TextUtils.isEmpty(cache.getContent())) {
                deleteCommentCache(cache.getRoleId(), cache.getTargetId(), cache.getType());
            } else {
                // An existing row keeps its own key and only takes the new content; otherwise the
                // passed object itself is inserted.
                CommentCache c = getCommentCache(cache.getRoleId(), cache.getTargetId(), cache.getType());
                if(c == null) {
                    AppApplication.getUserDaoSession().getCommentCacheDao().insert(cache);
                }else{
                    c.setContent(cache.getContent());
                    AppApplication.getUserDaoSession().getCommentCacheDao().update(c);
                }
            }
            // Only reached when no exception was thrown, so a failed save logs no timing.
            EventStats.trackEvent("CommentCacheHandler", "saveOrUpdate() cost time " + (System.currentTimeMillis() - t1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CommentCache getCommentCache(long myRoleId, long targetId, int type) {

        try {
            long t1 = System.currentTimeMillis();

            // limit(1) keeps unique() from failing on several matching rows; it returns the first
            // match, or null when nothing matches.
            CommentCache cache = (CommentCache) AppApplication.getUserDaoSession().getCommentCacheDao().queryBuilder()
                    .where(CommentCacheDao.Properties.RoleId.eq(myRoleId),
                            new WhereCondition[]{CommentCacheDao.Properties.TargetId.eq(targetId), CommentCacheDao.Properties.Type.eq(type)})
                    .limit(1).unique();

            EventStats.trackEvent("CommentCacheHandler", "getCommentCache() cost time " + (System.currentTimeMillis() - t1));

            return cache;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same role, target and type filter as getCommentCache. Failures are printed and not
     * reported to the caller.
     */
    public static void deleteCommentCache(long myRoleId, long targetId, int type) {
        try {
            long t1 = System.currentTimeMillis();
            // Rows are deleted in the database directly; entities already loaded in the session
            // are not detached, so references callers still hold keep their old values.
            AppApplication.getUserDaoSession().getCommentCacheDao().queryBuilder()
                    .where(CommentCacheDao.Properties.RoleId.eq(myRoleId),
                            new WhereCondition[]{CommentCacheDao.Properties.TargetId.eq(targetId), CommentCacheDao.Properties.Type.eq(type)})
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            EventStats.trackEvent("CommentCacheHandler", "deleteCommentCache() cost time " + (System.currentTimeMillis() - t1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
