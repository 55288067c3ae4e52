/*
 * Click handler that dismisses TogetherPublishActivity's dialog and then finishes the activity,
 * without setting a result here.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class TogetherPublishFinishListener
    implements android.view.View.OnClickListener
{

    final TogetherPublishActivity activity;

    TogetherPublishFinishListener(TogetherPublishActivity togetherpublishactivity)
    {
        super();
        activity = togetherpublishactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.dialog.dismiss();
        activity.finish();
    }
}
