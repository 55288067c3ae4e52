/*
 * Receives room-count responses for CalendarDialogActivity: after the base handling it hides the
 * loading indicator and, on success, gives the day list to the calendar, whose setDates triggers a
 * redraw.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.bnb.BnbPackageNumResponse;

class DatesResponseListener extends MyResponseListener<BnbPackageNumResponse> {

    final CalendarDialogActivity activity;

    DatesResponseListener(CalendarDialogActivity activity, Context context,
            boolean showNetError) {
        super(context,showNetError);
        this.activity = activity;
    }

    @Override
    public void onResponse(BnbPackageNumResponse response) {
        super.onResponse(response);
        activity.dismissLoading();
        // An unsuccessful response changes nothing beyond hiding the indicator.
        if (response.isSuccess()) {
            if(activity.calendarView!=null) {
                activity.calendarView.setDates(response.getDates());
            }
        }
    }
}
