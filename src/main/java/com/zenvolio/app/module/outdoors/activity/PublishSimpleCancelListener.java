/*
 * Click handler that dismisses PublishSimpleActActivity's confirmDialog and leaves the activity
 * open, unlike the finish listener, which also closes it.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class PublishSimpleCancelListener
    implements android.view.View.OnClickListener
{

    final PublishSimpleActActivity activity;

    PublishSimpleCancelListener(PublishSimpleActActivity publishsimpleactactivity)
    {
        super();
        activity = publishsimpleactactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.confirmDialog.dismiss();
    }
}
