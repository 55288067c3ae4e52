/*
 * Drawer listener that acts only on slide offsets; the opened and closed callbacks are empty.
 */
package com.zenvolio.app.activity;

import android.support.v4.widget.DrawerLayout.SimpleDrawerListener;
import android.view.View;

class IndexDrawerListener extends SimpleDrawerListener
{
    final IndexActivity activity;

    IndexDrawerListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public void onDrawerOpened(View view)
    {
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset)
    {
        // Acts at the exact offset 1.0 while isDrawerOpen still reports false, and only while
        // overlayShown is unset. It then sets overlayShown and lets the drawer fragment run any
        // pending refresh.
        if(slideOffset == 1.0F && !activity.drawerLayout.isDrawerOpen(view) && !activity.overlayShown)
        {
            activity.overlayShown = true;
            activity.drawerFragment.refreshIfPending();
            return;
        }
        // At the exact offset 0.0 the activity resets its overlay; every offset in between does
        // nothing.
        if(slideOffset == 0.0F)
        {
            activity.resetDrawerOverlay();
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void onDrawerClosed(View view)
    {
    }
}
