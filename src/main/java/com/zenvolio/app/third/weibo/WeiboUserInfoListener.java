/*
 * Handles the Weibo profile reply requested for a newly registered user without roles. A reply
 * that parses starts role creation with the helper's pendingUid, the profile nickname and the
 * parsed data, then finishes the activity.
 */
package com.zenvolio.app.third.weibo;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.account.activity.CreateRoleActivity;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class WeiboUserInfoListener implements RequestListener {

	final WeiboLoginHelper owner;

	WeiboUserInfoListener(WeiboLoginHelper outerOwner) {
		owner = outerOwner;
	}

	@Override
	public void onComplete(String response) {
		// An empty reply is ignored without any feedback.
		if (!TextUtils.isEmpty(response)) {
			RoleResponse res = RoleResponse.parse(response);
			if (res != null) {
                // This activity finishes after starting role creation. externalMode decides whether
                // the other activities are cleared first.
                if(owner.activity.externalMode) {
                    owner.activity.finishAllButCurrent();
                }
                // The interest id comes from BaseUtils only when a company identifier is present;
                // otherwise 0 is passed.
                if(BaseUtils.hasCompanyIdentifier(owner.activity))
                    CreateRoleActivity.startWithThirdInfo(owner.activity, BaseUtils.getCompanyInterestId(owner.activity), owner.pendingUid, res.nickname, res);
                else
                    CreateRoleActivity.startWithThirdInfo(owner.activity, 0L, owner.pendingUid, res.nickname, res);
                owner.activity.finish();
			} else {
				// A reply that does not parse is shown raw in a long toast.
				Toast.makeText(owner.activity, "weibo:" + response, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		WeiboErrorResponse errorMessage = WeiboErrorResponse.parse(e.getMessage());
		Toast.makeText(owner.activity, errorMessage.toString(), Toast.LENGTH_LONG).show();
	}
}
