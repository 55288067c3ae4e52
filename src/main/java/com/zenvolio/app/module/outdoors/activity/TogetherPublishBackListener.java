/*
 * Click handler that dismisses TogetherPublishActivity's dialog and keeps the activity open.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class TogetherPublishBackListener
    implements android.view.View.OnClickListener
{

    final TogetherPublishActivity activity;

    TogetherPublishBackListener(TogetherPublishActivity togetherpublishactivity)
    {
        super();
        activity = togetherpublishactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.dialog.dismiss();
    }
}
