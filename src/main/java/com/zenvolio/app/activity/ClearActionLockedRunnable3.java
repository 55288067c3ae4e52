/*
 * Runnable that resets the activity's actionLocked flag to false when run and touches no other
 * state.
 */
package com.zenvolio.app.activity;

class ClearActionLockedRunnable3
    implements Runnable
{
    final IndexActivity activity;

    ClearActionLockedRunnable3(IndexActivity indexactivity)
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
