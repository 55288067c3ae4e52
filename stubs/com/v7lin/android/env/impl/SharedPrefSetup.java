package com.v7lin.android.env.impl;

import android.content.Context;

/**
 * Part of the small working replacement for the android-env skin library
 * (com.v7lin.android.env), which no package registry serves: keeps the path of the chosen skin
 * package in the app's shared preferences ("" for none).
 */
public final class SharedPrefSetup {

    private static final String PREFS = "env_setup";
    private static final String KEY_SKIN_PATH = "skin_path";
    private static final SharedPrefSetup GLOBAL = new SharedPrefSetup();

    private SharedPrefSetup() {
    }

    public static SharedPrefSetup getGlobal() {
        return GLOBAL;
    }

    public void setSkinPath(Context context, String skinPath) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SKIN_PATH, skinPath).apply();
    }
}
