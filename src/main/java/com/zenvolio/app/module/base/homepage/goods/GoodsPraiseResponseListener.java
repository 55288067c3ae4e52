/*
 * On a successful goods-praise response, raises the GoodsDetails cheer count by one, marks it
 * praised and puts the current user role first in its praiser list, then redraws just the given
 * adapter position. goodsPraising, set by praiseGoods, is cleared whether or not the response
 * succeeded. The position is fixed when the request is built, so it names the row as it stood at
 * that moment.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.homepage.bean.GoodsRecommendBean;
import com.zenvolio.app.module.shopping.bean.GoodsDetails;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.PraiseResponse;

import java.util.ArrayList;
import java.util.List;

class GoodsPraiseResponseListener extends MyResponseListener {
    final HomePageFragment fragment;
    final GoodsDetails details;
    final int position;

    GoodsPraiseResponseListener(HomePageFragment fragment, Context context, GoodsDetails goods, int position) {
        super(context);
        this.fragment = fragment;
        this.details = goods;
        this.position = position;
    }

    public void handleGoodsPraise(PraiseResponse praiseResponse) {
        super.onResponse(praiseResponse);
        if (praiseResponse.isSuccess()) {
            details.setCheer_count(details.getCheer_count() + 1);
            details.setIsPraise(true);
            List<GoodsRecommendBean> userList = details.getPraises();
            if (userList == null) {
                userList = new ArrayList<>();
            }
            GoodsRecommendBean user = new GoodsRecommendBean();
            // Both fields come from the role tied to the activity's interest id, which is the same
            // role that praiseGoods sent as rid.
            user.setRid(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
            user.setImg_path(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getImgPath());
            userList.add(0, user);
            details.setPraises(userList);
            fragment.adapter.notifyItemChanged(position);
        }
        fragment.goodsPraising = false;
    }

    @Override
    public void onResponse(Object praiseResponse) {
        this.handleGoodsPraise((PraiseResponse)praiseResponse);
    }
}
