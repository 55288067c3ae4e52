/*
 * Application class that holds process-wide static state: app context, access token, login user
 * id, current interest id, cached roles and avatars, and lazily opened global and per-user
 * databases. Getters fill their caches on first use from preferences, UserRoleHandler or
 * LocalAvatarStore, and setters write changes back. Most role methods are synchronized on the
 * class, so the shared roles list is read and changed under one lock. getRoles moves the current
 * interest's role to the front on every call. onCreate must have run before any helper that uses
 * appContext.
 */
package com.zenvolio.app.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.zenvolio.app.theme.ThemeManager;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.dao.DaoSession;
import com.zenvolio.app.database.dao.DaoMaster;
import com.zenvolio.app.database.dao.DaoOpenHelper;
import com.zenvolio.app.database.dao.DatabaseUpgradeHelper;
import com.zenvolio.app.database.handler.LocalAvatarStore;
import com.zenvolio.app.database.handler.UserRoleHandler;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.shopping.activity.signin.GuideViewActivity;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.request.account.Avatar;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.third.weibo.WeiboShareHelper;
import com.zenvolio.app3013.R;
import com.v7lin.android.env.EnvResManager;
import com.v7lin.android.env.SkinChecker;
import com.v7lin.android.env.impl.SharedPrefSetup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppApplication extends MultiDexApplication {

    /**
     * Set in onCreate; the lazy interest-id and database helpers read it, so they need onCreate to
     * have run.
     */
    private static Context appContext;
    private static DaoSession globalDaoSession;
    private static DaoSession userDaoSession;
    private static DaoMaster globalDb;
    private static DaoMaster userDb;
    public static boolean debugMode = Boolean.FALSE;
    private static List<Avatar> avatars;
    private static int companyType;
    private static String accessToken;
    /**
     * 0 means not yet known; getCachedInterestId fills it from the company interest id.
     */
    private static long interestId;
    /**
     * 0 means not loaded; setAccessToken resets it so the next getLoginUserId rereads the
     * "login_userid" preference.
     */
    private static long userId;
    /**
     * null means not loaded. getRoles and ensureRoles load it from UserRoleHandler; setAccessToken
     * and setRoles(null) reset it.
     */
    private static List<UserRole> roles;
    /**
     * Holds the RefWatcher returned by LeakCanary.install in onCreate.
     */
    private RefWatcher imageLoader;

    public static long getCachedInterestId()
    {
        // Because 0 marks the value as unset, a company interest id of 0 is looked up again on
        // every call.
        if(interestId == 0L)
            interestId = BaseUtils.getCompanyInterestId(appContext);
        return interestId;
    }

    public static RefWatcher getImageLoader(Context context)
    {
        // The cast needs the context's application object to be this class.
        AppApplication appapplication = (AppApplication)context.getApplicationContext();
        return appapplication.imageLoader;
    }

    public static synchronized UserRole findRoleByInterestName(String interestName)
    {
        // Loading through getRoles also reorders the cache; the first role whose interest name
        // equals the argument is returned.
        roles = getRoles();
        if(roles != null)
        {
            for(int i = 0; i < roles.size(); i++)
                if(roles.get(i).getInterestName().equals(interestName))
                    return roles.get(i);

        }
        return null;
    }

    private static void applySkin(String skinPath, boolean flag)
    {
        SharedPrefSetup sharedprefsetup = SharedPrefSetup.getGlobal();
        // The skin path is stored in the shared-preference setup before that setup and a
        // SkinChecker built from the flag are installed globally.
        sharedprefsetup.setSkinPath(appContext, skinPath);
        EnvResManager.getGlobal().setEnvSetup(sharedprefsetup);
        EnvResManager.getGlobal().setSkinChecker(new SkinChecker(flag));
    }

    public static int getCompanyType()
    {
        return companyType;
    }

    private static DaoMaster getGlobalDb(Context context)
    {
        if(globalDb == null)
        {
            // The global database file is shared by all accounts, unlike the per-user file below.
            DaoOpenHelper helper = new DatabaseUpgradeHelper(context, "global_finger.db", null);
            globalDb = new DaoMaster(helper.getWritableDatabase());
        }
        return globalDb;
    }

    public static synchronized DaoSession getGlobalDaoSession()
    {
        if(globalDaoSession == null)
        {
            if(globalDb == null)
                globalDb = getGlobalDb(getAppContext());
            globalDaoSession = globalDb.newSession();
        }
        return globalDaoSession;
    }

    public static synchronized Avatar getAvatar(long interestId)
    {
        // An empty cache is refilled from LocalAvatarStore for the current login user id before
        // searching.
        if(avatars == null || avatars.size() == 0)
            avatars = LocalAvatarStore.getAvatars(getLoginUserId().longValue());
        if(avatars != null)
        {
            Iterator<Avatar> iterator = avatars.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Avatar avatar = iterator.next();
                if(avatar.getInterestId() == interestId)
                    return avatar;
            } while(true);
        }
        return null;
    }

    private static DaoMaster getUserDb(Context context)
    {
        if(userDb == null)
        {
            // The file name is the login user id plus "_finger.db", for example "42_finger.db".
            // The handle stays cached until setUserId closes it.
            DaoOpenHelper helper = new DatabaseUpgradeHelper(context, (new StringBuilder()).append(getLoginUserId()).append("_finger.db").toString(), null);
            userDb = new DaoMaster(helper.getWritableDatabase());
        }
        return userDb;
    }

    public static synchronized DaoSession getUserDaoSession()
    {
        if(userDaoSession == null)
        {
            if(userDb == null)
                userDb = getUserDb(getAppContext());
            userDaoSession = userDb.newSession();
        }
        return userDaoSession;
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    public static synchronized UserRole getCurrentUserRole(long interestId)
    {
        // ensureRoles loads without reordering. getRoles would reorder through
        // moveCurrentRoleToTop, which calls back into this method, so using it here would recurse
        // without end.
        List<UserRole> list = ensureRoles();
        UserRole userrole;
        for(int i = 0; i < list.size(); i++)
        {
            userrole = list.get(i);
            if(interestId == userrole.getInterestId())
                return userrole;
        }
        // When no role matches, the miss is logged as an event and null is returned.
        EventStats.trackEvent("AppApplication getCurrentUserRole", "currentUserRole is null");
        userrole = null;
        return userrole;
    }

    public static Avatar getCurrentAvatar()
    {
        UserRole userrole = getCurrentUserRole(getCachedInterestId());
        if(userrole == null)
            return null;
        return getAvatar(userrole.getInterestId());
    }

    public static synchronized Long getLoginUserId()
    {
        if(userId == 0L)
            userId = PreferenceUtil.getLong("login_userid", 0L);
        return Long.valueOf(userId);
    }

    public static synchronized String getAccessToken()
    {
        if(accessToken == null)
            accessToken = PreferenceUtil.getString("login_token", null);
        return accessToken;
    }

    public static void setInterestId(long id)
    {
        interestId = id;
    }

    // Moves the role of the current interest to the head of the list
    private static synchronized void moveCurrentRoleToTop(List<UserRole> list)
    {
        // Nothing moves when there is no current role or it has no interest.
        if(list == null || getCurrentUserRole(getCachedInterestId()) == null || getCurrentUserRole(getCachedInterestId()).getInterest() == null)
            return;
        for(int i = 0; i < list.size(); i++)
        {
            // Example: for [A (interest 5), B (interest 7)] with current interest 7, B is found at
            // index 1 and moved, giving [B, A]; a match already at index 0 is left in place.
            if(list.get(i).getInterestId() != getCurrentUserRole(getCachedInterestId()).getInterestId())
                continue;
            if(i != 0)
            {
                UserRole userrole = list.get(i);
                list.remove(i);
                list.add(0, userrole);
            }
            break;
        }
    }

    public static synchronized UserRole getRoleByInterest(long interestId)
    {
        List<UserRole> list = getRoles();
        if(list != null)
        {
            for(int i = 0; i < list.size(); i++)
            {
                UserRole userrole = list.get(i);
                if(interestId == userrole.getInterestId())
                    return userrole;
            }

        }
        return null;
    }

    public static synchronized long getRoleIdByInterest(long interestId)
    {
        List<UserRole> list = getRoles();
        if(list != null)
        {
            for(int i = 0; i < list.size(); i++)
            {
                UserRole userrole = list.get(i);
                if(interestId == userrole.getInterestId())
                    return userrole.getId();
            }

        }
        // 0 is returned both when roles are unavailable and when no role has that interest.
        return 0L;
    }

    public static void initSkin(boolean flag)
    {
        // true applies the current theme's apk path with skin checking on; false clears the path
        // and turns checking off.
        if(flag)
            applySkin(ThemeManager.getCurrentThemeApkPath(), true);
        else
            applySkin("", false);
    }

    public static synchronized void setAvatars(List<Avatar> list)
    {
        avatars = list;
        if(avatars != null)
            LocalAvatarStore.saveAvatars(avatars);
    }

    public static synchronized void setAccessToken(String token)
    {
        // Chat clients are closed for every token change. A null token, which is a logout, also
        // clears the bound phone.
        ChatHelper.closeAllClients("setAccessToken");
        if(token == null)
            PreferenceUtil.putString("account_bind_phone", null);
        PreferenceUtil.putString("login_token", token);
        accessToken = token;
        // Resetting userId and roles makes the next reads reload both for the new account.
        userId = 0L;
        roles = null;
    }

    public static void setCompanyType(int type)
    {
        companyType = type;
    }

    public static void startLoginOrGuide(Context context, UserRole userrole, boolean flag)
    {
        // The guide screen is used only when the company_type resource is "15". The "from" extra
        // is 2 when flag is true, otherwise 3 for the guide and 4 for login.
        Boolean showGuide = Boolean.valueOf(TextUtils.equals(context.getString(R.string.company_type), "15"));
        Intent intent;
        if(showGuide.booleanValue())
        {
            intent = new Intent(context, GuideViewActivity.class);
            if(flag)
                intent.putExtra("from", 2);
            else
                intent.putExtra("from", 3);
        } else
        {
            intent = new Intent(context, LoginActivity.class);
            if(flag)
                intent.putExtra("from", 2);
            else
                intent.putExtra("from", 4);
        }
        // A new task is required when starting an activity from a non-Activity context.
        if(!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static synchronized void addRole(UserRole userrole)
    {
        // The role is added to the in-memory list and also saved on its own.
        roles = getRoles();
        if(roles != null)
            roles.add(userrole);
        UserRoleHandler.saveUserRole(userrole);
    }

    public static synchronized void updateRole(UserRole userrole)
    {
        // This does not load roles. If the cache is null or has no entry with the same id, only
        // the in-memory list is left as is.
        if(roles != null)
        {
            for(int i = 0; i < roles.size(); i++)
            {
                if(roles.get(i).getId() != userrole.getId())
                    continue;
                roles.remove(i);
                // The replacement takes the same index, so the list order is kept.
                roles.add(i, userrole);
                break;
            }

        }
    }

    public static synchronized void addRoles(List<UserRole> list)
    {
        roles = getRoles();
        // The identity check stops a list being appended to itself, which would double it; every
        // given role is still saved.
        if(roles != null && list != null && roles != list)
            roles.addAll(list);
        if(list != null)
        {
            for(int i = 0; i < list.size(); i++)
                UserRoleHandler.saveUserRole(list.get(i));
        }
    }

    public static synchronized void switchRole(UserRole userrole, boolean saveRoles)
    {
        // With saveRoles set, the whole list is saved again through setRoles; otherwise it is only
        // reordered.
        setCurrentRole(userrole, false);
        if(saveRoles)
            setRoles(roles);
        else
            moveCurrentRoleToTop(roles);
    }

    public static synchronized void setCurrentRole(UserRole userrole, boolean saveKnownRole)
    {
        // Records the role's interest and id. An unknown role is added and persisted; a known one
        // is saved only when saveKnownRole is true. A null role resets the id to 0 and the interest to the
        // company interest.
        if(userrole != null)
        {
            setInterestId(userrole.getInterestId());
            PreferenceUtil.putLong("current_role_id", userrole.getId());
            // getRoles loads and reorders the cache before the id search.
            List<UserRole> list = getRoles();
            boolean found = false;
            for(int i = 0; i < list.size(); i++)
            {
                if(userrole.getId() == list.get(i).getId())
                {
                    found = true;
                    break;
                }
            }
            if(found)
            {
                if(saveKnownRole)
                    saveRole(userrole);
            } else
            {
                addRole(userrole);
            }
        } else
        {
            PreferenceUtil.putLong("current_role_id", 0L);
            setInterestId(BaseUtils.getCompanyInterestId(appContext));
        }
    }

    private static synchronized List<UserRole> ensureRoles()
    {
        if(roles == null)
        {
            roles = new ArrayList<UserRole>();
            roles.addAll(UserRoleHandler.getUserRoleList());
        }
        return roles;
    }

    public static void setCurrentRoleFirst(UserRole userrole)
    {
        setCurrentRole(userrole, true);
    }

    /**
     * The incoming list is reordered first, so the current role comes first both in memory and in
     * what is saved.
     */
    public static synchronized void setRoles(List<UserRole> list)
    {
        roles = getRoles();
        moveCurrentRoleToTop(list);
        if(list == null)
        {
            // The shared instance is cleared before being dropped, so code still holding a list
            // from getRoles sees it empty.
            roles.clear();
            roles = null;
        } else if(roles != list)
        {
            roles.clear();
            // Entries are copied into the existing instance rather than adopting the caller's
            // list, so later changes to that list do not reach the cache.
            roles.addAll(list);
        }
        UserRoleHandler.saveUserRoleList(list);
    }

    public static synchronized void setUserId(long id)
    {
        // User database handles are closed and dropped so the next access opens the file for the new id.
        if(userDb != null)
            userDb.getDatabase().close();
        userDb = null;
        userDaoSession = null;
        userId = id;
        // Persisted so getLoginUserId and the per-user database name agree after a restart.
        PreferenceUtil.putLong("login_userid", id);
    }

    public static synchronized UserRole getRoleById(long roleId)
    {
        roles = getRoles();
        if(roles != null)
        {
            for(int i = 0; i < roles.size(); i++)
                if(roles.get(i).getId() == roleId)
                    return roles.get(i);

        }
        return null;
    }

    public static synchronized void saveRole(UserRole userrole)
    {
        updateRole(userrole);
        UserRoleHandler.updateUserRole(userrole);
    }

    public static synchronized List<UserRole> getRoles()
    {
        if(roles == null)
        {
            roles = new ArrayList<UserRole>();
            roles.addAll(UserRoleHandler.getUserRoleList());
        }
        // Reordering runs on every call, so index 0 always tracks the current interest's role.
        moveCurrentRoleToTop(roles);
        return roles;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        imageLoader = LeakCanary.install(this);
        // appContext must be set before initSkin, because applySkin passes it to the skin setup.
        appContext = getApplicationContext();
        // The app's own look until a community theme has been downloaded and chosen.
        initSkin(false);
        SDKInitializer.initialize(this);
        RestfulClient.init(appContext);
        WeiboShareHelper.getInstance().initShareApi();
        // Runs InitTask in the background so onCreate does not wait for it.
        BaseUtils.executeAsyncTask(new InitTask(this), new Object[0]);
    }

}
