package com.zenvolio.app.util;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;

/**
 * What a visitor (guest session) was about to do when a screen asked for a real account: a type
 * (1 note, 2 and 3 activity, 4 goods) and its data, kept while that screen is open.
 * isLoggedIn() tells whether the session is such a guest session: no account has logged in, or
 * the last one logged out.
 */
public class PendingAction {

    private static final PendingAction instance = new PendingAction();

    /** The pending action's type, 0 when none. */
    private int type;
    /** The object the action is about (a note, an activity, a goods id). */
    private Object data;

    public static PendingAction getInstance() {
        return instance;
    }

    public synchronized void set(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public synchronized void clear() {
        type = 0;
        data = null;
    }

    /**
     * True in a guest session: the user never logged in with an account ("login_username" unset)
     * or logged out since.
     */
    public static boolean isLoggedIn() {
        return PreferenceUtil.getBoolean("logout", false)
                || PreferenceUtil.getString("login_username", null) == null;
    }

    /**
     * In a guest session opens login (or the guide) on top of the current screen and returns
     * true, so that the caller stops; with an account it returns false.
     */
    public static boolean ensureLoggedIn(Context context) {
        if (!isLoggedIn()) {
            return false;
        }
        AppApplication.startLoginOrGuide(context,
                AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()), true);
        return true;
    }
}
