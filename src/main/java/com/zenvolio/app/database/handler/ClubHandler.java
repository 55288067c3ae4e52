/*
 * Caches clubs as LocalClub rows per role and club members as LocalClubMember rows per club id,
 * each member stored as Gson JSON under its role id. saveClub inserts a club only when no row has
 * the same id and role; saveMembers inserts or replaces members by key. getMembers searches the
 * stored JSON text by substring and rebuilds ClubMember objects, and the delete methods run bulk
 * SQL deletes. Errors are printed, and the query methods then return null, while costs go to
 * EventStats.trackEvent under the "CircleHandler" tag.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.LocalClubMember;
import com.zenvolio.app.database.dao.LocalClubDao;
import com.zenvolio.app.database.dao.LocalClubMemberDao;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class ClubHandler {

    /**
     * The LIKE pattern "%" + prefix + "%" matches the text anywhere in the whole JSON content,
     * field names included, not only at its start; an empty prefix gives "%%", which matches every
     * member of the club. Returns null only when the query throws; no match gives an empty list.
     */
    public static ArrayList<ClubMember> getMembers(long cid, String prefix) {
        long start = System.currentTimeMillis();
        List<LocalClubMember> clubMembers = null;
        try {
            clubMembers = AppApplication.getUserDaoSession().getLocalClubMemberDao().queryBuilder()
                    .where(LocalClubMemberDao.Properties.Cid.eq(cid),
                            new WhereCondition[]{LocalClubMemberDao.Properties.Content.like("%"+prefix+"%")}).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<ClubMember> members = new ArrayList<>();
        // null here means the query failed, which is the only case that returns null without
        // reporting a cost.
        if (clubMembers != null) {
            for (LocalClubMember clubMember : clubMembers) {
                // The content is the whole member as JSON, written by saveMembers.
                ClubMember member = JsonUtils.gson.fromJson(clubMember.getContent(), ClubMember.class);
                members.add(member);
            }
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("CircleHandler", "getMembers() cost time " + cost);
            return members;
        }
        return null;
    }

    public static void deleteClubsByRid(long roleId) {
        long start = System.currentTimeMillis();
        try {
            // Removes every club row of the role; member rows are left in place.
            AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
                    .where(LocalClubDao.Properties.Roleid.eq(roleId), new WhereCondition[0]).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CircleHandler", "deleteClubsByRid() cost time " + cost);
    }

    public static void deleteClub(long clubId, long roleId) {
        long start = System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
                    .where(LocalClubDao.Properties.Roleid.eq(roleId),
                            new WhereCondition[]{LocalClubDao.Properties.Id.eq(clubId)}).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CircleHandler", "deleteClub() cost time " + cost);
    }

    public static void saveClub(LocalClub club) {
        long start = System.currentTimeMillis();
        try {
            // An existing row with the same id and role is kept unchanged, so saving a club again
            // does not refresh its fields; updateClub handles changes.
            LocalClub clubDb = AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
                    .where(LocalClubDao.Properties.Id.eq(club.getId()),
                            new WhereCondition[]{LocalClubDao.Properties.Roleid.eq(club.getRoleid())}).limit(1).unique();
            if (clubDb == null) {
                AppApplication.getUserDaoSession().getLocalClubDao().insert(club);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CircleHandler", "saveClub() cost time " + cost);
    }

    /**
     * members and each member's getRole() must be non-null, because the conversion loop runs
     * outside the try and would throw out of this method.
     */
    public static void saveMembers(List<ClubMember> members, long cid) {
        long start = System.currentTimeMillis();
        List<LocalClubMember> dbMembers = new ArrayList<>();
        for (ClubMember member : members) {
            LocalClubMember dbMember = new LocalClubMember();
            dbMember.setCid(cid);
            // The row id is the member's role id, which deleteMembers matches with its rid
            // argument.
            dbMember.setId(member.getRole().getId());
            String text = JsonUtils.gson.toJson(member);
            dbMember.setContent(text);
            dbMembers.add(dbMember);
        }
        try {
            // One transaction; a row whose key already exists is replaced, so saving a member
            // again overwrites it instead of adding a second row.
            AppApplication.getUserDaoSession().getLocalClubMemberDao().insertOrReplaceInTx(dbMembers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CircleHandler", "saveMembers() cost time " + cost);
    }

    public static List<LocalClub> getClubs(long roleId) {
        long start = System.currentTimeMillis();
        List<LocalClub> clubs = null;
        try {
            // Returns null when the query fails and an empty list when the role has no clubs.
            clubs = AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
                    .where(LocalClubDao.Properties.Roleid.eq(roleId), new WhereCondition[0]).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CircleHandler", "getClubs() cost time " + cost);
        return clubs;
    }

    public static void deleteMembers(long cid, long rid) {
        try {
            long start = System.currentTimeMillis();
            // Removes only the row with this club id and member role id.
            AppApplication.getUserDaoSession().getLocalClubMemberDao().queryBuilder()
                    .where(LocalClubMemberDao.Properties.Cid.eq(cid),
                            new WhereCondition[]{LocalClubMemberDao.Properties.Id.eq(rid)}).buildDelete().executeDeleteWithoutDetachingEntities();
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("CircleHandler", "deleteMembers() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateClub(LocalClub club) {
        try {
            long start = System.currentTimeMillis();
            // When no row has this id, unique() returns null, the next line throws, the catch
            // prints it, and update(club) is never reached.
            LocalClub LocalClub = AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
                    .where(LocalClubDao.Properties.Id.eq(club.getId()), new WhereCondition[0]).limit(1).unique();
            LocalClub.setImgPath(club.getImgPath());
            // update writes every column of the passed club by its key.
            AppApplication.getUserDaoSession().getLocalClubDao().update(club);
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("CircleHandler", "updateClubImg() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on the club id alone, so the list can hold one row for each role that saved this
     * club.
     */
    public static List<LocalClub> getClubById(long clubId) {
        long start = System.currentTimeMillis();
        List<LocalClub> clubs = null;
        try {
            clubs = AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
                    .where(LocalClubDao.Properties.Id.eq(clubId), new WhereCondition[0]).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CircleHandler", "getClubById() cost time " + cost);
        return clubs;
    }
}
