/*
 * Keeps at most one ClubForbidden row per club and role pair that saveClubForbidden writes;
 * getClubForbidden reads it back. A first save inserts the whole object, and later saves merge
 * only some fields into the stored row: flag 1 merges the single-member period, start time and
 * flag, and any other flag merges the club-wide forbidden flag. Both methods report their cost to
 * EventStats.trackEvent.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.dao.ClubForbiddenDao;
import de.greenrobot.dao.query.WhereCondition;

public class ClubForbiddenHandler {

    /**
     * Returns null when no row exists for the pair or the query fails; limit(1) keeps unique()
     * from throwing on duplicates.
     */
    public static ClubForbidden getClubForbidden(long clubId, long roleId) {
        long start = System.currentTimeMillis();
        ClubForbidden clubForbidden = null;
        try {
            clubForbidden = AppApplication.getUserDaoSession().getClubForbiddenDao().queryBuilder()
                    .where(ClubForbiddenDao.Properties.ClubId.eq(clubId),
                            new WhereCondition[]{ClubForbiddenDao.Properties.MyRoleId.eq(roleId)}).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CircleForbiddenHandler", "getClubForbidden() cost time " + cost);
        return clubForbidden;
    }

    public static void saveClubForbidden(ClubForbidden clubForbidden, int flag) {
        long start = System.currentTimeMillis();
        // A null argument writes nothing, but the cost is still reported.
        if (clubForbidden != null) {
            try {
                ClubForbidden forbidden = AppApplication.getUserDaoSession().getClubForbiddenDao().queryBuilder()
                        .where(ClubForbiddenDao.Properties.ClubId.eq(clubForbidden.getClubId()),
                                new WhereCondition[]{ClubForbiddenDao.Properties.MyRoleId.eq(clubForbidden.getMyRoleId())})
                        .limit(1).unique();
                // On a first save the flag is ignored and every field of the passed object is
                // stored.
                if (forbidden == null) {
                    AppApplication.getUserDaoSession().getClubForbiddenDao().insert(clubForbidden);
                } else {
                    if (flag == 1) {//更新XXdays被禁言
                        // When the single-member flag is off, period and start time are reset to 0
                        // instead of copied; for example, flag 1 with isSingleForbidden false
                        // stores period 0, start 0 and false, and leaves isAllForbidden as it was.
                        if (clubForbidden.getIsSingleForbidden()) {
                            forbidden.setForbiddenPeriod(clubForbidden.getForbiddenPeriod());
                            forbidden.setForbiddenStartTime(clubForbidden.getForbiddenStartTime());
                            forbidden.setIsSingleForbidden(clubForbidden.getIsSingleForbidden());
                        } else {
                            forbidden.setForbiddenPeriod(0l);
                            forbidden.setForbiddenStartTime(0l);
                            forbidden.setIsSingleForbidden(clubForbidden.getIsSingleForbidden());
                        }
                    } else {
                        // For any flag other than 1, only isAllForbidden changes, and the stored
                        // period, start time and single-member flag stay as they were.
                        forbidden.setIsAllForbidden(clubForbidden.getIsAllForbidden());
                    }
                    AppApplication.getUserDaoSession().getClubForbiddenDao().update(forbidden);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CircleForbiddenHandler", "saveClubForbidden() cost time " + cost);
    }
}
