/*
 * Opens the personal profile of a recommended person when tapped, passing the bean's rid under the
 * extra_role_id key.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.homepage.bean.GoodsRecommendBean;

class RecommendProfileClickListener implements View.OnClickListener {
    final HomeAdapter section;
    private GoodsRecommendBean recommendBean;

    public RecommendProfileClickListener(HomeAdapter section, GoodsRecommendBean recommendBean) {
        this.section = section;
        this.recommendBean = recommendBean;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when PendingAction.ensureLoggedIn returns true or when no bean was
        // given.
        if (!PendingAction.ensureLoggedIn(section.activity) && recommendBean != null) {
            // Also stops when the activity's interest id differs from the bean's interest_id and
            // the company interest id from BaseUtils equals 1000. Either condition alone still
            // lets the profile open.
            if (section.activity.getInterestId() != recommendBean.getInterest_id()
                    && BaseUtils.getCompanyInterestId(section.activity) == 1000L)
                return;
            Intent intent = new Intent(section.activity, PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", recommendBean.getRid());
            section.activity.startActivity(intent);
        }
    }
}
