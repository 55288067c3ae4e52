package com.v7lin.android.env;

/**
 * Part of the small working replacement for the android-env skin library
 * (com.v7lin.android.env), which no package registry serves: says whether the skin kept in the
 * setup is to be used.
 */
public class SkinChecker {

    /** True when the skin is on. */
    private final boolean enabled;

    public SkinChecker(boolean enabled) {
        this.enabled = enabled;
    }
}
