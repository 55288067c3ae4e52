/*
 * Click handler for an item in the sort filter popup. It dismisses the popup and, if the sort
 * adapter exists, passes the adapter's filter string to the ModulesFragment at the stored tab
 * position.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.fragment.ModulesFragment;

class SortFilterItemClickListener
    implements android.view.View.OnClickListener
{
    final IndexActivity activity;
    final int position;

    SortFilterItemClickListener(IndexActivity indexactivity, int tabPosition)
    {
        super();
        activity = indexactivity;
        position = tabPosition;
    }

    @Override
    public void onClick(View view)
    {
        // Dereferenced without a check, so the popup must still be set.
        activity.sortFilterPopup.dismiss();
        if(activity.sortFilterAdapter != null)
            ((ModulesFragment)activity.getTabFragment(position)).search(activity.sortFilterAdapter.getFilterString());
    }
}
