/*
 * Persists the user's roles and per-role news counts. Each LocalUserRole row holds a role id plus
 * the whole UserRole as JSON; reads parse that JSON and updates rewrite it. saveUserRoleList
 * replaces all rows through clearUserRoleList, while updateUserRole and updateUserRoleConfig
 * rewrite rows found by role id. updateUserRoleConfig also pushes each changed role to
 * AppApplication.updateRole. RoleNewsCount rows are loaded by role id, written whole, or have
 * their chat counts zeroed, and the writes send a left-menu broadcast first. Most methods report
 * elapsed time to EventStats under "AccountHandler" and print failures instead of rethrowing.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.InterestConfig;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.database.bean.LocalUserRole;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.dao.LocalUserRoleDao;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserRoleHandler {

    /**
     * Loads with roleId as the primary key; returns null when no row exists or the load throws.
     * The timing event is sent either way.
     */
    public static RoleNewsCount getRoleNewsCount(long roleId) {
        long start = System.currentTimeMillis();
        RoleNewsCount roleNewsCount = null;
        try {
            roleNewsCount = AppApplication.getUserDaoSession().getRoleNewsCountDao().load(roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("AccountHandler", "getNewsCountByRoleId() cost time " + (System.currentTimeMillis() - start));
        return roleNewsCount;
    }

    /**
     * Never returns null: an empty list comes back when getLocalRoleList fails or finds nothing.
     * JSON parsing sits outside any try, so its exceptions reach the caller.
     */
    public static List<UserRole> getUserRoleList() {
        List<LocalUserRole> localRoles = getLocalRoleList();
        List<UserRole> userRoleList = new ArrayList<>();
        if(localRoles != null && localRoles.size() > 0) {
            for(LocalUserRole localUserRole : localRoles) {
                UserRole userRole = JsonUtils.fromJson(localUserRole.getUserRoleJson(), UserRole.class);
                userRoleList.add(userRole);
            }
        }
        return userRoleList;
    }


    /**
     * The left-menu broadcast is sent before the write, and it is still sent if the write then
     * fails.
     */
    public static void saveRoleNewsCount(RoleNewsCount roleNewsCount) {
        long start = System.currentTimeMillis();
        try {
            LocalBroadcasts.sendLeftMenuUpdate();
            AppApplication.getUserDaoSession().getRoleNewsCountDao().insertOrReplace(roleNewsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("AccountHandler", "saveOrUpdateRoleNewsCount() cost time " + (System.currentTimeMillis() - start));
    }

    /**
     * Finds the row whose roleId equals userRole.getId() and rewrites its JSON. When no row
     * matches, the null result makes the next step throw, the catch absorbs it, and nothing is
     * written.
     */
    public static void updateUserRole(UserRole userRole) {
        try {
            long start = System.currentTimeMillis();
            LocalUserRole localUserRole = AppApplication.getUserDaoSession().getLocalUserRoleDao().queryBuilder()
                    .where(LocalUserRoleDao.Properties.RoleId.eq(userRole.getId()))
                    .limit(1)
                    .unique();
            localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
            AppApplication.getUserDaoSession().getLocalUserRoleDao().update(localUserRole);
            EventStats.trackEvent("AccountHandler", "updateUserRole() cost time " + (System.currentTimeMillis() - start));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clearUserRoleList runs first even for a null or empty list, and nothing is written after it
     * in that case. Serialising in the loop is outside the try, so a failure there propagates
     * after clearUserRoleList has already run.
     */
    public static void saveUserRoleList(List<UserRole> userRoleList) {
        long start = System.currentTimeMillis();
        clearUserRoleList();
        if(userRoleList != null && userRoleList.size() > 0) {
            List<LocalUserRole> localUserRoleList = new ArrayList<>();
            for(UserRole userRole : userRoleList) {
                LocalUserRole localUserRole = new LocalUserRole();
                localUserRole.setRoleId(userRole.getId());
                localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
                localUserRoleList.add(localUserRole);
            }
            try {
                AppApplication.getUserDaoSession().getLocalUserRoleDao().insertInTx(localUserRoleList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventStats.trackEvent("AccountHandler", "saveUserRoleList() cost time " + (System.currentTimeMillis() - start));
    }

    /**
     * Keys are interest ids, which AppApplication.getRoleIdByInterest maps to role ids; interests
     * with no stored role are skipped. Changed rows are collected and written in one batch at the
     * end, but AppApplication.updateRole runs for each role inside the loop. An exception midway,
     * such as a missing config value, therefore leaves earlier in-memory roles updated while
     * nothing is written to the table.
     */
    public static void updateUserRoleConfig(Map<Long, InterestConfig> configMap) {
        long start = System.currentTimeMillis();
        if (configMap != null && configMap.size() > 0) {
            try {
                Iterator<Long> it = configMap.keySet().iterator();
                List<LocalUserRole> localUserRoles=new ArrayList<LocalUserRole>()  ;
                for (; it.hasNext(); ) {
                    long interestId = it.next();
                    long roleId=AppApplication.getRoleIdByInterest(interestId);
                    LocalUserRole localUserRole = AppApplication.getUserDaoSession().getLocalUserRoleDao().queryBuilder()
                            .where(LocalUserRoleDao.Properties.RoleId.eq(roleId)).limit(1).unique();
                    if (localUserRole != null) {
                        localUserRoles.add(localUserRole);
                        UserRole userRole = JsonUtils.gson.fromJson(localUserRole.getUserRoleJson(), UserRole.class);

                        InterestConfig interestConfig = configMap.get(interestId);
                        // A new interest replaces the stored one but first takes over the stored
                        // module list.
                        if (interestConfig.getInterest() != null) {
                            // the new interest keeps the modules stored locally
                            List<ArticleModule> mm=userRole.getInterest().getModules();
                            interestConfig.getInterest().setModules(mm);
                            userRole.setInterest(interestConfig.getInterest());
                        }

                        // Non-empty config modules then override the module list. For example,
                        // with stored modules [A, B]: new interest X and empty modules gives X
                        // with [A, B]; X with modules [C] gives X with [C]; no interest with
                        // modules [C] gives the old interest with [C].
                        if (interestConfig.getModules() != null && interestConfig.getModules().size() > 0)
                            userRole.getInterest().setModules(interestConfig.getModules());
                        localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
                        AppApplication.updateRole(userRole);
                    }

                }

                // Updates only rows loaded above; no rows are added.
                AppApplication.getUserDaoSession().getLocalUserRoleDao().updateInTx(localUserRoles);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventStats.trackEvent("AccountHandler", "updateUserRoleConfig() cost time " + (System.currentTimeMillis() - start));
    }

    /**
     * Deletes the rows of every role; failures are printed and not rethrown.
     */
    public static void clearUserRoleList() {
        try {
            long start = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getLocalUserRoleDao().deleteAll();
            EventStats.trackEvent("AccountHandler", "clearUserRoleList() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one row without clearing any existing row for the same role. JSON is built outside the
     * try, so a serialising failure propagates, while an insert failure is only printed.
     */
    public static void saveUserRole(UserRole userRole) {
        long start = System.currentTimeMillis();
        LocalUserRole localUserRole = new LocalUserRole();
        localUserRole.setRoleId(userRole.getId());
        localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
        try {
            AppApplication.getUserDaoSession().getLocalUserRoleDao().insert(localUserRole);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("AccountHandler", "saveUserRole() cost time " + (System.currentTimeMillis() - start));
    }

    /**
     * Sends the broadcast first, then sets chatCount to 0 on every RoleNewsCount row and writes
     * them all in one batch; the other fields are kept.
     */
    public static void resetRoleNewsChatMsgCount() {
        long start = System.currentTimeMillis();
        try {
            LocalBroadcasts.sendLeftMenuUpdate();
            List<RoleNewsCount> roleNewsCountList = AppApplication.getUserDaoSession().getRoleNewsCountDao().queryBuilder().list();
            for (RoleNewsCount roleNewsCount : roleNewsCountList) {
                roleNewsCount.setChatCount(0);
            }
            AppApplication.getUserDaoSession().getRoleNewsCountDao().updateInTx(roleNewsCountList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("AccountHandler","setRoleNewsChatMsgCount()" +" cost time " + (System.currentTimeMillis() - start));
    }

    /**
     * Returns every stored row, or null when the load throws; getUserRoleList treats null as
     * empty.
     */
    private static List<LocalUserRole> getLocalRoleList() {
        List<LocalUserRole> localRoleList = null;
        long start = System.currentTimeMillis();
        try {
            localRoleList = AppApplication.getUserDaoSession().getLocalUserRoleDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("AccountHandler","getLocalRoleList() cost time " + (System.currentTimeMillis() - start));
        return localRoleList;
    }
}
