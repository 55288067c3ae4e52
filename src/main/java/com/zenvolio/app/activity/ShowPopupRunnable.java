/*
 * Runnable that asks the activity to show its popup, always passing true.
 */
package com.zenvolio.app.activity;

class ShowPopupRunnable
    implements Runnable
{
    final IndexActivity activity;

    ShowPopupRunnable(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public void run()
    {
        activity.showPopup(true);
    }
}
