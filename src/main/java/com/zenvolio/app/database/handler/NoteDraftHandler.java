/*
 * Static create, read, update and delete helpers for NoteDraft rows through the per-user session's
 * NoteDraftDao. Each helper catches and prints exceptions, so a failure shows up as a 0 id, a null
 * result or no change, never as a throw.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.dao.NoteDraftDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class NoteDraftHandler {

    /**
     * Returns the row id that insert assigns. It stays 0 when the insert throws.
     */
    public static long saveNoteDraft(NoteDraft noteDraft) {
        long insertId = 0;
        try {
            insertId = AppApplication.getUserDaoSession().getNoteDraftDao().insert(noteDraft);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertId;
    }

    public static NoteDraft getNoteDraftById(long id) {
        NoteDraft noteDraft = null;
        try {
            QueryBuilder<NoteDraft> qb =
                    AppApplication.getUserDaoSession().getNoteDraftDao().queryBuilder()
                            .where(NoteDraftDao.Properties.Id.eq(id));
            // unique returns null when no draft has this id.
            noteDraft = qb.unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteDraft;
    }

    /**
     * Returns the user's drafts newest first by Time. On failure it returns null rather than an
     * empty list, so callers must check for null.
     */
    public static List<NoteDraft> getNoteDraftList(long uid) {
        List<NoteDraft> noteDraftList = null;
        try {
            QueryBuilder<NoteDraft> qb =
                    AppApplication.getUserDaoSession().getNoteDraftDao().queryBuilder()
                            .where(NoteDraftDao.Properties.Uid.eq(uid))
                            .orderDesc(NoteDraftDao.Properties.Time);
            noteDraftList = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteDraftList;
    }

    public static void updateNoteDraft(NoteDraft noteDraft) {
        try {
            AppApplication.getUserDaoSession().getNoteDraftDao().update(noteDraft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes at most the one matching row, and does nothing when the id is absent.
     */
    public static void deleteNoteDraft(long id) {
        try {
            AppApplication.getUserDaoSession().getNoteDraftDao().queryBuilder()
                    .where(NoteDraftDao.Properties.Id.eq(id)).limit(1).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
