package com.zenvolio.app.activity.start;

/**
 * Posted task that opens the home screen (or the flash) once the start screen has shown for a
 * second.
 */
class OpenHomeRunnable implements Runnable {

    final StartActivity activity;
    final boolean showFlash;

    OpenHomeRunnable(StartActivity startactivity, boolean showFlash)
    {
        activity = startactivity;
        this.showFlash = showFlash;
    }

    @Override
    public void run()
    {
        activity.openHome(showFlash);
    }
}
