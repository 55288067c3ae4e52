/*
 * Applies one page of notes to the list fragment after the base listener runs. A refresh restarts
 * paging and replaces the list, while a load-more appends; the footer shows Idle or TheEnd
 * depending on page size. The refresh spinner is ended on every reply, failed or not.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNotesGetAppResponse;
import com.zenvolio.app.view.common.FooterState;

class NotesResponseListener extends MyResponseListener {

    final ServerNotesFragment listController;
    final boolean refresh;

    NotesResponseListener(ServerNotesFragment listController, Context context, boolean refresh) {
        super(context);

        this.listController = listController;
        this.refresh = refresh;
    }

    public void handleNotesResponse(ActivityNotesGetAppResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            // page holds the next page to request: a refresh sets it to 2, and a load-more adds
            // one, e.g. 3 becomes 4.
            if (!refresh) {
                listController.page++;
            } else {
                listController.page = 2;
            }
            if (refresh) {
                listController.notes.clear();
            }

            if (response.getNotes() != null) {
                listController.notes.addAll(response.getNotes());

                // A full page of 20 or more leaves the footer Idle for another load; fewer, such
                // as 7, switches it to TheEnd after 500 ms.
                if (response.getNotes().size() >= 20) {
                    listController.footer.setState(FooterState.Idle);
                } else {
                    listController.footer.setStateDelayed(
                            FooterState.TheEnd, 500);
                }

                // Only an empty first page shows the empty view; an empty later page just ends
                // paging.
                if (refresh && response.getNotes().size() == 0) {
                    listController.showEmptyView();
                }
            } else {
                listController.footer.setStateDelayed(FooterState.TheEnd, 500);
            }
            listController.adapter.notifyDataSetChanged();
        } else {
            listController.footer.setState(FooterState.Idle);
        }

        listController.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(Object response) {
        handleNotesResponse((ActivityNotesGetAppResponse) response);
    }
}
