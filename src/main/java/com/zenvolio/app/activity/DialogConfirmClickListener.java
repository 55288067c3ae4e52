/*
 * Confirm handler for the recommendation dialog. If the dialog is still showing, it dismisses the
 * dialog and asks the activity to follow the role and club ids selected in it.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.RecommendDialog;

class DialogConfirmClickListener
    implements android.view.View.OnClickListener
{
    final IndexActivity activity;
    final RecommendDialog dialog;

    DialogConfirmClickListener(IndexActivity indexactivity, RecommendDialog recommenddialog)
    {
        super();
        activity = indexactivity;
        dialog = recommenddialog;
    }

    @Override
    public void onClick(View view)
    {
        // The showing check makes a repeated click after dismissal do nothing.
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            activity.followRecommended(dialog.getSelectedRoleIds(), dialog.getSelectedClubIds());
        }
    }
}
