/*
 * Keeps a long toast on screen by showing it again from the main thread every 3300 ms until a
 * background task cancels it after a chosen delay.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastHelper {

    Toast toast = null;
    Handler handler = null;
    Runnable hideRunnable = new ToastRunnable(this);

    public ToastHelper(Context context){
        handler = new Handler(context.getMainLooper());
        toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
    }

    public void setMessage(String text) {
        toast.setText(text);
    }


    public void showDelayed(long duration) {
        // The first show runs on the main looper, and ToastRunnable then reposts itself.
        handler.post(hideRunnable);

        DelayedHideTask task = new DelayedHideTask(this, duration);
        BaseUtils.executeAsyncTask(task, new Object[0]);

    }

    public void cancel(){
        // Removing the callback stops the reposting before the visible toast is dismissed.
        handler.removeCallbacks(hideRunnable);
        toast.cancel();
    }

}
