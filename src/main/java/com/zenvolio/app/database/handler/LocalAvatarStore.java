/*
 * Keeps the avatar list as LocalAvatar rows, one per avatar, each holding the avatar's id, the
 * logged-in user's id and the avatar as JSON. saveAvatars replaces the whole table: it builds the
 * rows, calls deleteAllAvatars, then batch-inserts. getAvatars filters by user id and parses each
 * row back into an Avatar. Timings and failures go to EventStats under "LocalAvatarHandler".
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalAvatar;
import com.zenvolio.app.database.dao.LocalAvatarDao;
import com.zenvolio.app.network.restful.api.request.account.Avatar;

import java.util.ArrayList;
import java.util.List;

public class LocalAvatarStore {

    /**
     * Returns an empty list when the user has no rows, and null when the query or any parse
     * throws; avatars parsed before the failure are discarded.
     */
    public static List<Avatar> getAvatars(long userId) {
        List<Avatar> avatars = null;
        long start = System.currentTimeMillis();
        try {
            List<LocalAvatar> lla = AppApplication.getUserDaoSession().getLocalAvatarDao().queryBuilder()
                    .where(LocalAvatarDao.Properties.Uid.eq(userId)).list();
            avatars = new ArrayList<>();
            for (LocalAvatar localAvatar : lla) {
                Avatar avatar = JsonUtils.gson.fromJson(localAvatar.getContent(), Avatar.class);
                avatars.add(avatar);
            }
            EventStats.trackEvent("LocalAvatarHandler",
                    "getAvatars() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            EventStats.trackEvent("LocalAvatarHandler", "message = " + e.getMessage());
            avatars = null;
        }
        return avatars;
    }

    /**
     * Removes the rows of every user, not only the current one.
     */
    public static void deleteAllAvatars() {
        long start = System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getLocalAvatarDao().deleteAll();
            EventStats.trackEvent("LocalAvatarHandler",
                    "deleteAll() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            EventStats.trackEvent("LocalAvatarHandler", "message = " + e.getMessage());
        }
    }

    /**
     * A null list throws from the loop before anything is deleted. deleteAllAvatars catches its
     * own failures, so the insert runs even if clearing failed.
     */
    public static void saveAvatars(List<Avatar> avatars) {
        long start = System.currentTimeMillis();
        List<LocalAvatar> lla = new ArrayList<LocalAvatar>();
        for (Avatar avatar : avatars) {
            LocalAvatar localAvatar = new LocalAvatar();
            localAvatar.setId(avatar.getId());
            // The owner is always the current user from AppApplication, not a parameter, so
            // getAvatars finds these rows only under that id.
            localAvatar.setUid(AppApplication.getLoginUserId());
            localAvatar.setContent(JsonUtils.gson.toJson(avatar));
            lla.add(localAvatar);
        }
        deleteAllAvatars();
        try {
            AppApplication.getUserDaoSession().getLocalAvatarDao().insertInTx(lla);
        } catch (Exception e) {
            EventStats.trackEvent("LocalAvatarHandler", "message = " + e.getMessage());
        }
        // The timing event is sent even when the insert failed.
        EventStats.trackEvent("LocalAvatarHandler",
                "saveAvatars() cost time " + (System.currentTimeMillis() - start));
    }

}
