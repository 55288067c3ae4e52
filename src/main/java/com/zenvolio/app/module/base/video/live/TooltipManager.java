/*
 * Delayed hints run through a Handler bound to the constructing thread's looper, and all calls
 * share the one popup field, so showing a hint first dismisses whichever is open.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows one hint at a time under a view of the recorder: the view's content description, for a
 * while, after an optional delay.
 */
class TooltipManager {
    private final Context context;
    private final Handler handler = new Handler();
    private PopupWindow popup;

    TooltipManager(Context context) {
        this.context = context;
    }

    void show(View anchor) {
        show(anchor, 0, 3000);
    }

    void show(View anchor, long duration) {
        show(anchor, 0, duration);
    }

    /** Shows the hint of anchor after delay milliseconds, for duration milliseconds. */
    void show(final View anchor, long delay, final long duration) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
                // Hide has already run, so the previous hint goes even when this one is skipped
                // for lacking a description or a window token.
                if (anchor.getContentDescription() == null || anchor.getWindowToken() == null) {
                    return;
                }
                TextView text = new TextView(context);
                text.setText(anchor.getContentDescription());
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(0xCC000000);
                text.setPadding(16, 8, 16, 8);
                popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.showAsDropDown(anchor);
                // Remembering this popup lets its timer close only itself: if another hint
                // replaced it 1000 ms into a 3000 ms run, the later timer check fails and the
                // newer hint stays.
                final PopupWindow shown = popup;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (popup == shown) {
                            hide();
                        }
                    }
                }, duration);
            }
        }, delay);
    }

    /**
     * Does nothing when no hint is open; clearing popup makes pending timers see a different
     * value.
     */
    void hide() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
