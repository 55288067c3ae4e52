/*
 * Saves a tapped message off the UI thread after onItemClick has set it read in memory.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.handler.BusinessMessageHandler;

class MarkReadTask extends AsyncTask<Object,Object,Object> {
    final BusinessMessage msg;

    final BaseBusinessMessageListActivity activity;

    MarkReadTask(BaseBusinessMessageListActivity activity, BusinessMessage msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The message already carries isRead 1, so saving it stores the read state; nothing is
        // returned or shown afterwards.
        BusinessMessageHandler.saveBusinessMessage(msg);
        return null;
    }

}
