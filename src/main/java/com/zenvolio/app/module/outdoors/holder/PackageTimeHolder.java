/*
 * RecyclerView row that shows the check-in date of a BnbPackageDetailFragment. When the date area
 * is tapped, it opens CalendarDialogActivity, passing that fragment and its current check-in time.
 */
package com.zenvolio.app.module.outdoors.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.module.base.bnb.activity.CalendarDialogActivity;
import com.zenvolio.app.module.outdoors.activitylist.BnbPackageDetailFragment;
import com.zenvolio.app3013.R;

public class PackageTimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private BnbPackageDetailFragment dateItem;
    private View selectDateView;
    private TextView dateTextView;

    public PackageTimeHolder(View itemView) {
        super(itemView);
        selectDateView = itemView.findViewById(R.id.selectDate);
        // The holder itself is the click listener, so taps on the date area go to onClick below.
        selectDateView.setOnClickListener(this);
        dateTextView = (TextView) itemView.findViewById(R.id.dateTv);
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_package_time, parent, false);
        return new PackageTimeHolder(itemView);
    }

    /**
     * Also stores the fragment for onClick; bind must run before the first tap, because dateItem
     * is set only here.
     */
    public void bind(BnbPackageDetailFragment value) {
        dateTextView.setText(CalendarUtil.formatMonthDay(value.getCheckInTime()));
        this.dateItem = value;
    }

    @Override
    public void onClick(View view) {
        // Starts the calendar from the currently shown check-in time and passes the stored
        // fragment along.
        CalendarDialogActivity.startCalendarForResult(dateItem.getCheckInTime(), 0L, dateItem, 3, 103);
    }
}
