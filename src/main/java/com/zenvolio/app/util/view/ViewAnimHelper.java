package com.zenvolio.app.util.view;

import android.view.View;

/**
 * Moves and fades views by their View properties while a pull gesture goes on.
 */
public class ViewAnimHelper {

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setTranslationX(View view, float x) {
        view.setTranslationX(x);
    }

    public static void setTranslationY(View view, float y) {
        view.setTranslationY(y);
    }
}
