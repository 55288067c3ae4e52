/*
 * Opens a detail screen for a tapped hot item, choosing the screen by the item's type. Type 1
 * starts EventInfoActivity with the id and title. Types 2 and 3 start OutdoorsDetailActivity with
 * 2 and 1 respectively as the second argument. Any other type does nothing.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.request.outdoors.HotObj;

/**
* @see {@link HotObjAdapter}
 */
class HotObjClickListener implements View.OnClickListener {
    final HotObjAdapter adapter;
    final HotObj hotObj;

    HotObjClickListener(HotObjAdapter adapter, HotObj hotObj) {
        this.adapter = adapter;
        this.hotObj = hotObj;
    }

    @Override
    public void onClick(View v) {
        switch (hotObj.getType()) {
            case 1:
                // The intent carries only the id and title read back from this object.
                ActivityInfo activityInfo = new ActivityInfo();
                activityInfo.setTitle(hotObj.getTitle());
                activityInfo.setId(Long.valueOf(hotObj.getId()));
                activityInfo.setShareDesc(hotObj.getDesc());
                activityInfo.setPoster(hotObj.getImg());
                Intent intent = new Intent(adapter.fragment.getActivity(), EventInfoActivity.class);
                intent.putExtra("id", activityInfo.getId());
                intent.putExtra("extra_title", activityInfo.getTitle());
                adapter.fragment.startActivity(intent);
                break;
            case 2:
                // Type 2 passes 2 here, while type 3 below passes 1, so the argument does not
                // follow the type number.
                OutdoorsDetailActivity
                        .start(adapter.fragment.getActivity(), 2,
                                hotObj.getId(), hotObj.getTitle(), 0);
                break;
            case 3:
                OutdoorsDetailActivity
                        .start(adapter.fragment.getActivity(), 1,
                                hotObj.getId(), hotObj.getTitle(), 0);

                break;
        }

    }
}
