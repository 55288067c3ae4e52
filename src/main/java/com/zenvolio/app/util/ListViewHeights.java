/*
 * Sets a ListView's height to the sum of its rows' measured heights plus the dividers between them
 * and 5 extra pixels.
 */
package com.zenvolio.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeights {


	public static void setListViewHeight(ListView listView) {
		ListAdapter baseAdapter = listView.getAdapter();
		if (baseAdapter != null) {
			int tHeight = 0;
			for (int i = 0; i < baseAdapter.getCount(); i++) {
				View view = baseAdapter.getView(i, null, listView);
				if (view != null) {
					// measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports
					// its natural size.
					view.measure(0, 0);
					tHeight += view.getMeasuredHeight();
				}
			}
			ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
			// For example, 3 rows of 40 px with a 2 px divider give 120 + 2 * 2 = 124, then 129
			// after the next line. With no rows, the divider term is negative.
			layoutParams.height = tHeight + listView.getDividerHeight() * (baseAdapter.getCount() - 1);
			layoutParams.height = layoutParams.height + 5;
			listView.setLayoutParams(layoutParams);
		}
	}

}
