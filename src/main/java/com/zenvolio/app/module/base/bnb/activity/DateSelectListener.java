/*
 * Callback interface receiving the chosen start, end and touched dates.
 */
package com.zenvolio.app.module.base.bnb.activity;

import java.util.Date;

public interface DateSelectListener {

    public void onDatesSelected(Date startDate, Date endDate, Date touchedDate);
}
