/*
 * Applies a successful comment-praise response to the HomeItemContent that was praised. The count
 * goes up by one, the item is marked praised, and the current user role is put first in its
 * praiser list before the adapter redraws that one position. The itemPraising flag set by
 * praiseItem is cleared on every response, success or not, which lets the next praise request
 * through.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.homepage.bean.GoodsRecommendBean;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

import java.util.ArrayList;
import java.util.List;

class ComnPraiseResponseListener extends MyResponseListener {
    final HomePageFragment fragment;
    final HomeItemContent content;
    final int position;

    ComnPraiseResponseListener(HomePageFragment fragment, Context context, HomeItemContent content, int position) {
        super(context);
        this.fragment = fragment;
        this.content = content;
        this.position = position;
    }

    public void handlePraiseResponse(ApiResponse apiResponse) {
        super.onResponse(apiResponse);
        if (apiResponse.isSuccess()) {
            content.setPraiseNum(content.getPraiseNum() + 1);
            content.setIsPraise(true);
            List<GoodsRecommendBean> userList = content.getPraises();
            if (userList == null) {
                userList = new ArrayList<>();
            }
            GoodsRecommendBean user = new GoodsRecommendBean();
            // The role is looked up by the hosting activity's interest id, and the new entry
            // carries only its id and image path; with a list of 3 praisers the new entry becomes
            // the first of 4.
            user.setRid(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
            user.setImg_path(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getImgPath());
            userList.add(0, user);
            content.setPraises(userList);
            fragment.adapter.notifyItemChanged(position);
        }
        fragment.itemPraising = false;
    }

    @Override
    public void onResponse(Object apiResponse) {
        this.handlePraiseResponse((ApiResponse)apiResponse);
    }
}
