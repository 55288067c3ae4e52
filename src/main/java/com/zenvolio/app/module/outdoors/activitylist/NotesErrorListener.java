/*
 * Error side of a note page request. After base error handling, it sets the loading footer back to
 * Idle 500 ms later and ends the refresh spinner, so another load can start.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class NotesErrorListener extends MyResponseErrorListener {

    final ServerNotesFragment listController;

    NotesErrorListener(ServerNotesFragment listController, Context context) {
        super(context);
        this.listController = listController;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);

        listController.footer.setStateDelayed(FooterState.Idle, 500);
        listController.listView.onRefreshComplete();
    }
}
