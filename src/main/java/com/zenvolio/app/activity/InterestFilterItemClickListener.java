/*
 * Click handler for an item in the interest filter popup. It dismisses the popup and, if the
 * interest adapter exists, passes the adapter's filter string to the ModulesFragment at the stored
 * tab position.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.fragment.ModulesFragment;

class InterestFilterItemClickListener
    implements android.view.View.OnClickListener
{
    final IndexActivity activity;
    final int position;

    InterestFilterItemClickListener(IndexActivity indexactivity, int tabPosition)
    {
        super();
        activity = indexactivity;
        position = tabPosition;
    }

    @Override
    public void onClick(View view)
    {
        // Dereferenced without a check, so the popup must still be set here.
        activity.interestFilterPopup.dismiss();
        if(activity.interestFilterAdapter != null)
            ((ModulesFragment)activity.getTabFragment(position)).search(activity.interestFilterAdapter.getFilterString());
    }
}
