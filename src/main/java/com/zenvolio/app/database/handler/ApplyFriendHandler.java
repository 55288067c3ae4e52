/*
 * Reads and writes ApplyFriend rows through the ApplyFriendDao of AppApplication's user
 * DaoSession, behind a lazily created singleton that also keeps a list of ApplyFriendListener
 * callbacks. Two numeric fields carry a request's state: saveFriend sets Status 1 and IsUnRead 0,
 * updateStatus and updateFriendStatus move matching rows to Status 2, and updateNewFriendStatus
 * turns a role's IsUnRead 0 rows into 1, which drops them from getCountUnread. No write method
 * here calls notifyListeners, so callers that change rows must notify listeners themselves. Most
 * methods time their database work and pass the milliseconds to EventStats.trackEvent, and they
 * catch exceptions from the database calls, printing them and returning null, zero or nothing.
 */
package com.zenvolio.app.database.handler;

import android.content.ContentValues;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.dao.ApplyFriendDao;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyFriendHandler {

    /**
     * Callbacks in the order they were added; addListener does not check for duplicates, so a
     * listener added twice is called twice per notifyListeners.
     */
    private List<ApplyFriendListener> listeners;

    private static ApplyFriendHandler instance;

    private ApplyFriendHandler() {
        listeners = new ArrayList<>();
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each create an instance.
     */
    public synchronized static ApplyFriendHandler getInstance() {
        if (instance == null) {
            instance = new ApplyFriendHandler();
        }
        return instance;
    }

    /**
     * Rows for one role, newest Updatetime first; saveFriend stamps Updatetime, so a re-sent
     * request moves to the top. Returns null, not an empty list, when the query throws.
     */
    public List<ApplyFriend> getApplyFriends(long roleId) {
        long start = System.currentTimeMillis();
        List<ApplyFriend> friends = null;
        try {
            friends = AppApplication.getUserDaoSession().getApplyFriendDao().queryBuilder()
                    .where(ApplyFriendDao.Properties.RoleId.eq(roleId), new WhereCondition[0])
                    .orderDesc(ApplyFriendDao.Properties.Updatetime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("ApplyFriendHandler", "getApplyFriends() cost time " + cost);
        return friends;
    }

    public void updateFriendStatus(long uid,int sysCode,long status){
        try {
            // The status argument is compared with the ToRoleId column, while uid, sysCode and
            // Status 1 narrow the match; every matching row is set to Status 2 and written one at
            // a time through updateRead.
            List<ApplyFriend> friends = AppApplication.getUserDaoSession().getApplyFriendDao().queryBuilder()
                    .where(ApplyFriendDao.Properties.ToRoleId.eq(status),
                            new WhereCondition[]{ApplyFriendDao.Properties.FromUser.eq(uid),
                                    ApplyFriendDao.Properties.Syscode.eq(sysCode),
                                    ApplyFriendDao.Properties.Status.eq(1)}).list();
            // An empty result skips the loop, so nothing is written when no Status 1 row matches.
            if (friends != null && friends.size() > 0){
                for (ApplyFriend friend:friends){
                    friend.setStatus(2);
                    updateRead(friend);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新申请的状态
     */
    public void updateStatus(long uid, long rid, long toRid) {
        // Ids are built by plain concatenation, e.g. uid 12, rid 3, toRid 45 gives
        // "APPLYFRIEND12345"; with no % wildcards, like() matches the whole id rather than a part
        // of it. limit(1) keeps unique() from throwing when more than one row matches.
        long start = System.currentTimeMillis();
        ApplyFriend friend = null;
        try {
            // matches any of the three request kinds for this uid/rid/toRid
            friend = AppApplication.getUserDaoSession().getApplyFriendDao().queryBuilder()
                    .whereOr(ApplyFriendDao.Properties.Id.like("SYSTEMFRIEND" + uid + rid + toRid),
                            ApplyFriendDao.Properties.Id.like("APPLYFRIEND" + uid + rid + toRid),
                            new WhereCondition[]{ApplyFriendDao.Properties.Id.like("ADD_PHONE_CONTACT" + uid + rid + toRid)})
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed query leaves friend null, so no status is written.
        if (friend != null) {
            friend.setStatus(2);
            updateRead(friend);
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("ApplyFriendHandler", "updateStatus(long uid, long rid, long toRid) cost time " + cost);
    }

    /**
     * 更新申请的头像
     */
    public void updateNewFriendSenderAvatar(long fromUser, String nickName, String headImg) {
        // Timing sits inside the try, so no cost is reported when the query or the update throws.
        try {
            long start = System.currentTimeMillis();
            List<ApplyFriend> friends = AppApplication.getUserDaoSession().getApplyFriendDao().queryBuilder()
                    .where(ApplyFriendDao.Properties.FromUser.eq(fromUser), new WhereCondition[0]).list();
            for (ApplyFriend friend : friends) {
                friend.setHeadImg(headImg);
                friend.setNickName(nickName);
            }
            // Writes every changed row in one transaction; an empty list writes nothing.
            AppApplication.getUserDaoSession().getApplyFriendDao().updateInTx(friends);
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("ApplyFriendHandler", "updateNewFriendSenderAvatar() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addListener(ApplyFriendListener listener) {
        listeners.add(listener);
    }

    /**
     * Looks the request up by its primary key. An existing row is updated in place and keeps its
     * other stored fields; otherwise the passed object is inserted as given, with only Updatetime
     * set here.
     */
    public void saveFriend(ApplyFriend friend) {
        long start = System.currentTimeMillis();
        try {
            ApplyFriend applyFriend = AppApplication.getUserDaoSession().getApplyFriendDao().load(friend.getId());
            if (applyFriend != null) {
                // 0 marks the row as unread: getCountUnread counts 0s and updateNewFriendStatus
                // turns 0 into 1.
                applyFriend.setIsUnRead(0);
                applyFriend.setStatus(1);
                // Only the incoming request's syscode is tested; for any other value the stored
                // message is kept.
                if (friend.getSyscode() == 30001)
                    applyFriend.setMessage(friend.getMessage());
                // The verify code is copied for every syscode, including null values from the
                // incoming request.
                applyFriend.setVerifyCode(friend.getVerifyCode());
                applyFriend.setUpdatetime(new Date().getTime());
                updateRead(applyFriend);
            } else {
                friend.setUpdatetime(new Date().getTime());
                AppApplication.getUserDaoSession().getApplyFriendDao().insert(friend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("ApplyFriendHandler", "saveFriend() cost time " + cost);
    }

    /**
     * A failure returns 0, the same value as having no unread rows.
     */
    public long getCountUnread(long roleId) {
        long count = 0;
        try {
            long start = System.currentTimeMillis();
            count = AppApplication.getUserDaoSession().getApplyFriendDao().queryBuilder()
                    .where(ApplyFriendDao.Properties.IsUnRead.eq(0),
                            new WhereCondition[]{ApplyFriendDao.Properties.RoleId.eq(roleId)}).count();
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("ApplyFriendHandler", "getCountUnread() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public void removeListener(ApplyFriendListener listener) {
        // remove drops only the first occurrence, so a listener added twice stays registered once.
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners are called on the caller's thread in list order; a listener must not call
     * addListener or removeListener from its callback, as the for-each iterator would then throw
     * ConcurrentModificationException.
     */
    public void notifyListeners(ApplyFriend friend) {
        if (listeners != null && listeners.size() > 0) {
            for (ApplyFriendListener listener : listeners) {
                listener.onApplyFriendChanged(friend);
            }
        }
    }

    /**
     * Runs one SQL UPDATE through the database directly, so ApplyFriend objects already loaded in
     * memory keep their old IsUnRead value.
     */
    public void updateNewFriendStatus(long roleId) {
        try {
            ApplyFriendDao dao = AppApplication.getUserDaoSession().getApplyFriendDao();
            long start = System.currentTimeMillis();
            ContentValues cv = new ContentValues();
            cv.put(ApplyFriendDao.Properties.IsUnRead.columnName, 1);
            // roleId is a long, so it can be written into the clause without quoting or bind
            // arguments, e.g. roleId 42 gives "<RoleId column> = 42 and <IsUnRead column> = 0".
            String where = ApplyFriendDao.Properties.RoleId.columnName + " = " + roleId + " and " + ApplyFriendDao.Properties.IsUnRead.columnName + " = 0";
            dao.getDatabase().update(dao.getTablename(), cv, where, null);
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("ApplyFriendHandler", "updateNewFriendStatus() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(ApplyFriend friend) {
        long start = System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getApplyFriendDao().delete(friend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("ApplyFriendHandler", "delete() cost time " + cost);
    }

    /**
     * Writes all columns of the passed entity by its key; saveFriend, updateStatus and
     * updateFriendStatus save their changes through this method.
     */
    public void updateRead(ApplyFriend friend) {
        try {
            long start = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getApplyFriendDao().update(friend);
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("ApplyFriendHandler", "updateRead(ApplyFriend friend) cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
