/*
 * Maps the four item callbacks of the feed action menu to activity launches. The first opens
 * FeedPublishActivity for a result, the second starts the multi-image picker and the third the
 * video picker. The fourth opens LiveRecorderActivity, but only when the current role has the
 * required flag.
 */
package com.zenvolio.app.activity;

import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.feed.view.FeedActionCallbacks;
import com.zenvolio.app.module.base.video.live.LiveRecorderActivity;

class IndexFeedActionListener
    implements FeedActionCallbacks
{
    final IndexActivity activity;

    IndexFeedActionListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public void onFirstItemClick()
    {
        Intent intent = new Intent(activity, FeedPublishActivity.class);
        intent.putExtra("from", "from_main_activity");
        // The activity's onActivityResult receives request code 102, and the "from" extra tells
        // FeedPublishActivity where it was opened from.
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public void onFourthItemClick()
    {
        // Live streaming needs role flag 4
        if(!BaseUtils.hasRoleFlag(AppApplication.getCurrentUserRole(activity.userId), 4))
        {
            // Without the flag a short toast is shown and nothing starts.
            BaseUtils.showToastShort(activity, "\u6ca1\u6709\u53d1\u5e03\u76f4\u64ad\u7684\u6743\u9650\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u3002");
            return;
        } else
        {
            Intent intent = new Intent(activity, LiveRecorderActivity.class);
            activity.startActivity(intent);
            return;
        }
    }

    @Override
    public void onSecondItemClick()
    {
        BaseUtils.startMultiImagePicker(activity, 6, 100);
    }

    @Override
    public void onThirdItemClick()
    {
        BaseUtils.startVideoPicker(activity, false, 101);
    }
}
