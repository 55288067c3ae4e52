/*
 * Caches role profile strings per viewing role in the user's greenDAO session, looked up either by
 * role id or by nickname. Both getters funnel into queryRoleProfile, which returns only the stored
 * profile string. saveRoleProfile validates the profile, then updates the existing row for the
 * same viewing role and role id or inserts a new one, so each pair keeps at most one row as long
 * as writes go through it.
 */
package com.zenvolio.app.database.handler;

import android.text.TextUtils;
import android.util.Log;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.dao.LocalRoleProfileDao;

public class RoleProfileHandler {

    public static String getRoleProfile(long currentRoleId, long roleId) {

        return queryRoleProfile(currentRoleId, roleId, null);
    }

    public static String getRoleProfileByNickName(long currentRoleId, String nickName) {

        return queryRoleProfile(currentRoleId, 0, nickName);
    }

    /**
     * roleId takes priority: any nonzero roleId ignores nickName, so (5, 0, "amy") searches by
     * nickname but (5, 7, "amy") searches by id 7. With roleId 0 and a null or empty nickname, no
     * query runs and null is returned.
     */
    private static String queryRoleProfile(long currentRoleId, long roleId, String nickName) {

        LocalRoleProfile roleProfile = null;
        try {
            long startTime = System.currentTimeMillis();
            if(roleId != 0){
                roleProfile = AppApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder()
                        .where(LocalRoleProfileDao.Properties.MyRoleId.eq(currentRoleId), LocalRoleProfileDao.Properties.RoleId.eq(roleId))
                        .limit(1).unique();
            }else if(!TextUtils.isEmpty(nickName)){
                roleProfile =AppApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder()
                        .where(LocalRoleProfileDao.Properties.MyRoleId.eq(currentRoleId), LocalRoleProfileDao.Properties.RoleNickName.eq(nickName))
                        .limit(1).unique();
            }
            // Timing is reported only when the lookup does not throw.
            EventStats.trackEvent("RoleProfileHandler",
                    "getRoleProfile() cost tims "
                            + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing row yields null rather than an empty string.
        return roleProfile == null ? null : roleProfile.getProfileStr();
    }

    public static void saveRoleProfile(LocalRoleProfile profile) {

        if(profile != null){
            // A zero id or an empty nickname is rejected with a log line and nothing is written; a
            // null profile is ignored without any log.
            if(profile.getMyRoleId() == 0){
                Log.e("saveRoleProfile", "currentRoleId should not be 0L.");
            }else if(profile.getRoleId() == 0){
                Log.e("saveRoleProfile", "roleId should not be 0L.");
            }else if(profile.getRoleNickName() == null || profile.getRoleNickName().equals("")){
                Log.e("saveRoleProfile", "nickName should not be null or \"\".");
            }else{
                try {
                    long startTime = System.currentTimeMillis();
                    LocalRoleProfile roleProfile = AppApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder()
                            .where(LocalRoleProfileDao.Properties.MyRoleId.eq(profile.getMyRoleId()), LocalRoleProfileDao.Properties.RoleId.eq(profile.getRoleId()))
                            .limit(1).unique();
                    // An existing row keeps its primary key, and only its nickname and profile
                    // string change; otherwise the passed object itself is inserted.
                    if(roleProfile == null){
                        AppApplication.getUserDaoSession().getLocalRoleProfileDao().insert(profile);
                    }else{
                        roleProfile.setRoleNickName(profile.getRoleNickName());
                        roleProfile.setProfileStr(profile.getProfileStr());
                        AppApplication.getUserDaoSession().getLocalRoleProfileDao().update(roleProfile);
                    }
                    EventStats.trackEvent("RoleProfileHandler",
                            "saveRoleProfile() cost time "
                                    + (System.currentTimeMillis() - startTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
