/*
 * Runnable that sets the activity's clickLocked flag back to false when run and touches no other
 * state.
 */
package com.zenvolio.app.activity;

class ClearClickLockedRunnable
    implements Runnable
{
    final IndexActivity activity;

    ClearClickLockedRunnable(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public void run()
    {
        activity.clickLocked = false;
    }
}
