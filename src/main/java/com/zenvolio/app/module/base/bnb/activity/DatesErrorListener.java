package com.zenvolio.app.module.base.bnb.activity;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DatesErrorListener extends MyResponseErrorListener {

    final CalendarDialogActivity activity;

    DatesErrorListener(CalendarDialogActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ad volleyError) {
        super.onErrorResponse(volleyError);
        // Hides loading on failure as well. The calendar keeps its previous room data.
        activity.dismissLoading();
    }
}
