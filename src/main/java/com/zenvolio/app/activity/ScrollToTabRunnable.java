/*
 * Runnable that scrolls the activity to the stored tab index, narrowing the long to int; negative
 * values cause no scroll.
 */
package com.zenvolio.app.activity;

class ScrollToTabRunnable
    implements Runnable
{
    final IndexActivity activity;
    final long value;

    ScrollToTabRunnable(IndexActivity indexactivity, long tab)
    {
        super();
        activity = indexactivity;
        value = tab;
    }

    @Override
    public void run()
    {
        // Negative values are ignored
        if(value > 0L)
            activity.scrollToTab((int)value);
        else
        if(value == 0L)
        {
            // Zero takes its own branch but scrolls to the same index 0 that the first branch
            // would.
            activity.scrollToTab(0);
            return;
        }
    }
}
