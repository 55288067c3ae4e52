package com.v7lin.android.env;

import com.v7lin.android.env.impl.SharedPrefSetup;

/**
 * Small working replacement for EnvResManager of the android-env skin library
 * (com.v7lin.android.env), which no package registry serves; written from the app's caller. The
 * one global holder of where the skin setting is kept (SharedPrefSetup) and whether skins are on
 * (SkinChecker). No skin package is loaded: the app's own resources always show.
 */
public final class EnvResManager {

    private static final EnvResManager GLOBAL = new EnvResManager();

    private SharedPrefSetup envSetup;
    private SkinChecker skinChecker;

    private EnvResManager() {
    }

    public static EnvResManager getGlobal() {
        return GLOBAL;
    }

    public void setEnvSetup(SharedPrefSetup envSetup) {
        this.envSetup = envSetup;
    }

    public void setSkinChecker(SkinChecker skinChecker) {
        this.skinChecker = skinChecker;
    }
}
