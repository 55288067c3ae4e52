/*
 * Click handler that first dismisses PublishSimpleActActivity's confirmDialog and then finishes
 * the activity, so the dialog is closed before its window goes away.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class PublishSimpleFinishListener
    implements android.view.View.OnClickListener
{

    final PublishSimpleActActivity activity;

    PublishSimpleFinishListener(PublishSimpleActActivity publishsimpleactactivity)
    {
        super();
        activity = publishsimpleactactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.confirmDialog.dismiss();
        activity.finish();
    }
}
