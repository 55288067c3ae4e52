/*
 * Click handler for the sort filter popup's reset control. It dismisses the popup, clears the
 * adapter's selection with true and reruns the tab's search with a null filter, then disables the
 * given text view.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.fragment.ModulesFragment;

class SortFilterConfirmClickListener
    implements android.view.View.OnClickListener
{
    final IndexActivity activity;
    final int position;
    final TextView textView;

    SortFilterConfirmClickListener(IndexActivity indexactivity, int tabPosition, TextView textview)
    {
        super();
        activity = indexactivity;
        position = tabPosition;
        textView = textview;
    }

    @Override
    public void onClick(View view)
    {
        // Dereferenced without a check, so the popup must still be set here.
        activity.sortFilterPopup.dismiss();
        if(activity.sortFilterAdapter != null)
        {
            activity.sortFilterAdapter.clearSelection(true);
            ((ModulesFragment)activity.getTabFragment(position)).search(null);
        }
        // Disabled even when no adapter exists.
        textView.setEnabled(false);
    }
}
