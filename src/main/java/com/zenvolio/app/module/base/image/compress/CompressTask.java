/*
 * An AsyncTask that compresses each path in order on the background thread. In onPostExecute on
 * the main thread, it passes the results and the original paths to the callback. Result index i
 * always belongs to paths[i].
 */
package com.zenvolio.app.module.base.image.compress;

import android.os.AsyncTask;

final class CompressTask extends AsyncTask<Object, Object, String[]> {
    final String[] paths;
    final CompressCallback listener;

    CompressTask(String[] paths, CompressCallback listener) {
        super();
        this.paths = paths;
        this.listener = listener;
    }


    /**
     * With a null listener the results are simply dropped.
     */
    protected void deliverResult(String[] compressPath) {
        if (this.listener != null) {
            this.listener.onCompressed(compressPath, paths);
        }
    }


    protected String[] compressAll(Object... params) {
        String[] mResult = new String[paths.length];
        for (int i = 0; i < paths.length; i++) {
            mResult[i] = BitmapCompressUtils.compressImage(paths[i]);
        }
        return mResult;
    }

    @Override
    protected String[] doInBackground(Object... objects) {
        return compressAll(objects);
    }

    @Override
    protected void onPostExecute(String[] o) {
        deliverResult(o);
    }
}
