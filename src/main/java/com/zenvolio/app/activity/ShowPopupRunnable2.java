/*
 * Runnable that asks the activity to show its popup, always passing true, with no other effect.
 */
package com.zenvolio.app.activity;

class ShowPopupRunnable2
    implements Runnable
{
    final IndexActivity activity;

    ShowPopupRunnable2(IndexActivity indexactivity)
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
