package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.PraiseGetListResponse;
import com.zenvolio.app.network.restful.api.request.account.PraiseRole;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of who liked: the first page replaces the list, a later one is appended.
 */
class PraiseListResponseListener extends MyResponseListener<PraiseGetListResponse> {

    final CommonLikeActivity activity;
    final boolean refresh;

    PraiseListResponseListener(CommonLikeActivity activity, Context context, boolean refresh) {
        super(context, false);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(PraiseGetListResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            onFailed();
            return;
        }
        List<PraiseRole> datas = response.getPraiseInfos();
        if (datas == null) {
            datas = new ArrayList<PraiseRole>();
        }
        if (refresh) {
            activity.onFirstPageLoaded(datas);
        } else {
            activity.onNextPageLoaded(datas);
        }
    }

    /**
     * A failed refresh ends the pull; a failed next page lets the footer load it again.
     */
    void onFailed() {
        if (refresh) {
            activity.refreshComplete();
        } else {
            activity.setIdleState();
        }
    }
}
