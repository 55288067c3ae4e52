/*
 * Handles the reply listing silenced circle members. On success it shows the content and pulls out
 * the marker entry for the whole circle. It sets the switch and the saved all_forbid flag from
 * that marker, then lists the remaining members with a hint, or hides the hint when none remain. A
 * failed reply only shows a toast.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.SilenceGetResponse;
import com.zenvolio.app.network.restful.api.request.circle.SilenceMember;

import java.util.Iterator;

class ForbidListLoadListener extends MyResponseListener {

    final CircleSettingForbidActivity activity;

    ForbidListLoadListener(final CircleSettingForbidActivity activity,
                           Context context) {
        super(context);
        this.activity = activity;
    }

    public void onSilenceListResult(SilenceGetResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.getContentLayout().setVisibility(View.VISIBLE);
            boolean allForbidOn = false;
            // An entry with rid 0 marks that the whole circle is silenced
            Iterator<SilenceMember> iter = response.getList().iterator();
            while (iter.hasNext()) {
                SilenceMember item = iter.next();
                if (item.getRid() == 0) {
                    // Removing the marker keeps it out of the member list; the break means only
                    // the first rid 0 entry is taken. For example, rids 0, 12, 15 leave 12 and 15
                    // and turn the switch on.
                    iter.remove();
                    allForbidOn = true;
                    break;
                }
            }
            // The listener is detached so that syncing the switch to the server state does not
            // trigger the activity's change handler.
            activity.forbidSwitch.setOnCheckedChangeListener(null);
            activity.forbidSwitch.setCheckedImmediately(allForbidOn);
            activity.forbidSwitch.setOnCheckedChangeListener(activity);
            activity.editor.putBoolean("all_forbid", allForbidOn).commit();

            if (response.getList().size() == 0) {
                activity.forbidHint.setVisibility(View.GONE);
            } else {
                activity.forbidHint.setVisibility(View.VISIBLE);
                activity.adapter.setItems(response.getList());
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            BaseUtils.showToastShort(activity, "服务器异常");
        }
    }

    @Override
    public void onResponse(Object response) {
        onSilenceListResult((SilenceGetResponse) response);
    }
}
