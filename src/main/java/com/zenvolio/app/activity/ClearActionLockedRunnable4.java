/*
 * Runnable that sets the activity's actionLocked flag back to false when run; nothing else is
 * changed.
 */
package com.zenvolio.app.activity;

class ClearActionLockedRunnable4
    implements Runnable
{
    final IndexActivity activity;

    ClearActionLockedRunnable4(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public void run()
    {
        activity.actionLocked = false;
    }
}
