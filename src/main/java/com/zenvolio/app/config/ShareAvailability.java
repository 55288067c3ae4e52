package com.zenvolio.app.config;

import android.content.pm.PackageManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;

/**
 * Which share targets the app offers: QQ/Qzone and Weibo only when their app is installed, and the
 * feed ("动态") only when the login's discoverType, kept in the preference "discovery_show", is not 0.
 * The feed checks take the caller's interest, page or version, but the setting is one per login.
 */
public class ShareAvailability {

    private static boolean isInstalled(String packageName) {
        try {
            AppApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQqInstalled() {
        return isInstalled("com.tencent.mobileqq");
    }

    public static boolean isQqAvailable() {
        return isQqInstalled();
    }

    public static boolean isWeiboInstalled() {
        return isInstalled("com.sina.weibo");
    }

    public static boolean isWeiboAvailable() {
        return isWeiboInstalled();
    }

    /**
     * True when the feed is hidden, so nothing is shown of it or shared to it.
     */
    public static boolean isFeedHidden(Object owner) {
        return PreferenceUtil.getInt("discovery_show", 1) == 0;
    }

    public static boolean isAvailable(Object owner) {
        return isFeedHidden(owner);
    }

    public static boolean isFeedShareDisabled(Object owner) {
        return isFeedHidden(owner);
    }

    public static boolean isShareDisabled(Object owner) {
        return isFeedHidden(owner);
    }

    public static boolean isTrendShareDisabled(Object owner) {
        return isFeedHidden(owner);
    }

    public static boolean isShareable(Object owner) {
        return isFeedHidden(owner);
    }

    public static boolean isVersionSupported(Object owner) {
        return isFeedHidden(owner);
    }
}
