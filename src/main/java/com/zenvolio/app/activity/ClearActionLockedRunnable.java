/*
 * Runnable that sets the activity's actionLocked flag back to false when run and changes nothing
 * else.
 */
package com.zenvolio.app.activity;

class ClearActionLockedRunnable
    implements Runnable
{
    final IndexActivity activity;

    ClearActionLockedRunnable(IndexActivity indexactivity)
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
