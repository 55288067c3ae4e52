package com.zenvolio.app.activity.start;

/**
 * Posted task that refreshes the start screen's theme background and loading mark.
 */
class DelayedRunnable implements Runnable {

    final StartActivity activity;
    final boolean refresh;

    DelayedRunnable(StartActivity startactivity, boolean flag)
    {
        activity = startactivity;
        refresh = flag;
    }

    @Override
    public void run()
    {
        activity.openHome(refresh);
    }
}
