/*
 * Opens the calendar for one room when its check-house text is tapped. It passes the room's bnb
 * id, the room id, the detail fragment and the constant 2. Unlike the stay-time and check-in rows,
 * it calls startCalendar instead of startCalendarForResult and sends no dates.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.view.View;

import com.zenvolio.app.module.base.bnb.activity.CalendarDialogActivity;
import com.zenvolio.app.module.base.bnb.bean.BnbRoomBean;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;

class RoomCalendarClickListener implements View.OnClickListener {
  final com.zenvolio.app.module.base.bnb.holder.HouseTypeHolder holder;
  final com.zenvolio.app.module.base.bnb.bean.BnbRoomBean bean;
    final BnbDetailFragment fragment;

    RoomCalendarClickListener(final com.zenvolio.app.module.base.bnb.holder.HouseTypeHolder holder, final com.zenvolio.app.module.base.bnb.bean.BnbRoomBean bean, final BnbDetailFragment fragment) {
        this.holder = holder;
        this.bean = bean;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        CalendarDialogActivity.startCalendar(this.bean.getBnbId(), this.bean.getId(), this.fragment, 2);
    }
}
