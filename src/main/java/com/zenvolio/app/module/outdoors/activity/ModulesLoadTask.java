/*
 * Loads the outdoors module list in two steps. The interest modules are filtered into the activity
 * on a background thread, then shown on the UI thread.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app3013.R;

class ModulesLoadTask extends AsyncTask<Object, Object, Object> {
    final OutdoorsActivity activity;

    ModulesLoadTask(OutdoorsActivity activity) {
        this.activity=activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.filterModules(AppApplication.getCurrentUserRole(activity.userId).getInterest().getModules());
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        activity.personalFragment.setModules(activity.modules);
        // commitAllowingStateLoss lets the replace go through even if the activity has saved its
        // state by the time the task finishes.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.personalFragment, "new ModulesFragment()").commitAllowingStateLoss();
    }
}
